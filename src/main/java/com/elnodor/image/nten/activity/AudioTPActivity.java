package com.elnodor.image.nten.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.elnodor.image.nten.ad.AdActivity;
import com.elnodor.image.nten.base.BaseActivity;
import com.elnodor.image.nten.data.MediaScanner;
import com.elnodor.image.nten.entity.MediaModel;
import com.elnodor.image.nten.entity.RecordEvent;
import com.elnodor.image.nten.view.RecordDialog;
import com.elnodor.image.nten.view.RenameDialog;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.permission.PermissionHelper;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Lists device audio. Each row can be sent to TPActivity, renamed, or removed from the list. New
 * recordings arrive as a RecordEvent and are added at the top.
 */
public final class AudioTPActivity extends AdActivity {

    /**
     * Lazily created map from view id to View, so repeated lookups skip findViewById.
     */
    private HashMap viewCache;

    private BaseQuickAdapter<MediaModel, BaseViewHolder> listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_tp;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findViewCacheById(com.elnodor.image.nten.R.id.topbar)).setTitle("音频投屏");
        ((QMUITopBarLayout) findViewCacheById(com.elnodor.image.nten.R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AudioTPActivity.this.finish();
            }
        });
        EventBus.getDefault().register(this);
        // The adapter must exist before the scan callback calls setNewInstance on it.
        initAdapter();
        MediaScanner.loadAudios(mActivity, new MediaScanner.ScanCallback() {
            @Override
            public final void onResult(ArrayList<MediaModel> arrayList) {
                // Replaces the whole list with the scan result.
                AudioTPActivity.getAdapter(AudioTPActivity.this).setNewInstance(arrayList);
            }
        });
        ((ImageView) findViewCacheById(com.elnodor.image.nten.R.id.iv_record)).setOnClickListener(new View.OnClickListener() {


            @Override
            public final void onClick(View view) {
                BaseActivity mActivity = AudioTPActivity.getActivity(AudioTPActivity.this);
                // Both permissions are requested, and the record dialog opens only once they are
                // granted. Denial falls back to the listener's default behaviour.
                PermissionHelper.request(mActivity, "录音", new PermissionHelper.PermissionListener() {
                    @Override
                    public void onDenied() {
                        PermissionHelper.PermissionListener.DefaultImpls.onDenied(this);
                    }

                    @Override
                    public void onGranted() {
                        Context mContext = AudioTPActivity.getContext(AudioTPActivity.this);
                        XPopup.Builder builder = new XPopup.Builder(mContext);
                        builder.dismissOnBackPressed(true);
                        builder.dismissOnTouchOutside(false);
                        Context mContext1 = AudioTPActivity.getContext(AudioTPActivity.this);
                        BasePopupView dialog = new RecordDialog(mContext1);
                        builder.asCustom(dialog);
                        dialog.show();
                    }
                },"android.permission.RECORD_AUDIO","android.permission.MANAGE_EXTERNAL_STORAGE");
            }
        });
        showBannerAd((FrameLayout)findViewCacheById(com.elnodor.image.nten.R.id.bannerView),(FrameLayout)findViewCacheById(com.elnodor.image.nten.R.id.bannerView2));
    }

    /**
     * convert runs every time a row is bound. Its listeners are set again each time and capture
     * that row's holder and item.
     */
    private final void initAdapter() {
        listAdapter = new BaseQuickAdapter<MediaModel, BaseViewHolder>(
                R.layout.item_audio, null) {
            @Override
            protected void convert(BaseViewHolder holder, final MediaModel item) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_time, item.getDuration());
                ((ImageView) holder.getView(R.id.iv_delete)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        // Reads the adapter position at click time, not at bind time, so the right
                        // row is removed after earlier inserts or removals. This removes the row
                        // from the adapter's list.
                        removeAt(holder.getAdapterPosition());
                    }
                });
                ((ImageView) holder.getView(R.id.iv_tp)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        AudioTPActivity.openPlayer(AudioTPActivity.this, item);
                    }
                });
                ((ImageView) holder.getView(R.id.iv_rename)).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        // Splits at the last ".", so for "my.song.mp3" the base name is
                        // "my.song" and the extension is ".mp3"; a name with no dot has none.
                        String baseName = StringsKt.substringBeforeLast(item.getName(), ".", item.getName());
                        final String extName = item.getName().substring(baseName.length());
                        RenameDialog dialog = new RenameDialog(AudioTPActivity.getActivity(AudioTPActivity.this), baseName, new RenameDialog.OnClickBottomListener() {
                            public final void onPositiveClick(String name) {
                                // The new base name gets the old extension back, e.g. "mix" +
                                // ".mp3" gives "mix.mp3". setData then redraws the row at its
                                // current position.
                                item.setName(name + extName);
                                setData(holder.getAdapterPosition(), item);
                            }
                        });
                        dialog.show();
                    }
                });
            }
        };
        RecyclerView recycler_view = (RecyclerView) this.findViewCacheById(com.elnodor.image.nten.R.id.recycler_view);
        BaseQuickAdapter adapter = listAdapter;

        // setHasFixedSize below tells RecyclerView that item changes do not alter its own size.
        recycler_view.setAdapter(adapter);
        recycler_view = (RecyclerView) this.findViewCacheById(com.elnodor.image.nten.R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this.mContext));
        ((RecyclerView) this.findViewCacheById(com.elnodor.image.nten.R.id.recycler_view)).setHasFixedSize(true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A missing id caches null, which counts as a miss, so it is looked up again on every call.
     */
    public View findViewCacheById(int index) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(index);
        if (view == null) {
            view = findViewById(index);
            viewCache.put(index, view);
        }
        return view;
    }

    /**
     * Static accessors let the anonymous listeners reach this instance's fields. They return the
     * same objects, not copies.
     */
    public static final BaseQuickAdapter getAdapter(AudioTPActivity activity) {
        BaseQuickAdapter adapter = activity.listAdapter;
        return adapter;
    }

    public static final BaseActivity getActivity(AudioTPActivity activity) {
        return activity.mActivity;
    }

    public static final Context getContext(AudioTPActivity activity) {
        return activity.mContext;
    }

    public static final void openPlayer(AudioTPActivity activity,  MediaModel it) {
        activity.openTpActivity(it);
    }

    private final void openTpActivity(MediaModel it) {
        // Passes the item under "MODEL" and the number 3 under "TYPE". These keys must match the
        // ones TPActivity reads.
        AnkoInternals.internalStartActivity(this, TPActivity.class, new Pair[]{TuplesKt.to("MODEL", it), TuplesKt.to("TYPE", 3)});
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly. The recording is
     * inserted at position 0 and the list scrolls there to show it.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void doEventMessage(RecordEvent event) {
        MediaModel model = new MediaModel();
        model.setName(event.name);
        model.setPath(event.path);
        model.setDuration(event.duration);
        BaseQuickAdapter adapter = this.listAdapter;

        adapter.addData(0, model);
       ((RecyclerView) this.findViewCacheById(com.elnodor.image.nten.R.id.recycler_view)).scrollToPosition(0);
    }

}
