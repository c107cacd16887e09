// Stand-in for the chart library's line entity (com.github.brivelio, not served): one horizontal
// line drawn on a chart (an order, position, stop, warning), with the price it stands at.
package com.github.brivelio.entities;

public class OrderEntity {
    /** Server id of the order / stop / warning; blank for a line the user is drawing anew. */
    private String id;
    /** Layer: "3000", "3001", "3003", "3004", "Warning". */
    private String tag;
    private double price;
    /** Label drawn beside the price ("止盈", "止损", "上限价", "下限价", ...). */
    private String priceTag;
    /** "B" buy, "S" sell. */
    private String direction;
    private double volume;

    public OrderEntity(String id, String tag, double price, String priceTag, String direction, double volume) {
        this.id = id == null ? "" : id;
        this.tag = tag == null ? "" : tag;
        this.price = price;
        this.priceTag = priceTag == null ? "" : priceTag;
        this.direction = direction == null ? "" : direction;
        this.volume = volume;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id == null ? "" : id; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag == null ? "" : tag; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public String getPriceTag() { return priceTag; }
    public void setPriceTag(String priceTag) { this.priceTag = priceTag == null ? "" : priceTag; }
    public String getDirection() { return direction; }
    public void setDirection(String direction) { this.direction = direction == null ? "" : direction; }
    public double getVolume() { return volume; }
    public void setVolume(double volume) { this.volume = volume; }
}
