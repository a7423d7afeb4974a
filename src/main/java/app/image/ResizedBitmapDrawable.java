/*
 * Drawable that paints its bitmap field at the canvas origin once it is set after loading; while
 * the field is null it draws nothing extra.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

public final class ResizedBitmapDrawable extends BitmapDrawable {

    public Bitmap bitmap;

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, getPaint());
        }
    }

}
