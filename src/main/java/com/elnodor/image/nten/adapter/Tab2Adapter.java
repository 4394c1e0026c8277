/*
 * Adapter for tab2_item rows that loads each string item with Glide as an image, showing the
 * launcher icon as a placeholder.
 */
package com.elnodor.image.nten.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;

import java.util.List;

public class Tab2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The list may be null, as the annotation allows, and is handed directly to the base adapter.
     */
    public Tab2Adapter(@Nullable List<String> data) {
        super(R.layout.tab2_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        // The string is passed to Glide unchanged as the load source, and the placeholder covers
        // the view while it loads.
        RequestBuilder glide= com.bumptech.glide.Glide.with(getContext())
                .load(s)
                .placeholder(R.mipmap.ic_launcher);
        glide.into((ImageView) baseViewHolder.findView(R.id.img));
    }
}
