// Stand-in for the chart library's golden-section ratio (com.github.brivelio, not served).
package com.github.brivelio.entities;

public class GoldRatioEntity {
    private final float value;

    public GoldRatioEntity(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
