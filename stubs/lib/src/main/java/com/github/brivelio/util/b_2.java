// Stand-in for the chart library's dp helper (com.github.brivelio, not served; minified name as
// the app calls it): b_2.a(context, dp) gives pixels.
package com.github.brivelio.util;

import android.content.Context;

public final class b_2 {
    private b_2() {}

    public static float a(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
