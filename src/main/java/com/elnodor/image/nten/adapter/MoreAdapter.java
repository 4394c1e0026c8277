/*
 * Adapter for item_more rows that shows a DataModel's image, loaded by Glide with ic_empty as the
 * placeholder, its title and its type.
 */
package com.elnodor.image.nten.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.entity.DataModel;

import java.util.List;

public class MoreAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    /**
     * The supplied list goes straight to the base adapter with the row layout.
     */
    public MoreAdapter(List<DataModel> data) {
        super(R.layout.item_more, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DataModel dataModel) {
        // The placeholder shows in the image view until Glide delivers getImg's image.
        RequestBuilder glide = com.bumptech.glide.Glide.with(getContext())
                .load(dataModel.getImg())
                .placeholder(R.mipmap.ic_empty);
        glide.into((ImageView) baseViewHolder.findView(R.id.img));
        baseViewHolder.setText(R.id.title, dataModel.getTitle());
        // The type is shown as plain text in its own view, next to the title.
        baseViewHolder.setText(R.id.type, dataModel.getType());
    }
}
