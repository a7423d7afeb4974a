/*
 * Holds the view of one image grid tile and looks up its image view once, so binding doesn't
 * repeat the lookup.
 */
package gridimage;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.app.R;

/**
 * One image tile of item_rv_image (GridImageShowAdapter).
 */
public final class ImageHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public ImageHolder(View view) {
        super(view);
        this.image = view.findViewById(R.id.iv_image);
    }
}
