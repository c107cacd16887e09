// Stand-in for the chart library's main-chart label settings (com.github.brivelio, not served;
// minified names as the app calls them): b_3 the highest/lowest price labels, d_2 the left axis.
package com.github.brivelio.childchart.kchart;

public final class b_2 {
    private b_2() {}

    /** Turns a price into the text of a label. */
    public interface LabelFormatter {
        String format(double value);
    }

    public static class b_3 {
        public final LabelFormatter formatter;
        public final int textColor, lineColor;
        public final float textSize, lineWidth, margin;

        public b_3(LabelFormatter formatter, int textColor, int lineColor, float textSize, float lineWidth, float margin) {
            this.formatter = formatter;
            this.textColor = textColor;
            this.lineColor = lineColor;
            this.textSize = textSize;
            this.lineWidth = lineWidth;
            this.margin = margin;
        }
    }

    public static class d_2 {
        public final int count;
        public final LabelFormatter formatter;
        public final float textSize;
        public final int textColor;
        public final float lineWidth, paddingH, paddingV;

        public d_2(int count, LabelFormatter formatter, float textSize, int textColor, float lineWidth, float paddingH, float paddingV) {
            this.count = count;
            this.formatter = formatter;
            this.textSize = textSize;
            this.textColor = textColor;
            this.lineWidth = lineWidth;
            this.paddingH = paddingH;
            this.paddingV = paddingV;
        }
    }
}
