// Stand-in for WebRTC's EglBase (org.webrtc, not loadable on this JVM): an EGL context holder; no GL is used.
package org.webrtc;

public interface EglBase {
    static EglBase create() {
        Context context = new Context() {
        };
        return () -> context;
    }

    Context getEglBaseContext();

    /** There is no EGL context to free here. */
    default void release() {
    }

    interface Context {
    }
}
