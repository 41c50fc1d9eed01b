package com.belrivel.common.core;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.PageBinder;

/**
 * Base of the screens' view halves: keeps the host activity or fragment and the root view, and
 * serves both the Widget contract and BaseMvvmActivity's PageBinder one. Subclasses find their
 * views in initView, bindViews or onViewBound, which all run once a PageBinder host sets the
 * content; BaseActivity2 calls initView alone.
 */
public abstract class SimpleWidget implements Widget, PageBinder {

    public FragmentActivity activity;
    public Fragment fragment;
    public FragmentActivity context;
    public View rootView;

    @Override
    public void bindActivity(FragmentActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public void bindFragment(Fragment fragment) {
        this.fragment = fragment;
        bindActivity(fragment.requireActivity());
    }

    @Override
    public void attachFragmentManager(FragmentActivity activity) {
        bindActivity(activity);
    }

    @Override
    public void attachFragment(Fragment fragment) {
        bindFragment(fragment);
    }

    @Override
    public void init() {
    }

    @Override
    public void initBinder() {
        init();
    }

    @Override
    public void initView(View view) {
    }

    /** The content view is set: rootView holds it, then initView and onViewBound run. */
    @Override
    public void attachRootView(View rootView) {
        this.rootView = rootView;
        initView(rootView);
        bindViews(rootView);
        onViewBound(rootView);
    }

    public void bindViews(View rootView) {
    }

    public void onViewBound(View rootView) {
    }
}
