/*
 * Media picker adapter that keeps the chosen items in selectedItems, capped at maxCount. A tap
 * deselects a chosen item, swaps the choice in single-choice mode, adds the item, or reports that
 * the limit is reached through SelectionListener. convert redraws each row's check box from
 * selectedItems and shows an audio icon and a duration label for flagged items.
 */
package com.elnodor.image.nten.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.entity.MediaModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;

public class PickerMediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> implements OnItemClickListener {

    /**
     * The upper bound on selections; a value of 1 makes a tap replace the current choice instead
     * of being refused.
     */
    private int maxCount;
    /**
     * Selection order is kept, and membership is tested with contains, so matching relies on
     * MediaModel equality.
     */
    private ArrayList<MediaModel> selectedItems = new ArrayList<>();
    private PickerMediaAdapter.SelectionListener listener;

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MediaModel mediaModel = getItem(position);
        // Tapping an item that is already chosen deselects it, redraws its row and reports the new
        // count.
        if (selectedItems.contains(mediaModel)) {
            selectedItems.remove(mediaModel);
            notifyItemChanged(position);
            if (listener != null) {
                listener.onCountChanged(selectedItems.size());
            }
        } else if (maxCount == 1 && selectedItems.size() == maxCount) {
            // single choice: the new item replaces the current one
            int pos = getItemPosition(selectedItems.get(0));
            selectedItems.clear();
            notifyItemChanged(pos);
            selectedItems.add(mediaModel);
            notifyItemChanged(position);
            if (listener != null) {
                listener.onCountChanged(selectedItems.size());
            }
        } else if (selectedItems.size() == maxCount) {
            if (listener != null) {
                listener.onLimitReached();
            }
        } else {
            // Below the limit the item is appended, its row is redrawn and the count goes to the
            // listener.
            selectedItems.add(mediaModel);
            notifyItemChanged(position);
            if (listener != null) {
                listener.onCountChanged(selectedItems.size());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        QMUIRadiusImageView2 qiv = holder.getView(R.id.qiv2_item);
        // Flag 1 shows a fixed audio icon scaled to fit; any other flag loads a cropped thumbnail
        // from the path.
        if (item.getFlag() == 1) {
            qiv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            qiv.setImageResource(R.drawable.icon_audio);
        } else {
            qiv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Glide.with(getContext())
                    .load(item.getPath())
                    .into(qiv);

        }
        CheckBox cb = holder.getView(R.id.cb_item);
        cb.clearFocus();
        // The checked state is set from selectedItems on every bind, so a recycled row does not
        // keep a stale check.
        cb.setChecked(selectedItems.contains(item));
        TextView tv = holder.getView(R.id.tv_item);
        // Only flag 0 hides the duration text; every other flag shows getDuration.
        if (item.getFlag() == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(item.getDuration());
        }
    }

    protected PickerMediaAdapter() {
        super(R.layout.item_picker_media);
    }

    /**
     * Callbacks to the host: the count after each change, or a tap refused at the limit.
     */
    public interface SelectionListener {
        void onLimitReached();

        void onCountChanged(int count);
    }
}
