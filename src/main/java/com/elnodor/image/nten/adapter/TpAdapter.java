/*
 * Adapter for tp_item rows that shows each SpModel's image, loaded by Glide with the launcher icon
 * as a placeholder, and its title.
 */
package com.elnodor.image.nten.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.entity.SpModel;

import java.util.List;

public class TpAdapter extends BaseQuickAdapter<SpModel, BaseViewHolder> {


    /**
     * The list may be null and is passed through to the base adapter.
     */
    public TpAdapter(@Nullable List<SpModel> data) {
        super(R.layout.tp_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SpModel tpModel) {
        // img is read directly from the model and used as the Glide source; the placeholder covers
        // the view until it loads.
        RequestBuilder glide = com.bumptech.glide.Glide.with(getContext())
                .load(tpModel.img)
                .placeholder(R.mipmap.ic_launcher);
        glide.into((ImageView) baseViewHolder.findView(R.id.img));
        // The title field becomes the row text.
        baseViewHolder.setText(R.id.title, tpModel.title);
    }
}
