/*
 * Binds the facebook_native_layout layout to typed references for a native ad. These are an
 * ad-choices container, two MediaView instances from the Facebook ads library, a call-to-action
 * button and three TextViews. inflate builds the tree and bind finds the seven required children
 * by id in a fixed order. All must be present before the private constructor runs. Unlike a layout
 * whose root is a RelativeLayout, this root is a LinearLayout, and getRoot returns that type.
 */
package com.beldetia.livevideochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.livevideochat.R;
import com.facebook.ads.MediaView;

public final class FacebookNativeLayoutBinding implements ViewBinding {

    /**
     * Root of the bound tree. bind casts the root to LinearLayout, so the layout's outer element
     * must be that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adChoicesContainer;

    /**
     * Both this field and mediaView use the ads library's MediaView type. A view of another class
     * under adIconView fails the cast inside findViewById with ClassCastException.
     */
    @NonNull
    public final MediaView adIconView;

    @NonNull
    public final Button btnCTA;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final TextView sponsoredLabel;

    @NonNull
    public final TextView tvAdBody;

    @NonNull
    public final TextView tvAdTitle;

    /**
     * Private, so bind is the only creator, called only after every lookup succeeded. adIconView
     * and mediaView share a type, as do the three TextViews, so the compiler would not catch
     * arguments in the wrong order.
     */
    private FacebookNativeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout adChoicesContainer, @NonNull MediaView adIconView,
            @NonNull Button btnCTA, @NonNull MediaView mediaView,
            @NonNull TextView sponsoredLabel, @NonNull TextView tvAdBody,
            @NonNull TextView tvAdTitle) {
        this.rootView = rootView;
        this.adChoicesContainer = adChoicesContainer;
        this.adIconView = adIconView;
        this.btnCTA = btnCTA;
        this.mediaView = mediaView;
        this.sponsoredLabel = sponsoredLabel;
        this.tvAdBody = tvAdBody;
        this.tvAdTitle = tvAdTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FacebookNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FacebookNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, comes back for bind.
        // parent still gives layout params. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.facebook_native_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FacebookNativeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup. A null result breaks out with id still naming the view
        // that was not found.
        missingId: {
            id = R.id.adChoicesContainer;
            LinearLayout adChoicesContainer = rootView.findViewById(id);
            if (adChoicesContainer == null) {
                break missingId;
            }

            id = R.id.adIconView;
            MediaView adIconView = rootView.findViewById(id);
            if (adIconView == null) {
                break missingId;
            }

            id = R.id.btnCTA;
            Button btnCTA = rootView.findViewById(id);
            if (btnCTA == null) {
                break missingId;
            }

            id = R.id.mediaView;
            MediaView mediaView = rootView.findViewById(id);
            if (mediaView == null) {
                break missingId;
            }

            // The id is sponsored_label, in snake_case, while the field is sponsoredLabel. The
            // lookup uses the id.
            id = R.id.sponsored_label;
            TextView sponsoredLabel = rootView.findViewById(id);
            if (sponsoredLabel == null) {
                break missingId;
            }

            id = R.id.tvAdBody;
            TextView tvAdBody = rootView.findViewById(id);
            if (tvAdBody == null) {
                break missingId;
            }

            id = R.id.tvAdTitle;
            TextView tvAdTitle = rootView.findViewById(id);
            if (tvAdTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException after all
            // seven children were found.
            return new FacebookNativeLayoutBinding((LinearLayout) rootView, adChoicesContainer,
                    adIconView, btnCTA, mediaView, sponsoredLabel, tvAdBody, tvAdTitle);
        }
        // Example: with btnCTA absent, the search stops after adChoicesContainer and adIconView.
        // mediaView and the TextViews are never checked, and the message names only btnCTA.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
