// Stand-in for WebRTC's Logging (org.webrtc, not loadable on this JVM): writes to android.util.Log.
package org.webrtc;

import android.util.Log;

public class Logging {
    private Logging() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
