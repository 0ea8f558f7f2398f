package com.beldetia.livevideochat.utils;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.beldetia.livevideochat.Constant;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Audio routing for a call. start puts audio in communication mode with the speakerphone as the
 * call settings say (Constant.isSpeakerEnable) and tells the events which device it chose; stop
 * restores what start changed.
 */
public class VideoCallAudioManager {
    private static final String TAG = "VideoCallAudioManager";

    /**
     * The audio devices a call can use.
     */
    public enum AudioDevice {
        SPEAKER_PHONE, EARPIECE
    }

    /**
     * Told the selected device and the available ones when start chooses.
     */
    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final Context context;
    private final AudioManager audioManager;
    private boolean started = false;
    private int savedAudioMode;
    private boolean savedIsSpeakerPhoneOn;

    private VideoCallAudioManager(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static VideoCallAudioManager create(Context context) {
        return new VideoCallAudioManager(context);
    }

    public void start(AudioManagerEvents events) {
        if (started) {
            return;
        }
        started = true;
        savedAudioMode = audioManager.getMode();
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();

        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        boolean speaker = Constant.isSpeakerEnable(context);
        audioManager.setSpeakerphoneOn(speaker);
        AudioDevice selected = speaker ? AudioDevice.SPEAKER_PHONE : AudioDevice.EARPIECE;
        Log.d(TAG, "audio device: " + selected);

        Set<AudioDevice> available = new HashSet<>();
        Collections.addAll(available, AudioDevice.values());
        events.onAudioDeviceChanged(selected, available);
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        audioManager.setSpeakerphoneOn(savedIsSpeakerPhoneOn);
        audioManager.setMode(savedAudioMode);
    }
}
