/*
 * Caches the child views of a native ad row in public fields, including the com.facebook.ads
 * MediaView and plain widgets, so an adapter can fill them without repeated lookups. Nothing is
 * registered with the SDK here. Each field is simply the view found by its id, or null if the row
 * lacks that id.
 */
package com.beldetia.livevideochat.utils;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.livevideochat.R;
import com.facebook.ads.MediaView;

public class NativeAdViewHolderFb extends RecyclerView.ViewHolder {
    public MediaView adIconView;
    public TextView tvAdTitle;
    public TextView tvAdBody;
    public Button btnCTA;
    public LinearLayout adChoicesContainer;
    public MediaView mediaView;
    public TextView sponsorLabel;
    public View container;

    public NativeAdViewHolderFb(View itemView) {
        super(itemView);

        container = itemView;
        adIconView = itemView.findViewById(R.id.adIconView);
        tvAdTitle = itemView.findViewById(R.id.tvAdTitle);
        tvAdBody = itemView.findViewById(R.id.tvAdBody);
        btnCTA = itemView.findViewById(R.id.btnCTA);
        adChoicesContainer = itemView.findViewById(R.id.adChoicesContainer);
        mediaView = itemView.findViewById(R.id.mediaView);
        sponsorLabel = itemView.findViewById(R.id.sponsored_label);

    }
}
