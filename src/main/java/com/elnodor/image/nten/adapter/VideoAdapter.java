/*
 * Adapter for item_video rows that shows each VideoModel's image, loaded by Glide with ic_empty as
 * the placeholder, its title and its time value followed by 阅读.
 */
package com.elnodor.image.nten.adapter;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.entity.VideoModel;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder baseViewHolder,VideoModel videoModel) {
        RequestBuilder glide= com.bumptech.glide.Glide.with(getContext())
                .load(videoModel.img)
                .placeholder(R.mipmap.ic_empty);
        glide.into((ImageView) baseViewHolder.findView(R.id.img));
        // String concatenation turns the time into text, so a time of 12 shows as 12阅读.
        baseViewHolder.setText(R.id.title,videoModel.title)
                .setText(R.id.time,videoModel.time+"阅读");
    }

    /**
     * The adapter starts with no data; only the layout is supplied.
     */
    protected VideoAdapter() {
        super(R.layout.item_video);
    }
}
