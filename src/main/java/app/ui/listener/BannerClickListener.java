/*
 * Opens the image pager for a goods detail banner at the tapped position, and drops taps that
 * follow the previous one too closely.
 */
package app.ui.listener;

import android.view.View;

import com.lorvovex.app.ui.home.activity.GoodsDetailActivity;

import java.util.List;

import click.ClickUtil;
import kotlin.jvm.internal.Intrinsics;

public final class BannerClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;
    public final int position;

    /**
     * The fields are untyped Objects; for type 0, target must be a GoodsDetailActivity and payload
     * a List of images, or the casts in onClick throw.
     */
    public BannerClickListener(int position, Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) this.target;
                List images = (List) this.payload;
                int position = this.position;
                Intrinsics.checkNotNullParameter(goodsDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(images, "$imgList");
                long currentTimeMillis = System.currentTimeMillis();
                // ignore clicks within 500 ms of the previous one
                boolean clickAllowed = true;
                // The 500 ms limit is inclusive, and the static lastClickTime is updated even on a
                // rejected tap. After a quiet period, taps at 0, 400 and 800 ms open the pager
                // only once, because each gap is 400 ms from the tap before it.
                if (currentTimeMillis - ClickUtil.lastClickTime <= 500) {
                    clickAllowed = false;
                }
                ClickUtil.lastClickTime = currentTimeMillis;
                if (clickAllowed) {
                    ImagePagerLauncher.openImagePager(goodsDetailActivity, images, position, null);
                    return;
                }
                return;
            // Any type other than 0 does nothing.
            default:
                return;
        }
    }
}
