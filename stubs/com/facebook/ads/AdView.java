// Stand-in for the Facebook Audience Network's AdView (not served by any registry here): a plain
// view; the app gives it no listener, so a load has nothing to report.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    @Override
    public void destroy() {
    }
}
