// Stand-in for the chart library's candle entity (com.github.brivelio, not served): one bar at a
// time, with the prices and volumes that the app fills in from its history rows.
package com.github.brivelio.entities;

public class KEntity {
    private final long time;
    public Double open;
    public Double high;
    public Double low;
    public Double close;
    public Double avg;
    public Double volume;
    public Double count;
    public Double tr;
    public Double pslp;

    public KEntity(long time) {
        this.time = time;
    }

    public long getTimeStamp() {
        return time;
    }
}
