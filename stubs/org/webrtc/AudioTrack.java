// Stand-in for WebRTC's AudioTrack (org.webrtc, not loadable on this JVM): an audio track; enabled() is the mic state.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack() {
    }
}
