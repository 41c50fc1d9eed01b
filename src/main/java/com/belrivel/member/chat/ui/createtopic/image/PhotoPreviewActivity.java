/*
 * Previews a list of image paths in a swipeable pager, starting at the page given by the intent,
 * with an "n/total" counter in the title. A delete icon asks for confirmation and then removes the
 * current path; removing the last one closes the screen. Leaving by the title's back icon, the
 * back key or an emptied list posts an ImagePathsEvent carrying paths over RxBus, so subscribers
 * see the paths left after any deletions. onCreate must call initViews before initPager, because
 * the pager setup writes the counter into the title.
 */
package com.belrivel.member.chat.ui.createtopic.image;

import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import app.base.BaseActivity;
import app.photo.PhotoPagerAdapter;
import app.util.RxBus;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.chat.R;
import com.belrivel.member.chat.ui.createtopic.CreateTopicWidgetImpl;
import com.belrivel.member.chat.ui.createtopic.dialog.DeleteConfirmDialog;

import java.util.ArrayList;

@Route(path = "/pic/preview")
public class PhotoPreviewActivity extends BaseActivity {

    private CustomTitle title;
    private ViewPager viewPager;
    private ArrayList<String> paths;
    private PhotoPagerAdapter photoAdapter;
    /**
     * Index of the shown page, updated by onPageSelected and used by deletion; it is -1 when the
     * intent has no currentItem extra.
     */
    private int currentIndex;
    /**
     * Total shown in the title; decremented on each deletion so it keeps pace with paths.size().
     */
    private int pageCount;


    /**
     * Adds a delete icon on the right of the title that opens the confirmation dialog.
     */
    public void initViews() {
        title = (CustomTitle) findViewById(R.id.title);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        ImageView deleteView = new ImageView(this);
        deleteView.setImageResource(R.drawable.icon_deletes);
        deleteView.setOnClickListener(this::onDeleteClick);
        title.setRight(deleteView);
    }

    private void onDeleteClick(View v) {
        new DeleteConfirmDialog()
                .setListener(new DeleteListener())
                .show(getSupportFragmentManager(), "delete");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_photo_preview);
        initViews();
        initPager();
        title.setBackIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post(new CreateTopicWidgetImpl.ImagePathsEvent(paths));
                finish();
            }
        });
    }

    private final class DeleteListener implements DeleteConfirmDialog.Listener {
        @Override
        public void onConfirm() {
            // Example: with 5 paths and currentIndex 2, the third path is removed, pageCount
            // becomes 4 and the title reads 3/4.
            pageCount--;
            paths.remove(currentIndex);
            photoAdapter.notifyDataSetChanged();
            title.setMiddle(String.format("%d/%d", currentIndex + 1, pageCount));
            // Deleting the last image posts the empty list and closes, since nothing is left to
            // preview.
            if (paths.size() == 0) {
                RxBus.getInstance().post(new CreateTopicWidgetImpl.ImagePathsEvent(paths));
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RxBus.getInstance().post(new CreateTopicWidgetImpl.ImagePathsEvent(paths));
            finish();
            // Returning true consumes the back key, so the default handling in super does not also
            // run after finish.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initPager() {
        paths = getIntent().getStringArrayListExtra("paths");
        // A missing currentItem leaves -1, which the title shows as 0/N.
        currentIndex = getIntent().getIntExtra("currentItem", -1);

        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        photoAdapter = new PhotoPagerAdapter(paths);
        viewPager.setAdapter(photoAdapter);
        viewPager.setCurrentItem(currentIndex);
        // Read from the adapter after it is set, so it equals the number of paths.
        pageCount = viewPager.getAdapter().getCount();
        title.setMiddle(String.format("%d/%d", currentIndex + 1, pageCount));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                title.setMiddle(String.format("%d/%d", position + 1, pageCount));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
