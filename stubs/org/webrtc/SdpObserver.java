// Stand-in for WebRTC's SdpObserver (org.webrtc, not loadable on this JVM): results of offer/answer creation and of setting descriptions.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sessionDescription);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
