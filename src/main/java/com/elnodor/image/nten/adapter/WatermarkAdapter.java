/*
 * Adapter for item_watermark rows that shows each Integer from ContentFormatter.getWatermarkList
 * as an image resource.
 */
package com.elnodor.image.nten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.data.ContentFormatter;

public class WatermarkAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public WatermarkAdapter() {
        // The list is fetched once, when the adapter is built.
        super(R.layout.item_watermark, ContentFormatter.getWatermarkList());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Each item is set directly as a drawable resource id, with no Glide load.
        helper.setImageResource(R.id.iv_item, item);
    }
}
