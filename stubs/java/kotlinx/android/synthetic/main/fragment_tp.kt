// Stand-in for kotlin-android-extensions (its compiler plugin does not run with Kotlin 1.9):
// the views of layout fragment_tp, looked up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_tp

import androidx.fragment.app.Fragment

import com.dudygn.udsioh.iouo.R

val Fragment.adContainer: android.widget.FrameLayout get() = requireView().findViewById(R.id.adContainer)!!
val Fragment.homeTopBar: com.qmuiteam.qmui.widget.QMUITopBarLayout get() = requireView().findViewById(R.id.homeTopBar)!!
val Fragment.pictureButton: android.widget.Button get() = requireView().findViewById(R.id.pictureButton)!!
val Fragment.videoButton: android.widget.Button get() = requireView().findViewById(R.id.videoButton)!!
val Fragment.audioButton: android.widget.Button get() = requireView().findViewById(R.id.audioButton)!!
val Fragment.rv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv)!!
