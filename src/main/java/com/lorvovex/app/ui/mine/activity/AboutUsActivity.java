/*
 * Shows the installed app's versionName in the about text; it needs no presenter and loads no
 * data.
 */
package com.lorvovex.app.ui.mine.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.viewbinding.ViewBinding;

import com.lorvovex.app.databinding.ActivityAboutUsBinding;
import com.lorvovex.app.ui.base.BaseActivity;

import mvp.BasePresenter;

public final class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding, BasePresenter> {

    @Override
    public final ViewBinding createViewBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initView() {
        try {
            PackageInfo packageInfo;
            // From API 33 the flags come from PackageInfoFlags.of(0); older versions pass 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The lookup is for this app's own package, so NameNotFoundException is not
                // expected here, but it is still passed on by sneakyThrow.
                packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.PackageInfoFlags.of(0));
            } else {
                packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            }
            // If versionName is null, string concatenation shows "版本：null".
            final String version = packageInfo.versionName;
            binding.aboutText.setText("版本：" + version);
        } catch (Throwable th) {
            // sneakyThrow never returns, since it rethrows th unchanged; the throw keyword only
            // satisfies the compiler's flow check.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void initData() {
    }

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, leaves as itself.
        throw (T) thrown;
    }
}
