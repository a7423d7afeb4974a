/*
 * Handles the two buttons of the confirmation dialog opened by PrivacyClickListener. Mode 0 closes
 * both dialogs and performs the same acceptance steps as PrivacyClickListener mode 0; any other
 * mode closes both dialogs and finishes StartActivity.
 */
package app.click;

import android.content.DialogInterface;
import android.os.Handler;

import com.lorvovex.app.ui.StartActivity;
import com.tencent.bugly.crashreport.CrashReport;

import com.lorvovex.app.util.DateUtil;

public final class PrivacyDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final StartActivity activity;

    public PrivacyDialogListener(StartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        StartActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // getClass() is called only for its side effect: a null activity throws
                // NullPointerException here, before any dialog is touched.
                activity.getClass();
                // The confirm dialog is closed first, then the privacy dialog still under it.
                dialogInterface.cancel();
                activity.privacyDialog.cancel();
                DateUtil.prefs().edit().putBoolean("agree_privacy_policy", true).apply();
                CrashReport.initCrashReport(activity.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                new Handler().postDelayed(new com.lorvovex.app.ui.PostedStep(activity, 4), 0L);
                return;
            }
            default: {
                activity.getClass();
                dialogInterface.cancel();
                activity.privacyDialog.cancel();
                // Unlike mode 0, this path stores no agreement and starts no crash reporting
                // before finishing.
                activity.finish();
                return;
            }
        }
    }
}
