package app.download;

import android.widget.TextView;

import com.azhon.appupdate.listener.OnDownloadListener;
import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.util.ToastUtil;

import java.io.File;

/**
 * Shows the update download's progress on MainActivity's update button and closes the update
 * dialog when the file is there.
 */
public final class DownloadListener implements OnDownloadListener {
    public final MainActivity activity;
    public final int type;

    public DownloadListener(MainActivity mainActivity, int type) {
        this.activity = mainActivity;
        this.type = type;
    }

    @Override
    public void start() {
        // Disabled so a second tap cannot start another download; only error turns it back on.
        this.activity.updateButton.setEnabled(false);
        ((TextView) this.activity.updateButton).setText("下载中 0%");
    }

    /**
     * Long math keeps progress times 100 from overflowing int. For example, 52428800 of 104857600
     * bytes gives 50%.
     */
    @Override
    public void downloading(int max, int progress) {
        // An unknown length (max -1) shows the bytes instead of a share.
        ((TextView) this.activity.updateButton).setText(max > 0 ? "下载中 " + (int) (progress * 100L / max) + "%" : "下载中 " + progress / 1024 + "KB");
    }

    @Override
    public void done(File apk) {
        ((TextView) this.activity.updateButton).setText("下载完成");
        // The dialog may not exist yet; success then only updates the button text.
        if (this.activity.updateDialog != null) {
            this.activity.updateDialog.dismiss();
        }
    }

    @Override
    public void error(Throwable e) {
        this.activity.updateButton.setEnabled(true);
        ((TextView) this.activity.updateButton).setText("重新下载");
        ToastUtil.show("下载失败");
    }
}
