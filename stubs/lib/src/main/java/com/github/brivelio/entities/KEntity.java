// Stand-in for the chart library's candle entity (com.github.brivelio, not served): one bar at a
// time, with the prices and volumes that the app fills in from its history rows.
package com.github.brivelio.entities;

public class KEntity {
    private final long time;
    private Double open;
    private Double high;
    private Double low;
    private Double close;
    private Double avg;
    private Double volume;
    private Double count;

    public KEntity(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    private Double getOpen() { return open; }
    public void setOpen(Double open) { this.open = open; }
    private Double getHigh() { return high; }
    public void setHigh(Double high) { this.high = high; }
    private Double getLow() { return low; }
    public void setLow(Double low) { this.low = low; }
    private Double getClose() { return close; }
    public void setClose(Double close) { this.close = close; }
    private Double getAvg() { return avg; }
    public void setAvg(Double avg) { this.avg = avg; }
    private Double getVolume() { return volume; }
    public void setVolume(Double volume) { this.volume = volume; }
    private Double getCount() { return count; }
    public void setCount(Double count) { this.count = count; }
}
