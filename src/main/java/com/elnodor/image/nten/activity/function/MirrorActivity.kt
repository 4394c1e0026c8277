/*
 * Plays the chosen video on a loop inside a square TextureView and lets the user flip it
 * horizontally before exporting a mirrored copy. Once the surface exists,
 * onSurfaceTextureAvailable builds a MediaPlayer, and its prepared callback runs fitTextureView to
 * size and center the picture. The mirror button and fitTextureView share transformMatrix and
 * isMirrored, so a flip made earlier is kept when the view is fitted again. saveResult sends the
 * file to EpEditor only while isMirrored is set.
 */
package com.elnodor.image.nten.activity.function

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat

import VideoHandle.EpEditor
import VideoHandle.EpVideo

import com.dudygn.udsioh.iouo.R
import com.elnodor.image.nten.App
import com.quexin.pickmedialib.MediaUtils

import kotlinx.android.synthetic.main.activity_fun_mirror.*

class MirrorActivity : BaseFunActivity(), TextureView.SurfaceTextureListener {
    // Playback position in milliseconds, saved on pause and sought back to on resume.
    private var resumePosition = 0
    // Side of the square view in pixels, used as the scale pivot by fitTextureView and by the
    // mirror button.
    private var surfaceSize = 0f
    private val transformMatrix = Matrix()
    // Starts true because fitTextureView already flips the view horizontally; saveResult writes a
    // file only while this is true.
    private var isMirrored = true
    private var surface: Surface? = null
    private var mediaPlayer: MediaPlayer? = null
    // Example: a 1080x1500 view gives surfaceSize 1080, and a 1920x1080 video gives wideScale
    // 0.5625 and highScale 1, so videoScale is 0.5625. The translate and pre-scale map the content
    // to x −420..1500 and y 0..1080. Scaling by 0.5625 about (540, 540) then gives x 0..1080 and y
    // 236.25..843.75, a letterboxed frame centered in the square. The player must already be
    // prepared, because this reads the video size.
    private fun fitTextureView() {
        // Make the TextureView a square whose side is the smaller of its width and height
        surfaceSize = texture_view.getWidth().coerceAtMost(texture_view.getHeight())
            .toFloat()
        val layoutParams: FrameLayout.LayoutParams
        val params = texture_view.getLayoutParams()
        params.width = surfaceSize.toInt()
        params.height = surfaceSize.toInt()
        layoutParams = params as FrameLayout.LayoutParams
        texture_view.setLayoutParams(layoutParams)

        // Video size
        val videoWidth = mediaPlayer!!.videoWidth.toFloat()
        val videoHeight = mediaPlayer!!.videoHeight.toFloat()

        // Scale needed to fit each dimension
        val wideScale = surfaceSize / videoWidth
        val highScale = surfaceSize / videoHeight
        var videoScale = wideScale

        // Center the video in the view, on a fresh matrix each time the player is prepared
        transformMatrix.reset()
        transformMatrix.preTranslate(
            (surfaceSize - videoWidth) / 2,
            (surfaceSize - videoHeight) / 2
        )
        // Undo the stretch the TextureView applies to fill the square
        transformMatrix.preScale(videoWidth / surfaceSize, videoHeight / surfaceSize)
        // Use the smaller scale so the whole video fits
        if (wideScale >= highScale) {
            videoScale = highScale
        }
        // Scale around the center, flipped horizontally while mirrored
        transformMatrix.postScale(if (isMirrored) -videoScale else videoScale, videoScale, surfaceSize / 2, surfaceSize / 2)
        texture_view.setTransform(transformMatrix)
        texture_view.postInvalidate()
    }

    // Registering the surface listener is what later creates the player, and the tint marks the
    // mirrored starting state.
    private fun setupMirrorButton() {
        texture_view.setSurfaceTextureListener(this)
        mirrorButton.setColorFilter(ContextCompat.getColor(this, R.color.color1a79))
        mirrorButton.setOnClickListener {
            isMirrored = !isMirrored
            if (isMirrored) {
                mirrorButton.setColorFilter(ContextCompat.getColor(this, R.color.color1a79))
            } else {
                mirrorButton.setColorFilter(Color.WHITE)
            }
            // Flips the current matrix about the vertical center line instead of rebuilding it, so
            // the fitted scale and offset stay intact.
            transformMatrix.postScale(-1f, 1f, surfaceSize / 2, 0f)
            texture_view.setTransform(transformMatrix)
            texture_view.postInvalidate()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fun_mirror
    }

    // With mirroring off, shows a short notice and returns without writing anything.
    override fun saveResult() {
        if (!isMirrored) {
            Toast.makeText(this, "未修改，无需保存！", Toast.LENGTH_SHORT).show()
            return
        }
        showLoading("正在处理...")
        val savePath = App.getContext().getSavePath()
        val name = MediaUtils.createFileName()
        // Keeps the source extension including its dot, so input a.mp4 becomes
        // savePath/video_<name>.mp4.
        val type = videoPath.substring(videoPath.lastIndexOf("."))
        val outPath = "$savePath/video_$name$type"
        val video = EpVideo(videoPath)
        video.rotation(0, true) //开启镜像
        EpEditor.exec(video, EpEditor.OutputOption(outPath), createEditorListener(outPath))
    }

    override fun init() {
        initTopBar(topBar, "影视镜像")
        // The surface listener, and so the player, is set up only when checkVideoPath passes; ads
        // are shown either way.
        if (checkVideoPath()) {
            setupMirrorButton()
        }
        showAds(bannerContainer, feedContainer)
    }

    override fun onPause() {
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            resumePosition = mediaPlayer!!.currentPosition
            mediaPlayer?.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
            mediaPlayer?.seekTo(resumePosition)
            mediaPlayer?.start()
        }
    }

    // Wraps the SurfaceTexture in a Surface for the player and prepares it on this thread; the
    // completion listener makes playback loop from the start.
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        println("onSurfaceTextureAvailable")
        this.surface = Surface(surface)
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setDataSource(videoPath)
        mediaPlayer?.setSurface(this.surface)
        mediaPlayer?.setOnPreparedListener(MediaPlayer.OnPreparedListener {
            fitTextureView()
            if (!mediaPlayer!!.isPlaying) {
                mediaPlayer?.start()
            }
        })
        mediaPlayer?.setOnCompletionListener(MediaPlayer.OnCompletionListener {
            mediaPlayer?.seekTo(0)
            mediaPlayer?.start()
        })
        mediaPlayer?.prepare()
    }

    // Stops and releases the player so that a fresh one is built if the surface comes back;
    // returning true lets the TextureView release the SurfaceTexture.
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        println("onSurfaceTextureDestroyed")
        this.surface = null
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        return true
    }

    // Only logs; the transform is not recomputed here.
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        println("onSurfaceTextureSizeChanged")
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        println("onSurfaceTextureUpdated")
    }
}
