/*
 * Shows a swipeable preview of image paths with a title reading current page over total.
 * newInstance packs the path list and starting index into the arguments Bundle under PATHS and
 * CURRENT_ITEM. onViewCreated reads them back, puts a PhotoPagerAdapter over the paths and jumps
 * to the start page. A page-change listener keeps the title in step as the user swipes. Without
 * arguments nothing is set up and the view stays blank.
 */
package app.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.R;

import com.belrivel.common.view.CustomTitle;

import java.util.ArrayList;

public class PhotoPreviewFragment extends Fragment {
    public ViewPager pager;
    public CustomTitle title;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_photo_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle intent = getArguments();
        if (intent == null) return;

        ArrayList<String> paths = intent.getStringArrayList("PATHS");
        int position = intent.getInt("CURRENT_ITEM");
        pager = view.findViewById(R.id.viewPager);
        // Keeps two pages on each side of the current one alive, so neighbouring images are ready
        // before a swipe.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new PhotoPagerAdapter(paths));
        pager.setCurrentItem(position);

        // The total is read once and captured by the listener, so the title does not follow later
        // changes to the adapter's size.
        int count = pager.getAdapter().getCount();
        title = view.findViewById(R.id.title);
        // Pages are zero-based but the title is one-based: starting at index 2 of 5 paths shows
        // 3/5.
        title.setMiddle(String.format("%d/%d", position + 1, count));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                title.setMiddle(String.format("%d/%d", position + 1, count));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static PhotoPreviewFragment newInstance(ArrayList<String> paths, int currentItem) {
        PhotoPreviewFragment fragment = new PhotoPreviewFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("PATHS", paths);
        args.putInt("CURRENT_ITEM", currentItem);
        fragment.setArguments(args);
        return fragment;
    }
}
