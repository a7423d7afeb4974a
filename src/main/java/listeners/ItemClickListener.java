package listeners;

import android.view.View;

import com.lorvovex.app.ui.mine.adapter.NewOrderAdapter;

/**
 * Contract row clicks: tag 0 the query button, tag 1 the row, passed on as the adapter's ItemType.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final NewOrderAdapter adapter;
    public final NewOrderAdapter.MyViewHolder holder;
    public final int tag;

    public ItemClickListener(NewOrderAdapter adapter, NewOrderAdapter.MyViewHolder holder, int tag) {
        this.adapter = adapter;
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // tag indexes ItemType.values(), so tags must follow the enum's declaration order. A
            // tag out of range throws.
            adapter.listener.invoke(NewOrderAdapter.ItemType.values()[tag], holder.getLayoutPosition());
        }
    }
}
