package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.k_2;
import com.lorvovex.app.ui.home.activity.GoodsDetailActivity;

/**
 * Each getDrawable replaces the shared drawable, so with several images a late result may fill the
 * wrong one.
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
        k_2 request = com.bumptech.glide.b_2.d(context).j().H(source);
        request.G(new ResizeBitmapTarget(this), request);
        // Returned empty; filled when the bitmap arrives.
        return drawable;
    }
}
