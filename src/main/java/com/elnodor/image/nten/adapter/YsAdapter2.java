package com.elnodor.image.nten.adapter;

import androidx.annotation.Nullable;

import com.elnodor.image.nten.entity.DataModel;

import java.util.List;

/**
 * The movie grid: the same cells as MoreAdapter.
 */
public class YsAdapter2 extends MoreAdapter {
    public YsAdapter2(@Nullable List<DataModel> data) {
        super(data);
    }
}
