/*
 * Shows a list of strings as single-text menu rows in a RecyclerView, with the first row drawn on
 * its own background. onCreateViewHolder inflates a row holding one text view, and
 * onBindViewHolder sets that text and a fresh click handler for the string at the position.
 */
package com.lorvovex.app.ui.mine.adapter;

import android.view.LayoutInflater;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;
import com.lorvovex.app.databinding.ItemPopSelectBinding;

import app.click.BannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopSelectAdapter extends RecyclerView.Adapter {
    /**
     * Null until a caller assigns it; the adapter never sets it.
     */
    public Function1<String, Unit> listener;
    /**
     * The constructor's list kept by reference, so edits to it need a notify call before they
     * show.
     */
    public final List<String> items;

    public PopSelectAdapter(ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        View view = myViewHolder.itemView;
        // The first row gets its own background, the others plain white
        if (position == 0) {
            view.setBackgroundResource(2131231162);
        } else {
            view.setBackgroundColor(Color.WHITE);
        }
        myViewHolder.menuText.setText(this.items.get(position));
        // BannerItemClickListener receives 15 here and 14 in OrderAdapter, so the same listener
        // class is shared by both adapters.
        myViewHolder.itemView.setOnClickListener(new BannerItemClickListener(15, this, myViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Only tv_menu is required; if it is absent, its resource name appears in the exception
        // below.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492957, viewGroup, false);
        int missingId = R.id.tv_menu;
        TextView tvMenu = (TextView) ViewBindings.findChildViewById(view, R.id.tv_menu);
        if (tvMenu != null) {
            return new MyViewHolder(new ItemPopSelectBinding((ConstraintLayout) view, tvMenu));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView menuText;

        public MyViewHolder(ItemPopSelectBinding itemPopSelectBinding) {
            super(itemPopSelectBinding.rootLayout);
            TextView labelText = itemPopSelectBinding.labelText;
            Intrinsics.checkNotNullExpressionValue(labelText, "binding.tvMenu");
            this.menuText = labelText;
        }
    }
}
