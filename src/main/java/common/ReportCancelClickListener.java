package common;

import android.content.DialogInterface;

import com.beldetia.livevideochat.BlockUserActivity;

/**
 * The cancel button of BlockUserActivity's report reasons dialog: it closes the dialog and reports
 * nothing.
 */
public class ReportCancelClickListener implements DialogInterface.OnClickListener {
    private final BlockUserActivity activity;

    public ReportCancelClickListener(BlockUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.alertDialog.dismiss();
    }
}
