/*
 * Runs a simulated call screen. A player shows the stored video, the camera preview follows this
 * activity's lifecycle, and a handler loop that posts itself once a second counts up the displayed
 * duration. A tap on the video hides or shows the controls, the mic button only swaps its icon,
 * and the camera button flips facing. Hang-up finishes at once, and a report finishes only after
 * the user confirms. onDestroy stops the loop and releases the camera before calling the
 * superclass.
 */
package com.beldetia.livevideochat;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.beldetia.livevideochat.databinding.LocalCallActivityBinding;

/**
 * The call when no partner turned up: the stored video at Constant.local_video_url plays as the
 * partner, beside the camera preview, with the controls of a call.
 */
public class LocalCallActivity extends BaseActivity implements View.OnClickListener {

    LocalCallActivityBinding binding;
    boolean isMicOn = true;
    boolean callControlVisible = true;
    final Handler handlerDuration = new Handler();
    /**
     * Counts elapsed seconds. The first tick is posted without a delay, so the count becomes 1 as
     * soon as the loop starts and then rises once a second.
     */
    long callduration = 0;

    // Adds a second to the call duration every second, as CallActivity's timer does.
    final Runnable durationTick = new Runnable() {
        @Override
        public void run() {
            callduration = callduration + 1;
            binding.txtCallDuration.setText(CallActivity.formatHHMMSS(callduration));
            handlerDuration.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = LocalCallActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.andExoPlayerView.setSource(Constant.local_video_url);
        // Binds the camera view to this activity's lifecycle events, so the preview runs while the
        // screen is active.
        binding.camera.setLifecycleOwner(this);

        binding.andExoPlayerView.setOnClickListener(this);
        binding.imgDisconnectCall.setOnClickListener(this);
        binding.reportUser.setOnClickListener(this);
        binding.imgMic.setOnClickListener(this);
        binding.imgCameraSwitch.setOnClickListener(this);

        handlerDuration.post(durationTick);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.andExoPlayerView) {
            // The flag starts true, so the first tap hides the controls with GONE, which takes no
            // space, and the next tap shows them again.
            callControlVisible = !callControlVisible;
            binding.linCallContainer.setVisibility(callControlVisible ? View.VISIBLE : View.GONE);
        } else if (id == R.id.imgDisconnectCall) {
            finish();
        } else if (id == R.id.reportUser) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
            builder.setTitle("Report This user");
            builder.setMessage("Are you sure want to report this user?");
            // Confirming sends nothing here; it only closes the screen, the same as hang-up.
            builder.setPositiveButton("Yes", (dialog, which) -> finish());
            builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
            builder.show();
        } else if (id == R.id.imgMic) {
            isMicOn = !isMicOn;
            binding.imgMic.setImageResource(isMicOn ? R.drawable.ic_mic_on_icon : R.drawable.ic_mic_off_icon);
        } else if (id == R.id.imgCameraSwitch) {
            binding.camera.toggleFacing();
        }
    }

    @Override
    public void onDestroy() {
        // Removing the pending tick ends the loop. Otherwise it would keep re-posting itself and
        // write to the binding after the activity is gone.
        handlerDuration.removeCallbacks(durationTick);
        binding.camera.destroy();
        super.onDestroy();
    }
}
