/*
 * Shows the splash layout while one Retrofit call asks the backend for this package's ad
 * configuration. Either callback then opens LoginActivity and finishes, so the splash lasts only
 * as long as that request.
 */
package com.beldetia.livevideochat;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beldetia.livevideochat.databinding.SplashActivityBinding;
import com.beldetia.livevideochat.models.AdsModel;
import com.beldetia.livevideochat.retro.ApiClient;
import com.beldetia.livevideochat.retro.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher screen. It fetches the ads config into Constant.ADS_MODEL and then opens LoginActivity,
 * whether the request succeeded or not.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is not kept, since nothing in the view is touched after inflation.
        setContentView(SplashActivityBinding.inflate(getLayoutInflater()).getRoot());

        ApiClient.getClient().create(ApiInterface.class)
                .getAppInformation(getPackageName())
                .enqueue(new Callback<AdsModel>() {
                    @Override
                    public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                        // Retrofit calls onResponse for error statuses too, and body() is null
                        // then, so ADS_MODEL can end up null.
                        Constant.ADS_MODEL = response.body();
                        openLogin();
                    }

                    @Override
                    public void onFailure(Call<AdsModel> call, Throwable t) {
                        openLogin();
                    }
                });
    }

    void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes the splash, so pressing back from LoginActivity does not return to it.
        finish();
    }
}
