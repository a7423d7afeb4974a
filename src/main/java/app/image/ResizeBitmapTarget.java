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

import com.lorvovex.app.app.App;

import units.DisplayUnits;

/**
 * Scales a loaded image to the screen width less 52dp and keeps its aspect ratio, then redraws the
 * text.
 */
public final class ResizeBitmapTarget extends v1.c {

    public final HtmlImageLoader owner;

    public ResizeBitmapTarget(HtmlImageLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void c(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        ResizedBitmapDrawable drawable = owner.drawable;
        Bitmap bitmap0;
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
        int px = DisplayUnits.dpToPx(52f);
        int sw = outSize.x - px;
        // Example: screen 1080px, 52dp as 156px gives sw 924; a 400x200 image gives 924/2.0 = 462.
        // A zero height would divide by zero.
        int scaledHeight = (int) (sw / ((double) width / height));

        // 计算缩放率，新尺寸除原始尺寸
        float scaleWidth = (float) sw / width;
        float scaleHeight = (float) scaledHeight / height;

        matrix.postScale(scaleWidth, scaleHeight);
        bitmap0 = Bitmap.createBitmap(bitmap, 0, 0,
                width, height, matrix, true);
        newHeight = bitmap0.getHeight();
        newWidth = bitmap0.getWidth();
        Log.i("changeBitmapSize", "newWidth=" + newWidth + "\nnewHeight=" + newHeight);
        // The bitmap goes into the drawable last returned by getDrawable, which may be a later one
        // than this request's.
        drawable.bitmap = bitmap0;
        drawable = owner.drawable;
        drawable.setBounds(0, 0,
                drawable.bitmap.getWidth(),
                owner.drawable.bitmap.getHeight());
        TextView view = owner.textView;
        view.invalidate();
        // Setting the same text again forces the spans to re-measure the new bounds.
        view.setText(view.getText());
    }

    @Override
    public final void i(Drawable errorDrawable) {
        //nothing
    }
}
