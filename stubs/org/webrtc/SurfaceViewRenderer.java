// Stand-in for WebRTC's SurfaceViewRenderer (org.webrtc, not loadable on this JVM): a real SurfaceView that keeps its mirror, scaling and init/release state; draws nothing.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private boolean initialized;
    private boolean mirror;
    private RendererCommon.ScalingType scalingType;

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        initialized = true;
    }

    public void release() {
        initialized = false;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    /** Nothing is drawn, so the hardware scaler has no effect. */
    public void setEnableHardwareScaler(boolean enabled) {
    }

    /** Test-facing: true between init and release. */
    public boolean isInitialized() {
        return initialized;
    }

    /** Test-facing: the last setMirror value (false at first). */
    public boolean isMirror() {
        return mirror;
    }
}
