// Stand-in for WebRTC's CameraVideoCapturer (org.webrtc, not loadable on this JVM): a camera capturer that can switch cameras.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    void switchCamera(CameraSwitchHandler switchEventsHandler);

    /** No camera opens or closes here, so no event is reported. */
    interface CameraEventsHandler {
    }

    /** A switch here is done at once, so nothing is reported. */
    interface CameraSwitchHandler {
    }
}
