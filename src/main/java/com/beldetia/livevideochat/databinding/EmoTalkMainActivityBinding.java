/*
 * Binds the emo_talk_main_activity layout to typed references for twelve required children. These
 * are ImageViews, RelativeLayouts, TextViews, a LinearLayout, a RoundRectView from the shapeofview
 * library and one plain View. inflate creates the tree and hands its root to bind. bind resolves
 * each child by id in a fixed order, then builds the holder through the private constructor. A
 * missing id ends binding with an exception naming that id. Ids use snake_case, as in img_drawer,
 * while fields use camelCase, as in imgDrawer, so lookups follow the R.id names, not the field
 * names.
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

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class EmoTalkMainActivityBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgDrawer;

    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final ImageView imgSetting;

    @NonNull
    public final LinearLayout linearAdsBanner;

    @NonNull
    public final RelativeLayout linerProfile;

    /**
     * Declared as the library's RoundRectView. findViewById casts to the declared type, so a view
     * of any other class under rel_bottom throws ClassCastException during bind.
     */
    @NonNull
    public final RoundRectView relBottom;

    @NonNull
    public final RelativeLayout relConnect;

    @NonNull
    public final RelativeLayout relTop;

    @NonNull
    public final TextView txtDisplayName;

    @NonNull
    public final TextView txtTapToCall;

    @NonNull
    public final TextView txtWaitingMessage;

    /**
     * Declared as plain View, so any view class found under view_line is accepted. Only its
     * absence fails.
     */
    @NonNull
    public final View viewLine;

    /**
     * Only bind calls this, and only after all twelve lookups returned non-null, so every field is
     * set to a real view. Several parameters share a type, such as relConnect and relTop, so
     * argument order must match the field order by hand.
     */
    private EmoTalkMainActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgDrawer, @NonNull ImageView imgProfile,
            @NonNull ImageView imgSetting, @NonNull LinearLayout linearAdsBanner,
            @NonNull RelativeLayout linerProfile, @NonNull RoundRectView relBottom,
            @NonNull RelativeLayout relConnect, @NonNull RelativeLayout relTop,
            @NonNull TextView txtDisplayName, @NonNull TextView txtTapToCall,
            @NonNull TextView txtWaitingMessage, @NonNull View viewLine) {
        this.rootView = rootView;
        this.imgDrawer = imgDrawer;
        this.imgProfile = imgProfile;
        this.imgSetting = imgSetting;
        this.linearAdsBanner = linearAdsBanner;
        this.linerProfile = linerProfile;
        this.relBottom = relBottom;
        this.relConnect = relConnect;
        this.relTop = relTop;
        this.txtDisplayName = txtDisplayName;
        this.txtTapToCall = txtTapToCall;
        this.txtWaitingMessage = txtWaitingMessage;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmoTalkMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmoTalkMainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the new root for bind while parent only lends
        // layout params. addView below does the attaching when asked. A null parent with
        // attachToParent true throws.
        View root = inflater.inflate(R.layout.emo_talk_main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmoTalkMainActivityBinding bind(@NonNull View rootView) {
        int id;
        // Twelve lookups, each storing its id in id before searching. A break leaves id pointing
        // at the first view not found.
        missingId: {
            id = R.id.img_drawer;
            ImageView imgDrawer = rootView.findViewById(id);
            if (imgDrawer == null) {
                break missingId;
            }

            id = R.id.img_profile;
            ImageView imgProfile = rootView.findViewById(id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.img_setting;
            ImageView imgSetting = rootView.findViewById(id);
            if (imgSetting == null) {
                break missingId;
            }

            id = R.id.linearAdsBanner;
            LinearLayout linearAdsBanner = rootView.findViewById(id);
            if (linearAdsBanner == null) {
                break missingId;
            }

            // liner_profile is looked up as a RelativeLayout, so the layout must use that class
            // under this id.
            id = R.id.liner_profile;
            RelativeLayout linerProfile = rootView.findViewById(id);
            if (linerProfile == null) {
                break missingId;
            }

            id = R.id.rel_bottom;
            RoundRectView relBottom = rootView.findViewById(id);
            if (relBottom == null) {
                break missingId;
            }

            id = R.id.rel_connect;
            RelativeLayout relConnect = rootView.findViewById(id);
            if (relConnect == null) {
                break missingId;
            }

            id = R.id.rel_top;
            RelativeLayout relTop = rootView.findViewById(id);
            if (relTop == null) {
                break missingId;
            }

            id = R.id.txtDisplayName;
            TextView txtDisplayName = rootView.findViewById(id);
            if (txtDisplayName == null) {
                break missingId;
            }

            id = R.id.txtTapToCall;
            TextView txtTapToCall = rootView.findViewById(id);
            if (txtTapToCall == null) {
                break missingId;
            }

            id = R.id.txtWaitingMessage;
            TextView txtWaitingMessage = rootView.findViewById(id);
            if (txtWaitingMessage == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Typed as View, so this lookup cannot fail on class, only on a missing id.
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException if the layout's root is another
            // class.
            return new EmoTalkMainActivityBinding((RelativeLayout) rootView, imgDrawer, imgProfile,
                    imgSetting, linearAdsBanner, linerProfile, relBottom, relConnect, relTop,
                    txtDisplayName, txtTapToCall, txtWaitingMessage, viewLine);
        }
        // Example: if txtDisplayName is absent, the eight lookups before it have already
        // succeeded. id is R.id.txtDisplayName, and the exception text ends with its resource name
        // of the form package:id/txtDisplayName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
