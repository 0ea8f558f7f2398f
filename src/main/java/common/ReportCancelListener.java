package common;

import android.content.DialogInterface;

import com.beldetia.livevideochat.BlockUserActivity;

/**
 * Cancelling BlockUserActivity's report reasons dialog (back or an outside tap): it closes and
 * reports nothing.
 */
public class ReportCancelListener implements DialogInterface.OnCancelListener {
    private final BlockUserActivity activity;

    public ReportCancelListener(BlockUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.alertDialog.dismiss();
    }
}
