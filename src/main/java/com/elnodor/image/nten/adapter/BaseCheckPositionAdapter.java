/*
 * Base adapter that keeps one selected row index in selectedPosition, which subclasses read in
 * convert to mark that row. selectPosition moves the index and redraws just the old and new rows.
 */
package com.elnodor.image.nten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public int selectedPosition;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public boolean selectPosition(int position) {

        if (selectedPosition == position) {
            return false;
        }

        // The bound is the last valid index: with 6 items that is 5, so asking for 6 returns false
        // and the selection is left unchanged.
        if (position > getItemCount() - 1) {
            return false;
        }

        // The old index is saved before it is overwritten, so both the old and the new row can be
        // redrawn.
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;

        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);

        return true;

    }
}
