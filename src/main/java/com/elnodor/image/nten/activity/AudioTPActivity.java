/*
 * Lists audio files found by MediaScanner and lets the user delete, rename or cast each one, or
 * record a new one. Recording happens in a RecordDialog, which is shown once the microphone and
 * storage permissions are granted. A finished recording comes back as a RecordEvent over EventBus,
 * so the activity registers in init and unregisters in onDestroy. Each event becomes a MediaModel
 * inserted at the top of the list. Casting opens TPActivity with the item and type 3.
 */
package com.elnodor.image.nten.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dudygn.udsioh.iouo.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.elnodor.image.nten.ad.AdActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.anko.internals.AnkoInternals;

public final class AudioTPActivity extends AdActivity {

    /**
     * initAdapter creates this with no data. The scan callback fills it asynchronously, and
     * doEventMessage prepends to it.
     */
    private BaseQuickAdapter<MediaModel, BaseViewHolder> listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_tp;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("音频投屏");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AudioTPActivity.this.finish();
            }
        });
        // Paired with the unregister in onDestroy, so a destroyed activity stops receiving
        // RecordEvents.
        EventBus.getDefault().register(this);
        // The adapter has to exist before the scan starts, because the scan callback calls
        // listAdapter directly.
        initAdapter();
        MediaScanner.loadAudios(mActivity, new MediaScanner.ScanCallback() {
            @Override
            public final void onResult(ArrayList<MediaModel> arrayList) {
                // setNewInstance replaces the adapter's whole data list with the scan result.
                listAdapter.setNewInstance(arrayList);
            }
        });
        findViewById(R.id.iv_record).setOnClickListener(new View.OnClickListener() {


            @Override
            public final void onClick(View view) {
                PermissionHelper.request(mActivity, "录音", new PermissionHelper.PermissionListener() {
                    @Override
                    public void onDenied() {
                        // Falls back to the listener interface's default denial handling.
                        PermissionHelper.PermissionListener.DefaultImpls.onDenied(this);
                    }

                    @Override
                    public void onGranted() {
                        XPopup.Builder builder = new XPopup.Builder(mContext);
                        // Back dismisses the dialog but a tap outside does not, so the dialog is
                        // closed only by back or by its own controls.
                        builder.dismissOnBackPressed(true);
                        builder.dismissOnTouchOutside(false);
                        BasePopupView dialog = new RecordDialog(mContext);
                        builder.asCustom(dialog);
                        dialog.show();
                    }
                },"android.permission.RECORD_AUDIO","android.permission.MANAGE_EXTERNAL_STORAGE");
            }
        });
        showBannerAd(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    private final void initAdapter() {
        listAdapter = new BaseQuickAdapter<MediaModel, BaseViewHolder>(
                R.layout.item_audio, null) {
            @Override
            protected void convert(BaseViewHolder holder, final MediaModel item) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_time, item.getDuration());
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        // Reads the holder's position when the click happens, not when the row was
                        // bound, so the right row is removed after earlier rows have shifted. Only
                        // the adapter entry is removed; this block makes no file call.
                        removeAt(holder.getAdapterPosition());
                    }
                });
                holder.getView(R.id.iv_tp).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        openTpActivity(item);
                    }
                });
                holder.getView(R.id.iv_rename).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        // Splits at the last ".", so for "my.song.mp3" the base name is
                        // "my.song" and the extension is ".mp3"; a name with no dot has none.
                        String baseName = StringsKt.substringBeforeLast(item.getName(), ".", item.getName());
                        final String extName = item.getName().substring(baseName.length());
                        RenameDialog dialog = new RenameDialog(mActivity, baseName, new RenameDialog.OnClickBottomListener() {
                            public final void onPositiveClick(String name) {
                                // The new base name gets the old extension back, e.g. "mix" +
                                // ".mp3" gives "mix.mp3". setData then redraws the row at its
                                // current position.
                                item.setName(name + extName);
                                // setName changes only the in-memory model; this block makes no
                                // file-system call. The position is read at click time for the
                                // same reason as in delete.
                                setData(holder.getAdapterPosition(), item);
                            }
                        });
                        dialog.show();
                    }
                });
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setAdapter(listAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        // The RecyclerView's own size does not depend on its contents, so inserting or removing
        // rows does not force it to re-measure itself.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private final void openTpActivity(MediaModel it) {
        // Anko builds the intent, with MODEL holding the item and TYPE set to 3, and starts
        // TPActivity.
        AnkoInternals.internalStartActivity(this, TPActivity.class, new Pair[]{TuplesKt.to("MODEL", it), TuplesKt.to("TYPE", 3)});
    }

    /**
     * Delivered on the main thread, because the handler touches the adapter and the RecyclerView.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void doEventMessage(RecordEvent event) {
        MediaModel model = new MediaModel();
        model.setName(event.name);
        model.setPath(event.path);
        model.setDuration(event.duration);
        // Index 0 puts the new recording first. Scrolling to 0 makes it visible even when the list
        // was scrolled down.
        listAdapter.addData(0, model);
        ((RecyclerView) findViewById(R.id.recycler_view)).scrollToPosition(0);
    }

}
