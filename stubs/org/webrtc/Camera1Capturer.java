// Stand-in for WebRTC's Camera1Capturer (org.webrtc, not loadable on this JVM): keeps which camera it uses; produces no frames.
package org.webrtc;

import android.content.Context;

public class Camera1Capturer implements CameraVideoCapturer {
    private volatile String deviceName;

    Camera1Capturer(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext,
                           CapturerObserver capturerObserver) {
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
    }

    @Override
    public void stopCapture() {
    }

    @Override
    public void dispose() {
    }

    /** Flips between the front and the back camera. */
    @Override
    public synchronized void switchCamera(CameraSwitchHandler switchEventsHandler) {
        deviceName = Camera1Enumerator.FRONT_CAMERA.equals(deviceName)
                ? Camera1Enumerator.BACK_CAMERA : Camera1Enumerator.FRONT_CAMERA;
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    /** Test-facing: the camera in use, e.g. "Camera 1, Facing front". */
    public String getDeviceName() {
        return deviceName;
    }
}
