// Stand-in for the AppLovin SDK's AppLovinSdkUtils (not served by any registry here): dp to px
// with the display density, and the Size it hands out.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {

    private AppLovinSdkUtils() {
    }

    /** dp times the display density, rounded to whole pixels. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A size in dp; only its height is read. */
    public static class Size {

        private final int height;

        public Size(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }
}
