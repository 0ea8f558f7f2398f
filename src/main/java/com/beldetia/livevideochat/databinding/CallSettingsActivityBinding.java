/*
 * Binds the call_settings_activity layout to typed references. inflate builds the view tree from
 * the layout and passes its root to bind. bind looks up four required children by id and stores
 * them, with the root, in one holder whose fields are final. Callers read the tree through getRoot
 * and the children through the public fields. If any of the four ids is absent, bind throws
 * instead of returning a partly filled holder.
 */
package com.beldetia.livevideochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.livevideochat.R;

public final class CallSettingsActivityBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox chkIsSpeakerOn;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout linTopBar;

    @NonNull
    public final LinearLayout linearAdsBanner;

    private CallSettingsActivityBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkIsSpeakerOn,
            @NonNull ImageView imgBack, @NonNull LinearLayout linTopBar,
            @NonNull LinearLayout linearAdsBanner) {
        this.rootView = rootView;
        this.chkIsSpeakerOn = chkIsSpeakerOn;
        this.imgBack = imgBack;
        this.linTopBar = linTopBar;
        this.linearAdsBanner = linearAdsBanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the inflated root itself, which bind
        // needs, while parent still supplies layout params. Attaching is done by hand just below.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.call_settings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallSettingsActivityBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the most recent lookup. Breaking out of this block therefore
        // leaves the id of the first missing view for the error message. Views are checked in
        // field order.
        missingId: {
            id = R.id.chkIsSpeakerOn;
            CheckBox chkIsSpeakerOn = rootView.findViewById(id);
            if (chkIsSpeakerOn == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.linTopBar;
            LinearLayout linTopBar = rootView.findViewById(id);
            if (linTopBar == null) {
                break missingId;
            }

            id = R.id.linearAdsBanner;
            LinearLayout linearAdsBanner = rootView.findViewById(id);
            if (linearAdsBanner == null) {
                break missingId;
            }

            // Even when every child was found, this cast throws ClassCastException if the root of
            // the layout is not a RelativeLayout.
            return new CallSettingsActivityBinding((RelativeLayout) rootView, chkIsSpeakerOn,
                    imgBack, linTopBar, linearAdsBanner);
        }
        // Example: with chkIsSpeakerOn found but imgBack absent, id is R.id.imgBack here. The
        // message ends with its full resource name, of the form package:id/imgBack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
