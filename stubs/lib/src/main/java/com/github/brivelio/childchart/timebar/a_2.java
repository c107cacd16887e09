// Stand-in for the chart library's time-bar settings (com.github.brivelio, not served; minified
// names as the app calls them): text size, height and colours of the time axis.
package com.github.brivelio.childchart.timebar;

public class a_2 {
    public float textSize, labelSize;
    public int height, textColor, backgroundColor, lineColor;

    public void J(float v) { textSize = v; }
    public void H(float v) { labelSize = v; }
    public void m(int v) { height = v; }
    public void I(int c) { textColor = c; }
    public void D(int c) { backgroundColor = c; }
    public void F(int c) { lineColor = c; }
}
