// Stand-in for the Google Mobile Ads SDK's AdSize (not served by any registry here): the sizes the app picks; nothing here reads their dimensions.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }

    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context,
            int width) {
        return new AdSize();
    }
}
