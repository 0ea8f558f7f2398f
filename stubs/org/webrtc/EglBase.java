// Stand-in for WebRTC's EglBase (org.webrtc, not loadable on this JVM): an EGL context holder; no GL is used.
package org.webrtc;

public interface EglBase {
    static EglBase create() {
        return new StandInEglBase();
    }

    Context getEglBaseContext();

    void release();

    interface Context {
    }
}

final class StandInEglBase implements EglBase {
    private final Context context = new Context() {
    };

    @Override
    public Context getEglBaseContext() {
        return context;
    }

    @Override
    public void release() {
    }
}
