// Stand-in for kotlin-android-extensions (its compiler plugin does not run with Kotlin 1.9):
// the views of layout activity_fun_mirror, looked up by id.
package kotlinx.android.synthetic.main.activity_fun_mirror

import android.app.Activity

import com.dudygn.udsioh.iouo.R

val Activity.topBar: com.qmuiteam.qmui.widget.QMUITopBarLayout get() = findViewById(R.id.topBar)!!
val Activity.texture_view: android.view.TextureView get() = findViewById(R.id.texture_view)!!
val Activity.mirrorButton: com.qmuiteam.qmui.alpha.QMUIAlphaImageButton get() = findViewById(R.id.mirrorButton)!!
val Activity.bannerContainer: android.widget.FrameLayout get() = findViewById(R.id.bannerContainer)!!
val Activity.feedContainer: android.widget.FrameLayout get() = findViewById(R.id.feedContainer)!!
