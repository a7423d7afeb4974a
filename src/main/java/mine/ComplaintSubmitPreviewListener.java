/*
 * Reacts to preview events on the complaint submit screen. Deleting a previewed image removes it
 * from selectedImages and notifies the upload adapter, and long-press download returns false.
 */
package mine;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.app.ui.mine.activity.ComplaintSubmitActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

public final class ComplaintSubmitPreviewListener implements OnExternalPreviewEventListener {

    public final ComplaintSubmitActivity activity;

    public ComplaintSubmitPreviewListener(ComplaintSubmitActivity activity) {

        this.activity = activity;

    }

    @Override
    public final void onPreviewDelete(int position) {

        ComplaintSubmitActivity submitActivity = activity;
        // The entry is removed before notifyItemRemoved, so the adapter's count already matches
        // the list when it is told. The same position indexes both. If uploadAdapter is null, only
        // the list changes.
        submitActivity.selectedImages.remove(position);
        RecyclerView.Adapter adapter = submitActivity.uploadAdapter;
        if (adapter != null) {
            adapter.notifyItemRemoved(position);
        }

    }

    @Override
    public final boolean onLongPressDownload(Context context, LocalMedia media) {
        return false;
    }
}
