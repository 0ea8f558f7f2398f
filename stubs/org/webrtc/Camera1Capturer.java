// Stand-in for WebRTC's Camera1Capturer (org.webrtc, not loadable on this JVM): keeps its camera and capture state; produces no frames.
package org.webrtc;

import android.content.Context;

public class Camera1Capturer implements CameraVideoCapturer {
    private final CameraEventsHandler eventsHandler;
    private String deviceName;
    private CapturerObserver capturerObserver;
    private boolean initialized;
    private boolean capturing;
    private boolean disposed;

    Camera1Capturer(String deviceName, CameraEventsHandler eventsHandler, boolean captureToTexture) {
        this.deviceName = deviceName;
        this.eventsHandler = eventsHandler;
    }

    @Override
    public synchronized void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext,
                                        CapturerObserver capturerObserver) {
        this.capturerObserver = capturerObserver;
        this.initialized = true;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        if (!initialized || disposed) {
            throw new IllegalStateException("startCapture: capturer not initialized or disposed");
        }
        if (capturing) {
            return;
        }
        capturing = true;
        if (eventsHandler != null) {
            eventsHandler.onCameraOpening(deviceName);
        }
        if (capturerObserver != null) {
            capturerObserver.onCapturerStarted(true);
        }
    }

    @Override
    public synchronized void stopCapture() throws InterruptedException {
        if (!capturing) {
            return;
        }
        capturing = false;
        if (capturerObserver != null) {
            capturerObserver.onCapturerStopped();
        }
        if (eventsHandler != null) {
            eventsHandler.onCameraClosed();
        }
    }

    /** Flips between the front and the back camera, then tells the handler (if any) the new facing. */
    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        boolean isFront;
        synchronized (this) {
            if (disposed) {
                if (switchEventsHandler != null) {
                    switchEventsHandler.onCameraSwitchError("switchCamera: capturer is disposed");
                }
                return;
            }
            deviceName = Camera1Enumerator.FRONT_CAMERA.equals(deviceName)
                    ? Camera1Enumerator.BACK_CAMERA : Camera1Enumerator.FRONT_CAMERA;
            isFront = Camera1Enumerator.FRONT_CAMERA.equals(deviceName);
            if (capturing && eventsHandler != null) {
                eventsHandler.onCameraOpening(deviceName);
            }
        }
        if (switchEventsHandler != null) {
            switchEventsHandler.onCameraSwitchDone(isFront);
        }
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public synchronized void dispose() {
        try {
            stopCapture();
        } catch (InterruptedException ignored) {
            // stopCapture here never waits.
        }
        disposed = true;
    }

    /** Test-facing: the camera in use, e.g. "Camera 1, Facing front". */
    public synchronized String getDeviceName() {
        return deviceName;
    }

    /** Test-facing: true between startCapture and stopCapture/dispose. */
    public synchronized boolean isCapturing() {
        return capturing;
    }
}
