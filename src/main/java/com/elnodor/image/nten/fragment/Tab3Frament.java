/*
 * Shows the saved BjModel notes in a two-column grid, newest id first, and puts an ad in front of
 * opening an existing note or starting a new one. A card tap sets selectedItem and the add button
 * sets pendingViewId, and each then calls showAd. AdFragment's onAdClosed hook reads those two
 * fields, starts AddBjActvity, then clears both. A long press asks for confirmation, deletes the
 * row by id and reloads. loadItems runs during setup and on every onResume, so rows written while
 * the user was away show up on return.
 */
package com.elnodor.image.nten.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.activity.AddBjActvity;
import com.elnodor.image.nten.ad.AdFragment;
import com.elnodor.image.nten.adapter.BjAdapter;
import com.elnodor.image.nten.decoration.GridSpaceItemDecoration;
import com.elnodor.image.nten.entity.BjModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import org.litepal.LitePal;

/**
 * Grid of saved notes read from LitePal BjModel rows. Taps only record what to open and call
 * showAd; the activity starts later in onAdClosed.
 */
public class Tab3Frament extends AdFragment {

    /**
     * Assigned by Tab3Frament_ViewBinding from views of the same ids in the inflated layout.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.add_bj)
    QMUIAlphaImageButton add_bj;
    @BindView(R.id.fl_feed)
    FrameLayout fl;

    /**
     * Backs rv. loadItems replaces its whole list, and the click handlers read rows back from it
     * by position.
     */
    private BjAdapter adapter;
    /**
     * Row picked by a card tap. It is held across the ad until onAdClosed, and null means no note
     * is waiting to open.
     */
    private BjModel selectedItem;
    // Id of the view that asked for a new note, -1 when none
    private int pendingViewId = -1;

    /**
     * Builds the grid with spacing given in dp and converted to pixels for the device. It then
     * does the first load and attaches the tap and long-press handlers.
     */
    private void setupList() {
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 24), QMUIDisplayHelper.dp2px(mContext, 3)));

        // Starts with no data. The empty view set below is what the adapter shows whenever its
        // list is empty, for example after the last note is deleted.
        adapter = new BjAdapter(null);
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view);

        loadItems();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                // Stores the tapped row for onAdClosed, which opens it with the row passed as
                // the "item" extra.
                selectedItem = (BjModel) Tab3Frament.this.adapter.getItem(position);
                showAd();
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                // Deleting only happens in the dialog's negative action, so a long press by itself
                // changes nothing.
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("提示")
                        .setMessage("确定要删除吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // position was captured when the long press happened, so this
                                // deletes whichever row sits at that position when the user
                                // confirms.
                                LitePal.delete(BjModel.class, ((BjModel) Tab3Frament.this.adapter.getItem(position)).id);

                                // Re-reads the table instead of removing one item, so the order
                                // and contents match the database again.
                                loadItems();
                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        })
                        .show();
                return true;
            }
        });
    }

    private void loadItems() {
        // Orders by descending id, so with ids 1, 2 and 3 the grid shows 3, 2, 1. setNewInstance
        // swaps in the whole result.
        List<BjModel> list = LitePal.order("id desc").find(BjModel.class);
        adapter.setNewInstance(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void init() {
        topbar.setTitle("影视笔记");
        // setupList also does the first load, before the add button is wired.
        setupList();
        add_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bound view's id is never View.NO_ID (-1), so this marks a new-note request. In
                // onAdClosed it takes precedence over any selectedItem.
                pendingViewId = v.getId();
                showAd();
            }
        });
    }

    @Override
    protected void onAdClosed() {
        // post defers the launch to a later main-thread pass instead of starting an activity
        // inside the ad-closed callback.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // No "item" extra is put on this intent, so AddBjActvity gets no row: this is the
                // new-note path.
                if (pendingViewId != -1) {
                    startActivity(new Intent(mContext, AddBjActvity.class));
                } else if (selectedItem != null) {
                    Intent it = new Intent(mContext, AddBjActvity.class);
                    it.putExtra("item", selectedItem);
                    startActivity(it);
                }
                // Both markers are reset after every close, whether or not an activity started, so
                // a later close with no new tap opens nothing.
                pendingViewId = -1;
                selectedItem = null;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, including the return from AddBjActvity, so rows saved there appear
        // in the grid.
        loadItems();
    }

}
