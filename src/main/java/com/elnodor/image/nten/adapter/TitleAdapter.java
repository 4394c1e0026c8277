/*
 * Adapter for item_title rows that shows string titles and gives the row at selectedPosition
 * larger, bold, fully white text while the other rows are smaller and dimmer.
 */
package com.elnodor.image.nten.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.dudygn.udsioh.iouo.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first title is the highlighted one.
     */
    private int selectedPosition;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.title, item);
        TextView tv = (TextView) holder.findView(R.id.title);
        int color;
        // The row index is found from the item, then compared with selectedPosition.
        if (getItemPosition(item) == selectedPosition) {
            color = Color.WHITE;
            tv.setTextSize(20);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // #CCFFFFFF is white with an alpha of CC, so unselected titles are partly transparent.
            color = Color.parseColor("#CCFFFFFF");
            tv.setTextSize(16);
            tv.setTypeface(Typeface.DEFAULT);
        }
        // Size, typeface and color are set in both branches, so a recycled row never keeps the
        // other state.
        tv.setTextColor(color);
    }

    protected TitleAdapter() {
        super(R.layout.item_title);
    }
}
