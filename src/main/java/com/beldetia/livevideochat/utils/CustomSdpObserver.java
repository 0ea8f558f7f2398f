package com.beldetia.livevideochat.utils;

import android.util.Log;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * Base SdpObserver that only logs each callback under the tag it was created with. Callers
 * extend it and override onCreateSuccess when they use the created description.
 */
public class CustomSdpObserver implements SdpObserver {

    private final String logTag;

    public CustomSdpObserver(String logTag) {
        this.logTag = logTag;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        Log.d(logTag, "onCreateSuccess() called with: sessionDescription = [" + sessionDescription + "]");
    }

    @Override
    public void onSetSuccess() {
        Log.d(logTag, "onSetSuccess() called");
    }

    @Override
    public void onCreateFailure(String s) {
        Log.d(logTag, "onCreateFailure() called with: s = [" + s + "]");
    }

    @Override
    public void onSetFailure(String s) {
        Log.d(logTag, "onSetFailure() called with: s = [" + s + "]");
    }
}
