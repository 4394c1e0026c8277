/*
 * Home screen on which each tap first shows an ad, and the chosen action runs only after the ad
 * closes. The three buttons store a code in pendingAction: 1 when no device is connected,
 * otherwise 2, 3 or 4. A grid tap clears that code and stores selectedModel. onAdClosed then opens
 * the connect page, a picker or the audio screen, or plays the stored item, and the picker
 * callback routes the picked media by request code.
 */
package com.elnodor.image.nten.fragment

import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.dudygn.udsioh.iouo.R
import com.google.gson.Gson
import com.elnodor.image.nten.App
import com.elnodor.image.nten.MainActivity
import com.elnodor.image.nten.activity.AudioTPActivity
import com.elnodor.image.nten.activity.SimplePlayer
import com.elnodor.image.nten.activity.TPActivity
import com.elnodor.image.nten.activity.function.CcActivity
import com.elnodor.image.nten.activity.function.CompressVidActivity
import com.elnodor.image.nten.ad.AdFragment
import com.elnodor.image.nten.adapter.TpAdapter
import com.elnodor.image.nten.data.UrlContentLoader
import com.elnodor.image.nten.decoration.GridSpaceItemDecoration
import com.elnodor.image.nten.entity.SpModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.quexin.pickmedialib.model.MediaPickerParameter
import com.quexin.pickmedialib.result.contract.MediaPickerContract

import kotlinx.android.synthetic.main.fragment_tp.*

import org.jetbrains.anko.support.v4.startActivity

class TpFragment : AdFragment() {
    /**
     * Grid item that is played after the ad, but only when pendingAction is -1.
     */
    private var selectedModel: SpModel? = null
    private var pickerLauncher: ActivityResultLauncher<MediaPickerParameter>? = null
    /**
     * -1 none, 1 connect page, 2 image picker, 3 video picker, 4 audio screen.
     */
    private var pendingAction = -1


    override fun getLayoutId(): Int {
        return R.layout.fragment_tp
    }

    override fun init() {
        showFeedAd(adContainer)
        homeTopBar.setTitle("首页")
        pictureButton.setOnClickListener(View.OnClickListener {
            if (!App.getContext().isConnected) {
                pendingAction = 1
                ToastUtils.showShort("请先连接设备")
            } else {
                pendingAction = 2
            }
            showAd()
        })
        videoButton.setOnClickListener(View.OnClickListener {
            if (!App.getContext().isConnected) {
                pendingAction = 1
                ToastUtils.showShort("请先连接设备")
            } else {
                pendingAction = 3
            }
            showAd()
        })
        audioButton.setOnClickListener(View.OnClickListener {
            if (!App.getContext().isConnected) {
                pendingAction = 1
                ToastUtils.showShort("请先连接设备")
            } else {
                pendingAction = 4
            }
            showAd()
        })
        // SpModelListType keeps the element type, so Gson yields SpModel objects rather than
        // generic maps.
        val adapter = TpAdapter(
            Gson().fromJson(
                UrlContentLoader.load("热门短剧.json"),
                SpModelListType().type
            )
        )
        rv.setLayoutManager(GridLayoutManager(mContext, 3))
        // Three columns, with spacings of 24dp and 12dp converted to pixels.
        rv.addItemDecoration(GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 24), QMUIDisplayHelper.dp2px(mContext, 12)))
        rv.setAdapter(adapter)
        adapter.setOnItemClickListener({ _, _, position ->
            pendingAction = -1
            selectedModel = adapter.getItem(position)
            showAd()
        })
        // Registered during view setup, before the fragment starts, as registerForActivityResult
        // requires. Request codes 1 and 2 come from the picture and video pickers in onAdClosed.
        pickerLauncher = registerForActivityResult(MediaPickerContract()) { result ->
            if (result.isSuccess) {
                // Branches 1 to 3 use only the first picked item; branch 4 passes the whole list.
                when (result.requestCode) {
                    1 -> startActivity<TPActivity>("TYPE" to 1, "MODEL" to result.list[0])
                    2 -> startActivity<TPActivity>("TYPE" to 2, "MODEL" to result.list[0])
                    3 -> CcActivity.start(
                        mActivity!!,
                        result.list[0].path
                    )
                    4 -> CompressVidActivity.start(context, result.list)
                }
            }
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Run the action chosen before the ad was shown
        videoButton.post {
            if (pendingAction != -1) {
                when (pendingAction) {
                    1 -> (mActivity as MainActivity).showConnectPage()
                    // Each picker allows one item, and its request code sets the TYPE that
                    // TPActivity receives in the result callback.
                    2 -> if (pickerLauncher != null) {
                        val parameter = MediaPickerParameter()
                        parameter.pickImage()
                        parameter.setMax(1)
                        parameter.setRequestCode(1)
                        pickerLauncher!!.launch(parameter)
                    }

                    3 -> if (pickerLauncher != null) {
                        val parameter = MediaPickerParameter()
                        parameter.pickVideo()
                        parameter.setMax(1)
                        parameter.setRequestCode(2)
                        pickerLauncher!!.launch(parameter)
                    }

                    4 -> startActivity<AudioTPActivity>()
                }
            } else if (selectedModel != null) {
                // Reached only when no button code is pending, that is, after a grid tap.
                SimplePlayer.start(
                    mContext,
                    selectedModel!!.title, selectedModel!!.url
                )
            }
        }
    }

    /**
     * Adds nothing beyond the parent's teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
