/*
 * Gives uCrop image loading through Glide. One overload decodes a bitmap no larger than the crop
 * screen's requested size and returns it through a CropCallbackTarget. The other fills an
 * ImageView with a 180 by 180 thumbnail, unless the hosting Activity is already destroyed.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.yalantis.ucrop.UCropImageEngine;

public final class GlideCropImageEngine implements UCropImageEngine {


    @Override
    public final void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener callback) {
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url);
        // Resource URIs are keyed on the theme and the app version
        if (url != null && "android.resource".equals(url.getScheme()))
        {
            // The theme lets Glide resolve themed resource drawables. The version signature stops
            // an app update from reusing cached copies of the same resource URI, since the URI
            // itself does not change.
            request = request.theme(context.getTheme()).signature(ApplicationVersionSignature.obtain(context));
        }

        request = request.override(maxWidth, maxHeight);
        CropCallbackTarget target = new CropCallbackTarget(callback);
        request.into(target);
    }

    @Override
    public final void loadImage(Context context, String url, ImageView imageView) {
        boolean isValid = true;
        // Glide.with rejects a destroyed Activity, so the load is skipped in that case; only one
        // ContextWrapper layer is unwrapped to find the Activity.
        if (context instanceof Activity) {
            isValid = !((Activity) context).isDestroyed();
        } else if (context instanceof ContextWrapper) {
            if (((ContextWrapper) context).getBaseContext() instanceof Activity)
                isValid = !((Activity) ((ContextWrapper) context).getBaseContext()).isDestroyed();
        }
        if (!isValid) return;
        Glide.with(context)
                .load(url)
                .override(180, 180)
                .into(imageView);

    }

}
