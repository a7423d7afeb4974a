/*
 * Handles taps on the privacy prompt of StartActivity, with mode picking the action. Mode 0
 * accepts: it closes activity.privacyDialog, saves agree_privacy_policy as true, starts crash
 * reporting and posts PostedStep(activity, 4). Any other mode shows a confirmation dialog whose
 * two buttons are PrivacyDialogListener with modes 0 and 1, so accepting there repeats the same
 * steps.
 */
package app.click;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import com.lorvovex.app.R;
import com.lorvovex.app.ui.StartActivity;
import com.tencent.bugly.crashreport.CrashReport;

import com.lorvovex.app.util.ColorUtil;
import com.lorvovex.app.util.DateUtil;

public final class PrivacyClickListener implements View.OnClickListener {
    public final int mode;
    public final StartActivity activity;

    public PrivacyClickListener(StartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        StartActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.privacyDialog.cancel();
                DateUtil.prefs().edit().putBoolean("agree_privacy_policy", true).apply();
                CrashReport.initCrashReport(activity.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                // A zero delay still defers PostedStep to a later pass of this thread's message
                // loop, after onClick has returned.
                new Handler().postDelayed(new com.lorvovex.app.ui.PostedStep(activity, 4), 0L);
                return;
            default:
                // The confirmation dialog is built once and kept on the activity, so later taps
                // reuse the same instance.
                if (activity.disagreeDialog == null) {
                    activity.disagreeDialog = new AlertDialog.Builder(activity).setCancelable(true).setMessage("不同意将无法使用我们的产品和服务，并会退出APP。").setPositiveButton("同意", new PrivacyDialogListener(activity, 0)).setNegativeButton("不同意并退出", new PrivacyDialogListener(activity, 1)).create();
                }
                activity.disagreeDialog.show();
                // Buttons are fetched only after show(), since an AlertDialog creates its buttons
                // when it is shown.
                activity.disagreeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ColorUtil.getColor(R.color.txt_blue));
                activity.disagreeDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ColorUtil.getColor(R.color.txt_gray));
                return;
        }
    }
}
