// Stand-in for WebRTC's RendererCommon (org.webrtc, not loadable on this JVM): renderer scaling types and events.
package org.webrtc;

public class RendererCommon {
    private RendererCommon() {
    }

    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL
    }

    /** Nothing is rendered here, so no event is ever reported. */
    public interface RendererEvents {
    }
}
