/*
 * Checks that the call settings screen starts with the speaker box ticked, places a banner
 * carrying the configured ad unit id, stores the unticked speaker choice through Constant when the
 * box is tapped, finishes on back, and shows the stored choice when a fresh instance is built.
 */
package com.beldetia.livevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.beldetia.livevideochat.models.AdsModel;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallSettingsActivityTest {

    @Test
    public void speakerSettingIsStoredAndShownOnTheNextVisit() {
        // The banner's ad unit id is read from this shared static, so it is set before the
        // activity is set up.
        Constant.ADS_MODEL = new AdsModel();
        Constant.ADS_MODEL.setBanner_ads("test/banner");
        CallSettingsActivity first = Robolectric.buildActivity(CallSettingsActivity.class).setup().get();
        CheckBox speaker = first.findViewById(R.id.chkIsSpeakerOn);
        assertTrue(speaker.isChecked());
        LinearLayout banner = first.findViewById(R.id.linearAdsBanner);
        assertEquals("test/banner", ((AdView) banner.getChildAt(0)).getAdUnitId());

        speaker.performClick();
        assertFalse(Constant.isSpeakerEnable(first));
        first.findViewById(R.id.imgBack).performClick();
        assertTrue(first.isFinishing());

        // A second activity built from scratch reads the stored preference, so an unticked box
        // here shows the value outlived the first instance.
        CallSettingsActivity next = Robolectric.buildActivity(CallSettingsActivity.class).setup().get();
        assertFalse(((CheckBox) next.findViewById(R.id.chkIsSpeakerOn)).isChecked());
    }
}
