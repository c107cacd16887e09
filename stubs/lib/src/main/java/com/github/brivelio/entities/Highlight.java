// Stand-in for the chart library's highlight (com.github.brivelio, not served): the point the
// user touched, of which the app reads the x position and the price (valueY).
package com.github.brivelio.entities;

public class Highlight {
    private final float x;
    private final float valueY;

    public Highlight(float x, float valueY) {
        this.x = x;
        this.valueY = valueY;
    }

    public float getX() {
        return x;
    }

    public float getValueY() {
        return valueY;
    }
}
