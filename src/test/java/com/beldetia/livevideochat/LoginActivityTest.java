/*
 * Checks the name-and-gender form of LoginActivity against the SharedPreferences that Constant
 * reads and writes. Each test builds the activity, clicks its views and then reads back the saved
 * values, the next started activity and whether the screen is finishing. setUp puts a banner id in
 * Constant.ADS_MODEL before any activity exists, which the submit test later finds on the banner
 * view.
 */
package com.beldetia.livevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldetia.livevideochat.models.AdsModel;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Same preferences file Constant uses, so the test sees exactly what the activity saved.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Constant.PREF_NAME, Context.MODE_PRIVATE);
        // Filled before the activity is built, so the banner id is already set when the screen
        // sets up its ads.
        Constant.ADS_MODEL = new AdsModel();
        Constant.ADS_MODEL.setBanner_ads("test/banner");
    }

    @Test
    public void blankNameIsRefusedAndNothingSaved() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.edit_name);
        // Whitespace only must count as blank, so trimming happens before the empty check.
        name.setText("   ");
        activity.findViewById(R.id.txtSubmit).performClick();

        assertEquals("Enter display name", name.getError().toString());
        // A refused submit writes no name, starts no screen and keeps the form open.
        assertFalse(prefs.contains(Constant.NAME_PREF_KEY));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void submitSavesTrimmedNameAndGenderAndOpensMainScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_name)).setText(" Bob ");
        // Choosing female is stored as gender 2.
        activity.findViewById(R.id.liner_female).performClick();
        activity.findViewById(R.id.txtSubmit).performClick();

        // The surrounding spaces of " Bob " are dropped before saving.
        assertEquals("Bob", Constant.getUserName(activity));
        assertEquals(2, Constant.getGender(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmoTalkMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The AdMob banner id puts an AdMob banner under the form.
        LinearLayout banner = activity.findViewById(R.id.linearAdsBanner);
        // The first child of the banner container is the AdView created with the id from setUp.
        assertEquals("test/banner", ((AdView) banner.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void editModeFillsTheFormFromWhatIsSaved() {
        // Saving gender 3 and a name first gives edit mode something to load.
        Constant.updateNameAndGender(RuntimeEnvironment.getApplication(), 3, "Alice");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isEdit", true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        assertEquals("Alice", ((EditText) activity.findViewById(R.id.edit_name)).getText().toString());
        int white = activity.getResources().getColor(R.color.white);
        int dark = activity.getResources().getColor(R.color.colorPrimaryDark);
        // The saved option is shown in white and an unselected one in the dark primary colour.
        assertEquals(white, ((TextView) activity.findViewById(R.id.txt_other)).getCurrentTextColor());
        assertEquals(dark, ((TextView) activity.findViewById(R.id.txt_male)).getCurrentTextColor());
        // noGender starts at the saved value, which is why an unchanged submit below keeps 3.
        assertEquals(3, activity.noGender);

        // Submitting without a change keeps the saved gender.
        activity.findViewById(R.id.txtSubmit).performClick();
        assertEquals(3, Constant.getGender(activity));
    }

    @Test
    public void backArrowClosesTheScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
