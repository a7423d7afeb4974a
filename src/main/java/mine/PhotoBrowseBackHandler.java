/*
 * Kotlin one-argument function that ignores its argument, runs the activity's back-press handling
 * and returns null.
 */
package mine;

import com.lorvovex.app.ui.mine.activity.PhotoBrowseActivity;

import kotlin.jvm.functions.Function1;

// 图片浏览的后退处理程序
public final class PhotoBrowseBackHandler implements Function1 {
    public final PhotoBrowseActivity activity;

    public PhotoBrowseBackHandler(PhotoBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        activity.onBackPressed();
        return null;
    }
}
