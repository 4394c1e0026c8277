/*
 * Fills a movie page from DataFactory lists. Entries 0 to 5 go into six image and title slots. A
 * horizontal tab strip maps each of four titles to an index range, and the three-column grid shows
 * the chosen range. Taps on a slot or a grid card set selectedModel before calling showAd.
 * onAdClosed then opens ArticleDetailActivity for that entry and clears the field. init hands fl
 * to showFeedAd before building the lists.
 */
package com.elnodor.image.nten.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.activity.ArticleDetailActivity;
import com.elnodor.image.nten.ad.AdFragment;
import com.elnodor.image.nten.adapter.YsAdapter1;
import com.elnodor.image.nten.adapter.YsAdapter2;
import com.elnodor.image.nten.data.DataFactory;
import com.elnodor.image.nten.decoration.GridSpaceItemDecoration;
import com.elnodor.image.nten.entity.DataModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Movie page. It has six fixed header slots, a row of category tabs and a three-column grid. Every
 * tap funnels through showAd into onAdClosed.
 */
public class YsFrament extends AdFragment {

    /**
     * Assigned by YsFrament_ViewBinding, which also routes the six header containers to onClick.
     */
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.img1)
    QMUIRadiusImageView2 img1;
    @BindView(R.id.img2)
    QMUIRadiusImageView2 img2;
    @BindView(R.id.img3)
    QMUIRadiusImageView2 img3;
    @BindView(R.id.img4)
    QMUIRadiusImageView2 img4;
    @BindView(R.id.img5)
    QMUIRadiusImageView2 img5;
    @BindView(R.id.img6)
    QMUIRadiusImageView2 img6;
    @BindView(R.id.titl1)
    TextView title1;
    @BindView(R.id.titl2)
    TextView title2;
    @BindView(R.id.titl3)
    TextView title3;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.title5)
    TextView title5;
    @BindView(R.id.title6)
    TextView title6;
    @BindView(R.id.fl_feed)
    FrameLayout fl;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Fetched when the fragment is constructed. The slots and onClick index it at positions 0 to
     * 5, so it must hold at least six entries for those get calls to succeed.
     */
    private List<DataModel> featuredList = DataFactory.getDataList(0, 6);
    private YsAdapter1 categoryAdapter;
    private YsAdapter2 videoAdapter;
    /**
     * Entry waiting for the ad to close. null means the close opens nothing.
     */
    private DataModel selectedModel;

    /**
     * Array order sets tab positions: position i here picks the i-th range in the tab click
     * handler.
     */
    private final String[] tabTitles = {"热门影视", "经典影视", "怀旧影视", "高分影视"};

    private void initCategoryList() {
        rv1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new YsAdapter1(Arrays.asList(tabTitles));
        rv1.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Marks the tapped tab in YsAdapter1, then replaces the grid's whole data set. The
                // switch covers exactly the four tabs.
                categoryAdapter.setSelectedPosition(position);

                switch (position) {
                    case 0:
                        // The argument pairs step by 20 per tab: tab 0 uses 10 and 30, tab 1 uses
                        // 30 and 50, tab 2 uses 50 and 70, and tab 3 uses 70 and 90.
                        videoAdapter.setNewInstance(DataFactory.getDataList(10, 30));
                        break;
                    case 1:
                        videoAdapter.setNewInstance(DataFactory.getDataList(30, 50));
                        break;
                    case 2:
                        videoAdapter.setNewInstance(DataFactory.getDataList(50, 70));
                        break;
                    case 3:
                        videoAdapter.setNewInstance(DataFactory.getDataList(70, 90));
                        break;
                }
            }
        });
    }

    private void initVideoGrid() {
        rv2.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Spacing is given in dp and converted to pixels, so the gaps scale with screen density.
        rv2.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 12), QMUIDisplayHelper.dp2px(mContext, 22)));
        // Starts with the same range that tab 0 loads.
        videoAdapter = new YsAdapter2(DataFactory.getDataList(10, 30));
        rv2.setAdapter(videoAdapter);

        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                // Only records the choice. onAdClosed opens it after showAd.
                selectedModel = videoAdapter.getItem(position);
                showAd();
            }
        });
    }

    private void loadFeaturedImages() {
        // Slot n, from 1 to 6, shows featuredList entry n-1. The launcher icon shows while each
        // image loads.
        Glide.with(getContext()).load(featuredList.get(0).getImg()).placeholder(R.mipmap.ic_launcher).into(img1);
        Glide.with(getContext()).load(featuredList.get(1).getImg()).placeholder(R.mipmap.ic_launcher).into(img2);
        Glide.with(getContext()).load(featuredList.get(2).getImg()).placeholder(R.mipmap.ic_launcher).into(img3);
        Glide.with(getContext()).load(featuredList.get(3).getImg()).placeholder(R.mipmap.ic_launcher).into(img4);
        Glide.with(getContext()).load(featuredList.get(4).getImg()).placeholder(R.mipmap.ic_launcher).into(img5);
        Glide.with(getContext()).load(featuredList.get(5).getImg()).placeholder(R.mipmap.ic_launcher).into(img6);
        title1.setText(featuredList.get(0).getTitle());
        title2.setText(featuredList.get(1).getTitle());
        title3.setText(featuredList.get(2).getTitle());
        title4.setText(featuredList.get(3).getTitle());
        title5.setText(featuredList.get(4).getTitle());
        title6.setText(featuredList.get(5).getTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ys;
    }

    @Override
    protected void init() {
        // The feed ad container is handed to AdFragment before the lists and slots are filled.
        showFeedAd(fl);
        topbar.setTitle("精美影视");
        initCategoryList();
        initVideoGrid();
        loadFeaturedImages();
    }

    @Override
    protected void onAdClosed() {
        // post defers the launch to a later main-thread pass instead of running it inside the
        // ad-closed callback.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedModel != null) {
                    ArticleDetailActivity.start2(mContext, selectedModel, 1);
                }
                // Cleared unconditionally, so a single selection opens at most once.
                selectedModel = null;
            }
        });
    }

    @OnClick({R.id.ll1, R.id.ll2, R.id.ll3, R.id.bk1, R.id.bk2, R.id.bk3})
    public void onClick(View view) {
        // ll1 to ll3 pick featured entries 0 to 2, and bk1 to bk3 pick entries 3 to 5. For
        // example, a tap on bk2 selects featuredList.get(4).
        switch (view.getId()) {
            case R.id.bk1:
                selectedModel = featuredList.get(3);
                break;
            case R.id.bk2:
                selectedModel = featuredList.get(4);
                break;
            case R.id.bk3:
                selectedModel = featuredList.get(5);
                break;
            case R.id.ll1:
                selectedModel = featuredList.get(0);
                break;
            case R.id.ll2:
                selectedModel = featuredList.get(1);
                break;
            case R.id.ll3:
                selectedModel = featuredList.get(2);
                break;
            // The default branch still shows the ad but leaves selectedModel as it was, which is
            // null after any earlier close.
            default:
                showAd();
                return;
        }
        showAd();
    }
}
