// Stand-in for WebRTC's SurfaceTextureHelper (org.webrtc, not loadable on this JVM): the capture thread's texture helper; no thread or texture is made.
package org.webrtc;

public class SurfaceTextureHelper {
    private SurfaceTextureHelper() {
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper();
    }

    public void dispose() {
    }
}
