// Stand-in for the chart library's chart configuration (com.github.brivelio, not served; minified
// name and setters as the app calls them). A plain holder: the child charts (factories), colours,
// sizes and flags, and the listener the chart view reports to (KChartView reads it).
package com.github.brivelio;

import android.graphics.PathEffect;
import android.view.View;

public class h_2 {
    /** What the chart view reports: a drag reached the oldest bar, a tap on a child chart. */
    public interface OnChartListener {
        void onLoadMore();

        void onChildClick(float x, float y, int childIndex, View view);

        void onDoubleClick(int childIndex);
    }

    public Object[] childFactories = new Object[0];
    public OnChartListener listener;
    public int backgroundColor, textColor, gridColor, riseColor, fallColor, lineColor, fillColor, highlightColor;
    public float textSize, lineWidth, padding;
    public boolean[] flags = new boolean[8];
    public View owner;
    public PathEffect gridEffect;

    /** The child charts top to bottom (main chart, labels, sub charts, time bar). */
    public void a(Object... factories) { childFactories = factories; }
    public void b(OnChartListener l) { listener = l; }
    public void x0(int c) { backgroundColor = c; }
    public void N0(int c) { textColor = c; }
    public void R0(int c) { gridColor = c; }
    public void z1(int c) { riseColor = c; }
    public void B0(int c) { fallColor = c; }
    public void D0(int c) { lineColor = c; }
    public void L0(int c) { fillColor = c; }
    public void I0(int c) { highlightColor = c; }
    public void n1(float v) { textSize = v; }
    public void o1(float v) { lineWidth = v; }
    public void z0(float v) { padding = v; }
    public void r1(boolean b) { flags[0] = b; }
    public void y1(boolean b) { flags[1] = b; }
    public void m1(boolean b) { flags[2] = b; }
    public void q1(boolean b) { flags[3] = b; }
    public void i1(boolean b) { flags[4] = b; }
    public void u1(boolean b) { flags[5] = b; }
    public void v1(boolean b) { flags[6] = b; }
    public void a1(boolean b) { flags[7] = b; }
    public void g1(View view) { owner = view; }
    public void J0(PathEffect effect) { gridEffect = effect; }
}
