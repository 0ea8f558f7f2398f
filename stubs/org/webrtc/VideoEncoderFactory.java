// Stand-in for WebRTC's VideoEncoderFactory (org.webrtc, not loadable on this JVM): what PeerConnectionFactory.Builder takes; nothing is encoded.
package org.webrtc;

public interface VideoEncoderFactory {
}
