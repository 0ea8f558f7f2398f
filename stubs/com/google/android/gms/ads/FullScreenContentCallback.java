// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (not served by any registry here): empty callbacks.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
