// Stand-in for the chart library's utilities (com.github.brivelio, not served): the number
// formatter the app's indicator labels call.
package com.github.brivelio.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ChartUtils {
    private ChartUtils() {}

    public static final class NumberFormatter {
        private NumberFormatter() {}

        /** The value with `decimals` places (half up); null when it is not a number. */
        public static String format(Object value, int decimals) {
            if (!(value instanceof Number)) return null;
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) return null;
            return new BigDecimal(d).setScale(Math.max(0, decimals), RoundingMode.HALF_UP).toPlainString();
        }
    }
}
