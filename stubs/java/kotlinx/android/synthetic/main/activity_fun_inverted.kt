// Stand-in for kotlin-android-extensions (its compiler plugin does not run with Kotlin 1.9):
// the views of layout activity_fun_inverted, looked up by id.
package kotlinx.android.synthetic.main.activity_fun_inverted

import android.app.Activity

import com.dudygn.udsioh.iouo.R

val Activity.top_bar: com.qmuiteam.qmui.widget.QMUITopBarLayout get() = findViewById(R.id.top_bar)!!
val Activity.video_view: android.widget.VideoView get() = findViewById(R.id.video_view)!!
val Activity.cb_inverted_video: android.widget.CheckBox get() = findViewById(R.id.cb_inverted_video)!!
val Activity.cb_inverted_audio: android.widget.CheckBox get() = findViewById(R.id.cb_inverted_audio)!!
val Activity.adView_top: android.widget.FrameLayout get() = findViewById(R.id.adView_top)!!
val Activity.adView_bottom: android.widget.FrameLayout get() = findViewById(R.id.adView_bottom)!!
