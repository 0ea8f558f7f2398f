/*
 * Holds typed references to the call_activity layout, which has a RelativeLayout root. The bound
 * views include two WebRTC SurfaceViewRenderer views, a circular progress indicator, icon
 * controls, ad container rows and two text labels. inflate builds the tree and passes its root to
 * bind, which looks up eighteen children by id in a fixed order and builds the binding through the
 * private constructor. The first lookup that returns null ends the search and is reported as a
 * NullPointerException naming that id.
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

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.beldetia.livevideochat.R;

import org.webrtc.SurfaceViewRenderer;

public final class CallActivityBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularProgress;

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

  @NonNull
  public final LinearLayout linearAdsNative;

  /**
   * The renderer views are only located here; nothing in this class initialises, attaches or
   * releases them.
   */
  @NonNull
  public final SurfaceViewRenderer localGlSurfaceView;

  @NonNull
  public final RelativeLayout relCall;

  @NonNull
  public final RelativeLayout relCallContainer;

  @NonNull
  public final RelativeLayout relMic;

  @NonNull
  public final RelativeLayout relProgressCenter;

  @NonNull
  public final RelativeLayout relReport;

  @NonNull
  public final RelativeLayout relWaitingMessage;

  @NonNull
  public final SurfaceViewRenderer remoteGlSurfaceView;

  @NonNull
  public final ImageView reportUser;

  @NonNull
  public final TextView txtCallDuration;

  @NonNull
  public final TextView txtNameOfOpponent;

  /**
   * bind passes its arguments in exactly this parameter order and they match by position. Many
   * parameters share a type, for example six RelativeLayout, so a reordering would still compile
   * but wire the wrong views to the fields.
   */
  private CallActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator circularProgress, @NonNull ImageView imgCameraSwitch,
      @NonNull ImageView imgDisconnectCall, @NonNull ImageView imgMic,
      @NonNull LinearLayout linCallContainer, @NonNull LinearLayout linearAdsBanner,
      @NonNull LinearLayout linearAdsNative, @NonNull SurfaceViewRenderer localGlSurfaceView,
      @NonNull RelativeLayout relCall, @NonNull RelativeLayout relCallContainer,
      @NonNull RelativeLayout relMic, @NonNull RelativeLayout relProgressCenter,
      @NonNull RelativeLayout relReport, @NonNull RelativeLayout relWaitingMessage,
      @NonNull SurfaceViewRenderer remoteGlSurfaceView, @NonNull ImageView reportUser,
      @NonNull TextView txtCallDuration, @NonNull TextView txtNameOfOpponent) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.imgCameraSwitch = imgCameraSwitch;
    this.imgDisconnectCall = imgDisconnectCall;
    this.imgMic = imgMic;
    this.linCallContainer = linCallContainer;
    this.linearAdsBanner = linearAdsBanner;
    this.linearAdsNative = linearAdsNative;
    this.localGlSurfaceView = localGlSurfaceView;
    this.relCall = relCall;
    this.relCallContainer = relCallContainer;
    this.relMic = relMic;
    this.relProgressCenter = relProgressCenter;
    this.relReport = relReport;
    this.relWaitingMessage = relWaitingMessage;
    this.remoteGlSurfaceView = remoteGlSurfaceView;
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
  public static CallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards with addView so that bind gets the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.call_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not cast the root until every lookup has succeeded. A missing id is therefore
   * reported before any ClassCastException from a root that is not a RelativeLayout.
   */
  @NonNull
  public static CallActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The ids mix snake_case and camelCase, and each constant must match the id name in the
      // layout exactly. Lookups run in this order, so the first missing one here is the one
      // reported.
      id = R.id.circular_progress;
      CircularProgressIndicator circularProgress = rootView.findViewById(id);
      if (circularProgress == null) {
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

      id = R.id.linearAdsNative;
      LinearLayout linearAdsNative = rootView.findViewById(id);
      if (linearAdsNative == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views may sit at any depth under the
      // root, not only as direct children.
      id = R.id.local_gl_surface_view;
      SurfaceViewRenderer localGlSurfaceView = rootView.findViewById(id);
      if (localGlSurfaceView == null) {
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

      id = R.id.relProgressCenter;
      RelativeLayout relProgressCenter = rootView.findViewById(id);
      if (relProgressCenter == null) {
        break missingId;
      }

      id = R.id.rel_report;
      RelativeLayout relReport = rootView.findViewById(id);
      if (relReport == null) {
        break missingId;
      }

      id = R.id.relWaitingMessage;
      RelativeLayout relWaitingMessage = rootView.findViewById(id);
      if (relWaitingMessage == null) {
        break missingId;
      }

      id = R.id.remote_gl_surface_view;
      SurfaceViewRenderer remoteGlSurfaceView = rootView.findViewById(id);
      if (remoteGlSurfaceView == null) {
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

      // The root is cast here, only after every child was found.
      return new CallActivityBinding((RelativeLayout) rootView, circularProgress, imgCameraSwitch,
          imgDisconnectCall, imgMic, linCallContainer, linearAdsBanner, linearAdsNative,
          localGlSurfaceView, relCall, relCallContainer, relMic, relProgressCenter, relReport,
          relWaitingMessage, remoteGlSurfaceView, reportUser, txtCallDuration, txtNameOfOpponent);
    }
    // id still holds the lookup that failed, and it is converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
