// Stand-in for the Google Mobile Ads SDK's native MediaView (not served by any registry here): an
// empty FrameLayout.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class MediaView extends FrameLayout {

    public MediaView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
