package app.click;

import android.content.DialogInterface;
import android.os.Handler;

import com.lorvovex.app.ui.StartActivity;
import com.tencent.bugly.crashreport.CrashReport;

import com.lorvovex.app.util.DateUtil;

/**
 * Buttons of the refusal confirm dialog. Mode 0 takes the same consent steps as the privacy click.
 * Any other mode closes both dialogs and finishes the start screen.
 */
public final class PrivacyDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final StartActivity activity;

    public PrivacyDialogListener(StartActivity startActivity, int initValue) {
        this.mode = initValue;
        this.activity = startActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        StartActivity startActivityVar = this.activity;
        switch (mode) {
            case 0: {
                startActivityVar.getClass();
                // The confirm dialog is closed first, then the privacy dialog still under it.
                dialogInterface.cancel();
                startActivityVar.privacyDialog.cancel();
                DateUtil.prefs().edit().putBoolean("agree_privacy_policy", true).apply();
                CrashReport.initCrashReport(startActivityVar.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                new Handler().postDelayed(new com.lorvovex.app.ui.PostedStep(startActivityVar, 4), 0L);
                return;
            }
            default: {
                startActivityVar.getClass();
                dialogInterface.cancel();
                startActivityVar.privacyDialog.cancel();
                startActivityVar.finish();
                return;
            }
        }
    }
}
