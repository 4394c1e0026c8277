/*
 * Reverses the picture, the sound or both of the picked video by passing a command line to
 * EpEditor, and writes the result to the save directory with the input's own extension. A preview
 * plays in a video view; it is paused on pause and resumed from the saved position.
 */
package com.elnodor.image.nten.activity.function

import Jni.VideoUitls

import android.widget.Toast

import VideoHandle.EpEditor

import com.dudygn.udsioh.iouo.R
import com.elnodor.image.nten.App
import com.quexin.pickmedialib.MediaUtils
import kotlinx.android.synthetic.main.activity_fun_inverted.*

class InvertedActivity : BaseFunActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_fun_inverted
    }

    override fun saveResult() {
        // At least one checkbox must be ticked, or nothing is processed.
        if (!cb_inverted_audio.isChecked && !cb_inverted_video.isChecked) {
            Toast.makeText(this, "至少有一个视频或音频倒放！", Toast.LENGTH_SHORT).show()
            return
        }
        if (video_view.isPlaying) {
            video_view.pause()
        }
        showLoading("正在处理...")
        val saveDir = App.getContext().savePath
        val fileName = MediaUtils.createFileName()

        val inputPath = videoPath
        // For example, "/a/clip.mp4" gives ".mp4" for the output name.
        val extensionStart = inputPath.lastIndexOf(".")
        val outputVideo = "${saveDir}/video_${fileName}${inputPath.substring(extensionStart)}"
        // The default reverses both streams; the two checks below replace it when only one box is
        // ticked.
        var command = "-i $inputPath -vf reverse -af areverse -preset superfast $outputVideo"
        // Reverse only the picture
        if (cb_inverted_video.isChecked && !cb_inverted_audio.isChecked) {
            command = "-i $inputPath -vf reverse $outputVideo"
        }
        // Reverse only the audio, copy the picture as is
        if (!cb_inverted_video.isChecked && cb_inverted_audio.isChecked) {
            // "-c:v copy" copies the picture stream without re-encoding it, while areverse
            // reverses only the audio.
            command = "-i $inputPath -map 0 -c:v copy -af areverse $outputVideo"
        }
        // The input's duration and the output path go with the command; the output path goes to
        // createEditorListener.
        EpEditor.execCmd(command, VideoUitls.getDuration(inputPath), createEditorListener(outputVideo))
    }

    override fun init() {
        initTopBar(top_bar, "影视倒放")

        if (checkVideoPath()) {
            playVideo(video_view, videoPath)
        }

        showAds(adView_top, adView_bottom)
    }


    private var savedPosition = 0

    // The position is saved and playback paused before the base class's onPause runs.
    override fun onPause() {
        if (video_view.isPlaying) {
            savedPosition = video_view.currentPosition
            video_view.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!video_view.isPlaying) {
            video_view.seekTo(savedPosition)
            video_view.start()
        }
    }
}
