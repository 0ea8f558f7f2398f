// Stand-in for WebRTC's VideoSource (org.webrtc, not loadable on this JVM): a video source whose observer notes whether its capturer runs.
package org.webrtc;

public class VideoSource {
    private volatile boolean capturerStarted;
    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            capturerStarted = success;
        }

        @Override
        public void onCapturerStopped() {
            capturerStarted = false;
        }
    };

    VideoSource() {
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    /** Test-facing: whether the capturer initialized with this source's observer is capturing. */
    public boolean isCapturerStarted() {
        return capturerStarted;
    }
}
