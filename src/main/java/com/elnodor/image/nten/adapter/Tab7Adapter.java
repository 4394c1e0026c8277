/*
 * Adapter for item_tab7 rows that shows an ArticleModel's image, loaded by Glide with the launcher
 * icon as a placeholder, its title and its description.
 */
package com.elnodor.image.nten.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.entity.ArticleModel;

public class Tab7Adapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder,ArticleModel articleModel) {
        // Fields are read directly from the model, so img is used unchanged as the load source.
        RequestBuilder glide= com.bumptech.glide.Glide.with(getContext())
                .load(articleModel.img)
                .placeholder(R.mipmap.ic_launcher);
        glide.into((ImageView) baseViewHolder.findView(R.id.img));
        // setText returns the holder, which lets the title and description calls be chained.
        baseViewHolder.setText(R.id.title,articleModel.title)
                .setText(R.id.des,articleModel.des);
    }

    /**
     * The protected constructor gives only the layout, so the adapter begins with no data.
     */
    protected Tab7Adapter() {
        super(R.layout.item_tab7);
    }
}
