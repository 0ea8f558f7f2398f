// Stand-in for WebRTC's VideoTrack (org.webrtc, not loadable on this JVM): a video track; no frames flow to its sinks.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    VideoTrack() {
    }

    public void addSink(VideoSink sink) {
    }
}
