// Stand-in for WebRTC's VideoTrack (org.webrtc, not loadable on this JVM): a video track that keeps its sinks (no frames flow).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> sinks = new ArrayList<>();

    VideoTrack(String id) {
        super(id);
    }

    public synchronized void addSink(VideoSink sink) {
        if (sink == null) {
            throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        }
        if (!sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    public synchronized void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    /** Test-facing: the sinks added and not removed, in order. */
    public synchronized List<VideoSink> getSinks() {
        return new ArrayList<>(sinks);
    }
}
