/*
 * Glide target that hands a loaded bitmap to a uCrop image-engine callback. When the load fails it
 * passes null, so the waiting caller still gets an answer.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yalantis.ucrop.UCropImageEngine;

public final class CropCallbackTarget extends CustomTarget<Bitmap> {

    public final UCropImageEngine.OnCallbackListener listener;

    public CropCallbackTarget(UCropImageEngine.OnCallbackListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (listener != null) listener.onCall(resource);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        // A null listener makes both callbacks do nothing; on failure the callback gets null
        // instead of a bitmap.
        if (listener != null) listener.onCall(null);
    }
}
