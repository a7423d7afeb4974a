/*
 * Handles a tap on an upload grid tile. The add tile asks the adapter's listener to open the
 * picker. A picked image opens PictureSelector's preview of all picks, starting at the tapped one.
 */
package gridimage;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.app.ui.mine.activity.ComplaintSubmitActivity;
import com.lorvovex.app.ui.mine.adapter.GridImageUploadAdapter;
import com.lorvovex.app.widget.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;

import java.util.ArrayList;

import mine.ComplaintSubmitPreviewListener;

/**
 * A tap in the upload grid: kind 1 is the add tile (open the picker), kind 0 a picked image
 * (preview the picks, where one can be deleted).
 */
public final class UploadItemClickListener implements View.OnClickListener {
    public final GridImageUploadAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public UploadItemClickListener(GridImageUploadAdapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            adapter.listener.openPicture();
            return;
        }
        // The adapter's context must be a ComplaintSubmitActivity, because it is cast both for the
        // preview and for its event listener. The preview gets a copy of mediaList and starts at
        // the tapped tile; true lets the preview show a delete action.
        PictureSelector.create((Activity) adapter.context).openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(new ComplaintSubmitPreviewListener((ComplaintSubmitActivity) adapter.context))
                .startActivityPreview(holder.getAdapterPosition(), true, new ArrayList<>(adapter.mediaList));
    }
}
