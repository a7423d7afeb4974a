/*
 * Launcher screen that decides between consent and going on. Each start sets the identifier type.
 * If consent is already stored, it initializes crash reporting and calls toMain. Otherwise it
 * shows a privacy dialog that cannot be cancelled, whose two links go to WebTagClickListener and
 * whose agree and disagree buttons go to PrivacyClickListener. toMain requests the splash ad.
 * Whether the request succeeds or fails, doFinally then starts MainActivity with whatever adBean
 * holds and finishes this screen.
 */
package com.lorvovex.app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvovex.app.R;
import com.lorvovex.app.api.HttpUtil;
import com.lorvovex.app.databinding.DialogPrivacyPolicyBinding;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lorvovex.app.ui.bean.SlideBean;
import com.lorvovex.app.util.DateUtil;
import com.tencent.bugly.crashreport.CrashReport;

import app.click.DialogKeyListener;
import app.click.PrivacyClickListener;
import app.presenter.ResultObserver;
import app.click.WebTagClickListener;
import app.identifier.oaid.IdentifierHelper;
import app.ui.text.LinkSpan;

/**
 * The launcher. It marks the app as started, asks for privacy consent on the first start, then
 * opens the main screen and finishes.
 */
public class StartActivity extends AppCompatActivity {

    public Dialog privacyDialog;
    public AlertDialog disagreeDialog;
    public final AdCache cache = new AdCache();
    public SlideBean adBean;

    /**
     * Keeps the url of the current splash ad's image.
     */
    public static final class AdCache {
        /**
         * Writes through apply(), so the value lands on disk asynchronously.
         */
        public void save(String image) {
            DateUtil.putString("ad_image", image);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value but -1 tells BaseActivity that the app came in through this screen.
        IdentifierHelper.getInstance().type = 0;
        setContentView(R.layout.activity_start);
        // This flag is only read here. Without it, the privacy dialog shows on every start.
        if (DateUtil.prefs().getBoolean("agree_privacy_policy", false)) {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            toMain();
        } else {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        DialogPrivacyPolicyBinding dialogBinding = DialogPrivacyPolicyBinding.inflate(getLayoutInflater());
        String privacy = "《用户隐私协议》";
        String platform = "《平台用户协议》";
        String text = "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在您使用我们的服务前，请仔细阅读并充分理解"
                + privacy + "和" + platform + "，了解我们如何收集、使用、存储和保护您的个人信息。"
                + "点击“同意”即表示您已阅读并同意上述协议的全部内容。";
        SpannableString content = new SpannableString(text);
        // Each title occurs exactly once in text, so indexOf gives its start and the span covers
        // just the title.
        int privacyStart = text.indexOf(privacy);
        int platformStart = text.indexOf(platform);
        content.setSpan(new LinkSpan(R.color.txt_blue, new WebTagClickListener(this, 0)), privacyStart, privacyStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new LinkSpan(R.color.txt_blue, new WebTagClickListener(this, 1)), platformStart, platformStart + platform.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogBinding.tvContent.setText(content);
        // Without LinkMovementMethod, the TextView does not pass taps to the LinkSpans.
        dialogBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        dialogBinding.tvAgree.setOnClickListener(new PrivacyClickListener(this, 0));
        dialogBinding.tvDisagree.setOnClickListener(new PrivacyClickListener(this, 1));
        privacyDialog = new Dialog(this, R.style.transparentDialog);
        privacyDialog.setContentView(dialogBinding.getRoot());
        // The dialog cannot be cancelled and ignores outside taps, so it closes only through the
        // agree or disagree buttons or the key listener.
        privacyDialog.setCancelable(false);
        privacyDialog.setCanceledOnTouchOutside(false);
        privacyDialog.setOnKeyListener(new DialogKeyListener(1));
        privacyDialog.show();
    }

    /**
     * The step after consent: fetches the splash ad (cached for the next start), then opens the
     * main screen and closes this one, whether the ad came or not.
     */
    public void toMain() {
        HttpUtil.getInstance().getApiService().getAd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    Intent intent = new Intent(this, MainActivity.class);
                    // adBean may still be null here, and MainActivity accepts that.
                    intent.putExtra("ad_bean", adBean);
                    startActivity(intent);
                    finish();
                })
                .subscribe(new ResultObserver(this, 1));
    }
}
