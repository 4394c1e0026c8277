/*
 * Shows a looping preview of the picked video on a view that can apply filters, lets the user pick
 * a filter from a horizontal list, and on save exports the filtered video, registers it with the
 * album and closes the screen. The one `filterConfig` object is shared state that several steps
 * fill in: `init` sets `a` to the source path, list clicks set `d`, the player's prepared callback
 * sets `i` from the video size, and `saveResult` sets `b` to the output path. The export built in
 * `saveResult` reads the config as those earlier steps left it.
 */
package com.elnodor.image.nten.activity.function

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.dudygn.udsioh.iouo.R
import com.marvhong.videoeffect.a
import com.marvhong.videoeffect.e_2
import com.marvhong.videoeffect.g.g_2
import com.elnodor.image.nten.App
import com.elnodor.image.nten.adapter.FilterAdapter
import com.elnodor.image.nten.entity.FilterModel
import com.quexin.pickmedialib.MediaUtils
import com.quexin.pickmedialib.utils.MediaStoreUtils
import kotlinx.android.synthetic.main.activity_fun_filter.*

@SuppressLint("all")
class FilterActivity : BaseFunActivity() {

    private lateinit var adapter: FilterAdapter
    private val mediaPlayer = MediaPlayer()
    // Filled in step by step by init, the list click handler, onPrepared and saveResult, then
    // handed whole to the exporter.
    private val filterConfig = a()
    override fun getLayoutId(): Int {
        return R.layout.activity_fun_filter
    }

    // Kept only so that onDestroy can call f() on the last exporter started.
    private var processor: g_2? = null

    override fun saveResult() {
        // Position 0 counts as no filter, so nothing is exported and the player is left untouched.
        if (adapter.selectedPosition == 0) {
            showTip(top_bar, "未选择滤镜，无需保存")
            return
        }
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
        showLoading("正在处理...")
        // The output file is the save directory plus a generated name with an .mp4 extension; the
        // failure branch deletes this same path and the success branch registers it with the
        // album.
        filterConfig.b = App.getContext().savePath + "/video_" + MediaUtils.createFileName() + ".mp4"
        val filter = g_2(filterConfig)
        filter.h(object : g_2.b_2 {
            override fun a(percent: Double) {
                System.out.println("doFilter---onProgress: $percent")
            }

            override fun b(e: Exception) {
                System.out.println("doFilter---onFailed()")
                // The views are changed only inside runOnUiThread, not directly in the callback.
                runOnUiThread {
                    hideLoading()
                    MediaUtils.deleteFile(filterConfig.b)
                    showTip(top_bar, "保存失败！视频可能被处理过")
                }
            }

            override fun c() {
                System.out.println("doFilter---onCompleted")
                runOnUiThread {
                    hideLoading()
                    MediaStoreUtils.refreshAlbum(mContext, filterConfig.b)
                    val t = Toast.makeText(this@FilterActivity, "保存成功！可在系统相册查看~", Toast.LENGTH_SHORT)
                    t.show()

                    finish()
                }
            }
        })
        // The listener is attached before i() is called.
        filter.i()
        processor = filter
    }

    private fun setUpFilterList() {
        adapter = FilterAdapter(FilterModel.getVideoModel())
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.selectPosition(position)) {
                filterConfig.d = com.marvhong.videoeffect.i.a.c((adapter.getItem(position) as FilterModel).type)
                video_view.setFilter(filterConfig.d)
            }
        }
        recycler_filter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_filter.adapter = adapter
        (recycler_filter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }


    override fun init() {
        initTopBar(top_bar, "视频滤镜")
        // If the path check fails, neither the list nor the player is set up, but the ads are
        // still shown.
        if (checkVideoPath()) {
            filterConfig.a = videoPath
            setUpFilterList()
            // The player is only set up once the view supplies its SurfaceTexture.
            video_view.b(object : com.marvhong.videoeffect.d_2 {
                override fun a(surfaceTexture: SurfaceTexture) {
                    prepareVideo(surfaceTexture)
                }
            })
        }

        showAds(adView_top, adView_bottom)
    }

    private fun prepareVideo(surfaceTexture: SurfaceTexture) {
        try {
            mediaPlayer.setDataSource(filterConfig.a)
            val surface = Surface(surfaceTexture)
            mediaPlayer.setSurface(surface)
            surface.release()
            mediaPlayer.isLooping = true
            mediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                // This flag makes sure the player is started and the view resized only on the
                // first onPrepared call.
                private var prepared = false
                override fun onPrepared(mp: MediaPlayer) {
                    if (prepared) {
                        return
                    }
                    prepared = true
                    mediaPlayer.start()
                    filterConfig.i = e_2(mp.videoWidth, mp.videoHeight)
                    // Fit the view to the video's aspect ratio
                    val lp = video_view.layoutParams
                    // Example: a 1920x1080 video has a ratio of 1.78, and a 1080x1500 view has
                    // 0.72; the video is wider, so the width stays 1080 and the height becomes
                    // 1080/1.78 ≈ 607. A taller video keeps the view height instead.
                    val videoWHRatio = mp.videoWidth / mp.videoHeight.toFloat()
                    val viewWHRatio = video_view.width / video_view.height.toFloat()
                    if (videoWHRatio > viewWHRatio) {
                        lp.width = video_view.width
                        lp.height = (video_view.width / videoWHRatio).toInt()
                    } else {
                        lp.width = (videoWHRatio * video_view.height).toInt()
                        lp.height = video_view.height
                    }
                    video_view.layoutParams = lp
                }
            })
            mediaPlayer.isLooping = true
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onDestroy() {
        processor?.f()
        mediaPlayer.release()
        super.onDestroy()
    }

    private var savedPosition = 0
    // The position is saved only while playing; otherwise the value from the last pause is kept.
    override fun onPause() {
        super.onPause()
        if (mediaPlayer.isPlaying) {
            savedPosition = mediaPlayer.currentPosition
            mediaPlayer.pause()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.seekTo(savedPosition)
            mediaPlayer.start()
        }
    }

}
