/*
 * Plays one video in a NiceVideoPlayer, with the title and source string passed as extras by
 * start. init calls playVideo, which sets the top bar title and back button, configures the player
 * and its TxVideoPlayerController, and starts playback at once. onDestroy releases the player held
 * by NiceVideoPlayerManager, and a back press leaves full screen before it closes the screen.
 */
package com.elnodor.image.nten.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void playVideo() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        //设置NiceVideoPlayer的播放类型
        videoPlayer.setPlayerType(222);

        // The "rawId" extra is used as the player's data source; the null argument passes no
        // request headers.
        videoPlayer.setUp(rawId, null);
        //创建控制器
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);

        // Playback begins as soon as the screen initializes, without user input.
        videoPlayer.start();
    }

    private void onBackClicked(View view) {
        finish();
    }

    public static void start(Context context, String title, String rawId) {
        Intent starter = new Intent(context, SimplePlayer.class);
        starter.putExtra("title", title);
        starter.putExtra("rawId", rawId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void init() {
        playVideo();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the player held by the manager does not outlive this
        // screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // In full screen, back only restores the normal layout and keeps the activity open.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
