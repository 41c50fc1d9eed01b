/*
 * Hosts a photo picker fragment and stacks preview fragments over it. The picker is created from
 * the intent's extras only on a fresh start. After recreation, the instance the fragment manager
 * restored is reused, so a second picker isn't added. Previews go through showFragment and the
 * back stack, and onBackPressed pops them before leaving the activity.
 */
package com.belrivel.common.pickphoto;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import app.databinding.ViewIds;
import app.databinding.LayoutRes;
import app.photo.PhotoPickerFragment;
import app.photo.PhotoPreviewFragment;

import app.base.BaseActivity;

public class PickPhotoActivity extends BaseActivity {
    public PhotoPickerFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(LayoutRes.activity_pick_photo);
        if (savedInstanceState != null) {
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored instanceof PhotoPickerFragment) {
                    fragment = (PhotoPickerFragment) restored;
                }
            }
        }
        if (fragment == null) {
            fragment = PhotoPickerFragment.newInstance(getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(ViewIds.container, fragment);
            transaction.commit();
        }
    }

    public void showFragment(PhotoPreviewFragment previewFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding rather than replacing keeps the picker's state. Popping this back-stack entry
        // undoes both the hide and the add, which shows the picker again.
        transaction.hide(fragment);
        transaction.add(ViewIds.container, previewFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each preview opened is one back-stack entry, so Back closes previews one at a time and
        // finishes the activity only when none remain.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
