/*
 * Declares the three HTTP endpoints that Retrofit turns into Call objects: fetching app
 * configuration, logging in with a device id and user name, and blocking a user. Paths are
 * relative and resolve against the base URL of the Retrofit instance that creates this interface.
 */
package com.beldetia.livevideochat.retro;

import com.beldetia.livevideochat.models.AdsModel;
import com.beldetia.livevideochat.models.BlockUserModel;
import com.beldetia.livevideochat.models.VideoCallUserModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    @POST("add_list.php?")
    Call<AdsModel> getAppInformation(@Query("app_add_list") String app_add_list);

    @FormUrlEncoded
    @POST("login.php")
    Call<VideoCallUserModel> getLoginInformation(@Field("user_device_id") String user_device_id,
                                                 @Field("user_name") String user_name);

    @FormUrlEncoded
    @POST("user_block.php")
    Call<BlockUserModel> blockUser(@Field("user_id") String user_id,
                                   @Field("block_by_user") String block_by_user);
}
