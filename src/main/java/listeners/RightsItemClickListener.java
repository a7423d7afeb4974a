package listeners;

import android.view.View;

import com.lorvovex.app.ui.mine.adapter.RightsAdapter;

/**
 * Rights row clicks: tag 0 the QR icon, tag 1 the instructions link, tag 2 the row. The tags are
 * not the ItemType order, so each is mapped by name.
 */
public final class RightsItemClickListener implements View.OnClickListener {
    public final RightsAdapter adapter;
    public final RightsAdapter.MyViewHolder holder;
    public final int tag;

    public RightsItemClickListener(RightsAdapter adapter, RightsAdapter.MyViewHolder holder, int tag) {
        this.adapter = adapter;
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        // Every tag other than 0 and 1 counts as a click on the row.
        RightsAdapter.ItemType type = tag == 0 ? RightsAdapter.ItemType.QRCODE
                : tag == 1 ? RightsAdapter.ItemType.EXPLAIN : RightsAdapter.ItemType.ITEM;
        if (adapter.listener != null) {
            // The position can be RecyclerView.NO_POSITION (-1) if the holder is no longer laid
            // out. The listener receives it unchanged.
            adapter.listener.invoke(type, holder.getLayoutPosition());
        }
    }
}
