package com.beldetia.livevideochat.retro;

import android.os.Handler;
import android.os.Looper;

import com.beldetia.livevideochat.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance, on the backend address that native-lib gives.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.baseAppUrl())
                    // Callbacks run on the main thread, as Retrofit does on a device; it only
                    // recognises a device by its VM, so the executor is named here.
                    .callbackExecutor(mainHandler::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
