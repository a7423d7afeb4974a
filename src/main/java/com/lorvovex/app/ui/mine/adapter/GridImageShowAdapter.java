/*
 * Shows a grid of images from a list of path strings, loading each into an ImageHolder and wiring
 * its click to a BannerItemClickListener with the int 13.
 */
package com.lorvovex.app.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.BannerItemClickListener;

import com.lorvovex.app.R;

import gridimage.ImageHolder;

import java.util.ArrayList;
import java.util.List;

import com.lorvovex.app.util.ToastUtil;

public class GridImageShowAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List images;

    public GridImageShowAdapter(Context context, ArrayList images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageHolder holder = (ImageHolder) viewHolder;
        String url;
        List list = this.images;
        // Any value starting with "http", which includes "https", is used as is. Anything else is
        // appended to a fixed base address, so "img/a.jpg" becomes that base followed by
        // "img/a.jpg".
        if (((String) list.get(position)).startsWith("http")) {
            url = (String) list.get(position);
        } else {
            url = "https://gw.app.example/" + ((String) list.get(position));
        }

        ToastUtil.loadImage(this.context, url, holder.image);
        holder.itemView.setOnClickListener(new BannerItemClickListener(13, this, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ImageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_image, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        List list = this.images;
        // A null list counts as zero items.
        return list != null ? list.size() : 0;
    }
}
