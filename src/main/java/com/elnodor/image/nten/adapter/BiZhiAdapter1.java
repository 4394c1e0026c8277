/*
 * Adapter that treats each string item as an image source and loads it with Glide into the row's
 * image view, showing the launcher icon as a placeholder.
 */
package com.elnodor.image.nten.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;

public class BiZhiAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        // The builder is declared with a raw type; the placeholder is set before into() starts the
        // load.
        RequestBuilder glide= com.bumptech.glide.Glide.with(getContext())
                .load(s)
                .placeholder(R.mipmap.ic_launcher);
        glide.into((ImageView) baseViewHolder.findView(R.id.img));
    }

    /**
     * The protected constructor passes only the layout, so the adapter starts with no data list.
     */
    protected BiZhiAdapter1() {
        super(R.layout.tab2_item);
    }
}
