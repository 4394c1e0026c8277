/*
 * Binds AddBjActvity's annotated fields to views in the inflated layout and wires the add button
 * to its onClick handler. Every lookup is required, so a missing id throws while binding instead
 * of failing later. unbind detaches only the click listener and leaves the field references in
 * place.
 */
package com.elnodor.image.nten.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dudygn.udsioh.iouo.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddBjActvity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the listener set on it.
   */
  private View addView;

  @UiThread
  public AddBjActvity_ViewBinding(AddBjActvity addBjActvity, View view) {
    addBjActvity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    addBjActvity.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", EditText.class);
    addBjActvity.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", QMUIRadiusImageView.class);
    addView = Utils.findRequiredView(view, R.id.add, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not start
    // two permission requests.
    addView.setOnClickListener(
            new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        addBjActvity.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    addView.setOnClickListener(null);
  }
}
