/*
 * Adapter that shows each BjModel's leirong text in a bj_item row; no other model field is bound.
 */
package com.elnodor.image.nten.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.entity.BjModel;

import java.util.List;

public class BjAdapter extends BaseQuickAdapter<BjModel,BaseViewHolder> {
    /**
     * The list may be null, as the annotation allows, and is handed straight to the base adapter.
     */
    public BjAdapter(@Nullable List<BjModel> data){
        super(R.layout.bj_item,data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder,BjModel bjModel) {
        baseViewHolder.setText(R.id.leirong,bjModel.leirong);
    }
}
