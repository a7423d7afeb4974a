/*
 * Glide resource around one drawable whose behaviour is picked by variant: 0 treats it as any
 * drawable, and other values as a GifDrawable that is sized, warmed and recycled through Glide's
 * GIF API. initialize prepares the first bitmap for drawing, and recycle frees GIF frames only.
 */
package app.image.decode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class ManagedDrawableResource extends DrawableResource {
    // 0 wraps any drawable, anything else wraps a GifDrawable
    public final int variant;
    public ManagedDrawableResource(Drawable drawable, int variant) {
        super(drawable);
        this.variant = variant;
    }
    @Override
    public final Class getResourceClass() {
        switch (this.variant) {
            case 0:
                return this.drawable.getClass();
            default:
                return GifDrawable.class;
        }
    }
    @Override
    public final int getSize() {
        switch (this.variant) {
            case 0:
                Drawable drawable = this.drawable;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                // The size estimate assumes 4 bytes a pixel, floored at 1: a 100 by 50 drawable
                // gives 20000; a drawable with no intrinsic size reports -1 for both sides, giving
                // 4, and a single -1 side makes the product negative, so 1 is returned.
                return Math.max(1, drawable.getIntrinsicHeight() * intrinsicWidth * 4);
            default:
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                return gifDrawable.getSize();
        }
    }
    @Override
    public final void initialize() {
        Drawable drawable = this.drawable;
        switch (this.variant) {
            // Only variant 1 casts straight to GifDrawable; every other value checks the
            // drawable's runtime type and skips any drawable that is neither a bitmap nor a GIF.
            case 1:
                ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
                return;
            default:
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
                    return;
                } else {
                    return;
                }
        }
    }
    @Override
    public final void recycle() {
        switch (this.variant) {
            case 0:
                return;
            default:
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                gifDrawable.stop();
                gifDrawable.recycle();
                return;
        }
    }
}
