/*
 * Adapter for home_item2 rows that binds a DataModel's image, loaded by Glide, and its title; the
 * binding matches HomeAdapter1 but uses a different layout.
 */
package com.elnodor.image.nten.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.entity.DataModel;

import java.util.List;

public class HomeAdapter2 extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    /**
     * The data list may be null and goes straight to the base adapter.
     */
    public HomeAdapter2(@Nullable List<DataModel> data) {
        super(R.layout.home_item2, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DataModel dataModel) {
        // Glide loads getImg into the view and shows the launcher icon until the image is ready.
        RequestBuilder glide= com.bumptech.glide.Glide.with(getContext())
                .load(dataModel.getImg())
                .placeholder(R.mipmap.ic_launcher);
        glide.into((ImageView) baseViewHolder.findView(R.id.img));
        // The title text comes from getTitle, with no formatting.
        baseViewHolder.setText(R.id.title,dataModel.getTitle());
    }
}
