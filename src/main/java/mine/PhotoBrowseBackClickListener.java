/*
 * Click listener that sends the photo-browse activity through its back-press handling.
 */
package mine;

import android.view.View;

import com.lorvovex.app.ui.mine.activity.PhotoBrowseActivity;

// 图片浏览返回的点击监听器
public final class PhotoBrowseBackClickListener implements View.OnClickListener {
    public final int index;
    public final PhotoBrowseActivity activity;

    public PhotoBrowseBackClickListener(PhotoBrowseActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Index 0 and every other value take the same path, so the index does not change what
        // happens.
        switch (index) {
            case 0:{
                activity.onBackPressed();
                break;
            }
            default: {
                activity.onBackPressed();
                break;
            }
        }
    }
}
