package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.k_2;
import com.yalantis.ucrop.UCropImageEngine;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class GlideCropImageEngine implements UCropImageEngine {


    @Override
    public final void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener call) {
        k_2 request = com.bumptech.glide.b_2.d(context).j().H(url);
        // Resource URIs are keyed on the theme, the app version and the night mode
        if (url != null && "android.resource".equals(url.getScheme()))
        {
            Context c = request.A;
            request = (k_2) request.w(c.getTheme());
            ConcurrentHashMap<String, f1.g_2> cache = x1.b_2.a;
            String packageName = c.getPackageName();
            // Version keys are cached per package; putIfAbsent makes concurrent callers share the
            // first stored key.
            f1.g_2 key = cache.get(packageName);
            if (key == null) {
                PackageInfo info = null;
                try {
                    info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + c.getPackageName(), e);
                }
                // Without package info a random UUID is used, so such entries never match a later
                // lookup and are not reused.
                String version = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
                f1.g_2 newKey = new x1.d_2(version);
                key = cache.putIfAbsent(packageName, newKey);
                if (key == null) key = newKey;
            }
            int uiMode = c.getResources().getConfiguration().uiMode;
            // 48 is the UI_MODE_NIGHT_MASK bits, so only the night setting, not the rest of
            // uiMode, enters the key.
            int nightMode = uiMode & 48;
            x1.a_2 signature = new x1.a_2(nightMode, key);
            request = (k_2) request.t(signature);
        }

        // Results are limited to the size uCrop requested.
        request = (k_2) request.n(maxWidth, maxHeight);
        CropCallbackTarget result = new CropCallbackTarget(call);
        request.G(result, request);
    }

    @Override
    public final void loadImage(Context context, String url, ImageView imageView) {
        boolean isValid = true;
        if (context instanceof Activity) {
            isValid = !com.bumptech.glide.d_2.i((Activity) context);
        } else if (context instanceof ContextWrapper) {
            if (((ContextWrapper) context).getBaseContext() instanceof Activity)
                isValid = !com.bumptech.glide.d_2.i((Activity) ((ContextWrapper) context).getBaseContext());
        }
        // Loading into a destroyed Activity is skipped; other contexts always load.
        if (!isValid) return;
        ((k_2) com.bumptech.glide.b_2.d(context)
                .m(url)
                .n(180, 180))
                .F(imageView);

    }

}
