/*
 * Banner adapter for DataModel pages. onCreateHolder inflates banner_image_title, and the holder
 * looks up the image view and two text views once. onBindView then fills them for each page: the
 * image by Glide, the title in brackets and the type as the description.
 */
package com.elnodor.image.nten.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.entity.DataModel;
import com.youth.banner.adapter.BannerAdapter;

public class ImageTitleAdapter extends BannerAdapter<DataModel, ImageTitleAdapter.BannerViewHolder> {

    @Override
    public void onBindView(BannerViewHolder holder, DataModel data, int position, int size) {
        // The memory cache is skipped but both original and transformed images are kept on disk,
        // so revisited pages reload from disk rather than from memory.
        RequestBuilder glide = com.bumptech.glide.Glide.with(holder.itemView)
                .load(data.getImg())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        glide.into(holder.imageView);
        // The title is wrapped in 【】 brackets, so a title of Sunset shows as 【Sunset】.
        holder.titleView.setText("【" + data.getTitle() + "】");
        holder.descView.setText(data.getType());
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the view itself; the parent is
        // still passed so its layout params are resolved.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    protected ImageTitleAdapter() {
        // Null is passed to the banner base adapter as the data list.
        super(null);
    }

    /**
     * A non-static inner holder that caches the three views, so binding avoids repeated
     * findViewById calls.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView descView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            titleView = view.findViewById(R.id.title);
            descView = view.findViewById(R.id.des);
        }
    }
}
