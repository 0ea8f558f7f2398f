/*
 * Binds the local_call_activity layout to typed references for fifteen required children. These
 * include an AndExoPlayerView, a CameraView from the cameraview library, this app's
 * PercentFrameLayout, and several ImageViews, RelativeLayouts, LinearLayouts and TextViews.
 * inflate builds the tree and hands the root to bind. bind finds each child by id in a fixed
 * order, then builds the holder through the private constructor. If any id is absent, bind throws
 * with that id's resource name instead of returning a holder.
 */
package com.beldetia.livevideochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.livevideochat.R;
import com.beldetia.livevideochat.utils.PercentFrameLayout;
import com.otaliastudios.cameraview.CameraView;
import com.potyvideo.library.AndExoPlayerView;

public final class LocalCallActivityBinding implements ViewBinding {

    /**
     * Root of the bound tree, returned by getRoot. bind casts the root to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as the library's AndExoPlayerView. A view of another class under andExoPlayerView
     * makes the findViewById cast throw ClassCastException.
     */
    @NonNull
    public final AndExoPlayerView andExoPlayerView;

    /**
     * Typed as the cameraview library's CameraView. The layout entry with id camera must be that
     * class or a subclass.
     */
    @NonNull
    public final CameraView camera;

    @NonNull
    public final ImageView imgCameraSwitch;

    @NonNull
    public final ImageView imgDisconnectCall;

    @NonNull
    public final ImageView imgMic;

    @NonNull
    public final LinearLayout linCallContainer;

    @NonNull
    public final LinearLayout linearAdsBanner;

    /**
     * Uses this app's PercentFrameLayout and is found under the snake_case id local_video_layout,
     * not under the field name.
     */
    @NonNull
    public final PercentFrameLayout localVideoLayout;

    @NonNull
    public final RelativeLayout relCall;

    @NonNull
    public final RelativeLayout relCallContainer;

    @NonNull
    public final RelativeLayout relMic;

    @NonNull
    public final RelativeLayout relReport;

    @NonNull
    public final ImageView reportUser;

    @NonNull
    public final TextView txtCallDuration;

    @NonNull
    public final TextView txtNameOfOpponent;

    /**
     * Only bind calls this, after all fifteen lookups succeeded, so no field is null. Four
     * RelativeLayout parameters and four ImageView parameters sit side by side, so arguments in
     * the wrong order would compile and bind the wrong views.
     */
    private LocalCallActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull AndExoPlayerView andExoPlayerView, @NonNull CameraView camera,
            @NonNull ImageView imgCameraSwitch, @NonNull ImageView imgDisconnectCall,
            @NonNull ImageView imgMic, @NonNull LinearLayout linCallContainer,
            @NonNull LinearLayout linearAdsBanner, @NonNull PercentFrameLayout localVideoLayout,
            @NonNull RelativeLayout relCall, @NonNull RelativeLayout relCallContainer,
            @NonNull RelativeLayout relMic, @NonNull RelativeLayout relReport,
            @NonNull ImageView reportUser, @NonNull TextView txtCallDuration,
            @NonNull TextView txtNameOfOpponent) {
        this.rootView = rootView;
        this.andExoPlayerView = andExoPlayerView;
        this.camera = camera;
        this.imgCameraSwitch = imgCameraSwitch;
        this.imgDisconnectCall = imgDisconnectCall;
        this.imgMic = imgMic;
        this.linCallContainer = linCallContainer;
        this.linearAdsBanner = linearAdsBanner;
        this.localVideoLayout = localVideoLayout;
        this.relCall = relCall;
        this.relCallContainer = relCallContainer;
        this.relMic = relMic;
        this.relReport = relReport;
        this.reportUser = reportUser;
        this.txtCallDuration = txtCallDuration;
        this.txtNameOfOpponent = txtNameOfOpponent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalCallActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalCallActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false for attachToRoot returns the inflated root for bind, with parent supplying only
        // layout params. The optional attach follows, and it throws if parent is null while
        // attachToParent is true.
        View root = inflater.inflate(R.layout.local_call_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalCallActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so a break carries the first missing id out of
        // the block. Later lookups are skipped.
        missingId: {
            // findViewById only finds views that inflation has already built. It starts no player
            // or camera.
            id = R.id.andExoPlayerView;
            AndExoPlayerView andExoPlayerView = rootView.findViewById(id);
            if (andExoPlayerView == null) {
                break missingId;
            }

            id = R.id.camera;
            CameraView camera = rootView.findViewById(id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.imgCameraSwitch;
            ImageView imgCameraSwitch = rootView.findViewById(id);
            if (imgCameraSwitch == null) {
                break missingId;
            }

            id = R.id.imgDisconnectCall;
            ImageView imgDisconnectCall = rootView.findViewById(id);
            if (imgDisconnectCall == null) {
                break missingId;
            }

            id = R.id.imgMic;
            ImageView imgMic = rootView.findViewById(id);
            if (imgMic == null) {
                break missingId;
            }

            id = R.id.linCallContainer;
            LinearLayout linCallContainer = rootView.findViewById(id);
            if (linCallContainer == null) {
                break missingId;
            }

            id = R.id.linearAdsBanner;
            LinearLayout linearAdsBanner = rootView.findViewById(id);
            if (linearAdsBanner == null) {
                break missingId;
            }

            id = R.id.local_video_layout;
            PercentFrameLayout localVideoLayout = rootView.findViewById(id);
            if (localVideoLayout == null) {
                break missingId;
            }

            id = R.id.rel_call;
            RelativeLayout relCall = rootView.findViewById(id);
            if (relCall == null) {
                break missingId;
            }

            id = R.id.relCallContainer;
            RelativeLayout relCallContainer = rootView.findViewById(id);
            if (relCallContainer == null) {
                break missingId;
            }

            id = R.id.rel_mic;
            RelativeLayout relMic = rootView.findViewById(id);
            if (relMic == null) {
                break missingId;
            }

            id = R.id.rel_report;
            RelativeLayout relReport = rootView.findViewById(id);
            if (relReport == null) {
                break missingId;
            }

            id = R.id.reportUser;
            ImageView reportUser = rootView.findViewById(id);
            if (reportUser == null) {
                break missingId;
            }

            id = R.id.txtCallDuration;
            TextView txtCallDuration = rootView.findViewById(id);
            if (txtCallDuration == null) {
                break missingId;
            }

            id = R.id.txtNameOfOpponent;
            TextView txtNameOfOpponent = rootView.findViewById(id);
            if (txtNameOfOpponent == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException when the layout's root is
            // another class, even with every child present.
            return new LocalCallActivityBinding((RelativeLayout) rootView, andExoPlayerView, camera,
                    imgCameraSwitch, imgDisconnectCall, imgMic, linCallContainer, linearAdsBanner,
                    localVideoLayout, relCall, relCallContainer, relMic, relReport, reportUser,
                    txtCallDuration, txtNameOfOpponent);
        }
        // Example: if only txtNameOfOpponent, the last lookup, is absent, all fourteen earlier
        // lookups succeed. id is R.id.txtNameOfOpponent, and the message ends with
        // package:id/txtNameOfOpponent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
