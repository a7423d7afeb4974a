/*
 * Shows a list of ProvinceBean.ChildLevel entries as rows, each with a name and a tick icon. A
 * checked entry gets the checked text color and a visible tick, and any other entry gets the
 * unchecked color and no tick. Rows come from a layout whose two children are looked up by ID.
 * Each bind attaches a BannerItemClickListener that carries this adapter and the holder, while the
 * listener field holds the owner's Integer callback.
 */
package com.lorvovex.app.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.databinding.ItemCityBinding;
import com.lorvovex.app.ui.home.bean.ProvinceBean;

import app.click.BannerItemClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.lorvovex.app.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

public final class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyViewHolder> {
    public final int checkedColor;
    /**
     * Owner-supplied callback taking an Integer; it stays null until assigned, and nothing in this
     * class invokes it.
     */
    public Function1<Integer, Unit> listener;
    /**
     * The list passed in is kept by reference, so changes the owner makes become visible once the
     * adapter is notified.
     */
    public final List<ProvinceBean.ChildLevel> items;
    public final int uncheckedColor;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public CityAdapter(ArrayList<ProvinceBean.ChildLevel> list) {
        this.items = list;
        // Both colors are resolved once here rather than on every bind.
        this.checkedColor = ColorUtil.getColor(2131100368);
        this.uncheckedColor = ColorUtil.getColor(2131100371);
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkedIcon;
        public final TextView nameText;

        public MyViewHolder(ItemCityBinding itemCityBinding) {
            super(itemCityBinding.rootView);
            this.checkedIcon = itemCityBinding.ivChecked;
            this.nameText = itemCityBinding.tvName;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492944, parent, false);
        // Holds the ID being searched for, so the exception below names the first child that was
        // not found.
        int missingId = 2131296572;
        ImageView ivChecked = (ImageView) ViewBindings.findChildViewById(view, 2131296572);
        if (ivChecked != null) {
            missingId = 2131297034;
            TextView tvName = (TextView) ViewBindings.findChildViewById(view, 2131297034);
            if (tvName != null) {
                // The inflated root is cast to ConstraintLayout, so the layout's root must be of
                // that type.
                ItemCityBinding binding = new ItemCityBinding((ConstraintLayout) view, ivChecked, tvName);
                return new MyViewHolder(binding);
            }
        }
        // Raised when either child is absent. The message uses the resource name of the ID that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.nameText.setText(this.items.get(position).getName());
        // The tick shows only on the checked row.
        int visibility = View.GONE;
        // The color and the tick visibility are both set on every bind, so a recycled row keeps
        // nothing from the entry it showed before.
        if (this.items.get(position).getChecked()) {
            holder.nameText.setTextColor(this.checkedColor);
            visibility = View.VISIBLE;
        } else {
            holder.nameText.setTextColor(this.uncheckedColor);
        }
        holder.checkedIcon.setVisibility(visibility);
        // A new listener is attached on each bind so it holds the holder currently showing this
        // row.
        holder.itemView.setOnClickListener(new BannerItemClickListener(3, this, holder));
    }
}
