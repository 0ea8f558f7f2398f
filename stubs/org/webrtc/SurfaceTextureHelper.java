// Stand-in for WebRTC's SurfaceTextureHelper (org.webrtc, not loadable on this JVM): the capture thread's texture helper; holds only its name.
package org.webrtc;

public class SurfaceTextureHelper {
    private final String threadName;

    private SurfaceTextureHelper(String threadName) {
        this.threadName = threadName;
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    /** Test-facing: the thread name given to create. */
    public String getThreadName() {
        return threadName;
    }
}
