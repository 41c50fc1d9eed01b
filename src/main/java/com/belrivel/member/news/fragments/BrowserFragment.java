/*
 * A fragment that shows one web page: newInstance stores the caller's bundle as its arguments, and
 * onCreateView inflates the H5 layout and fills the title and web view from that bundle.
 */
package com.belrivel.member.news.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.common.view.MHPZWebView;
import com.belrivel.member.news.R;

/**
 * The web page at the URL argument under its TITLE, in H5Activity's layout. Without arguments the
 * page stays blank.
 */
public class BrowserFragment extends Fragment {

    public static BrowserFragment newInstance(Bundle data) {
        BrowserFragment fragment = new BrowserFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_h5, container, false);
        // A missing arguments bundle is replaced by an empty one, so both lookups below return
        // null and the checks skip them instead of throwing.
        Bundle data = getArguments() == null ? new Bundle() : getArguments();
        if (!TextUtils.isEmpty(data.getString("TITLE"))) {
            ((CustomTitle) view.findViewById(R.id.title)).setMiddle(data.getString("TITLE"));
        }
        // An empty or absent URL loads nothing.
        if (!TextUtils.isEmpty(data.getString("URL"))) {
            ((MHPZWebView) view.findViewById(R.id.web_view)).loadUrl(data.getString("URL"));
        }
        return view;
    }
}
