// Stand-in for WebRTC's AudioSource (org.webrtc, not loadable on this JVM): the microphone source; nothing is recorded.
package org.webrtc;

public class AudioSource {
    AudioSource() {
    }

    public void dispose() {
    }
}
