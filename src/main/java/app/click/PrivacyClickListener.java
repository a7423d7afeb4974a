package app.click;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;

import com.lorvovex.app.R;
import com.lorvovex.app.ui.StartActivity;
import com.tencent.bugly.crashreport.CrashReport;

import com.lorvovex.app.util.ColorUtil;
import com.lorvovex.app.util.DateUtil;

/**
 * Handles the privacy prompt on the start screen. Mode 0 records consent, and every other mode
 * asks the user to confirm a refusal.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final int mode;
    public final StartActivity activity;

    public PrivacyClickListener(StartActivity startActivity, int initValue) {
        this.mode = initValue;
        this.activity = startActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        StartActivity startActivityVar = this.activity;
        switch (mode) {
            case 0:
                startActivityVar.privacyDialog.cancel();
                // Consent is stored before crash reporting starts, so crash reporting is only set
                // up after the user has agreed.
                DateUtil.prefs().edit().putBoolean("agree_privacy_policy", true).apply();
                CrashReport.initCrashReport(startActivityVar.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                // A zero delay still posts the next step, so it runs after this click returns and
                // the dialog has been cancelled.
                new Handler().postDelayed(new com.lorvovex.app.ui.PostedStep(startActivityVar, 4), 0L);
                return;
            default:
                // The confirm dialog is built once and then reused. Button colours are set after
                // show because getButton returns the buttons only once the dialog is shown.
                if (startActivityVar.loadingDialog == null) {
                    startActivityVar.loadingDialog = new AlertDialog.Builder(startActivityVar).setCancelable(true).setMessage("不同意将无法使用我们的产品和服务，并会退出APP。").setPositiveButton("同意", new PrivacyDialogListener(startActivityVar, 0)).setNegativeButton("不同意并退出", new PrivacyDialogListener(startActivityVar, 1)).create();
                }
                startActivityVar.loadingDialog.show();
                startActivityVar.loadingDialog.getButton(-1).setTextColor(ColorUtil.getColor(R.color.txt_blue));
                startActivityVar.loadingDialog.getButton(-2).setTextColor(ColorUtil.getColor(R.color.txt_gray));
                return;
        }
    }
}
