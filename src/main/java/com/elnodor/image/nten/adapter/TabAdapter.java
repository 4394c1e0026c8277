/*
 * Adapter for item_tab rows that shows each TabModel's image and title, using the title2 field as
 * the Glide image source.
 */
package com.elnodor.image.nten.adapter;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.entity.TabModel;

import java.util.List;

public class TabAdapter extends BaseQuickAdapter<TabModel, BaseViewHolder> {

    /**
     * The list goes straight to the base adapter with the row layout.
     */
    public TabAdapter(List<TabModel> data) {
        super(R.layout.item_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TabModel item) {
        // title2 is the image source here, and ic_empty is the placeholder until the load ends.
        RequestBuilder glide = com.bumptech.glide.Glide.with(getContext())
                .load(item.title2)
                .placeholder(R.mipmap.ic_empty);
        glide.into((ImageView) holder.getView(R.id.img));
        // The plain title field becomes the row's text.
        holder.setText(R.id.title, item.title);
    }
}
