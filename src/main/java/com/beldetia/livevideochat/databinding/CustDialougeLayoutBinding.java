/*
 * Binds the cust_dialouge_layout layout to typed references for its two buttons, one LinearLayout
 * and two TextViews. inflate builds the tree and passes the root to bind. bind finds each required
 * child by id before calling the private constructor. A holder therefore only exists once all five
 * views have been found, and callers can use every public field without a null check.
 */
package com.beldetia.livevideochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.livevideochat.R;

public final class CustDialougeLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnNegative;

    @NonNull
    public final Button btnPositive;

    @NonNull
    public final LinearLayout linearAdsBanner;

    @NonNull
    public final TextView txtMessageDialog;

    @NonNull
    public final TextView txtTileDialog;

    /**
     * Private, so bind is the only place that creates instances. The arguments are positional, and
     * btnNegative and btnPositive share a type, so swapping them would compile without error.
     */
    private CustDialougeLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnNegative, @NonNull Button btnPositive,
            @NonNull LinearLayout linearAdsBanner, @NonNull TextView txtMessageDialog,
            @NonNull TextView txtTileDialog) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.linearAdsBanner = linearAdsBanner;
        this.txtMessageDialog = txtMessageDialog;
        this.txtTileDialog = txtTileDialog;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustDialougeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustDialougeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot returns the inflated view, not the parent, while the
        // parent still supplies layout params. A null parent combined with attachToParent true
        // makes addView throw.
        View root = inflater.inflate(R.layout.cust_dialouge_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustDialougeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order and stop at the first null. id keeps the failing id for
        // the message after the block.
        missingId: {
            id = R.id.btnNegative;
            Button btnNegative = rootView.findViewById(id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            Button btnPositive = rootView.findViewById(id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.linearAdsBanner;
            LinearLayout linearAdsBanner = rootView.findViewById(id);
            if (linearAdsBanner == null) {
                break missingId;
            }

            id = R.id.txtMessageDialog;
            TextView txtMessageDialog = rootView.findViewById(id);
            if (txtMessageDialog == null) {
                break missingId;
            }

            id = R.id.txtTileDialog;
            TextView txtTileDialog = rootView.findViewById(id);
            if (txtTileDialog == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException, even
            // though all five lookups succeeded.
            return new CustDialougeLayoutBinding((RelativeLayout) rootView, btnNegative,
                    btnPositive, linearAdsBanner, txtMessageDialog, txtTileDialog);
        }
        // Example: if btnPositive is missing, the search stops there and txtTileDialog is never
        // looked up. Only btnPositive is reported, even if later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
