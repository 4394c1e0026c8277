/*
 * Adapter whose rows come from ContentFormatter.getTab3Data at construction; each row shows a
 * DataModel's image, loaded by Glide with the launcher icon as a placeholder, and its title.
 */
package com.elnodor.image.nten.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.data.ContentFormatter;
import com.elnodor.image.nten.entity.DataModel;

public class Tab3Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Tab3Adapter() {
        // The data is fetched once, here; the adapter takes no list from its caller.
        super(R.layout.item_tab3, ContentFormatter.getTab3Data());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DataModel dataModel) {
        // Glide loads getImg into the img view, with the launcher icon shown until it is ready.
        RequestBuilder glide= com.bumptech.glide.Glide.with(getContext())
                .load(dataModel.getImg())
                .placeholder(R.mipmap.ic_launcher);
        glide.into((ImageView) baseViewHolder.findView(R.id.img));
        // The title is bound as plain text.
        baseViewHolder.setText(R.id.title,dataModel.getTitle());
    }
}
