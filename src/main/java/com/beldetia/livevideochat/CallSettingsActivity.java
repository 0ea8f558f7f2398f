/*
 * Sets up the call settings screen in full screen. A checkbox starts from Constant.isSpeakerEnable
 * and passes each change to Constant.updateAudioMode, a back button finishes the screen, and the
 * inherited container receives the banner.
 */
package com.beldetia.livevideochat;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.beldetia.livevideochat.databinding.CallSettingsActivityBinding;

/**
 * Call settings: whether a call starts on the speakerphone (Constant.isSpeakerEnable).
 */
public class CallSettingsActivity extends BannerActivity {

    CallSettingsActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, because the platform rejects a
        // feature requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = CallSettingsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The saved state is applied before the listener is attached, so showing it does not call
        // updateAudioMode.
        binding.chkIsSpeakerOn.setChecked(Constant.isSpeakerEnable(this));
        binding.chkIsSpeakerOn.setOnCheckedChangeListener((buttonView, isChecked) ->
                Constant.updateAudioMode(this, isChecked));
        binding.imgBack.setOnClickListener(v -> finish());

        // LoginActivity's banner; without ads config or network the screen works without it.
        try {
            addBannnerAdsAdmob();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
