// Stand-in for kotlin-android-extensions (its compiler plugin does not run with Kotlin 1.9):
// the views of layout activity_fun_filter, looked up by id.
package kotlinx.android.synthetic.main.activity_fun_filter

import android.app.Activity

import com.dudygn.udsioh.iouo.R

val Activity.top_bar: com.qmuiteam.qmui.widget.QMUITopBarLayout get() = findViewById(R.id.top_bar)!!
val Activity.video_view: com.marvhong.videoeffect.GlVideoView get() = findViewById(R.id.video_view)!!
val Activity.recycler_filter: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_filter)!!
val Activity.adView_top: android.widget.FrameLayout get() = findViewById(R.id.adView_top)!!
val Activity.adView_bottom: android.widget.FrameLayout get() = findViewById(R.id.adView_bottom)!!
