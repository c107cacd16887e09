// Stand-in for the chart library's user-drawn analysis line (com.github.brivelio, not served);
// the app draws it on the timeline (DayLineView) and stores and lists it (AnalysisCache).
package com.github.brivelio.entities;

public class CustomLineEntity {
    /** The two ends of the straight line: the time of the bar under each (epoch ms) and its price. */
    public long startTime, endTime;
    public double startPrice, endPrice;

    public CustomLineEntity() {
    }

    public CustomLineEntity(long startTime, double startPrice, long endTime, double endPrice) {
        this.startTime = startTime;
        this.startPrice = startPrice;
        this.endTime = endTime;
        this.endPrice = endPrice;
    }
}
