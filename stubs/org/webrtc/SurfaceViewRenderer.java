// Stand-in for WebRTC's SurfaceViewRenderer (org.webrtc, not loadable on this JVM): a real SurfaceView that keeps its renderer settings; draws nothing.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private boolean initialized;
    private boolean mirror;
    private boolean enableHardwareScaler;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** As the real renderer, a second init without release in between throws. */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        if (initialized) {
            throw new IllegalStateException("SurfaceViewRenderer: Already initialized");
        }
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

    public void setEnableHardwareScaler(boolean enabled) {
        this.enableHardwareScaler = enabled;
    }

    /** Test-facing: true between init and release. */
    public boolean isInitialized() {
        return initialized;
    }

    /** Test-facing: the last setMirror value (false at first). */
    public boolean isMirror() {
        return mirror;
    }

    /** Test-facing: the last setScalingType value (SCALE_ASPECT_BALANCED at first). */
    public RendererCommon.ScalingType getScalingType() {
        return scalingType;
    }

    /** Test-facing: the last setEnableHardwareScaler value. */
    public boolean isHardwareScalerEnabled() {
        return enableHardwareScaler;
    }
}
