// Stand-in for WebRTC's VideoDecoderFactory (org.webrtc, not loadable on this JVM): what PeerConnectionFactory.Builder takes; nothing is decoded.
package org.webrtc;

public interface VideoDecoderFactory {
}
