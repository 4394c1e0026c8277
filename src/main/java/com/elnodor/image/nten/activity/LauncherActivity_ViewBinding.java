/*
 * Binds LauncherActivity's splash container from the inflated view. The field stays null until
 * this runs, and the lookup throws if the id is missing or is not a FrameLayout.
 */
package com.elnodor.image.nten.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dudygn.udsioh.iouo.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {

    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
