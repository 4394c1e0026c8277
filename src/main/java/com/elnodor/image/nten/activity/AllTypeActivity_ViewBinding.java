/*
 * Assigns AllTypeActivity's list, top bar and banner container from the inflated layout, and
 * throws while binding if any of these ids is missing. No listeners are set here, which is why
 * unbind has nothing to release.
 */
package com.elnodor.image.nten.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dudygn.udsioh.iouo.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AllTypeActivity_ViewBinding implements Unbinder {
  @UiThread
  public AllTypeActivity_ViewBinding(AllTypeActivity allTypeActivity, View view) {
    allTypeActivity.tabList = Utils.findRequiredViewAsType(view, R.id.list, "field 'tabList'", RecyclerView.class);
    allTypeActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'",
        QMUITopBarLayout.class);
    allTypeActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'",
        FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
