/*
 * Data half of a screen that works under two host contracts. BaseActivity2 calls bindActivity or
 * bindFragment, then init. A PagePresenter host calls attachFragmentManager or attachFragment,
 * then initPresenter. Each pair lands in the same code. After binding, activity and context hold
 * the same object, and fragment is set only when a fragment is the host.
 */
package com.belrivel.common.core;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.PagePresenter;

/**
 * Base of the screens' data halves: keeps the host activity or fragment, and serves both the Model
 * contract and BaseMvvmActivity's PagePresenter one.
 */
public abstract class SimpleModel implements Model, PagePresenter {

    public FragmentActivity activity;
    public Fragment fragment;
    public Context context;

    @Override
    public void bindActivity(FragmentActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /**
     * requireActivity throws if the fragment is not attached yet, so bind only after attachment.
     */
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
    public void initPresenter() {
        init();
    }

    @Override
    public void bindView() {
    }

    @Override
    public void release() {
    }
}
