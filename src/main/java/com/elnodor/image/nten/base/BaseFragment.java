/*
 * Applies the same start-up order to fragments. onAttach keeps the context and the host activity,
 * onCreateView inflates getLayoutId, and onViewCreated binds views with ButterKnife and then calls
 * init.
 */
package com.elnodor.image.nten.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected FragmentActivity mActivity;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the inflated view before init, so init can use the bound fields.
        ButterKnife.bind(this, view);
        init();
    }

    protected void showMessage(View view, String message) {
        // The view must sit in a shown layout so the Snackbar can find a parent to attach to.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
