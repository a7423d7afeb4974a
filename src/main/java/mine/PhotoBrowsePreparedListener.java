/*
 * Once the MediaPlayer finishes preparing, dismisses the activity's dialog, so the dialog stays up
 * only until the player is ready.
 */
package mine;

import android.media.MediaPlayer;

import com.lorvovex.app.ui.mine.activity.PhotoBrowseActivity;

// 图片浏览准备监听器
public final class PhotoBrowsePreparedListener implements MediaPlayer.OnPreparedListener {
    public final PhotoBrowseActivity activity;

    public PhotoBrowsePreparedListener(PhotoBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.dismissDialog();
    }
}
