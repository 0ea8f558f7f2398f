/*
 * Collects a display name and a gender code (1, 2 or 3). On submit it hands both to
 * Constant.updateNameAndGender, opens EmoTalkMainActivity and closes itself. Three clickable rows
 * act as a single-choice selector: each click handler restyles all three rows and writes noGender,
 * which the submit handler later reads. When started with the boolean extra "isEdit" set to true,
 * the screen is filled in from shared preferences by replaying the matching click handler. A
 * banner ad is requested only when Constant.isConnected returns true, and any exception from that
 * request is printed and ignored.
 */
package com.beldetia.livevideochat;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;


public class LoginActivity extends BannerActivity {

    ImageView img_back;
    TextView txtSubmit, txt_male, txt_female, txt_other;
    EditText edit_name;
    RadioGroup radioGroupGender;

    LinearLayout liner_male, liner_female, liner_other;
    ImageView img_male, img_female, img_other;

    /**
     * Gender code shared between the three click handlers and the submit handler: 1 for the male
     * row, 2 for female, 3 for other. Because it starts at 1, a submit with no row tapped sends 1.
     */
    int noGender = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView adds content, otherwise
        // Android throws at this call. The fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.login_activity);

        // These lookups must come after setContentView, because before it findViewById finds
        // nothing and returns null.
        edit_name = findViewById(R.id.edit_name);
        img_back = findViewById(R.id.img_back);
        radioGroupGender = findViewById(R.id.radioGroupGender);
        txtSubmit = findViewById(R.id.txtSubmit);
        txt_male = findViewById(R.id.txt_male);
        txt_female = findViewById(R.id.txt_female);
        txt_other = findViewById(R.id.txt_other);
        img_male = findViewById(R.id.img_male);
        img_female = findViewById(R.id.img_female);
        img_other = findViewById(R.id.img_other);
        liner_male = findViewById(R.id.liner_male);
        liner_female = findViewById(R.id.liner_female);
        liner_other = findViewById(R.id.liner_other);

        // Calls the inherited back handling directly, so any onBackPressed override in this class
        // would be skipped.
        img_back.setOnClickListener(v -> {
            super.onBackPressed();
        });

        liner_male.setOnClickListener(v -> OnMaleClick());
        liner_female.setOnClickListener(v -> OnFemaleClick());
        liner_other.setOnClickListener(v -> OnOtherClick());

        // A missing extra counts as false, so a fresh launch leaves the name empty and no row
        // highlighted. Stored genders 2 and 3 select female and other. Any other value, including
        // the default 1 when nothing is stored, selects male: a stored 0, for example, runs
        // OnMaleClick and sets noGender to 1.
        if (getIntent().getBooleanExtra("isEdit", false)) {
            String savedName = getSharedPreferences(Constant.PREF_NAME, MODE_PRIVATE).getString(Constant.NAME_PREF_KEY, "");
            int savedGender = getSharedPreferences(Constant.PREF_NAME, MODE_PRIVATE).getInt(Constant.GENDER_PREF_KEY, 1);
            edit_name.setText(savedName);
            if (savedGender == 2) {
                OnFemaleClick();
            } else if (savedGender == 3) {
                OnOtherClick();
            } else {
                OnMaleClick();
            }
        }

        // The try block means a failure while adding the banner does not stop the screen from
        // opening.
        if (Constant.isConnected(LoginActivity.this)) {
            try {
                addBannnerAdsAdmob();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        txtSubmit.setOnClickListener(v -> {
            // The name is trimmed before the check, so input of only spaces counts as empty and
            // shows the error instead of submitting. The trimmed text is what gets saved, so "
            // Sam " becomes "Sam".
            if (edit_name.getText().toString().trim().equals("")) {
                edit_name.setError("Enter display name");
                edit_name.requestFocus();
            } else {
                Constant.updateNameAndGender(LoginActivity.this, noGender, edit_name.getText().toString().trim());
                Intent intent = new Intent(LoginActivity.this, EmoTalkMainActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing back in
                // EmoTalkMainActivity does not return here.
                finish();
            }
        });

    }

    /**
     * Each handler restyles all three rows, not only the tapped one, which clears the earlier
     * choice. The chosen row gets the rectangle_gender_select background with white icon and text;
     * the other two get rectangle_gender with colorPrimaryDark. SRC_IN tinting replaces the icon's
     * colours while keeping its transparent areas.
     */
    private void OnMaleClick() {
        liner_male.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rectangle_gender_select));
        liner_female.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rectangle_gender));
        liner_other.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rectangle_gender));

        img_female.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        img_other.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        img_male.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);

        txt_female.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txt_other.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txt_male.setTextColor(getResources().getColor(R.color.white));

        // Set after the visuals; this is the only value the submit handler reads.
        noGender = 1;
    }

    /**
     * Same pattern as OnMaleClick, with the female row chosen and code 2.
     */
    private void OnFemaleClick() {
        liner_male.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rectangle_gender));
        liner_female.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rectangle_gender_select));
        liner_other.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rectangle_gender));

        img_female.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        img_other.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        img_male.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);

        txt_female.setTextColor(getResources().getColor(R.color.white));
        txt_other.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txt_male.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        noGender = 2;
    }

    /**
     * Same pattern as OnMaleClick, with the other row chosen and code 3.
     */
    private void OnOtherClick() {
        liner_male.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rectangle_gender));
        liner_female.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rectangle_gender));
        liner_other.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rectangle_gender_select));

        img_female.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        img_other.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        img_male.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);

        txt_female.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txt_other.setTextColor(getResources().getColor(R.color.white));
        txt_male.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        noGender = 3;
    }

}
