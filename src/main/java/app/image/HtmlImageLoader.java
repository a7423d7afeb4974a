/*
 * Html.ImageGetter that returns an empty placeholder drawable at once for each image tag and
 * starts a Glide bitmap load. That load later resizes the image and refreshes the TextView.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvovex.app.ui.home.activity.GoodsDetailActivity;

/**
 * Each getDrawable makes a new drawable; its ResizeBitmapTarget fills that one when the bitmap
 * arrives.
 */
public final class HtmlImageLoader implements Html.ImageGetter {

    public ResizedBitmapDrawable drawable;

    public final Context context;
    public final TextView textView;

    public HtmlImageLoader(GoodsDetailActivity context, TextView textView) {
        super();
        drawable = null;
        this.textView = textView;
        this.context = context;
    }

    @Override
    public final Drawable getDrawable(String source) {
        drawable = new ResizedBitmapDrawable();
        // The target reads the drawable field in its constructor, so the field must be set first.
        // A later getDrawable replaces the field but not this target's copy.
        Glide.with(context).asBitmap().load(source).into(new ResizeBitmapTarget(this));
        return drawable;
    }
}
