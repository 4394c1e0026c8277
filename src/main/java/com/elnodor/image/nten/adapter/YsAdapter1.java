/*
 * Adapter for ys_item1 rows that shows string labels and marks the row at selectedPosition with
 * white text and a visible background image. setSelectedPosition changes that index and redraws
 * the whole list.
 */
package com.elnodor.image.nten.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;

import java.util.List;

public class YsAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first label is marked before any selection is made.
     */
    private int selectedPosition=0;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row is redrawn because the previous index is not kept, so the old row cannot be
        // refreshed on its own.
        notifyDataSetChanged();
    }

    public YsAdapter1(@Nullable List<String> data) {
        super(R.layout.ys_item1, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.title,s);
        TextView title=(TextView) baseViewHolder.findView(R.id.title);
        ImageView img=(ImageView) baseViewHolder.findView(R.id.bg);
        int visibility;
        // The row index comes from looking up the item, then it is compared with selectedPosition.
        if (getItemPosition(s)==selectedPosition){
            title.setTextColor(Color.WHITE);
            visibility= View.VISIBLE;
        }else {
            title.setTextColor(Color.BLACK);
            // INVISIBLE rather than GONE keeps the background's space, so rows do not change size
            // when the selection moves.
            visibility=View.INVISIBLE;
        }
        img.setVisibility(visibility);
    }
}
