// Stand-in for WebRTC's AudioDeviceModule (org.webrtc.audio, not loadable on this JVM): the audio device PeerConnectionFactory.Builder takes.
package org.webrtc.audio;

public interface AudioDeviceModule {
}
