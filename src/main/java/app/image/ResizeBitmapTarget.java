/*
 * Glide target paired with one HtmlImageLoader request. When the bitmap arrives, it is scaled to
 * the screen width minus a 52dp margin, keeping its aspect ratio. The result is stored in that
 * request's ResizedBitmapDrawable with matching bounds, and the TextView is made to lay out again.
 * A failed or cleared load leaves the drawable without a bitmap.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.lorvovex.app.app.App;

import com.lorvovex.app.util.DensityUtil;

public final class ResizeBitmapTarget extends CustomTarget<Bitmap> {

    public final HtmlImageLoader owner;
    // the drawable getDrawable returned for this request's image
    public final ResizedBitmapDrawable target;

    public ResizeBitmapTarget(HtmlImageLoader owner) {
        super();
        this.owner = owner;
        // Captured now because the owner's drawable field is replaced by the next getDrawable
        // call, which may come before this load finishes.
        this.target = owner.drawable;
    }

    @Override
    public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        ResizedBitmapDrawable drawable = target;
        Bitmap scaled;
        int newHeight;
        int newWidth;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Log.i("changeBitmapSize", "width:" + width + "\nheight:" + height);
        // 创建操作图片用的Matrix对象
        Matrix matrix = new Matrix();
        Display display = ((WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point outSize = new Point();
        display.getSize(outSize);
        int margin = DensityUtil.dp2px(52f);
        int targetWidth = outSize.x - margin;
        // Example: screen 1080px, 52dp as 156px gives targetWidth 924; a 400x200 image gives 924/2.0 = 462.
        // A zero height would divide by zero.
        int scaledHeight = (int) (targetWidth / ((double) width / height));

        // 计算缩放率，新尺寸除原始尺寸
        float scaleWidth = (float) targetWidth / width;
        // Both factors come out nearly equal: going from 400x200 to 924x462 each is 2.31. So the
        // aspect ratio is kept, apart from truncation of the height.
        float scaleHeight = (float) scaledHeight / height;

        matrix.postScale(scaleWidth, scaleHeight);
        scaled = Bitmap.createBitmap(bitmap, 0, 0,
                width, height, matrix, true);
        newHeight = scaled.getHeight();
        newWidth = scaled.getWidth();
        Log.i("changeBitmapSize", "newWidth=" + newWidth + "\nnewHeight=" + newHeight);
        drawable.bitmap = scaled;
        // The bounds must match the scaled bitmap, since the text layout sizes the image span from
        // them.
        drawable.setBounds(0, 0,
                drawable.bitmap.getWidth(),
                drawable.bitmap.getHeight());
        TextView view = owner.textView;
        view.invalidate();
        // Setting the same text again makes the TextView rebuild its layout and pick up the new
        // bounds; invalidate alone would only redraw at the old size.
        view.setText(view.getText());
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable errorDrawable) {
        //nothing
    }
}
