/*
 * Filter picker adapter that shows each filter's icon and title, and a check image on the row
 * whose index is selectedPosition from BaseCheckPositionAdapter.
 */
package com.elnodor.image.nten.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.entity.FilterModel;

import java.util.List;

public class FilterAdapter extends BaseCheckPositionAdapter<FilterModel, BaseViewHolder> {
    public FilterAdapter(List<FilterModel> data) {
        super(R.layout.item_filter, data);
        // The first filter starts out selected, so row 0 shows the check image when the list first
        // appears.
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterModel item) {
        helper.setImageResource(R.id.iv_item1, item.getIcon());
        helper.setText(R.id.tv_item, item.getTitle());
        // The check image is set on every bind, so when selectPosition redraws the old row, its
        // mark is cleared.
        helper.setVisible(R.id.iv_item2, selectedPosition == getItemPosition(item));
    }
}
