package com.elnodor.image.nten.activity.function

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.VideoView

import VideoHandle.OnEditorListener

import com.dudygn.udsioh.iouo.R
import com.elnodor.image.nten.ad.AdActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.quexin.pickmedialib.MediaUtils
import com.quexin.pickmedialib.utils.MediaStoreUtils

import java.io.File

/**
 * A video function: the video it is opened with, a top bar whose 保存 calls saveResult, and the
 * editor's outcome.
 */
abstract class BaseFunActivity : AdActivity() {

    lateinit var videoPath: String

    override fun onCreate(savedInstanceState: Bundle?) {
        videoPath = intent.getStringExtra(EXTRA_VIDEO_PATH) ?: ""
        super.onCreate(savedInstanceState)
    }

    /** False, with a tip, and the screen closes, when the video is missing or unreadable. */
    fun checkVideoPath(): Boolean {
        val file = File(videoPath)
        if (videoPath.isEmpty() || !file.isFile || !file.canRead()) {
            Toast.makeText(this, "视频不存在或无法读取", Toast.LENGTH_SHORT).show()
            finish()
            return false
        }
        return true
    }

    fun initTopBar(topBar: QMUITopBarLayout, title: String) {
        topBar.setTitle(title)
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.addRightTextButton("保存", R.id.top_bar_right_image).setOnClickListener { saveResult() }
    }

    abstract fun saveResult()

    fun showAds(top: ViewGroup, bottom: ViewGroup) {
        showBannerAd(top, bottom)
    }

    fun playVideo(videoView: VideoView, path: String) {
        videoView.setVideoPath(path)
        videoView.setOnPreparedListener { it.isLooping = true }
        videoView.start()
    }

    /** A short tip over the screen, taken away by the view after a moment. */
    fun showTip(view: View, message: String) {
        val tip = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
            .setTipWord(message)
            .create()
        tip.show()
        view.postDelayed({ tip.dismiss() }, 1500)
    }

    /** The editor's listener: saved, the album knows it and the screen closes; or a tip. */
    fun createEditorListener(outPath: String): OnEditorListener = object : OnEditorListener {
        override fun onSuccess() = runOnUiThread {
            hideLoading()
            MediaStoreUtils.refreshAlbum(this@BaseFunActivity, outPath)
            Toast.makeText(this@BaseFunActivity, "保存成功", Toast.LENGTH_SHORT).show()
            finish()
        }

        override fun onFailure() = runOnUiThread {
            hideLoading()
            MediaUtils.deleteFile(outPath)
            showTip(window.decorView, "保存失败！")
        }

        override fun onProgress(progress: Float) {
        }
    }

    companion object {
        const val EXTRA_VIDEO_PATH = "videoPath"
    }
}
