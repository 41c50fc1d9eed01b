/*
 * Supplies ViewPager pages for a list of image file paths, creating one image view per page when
 * asked and removing it when the pager drops it.
 */
package app.photo;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.drawable.ScalingUtils;

import app.util.ImageUtils;

import java.util.ArrayList;

/**
 * 图片滑块
 */
public class PhotoPagerAdapter extends PagerAdapter {

	public ArrayList<String> paths;

	public PhotoPagerAdapter(ArrayList<String> paths) {
		this.paths = paths;
	}

	@Override public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

	@Override public int getCount() {
		// A null list gives zero pages instead of failing.
		return paths == null ? 0 : paths.size();
	}

	@Override public int getItemPosition(Object object) {
		return paths.contains((View)object) ? paths.indexOf((View)object)
		                                    : POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each page is a new view scaled to fit inside the page without cropping; the view itself
		// is returned as the page key, which is why isViewFromObject compares by identity and
		// destroyItem removes it by casting.
		SimpleDraweeView photoView = new SimpleDraweeView(container.getContext());
		photoView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);

		photoView.setImageURI(ImageUtils.fileToUri(paths.get(position)));

		container.addView(photoView);
		return photoView;
	}

	@Override public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
