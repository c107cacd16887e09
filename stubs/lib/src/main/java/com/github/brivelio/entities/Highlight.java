// Stand-in for the chart library's highlight (com.github.brivelio, not served): the point the
// user touched, of which the app reads the price (valueY).
package com.github.brivelio.entities;

public class Highlight {
    private final float valueY;

    public Highlight(float valueY) {
        this.valueY = valueY;
    }

    public float getValueY() {
        return valueY;
    }
}
