// Stand-in for AndExoPlayer's AndExoPlayerView (com.potyvideo.library, not served by any registry
// here): a FrameLayout that keeps the video source it is given; nothing is decoded or played.
package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AndExoPlayerView extends FrameLayout {

    private String source;

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSource(String source) {
        this.source = source;
    }

    /** Test-facing: the source last given to setSource, or null. */
    public String getSource() {
        return source;
    }
}
