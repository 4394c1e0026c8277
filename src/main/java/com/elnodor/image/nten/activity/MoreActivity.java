/*
 * Shows the items returned by DataFactory.getData(90, 150) in a three-column grid with 12dp gaps.
 * Tapping an item opens ArticleDetailActivity through start2 with that item and the argument 1.
 * The top bar's back button finishes the screen.
 */
package com.elnodor.image.nten.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.ad.AdActivity;
import com.elnodor.image.nten.adapter.YsAdapter2;
import com.elnodor.image.nten.data.DataFactory;
import com.elnodor.image.nten.decoration.GridSpaceItemDecoration;
import com.elnodor.image.nten.entity.DataModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MoreActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void init() {
        topbar.setTitle("更多影视");
        topbar.addLeftImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackClick(v));

        // The decoration and the layout manager both get 3. Each 12dp gap is converted to pixels
        // for this screen's density, e.g. 36 px at density 3.
        RecyclerView.ItemDecoration itemDecoration = new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 12), QMUIDisplayHelper.dp2px(mContext, 12));
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.addItemDecoration(itemDecoration);
        YsAdapter2 ysAdapter = new YsAdapter2(DataFactory.getData(90, 150));
        rv.setAdapter(ysAdapter);
        ysAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast holds because the adapter was built from the DataModel list above.
                DataModel item = (DataModel) ysAdapter.getItem(position);
                ArticleDetailActivity.start2(MoreActivity.this.mContext, item, 1);
            }
        });
    }

    private void onBackClick(View view) {
        this.finish();
    }

}
