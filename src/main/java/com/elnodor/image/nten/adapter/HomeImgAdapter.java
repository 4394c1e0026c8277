/*
 * Adapter whose Integer items are passed to Glide as image resources and shown in item_home_img
 * rows, with ic_empty as the placeholder.
 */
package com.elnodor.image.nten.adapter;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;

public class HomeImgAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * There is no data list here, so the adapter starts empty.
     */
    public HomeImgAdapter() {
        super(R.layout.item_home_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        // Glide is tied to the row view rather than the context, so the request follows that
        // view's lifecycle.
        RequestBuilder glide = com.bumptech.glide.Glide.with(holder.itemView)
                .load(item)
                .placeholder(R.mipmap.ic_empty);
        glide.into((ImageView) holder.getView(R.id.iv));
    }
}
