/*
 * Removes a picked image from the upload adapter's list when its delete mark is tapped, then tells
 * the RecyclerView which rows changed.
 */
package gridimage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.app.ui.mine.adapter.GridImageUploadAdapter;

/**
 * The delete mark of a picked image: drops it from the list the grid shows.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final GridImageUploadAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public DeleteClickListener(GridImageUploadAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The holder's adapter position is read at click time, so it is still right after earlier
        // rows have been removed.
        int position = holder.getAdapterPosition();
        adapter.mediaList.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.mediaList.size());
    }
}
