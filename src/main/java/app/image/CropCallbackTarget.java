package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.yalantis.ucrop.UCropImageEngine;

/**
 * Forwards a loaded bitmap to the crop listener, or null on load failure; a null listener is
 * ignored.
 */
public final class CropCallbackTarget extends v1.c {

    public final UCropImageEngine.OnCallbackListener listener;

    public CropCallbackTarget(UCropImageEngine.OnCallbackListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void c(Object resource) {
        // The cast assumes the request was built to decode bitmaps.
        if (listener != null) listener.onCall((Bitmap) resource);
    }

    @Override
    public final void i(Drawable errorDrawable) {
        if (listener != null) listener.onCall(null);
    }
}
