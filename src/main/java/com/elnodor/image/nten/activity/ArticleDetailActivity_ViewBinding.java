/*
 * Looks up ArticleDetailActivity's top bar, progress web view and banner container in the inflated
 * layout and stores them in its fields. Any missing id throws while binding. The banner is typed
 * only as a ViewGroup. Nothing is registered, so unbind is empty.
 */
package com.elnodor.image.nten.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity articleDetailActivity,
      View view) {
    articleDetailActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'",
        QMUITopBarLayout.class);
    articleDetailActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", ProgressWebView.class);
    articleDetailActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'",
        ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
