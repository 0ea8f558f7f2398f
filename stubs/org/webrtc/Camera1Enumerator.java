// Stand-in for WebRTC's Camera1Enumerator (org.webrtc, not loadable on this JVM): a phone with one back and one front camera.
package org.webrtc;

public class Camera1Enumerator implements CameraEnumerator {
    static final String BACK_CAMERA = "Camera 0, Facing back";
    static final String FRONT_CAMERA = "Camera 1, Facing front";

    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        return new String[]{BACK_CAMERA, FRONT_CAMERA};
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return FRONT_CAMERA.equals(deviceName);
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName,
                                              CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new Camera1Capturer(deviceName);
    }
}
