package com.beldetia.livevideochat;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.beldetia.livevideochat.databinding.CallSettingsActivityBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Call settings: whether a call starts on the speakerphone (Constant.isSpeakerEnable).
 */
public class CallSettingsActivity extends AppCompatActivity {

    CallSettingsActivityBinding binding;
    AdView mAdViewAdmob;
    private com.facebook.ads.AdView mAdViewFacebook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = CallSettingsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.chkIsSpeakerOn.setChecked(Constant.isSpeakerEnable(this));
        binding.chkIsSpeakerOn.setOnCheckedChangeListener((buttonView, isChecked) ->
                Constant.updateAudioMode(this, isChecked));
        binding.imgBack.setOnClickListener(v -> finish());

        if (Constant.isConnected(this)) {
            try {
                addBannnerAdsAdmob();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The same banner as LoginActivity's: AdMob for an AdMob banner id, otherwise a Facebook
     * rectangle for a Facebook rectangle id.
     */
    void addBannnerAdsAdmob() {
        binding.linearAdsBanner.removeAllViews();
        String adsType = Constant.getAdsType(Constant.ADS_MODEL.getBanner_ads());
        String adsTypeRect = Constant.getAdsType(Constant.ADS_MODEL.getRectangle_ads());
        if (adsType.equals(Constant.ADMOB_TYPE)) {
            mAdViewAdmob = new AdView(this);
            mAdViewAdmob.setAdSize(AdSize.MEDIUM_RECTANGLE);
            mAdViewAdmob.setAdUnitId(Constant.ADS_MODEL.getBanner_ads());
            binding.linearAdsBanner.addView(mAdViewAdmob);
            mAdViewAdmob.loadAd(new AdRequest.Builder().build());
        } else if (adsTypeRect.equals(Constant.FACEBOOK_TYPE)) {
            mAdViewFacebook = new com.facebook.ads.AdView(this, Constant.ADS_MODEL.getRectangle_ads(), com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
            binding.linearAdsBanner.addView(mAdViewFacebook);
            mAdViewFacebook.loadAd();
        }
    }

    @Override
    public void onPause() {
        if (mAdViewAdmob != null) {
            mAdViewAdmob.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdViewAdmob != null) {
            mAdViewAdmob.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdViewAdmob != null) {
            mAdViewAdmob.destroy();
        }
        if (mAdViewFacebook != null) {
            mAdViewFacebook.destroy();
        }
        super.onDestroy();
    }
}
