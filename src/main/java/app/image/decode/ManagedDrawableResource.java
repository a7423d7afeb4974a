package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import gifdecoder.GifDecoder;

import pool.ArrayPool;
import pool.BitmapPool;

import common.GifBitmapProvider;

import gif.GifFrameLoader;
import gif.Target;

/**
 * Variant 0 wraps any drawable; any other value assumes the drawable is a GifDrawable and casts it
 * without checking.
 */
public final class ManagedDrawableResource extends DrawableResource {
    // 0 wraps any drawable, anything else wraps a GifDrawable
    public final int variant;
    public ManagedDrawableResource(Drawable drawable, int i) {
        super(drawable);
        this.variant = i;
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
                // Estimates four bytes per pixel from intrinsic size; drawables reporting -1 or 0
                // still count as at least one byte. Example: 100x50 gives 20000.
                return Math.max(1, drawable.getIntrinsicHeight() * intrinsicWidth * 4);
            default:
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                GifFrameLoader gifFrameLoader = gifDrawable.a.a;
                GifDecoder gifDecoder = (GifDecoder) gifFrameLoader.gifDecoder;
                // GIF size is raw data bytes plus the index buffer, plus four bytes per scratch
                // int and the first frame's size.
                int limit = gifDecoder.rawData.limit() + gifDecoder.mainPixels.length;
                return ((gifDecoder.mainScratch.length * 4) + limit) + gifFrameLoader.firstFrameSize;
        }
    }
    @Override
    public final void initialize() {
        Drawable drawable = this.drawable;
        switch (this.variant) {
            // Case 1 is listed explicitly; variants other than 0 and 1 fall to the default branch,
            // which checks the drawable's type.
            case 1:
                ((GifDrawable) drawable).a.a.firstFrame.prepareToDraw();
                return;
            default:
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).a.a.firstFrame.prepareToDraw();
                    return;
                } else {
                    return;
                }
        }
    }
    /**
     * Only GIF variants own pooled buffers; variant 0 holds nothing to give back.
     */
    @Override
    public final void recycle() {
        switch (this.variant) {
            case 0:
                return;
            default:
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                // Animation stops and the drawable is flagged before any frame is released, so no
                // frame is drawn from a bitmap already back in the pool.
                gifDrawable.stop();
                gifDrawable.d = true;
                GifFrameLoader gifFrameLoader = gifDrawable.a.a;
                gifFrameLoader.callbacks.clear();
                Bitmap bitmap = gifFrameLoader.firstFrame;
                if (bitmap != null) {
                    // The first frame returns to the bitmap pool and the field is cleared so a
                    // second recycle cannot put it in twice.
                    gifFrameLoader.bitmapPool.put(bitmap);
                    gifFrameLoader.firstFrame = null;
                }
                gifFrameLoader.isRunning = false;
                Target target = gifFrameLoader.current;
                RequestManager requestManager = gifFrameLoader.requestManager;
                if (target != null) {
                    // Each pending frame target is cleared through the request manager and then
                    // nulled.
                    requestManager.k(target);
                    gifFrameLoader.current = null;
                }
                Target target2 = gifFrameLoader.next;
                if (target2 != null) {
                    requestManager.k(target2);
                    gifFrameLoader.next = null;
                }
                Target target3 = gifFrameLoader.pendingTarget;
                if (target3 != null) {
                    requestManager.k(target3);
                    gifFrameLoader.pendingTarget = null;
                }
                GifDecoder gifDecoder = (GifDecoder) gifFrameLoader.gifDecoder;
                gifDecoder.header = null;
                byte[] bArr = gifDecoder.mainPixels;
                GifBitmapProvider gifBitmapProvider = gifDecoder.bitmapProvider;
                // Decoder buffers go back to the array pool only when the provider has one;
                // otherwise they are just dropped.
                if (bArr != null) {
                    ArrayPool arrayPool = (ArrayPool) gifBitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(bArr);
                    }
                }
                int[] iArr = gifDecoder.mainScratch;
                if (iArr != null) {
                    ArrayPool arrayPool2 = (ArrayPool) gifBitmapProvider.arrayPool;
                    if (arrayPool2 != null) {
                        arrayPool2.put(iArr);
                    }
                }
                Bitmap bitmap2 = gifDecoder.previousImage;
                if (bitmap2 != null) {
                    ((BitmapPool) gifBitmapProvider.bitmapPool).put(bitmap2);
                }
                gifDecoder.previousImage = null;
                gifDecoder.rawData = null;
                gifDecoder.firstFrameTransparent = null;
                byte[] bArr2 = gifDecoder.block;
                if (bArr2 != null) {
                    ArrayPool arrayPool3 = (ArrayPool) gifBitmapProvider.arrayPool;
                    if (arrayPool3 != null) {
                        arrayPool3.put(bArr2);
                    }
                }
                // isCleared is set last, after every buffer and target has been released.
                gifFrameLoader.isCleared = true;
                return;
        }
    }
}
