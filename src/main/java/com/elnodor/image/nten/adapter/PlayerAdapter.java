/*
 * Adapter for item_player rows that shows each media file's thumbnail, name and size, plus a
 * duration worked out from its path.
 */
package com.elnodor.image.nten.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.data.MediaUtils;
import com.elnodor.image.nten.entity.MediaModel;

public class PlayerAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    /**
     * The adapter starts without data; only the row layout is given.
     */
    public PlayerAdapter() {
        super(R.layout.item_player);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MediaModel mediaModel) {
        // The thumbnail is loaded by Glide from the media path, with ic_empty as the placeholder.
        RequestBuilder glide = com.bumptech.glide.Glide.with(getContext())
                .load(mediaModel.getPath())
                .placeholder(R.mipmap.ic_empty);
        glide.into((ImageView) baseViewHolder.findView(R.id.iv));
        baseViewHolder.setText(R.id.title, mediaModel.getName());
        baseViewHolder.setText(R.id.size, mediaModel.getSize());
        // The duration is computed from the path by MediaUtils each time the row is bound, not
        // read from the model.
        baseViewHolder.setText(R.id.time, MediaUtils.getDuration(mediaModel.getPath()));
    }
}
