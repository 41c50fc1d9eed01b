package com.belrivel.common.pickphoto;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import e.f.a.b.d_2;
import app.databinding.ViewIds;
import app.databinding.LayoutRes;
import app.photo.PhotoPickerFragment;
import app.photo.PhotoPreviewFragment;

import app.base.BaseActivity;

/**
 * Hosts the picker fragment, built from the launching intent's extras. Preview fragments are
 * layered over it.
 */
public class PickPhotoActivity extends BaseActivity {
    public PhotoPickerFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d_2.a(this, 0);
        d_2.a(this, true);
        setContentView(LayoutRes.activity_pick_photo);
        fragment = PhotoPickerFragment.newInstance(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().a();
        transaction.b(ViewIds.container, fragment);
        transaction.a();
    }

    /**
     * Adding the preview to the back stack lets Back remove it and return to the picker.
     */
    public void showFragment(PhotoPreviewFragment previewFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().a();
        transaction.c(fragment);
        transaction.a(ViewIds.container, previewFragment);
        transaction.addToBackStack(null);
        transaction.a();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // While the fragment manager reports a positive count, Back is handled there. Otherwise
        // the activity closes.
        if (fragmentManager.b() > 0) {
            fragmentManager.e();
        } else {
            super.onBackPressed();
        }
    }
}
