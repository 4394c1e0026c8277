/*
 * Binds YsFrament to its layout. It assigns each field by id with a type check, then finds six
 * clickable containers and gives each a debouncing listener that forwards to YsFrament.onClick.
 * The six containers are kept in fields so unbind can remove their listeners later. A missing id
 * or a view of the wrong class makes the constructor throw while the fragment's view is being
 * bound.
 */
package com.elnodor.image.nten.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dudygn.udsioh.iouo.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class YsFrament_ViewBinding implements Unbinder {
    /**
     * Each container is stored only so unbind can reach it.
     */
    private View ll1View;

    private View ll2View;

    private View ll3View;

    private View bk1View;

    private View bk2View;

    private View bk3View;

    @UiThread
    public YsFrament_ViewBinding(final YsFrament target, View source) {
        // Reassigned before each of the six click-target lookups below.
        View view;

        // findRequiredViewAsType throws IllegalStateException, naming the field in its message,
        // when the id is absent or the view is not of the given class.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", QMUIRadiusImageView2.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", QMUIRadiusImageView2.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", QMUIRadiusImageView2.class);
        target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", QMUIRadiusImageView2.class);
        target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", QMUIRadiusImageView2.class);
        target.img6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'img6'", QMUIRadiusImageView2.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.titl1, "field 'title1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.titl2, "field 'title2'", TextView.class);
        target.title3 = Utils.findRequiredViewAsType(source, R.id.titl3, "field 'title3'", TextView.class);
        target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
        target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
        target.title6 = Utils.findRequiredViewAsType(source, R.id.title6, "field 'title6'", TextView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);

        // The description names the handler method, so a missing container reports which handler
        // lost its view.
        view = Utils.findRequiredView(source, R.id.ll1, "method 'onClick'");
        ll1View = view;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // has run, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners pass the tapped view through, and onClick tells the containers
                // apart by its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll2, "method 'onClick'");
        ll2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll3, "method 'onClick'");
        ll3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bk1, "method 'onClick'");
        bk1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bk2, "method 'onClick'");
        bk2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bk3, "method 'onClick'");
        bk3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Removes the six listeners set in the constructor, so those views stop holding the
        // fragment through them.
        for (View view : new View[]{ll1View, ll2View, ll3View, bk1View, bk2View, bk3View}) {
            view.setOnClickListener(null);
        }
    }
}
