/*
 * Sends the same two ids whichever reason is picked: this device's id and
 * Constant.opponet_device_id. The chosen index is never sent. The dialog is dismissed right after
 * the request is enqueued, without waiting for the reply.
 */
package common;

import android.content.DialogInterface;
import android.widget.Toast;

import com.beldetia.livevideochat.BlockUserActivity;
import com.beldetia.livevideochat.Constant;
import com.beldetia.livevideochat.models.BlockUserModel;
import com.beldetia.livevideochat.retro.ApiClient;
import com.beldetia.livevideochat.retro.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A reason picked in BlockUserActivity's report reasons dialog: the peer is reported as
 * CallActivity.reportUser does it, and the dialog closes.
 */
public class ReportReasonClickListener implements DialogInterface.OnClickListener {
    private final BlockUserActivity activity;

    public ReportReasonClickListener(BlockUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiClient.getClient().create(ApiInterface.class)
                .blockUser(Constant.getDeviceId(), Constant.opponet_device_id)
                .enqueue(new Callback<BlockUserModel>() {
                    @Override
                    public void onResponse(Call<BlockUserModel> call, Response<BlockUserModel> response) {
                        // The success toast appears for any HTTP response, error codes included,
                        // because Retrofit calls onResponse for every reply it receives.
                        Toast.makeText(activity, "Report user successfully", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<BlockUserModel> call, Throwable t) {
                    }
                });
        activity.alertDialog.dismiss();
    }
}
