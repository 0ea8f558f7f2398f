// Stand-in for the Facebook Audience Network's AdOptionsView (not served by any registry here): an
// empty FrameLayout for the AdChoices slot.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
