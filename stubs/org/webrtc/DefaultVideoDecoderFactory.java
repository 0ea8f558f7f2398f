// Stand-in for WebRTC's DefaultVideoDecoderFactory (org.webrtc, not loadable on this JVM): decodes nothing.
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
