/*
 * Adapter for a list of videos being compressed: each row shows a thumbnail and a name, and only
 * the row at compressingPosition shows a status label. updateProgress writes compressingPosition
 * and compressProgress and redraws rows, and convert reads both fields back when each row is
 * bound.
 */
package com.elnodor.image.nten.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.quexin.pickmedialib.model.MediaModel;

import java.util.List;

public class CompressVidAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    /**
     * -1 means no row is compressing, so convert hides every label.
     */
    private int compressingPosition = -1;
    /**
     * 100 marks success and -100 marks failure; any other value is shown as a percentage, so 42
     * shows as 压缩中 42%.
     */
    private int compressProgress;

    public CompressVidAdapter(List<MediaModel> data) {
        super(R.layout.item_compress_vid, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        QMUIRadiusImageView2 qiv = holder.getView(R.id.qiv2_item);
        Glide.with(getContext())
                .load(item.getPath())
                .into(qiv);
        holder.setText(R.id.tv_item1, item.getName());
        // The index is looked up from the item so it can be compared with compressingPosition.
        int position = getItemPosition(item);
        TextView tv = holder.getView(R.id.tv_item2);
        if (position == compressingPosition) {
            tv.setVisibility(View.VISIBLE);
            String text;
            if (compressProgress == 100) {
                text = "压缩完成~";
            } else if (compressProgress == -100) {
                text = "压缩失败！";
            } else {
                text = "压缩中 " + compressProgress + "%";
            }
            tv.setText(text);
        } else {
            // The label is hidden on every other row, so a recycled view does not keep an earlier
            // row's status.
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Moving to a new position redraws the earlier row too, so its label is hidden.
     */
    public void updateProgress(int position, int progress) {
        // The check for -1 skips the redraw when no row was active before.
        if (compressingPosition != -1 && compressingPosition != position) {
            notifyItemChanged(compressingPosition);
        }
        compressingPosition = position;
        compressProgress = progress;
        notifyItemChanged(position);
    }
}
