/*
 * Lists Type entries as round-cornered icons, with a background that marks the checked entry. Each
 * row gets a click handler that holds the adapter and the row's holder. Checked state is read from
 * the types list at each bind, so a changed flag shows only after that position is rebound.
 */
package com.lorvovex.app.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ItemOptionBinding;
import com.lorvovex.app.ui.home.bean.Type;

import app.click.BannerItemClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.lorvovex.app.util.ToastUtil;

public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public callback from an Int position to Kotlin's Unit. It is set from outside and is not
     * called from this class.
     */
    public Function1<Integer, Unit> listener;
    public final Context context;
    /**
     * This is a raw list, and each element is cast to Type at bind.
     */
    public final List types;

    public OptionAdapter(Context context, List list) {
        this.context = context;
        this.types = list;
    }

    @Override
    public final int getItemCount() {
        return this.types.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        String typeIcon = ((Type) this.types.get(position)).getTypeIcon();
        // 12 is the corner radius in dp.
        ToastUtil.loadRoundImage(this.context, typeIcon, myViewHolder.icon, 12);
        // A background is set in both the checked and unchecked cases, so a recycled row cannot
        // keep the previous item's highlight.
        myViewHolder.itemView.setBackgroundResource(((Type) this.types.get(position)).getChecked() ? 2131231169 : 2131100380);
        myViewHolder.itemView.setOnClickListener(new BannerItemClickListener(8, this, myViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false);
        // The id is stored first so that the exception below can report it by resource name.
        int missingId = R.id.iv_icon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_icon);
        if (ivIcon != null) {
            return new MyViewHolder(new ItemOptionBinding((ConstraintLayout) root, ivIcon));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public MyViewHolder(ItemOptionBinding itemOptionBinding) {
            super(itemOptionBinding.getRoot());
            this.icon = itemOptionBinding.ivIcon;
        }
    }
}
