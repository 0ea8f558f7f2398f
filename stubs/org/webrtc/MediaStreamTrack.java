// Stand-in for WebRTC's MediaStreamTrack (org.webrtc, not loadable on this JVM): a track's enabled state.
package org.webrtc;

public class MediaStreamTrack {
    private volatile boolean enabled = true;

    MediaStreamTrack() {
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
