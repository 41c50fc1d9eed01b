/*
 * Pages through a list of views. instantiateItem adds the view at that position to the container
 * and returns the view itself as the page key. isViewFromObject therefore compares by identity,
 * and destroyItem removes the same view.
 */
package app.mall.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ListPagerAdapter extends PagerAdapter{

    public List<? extends View> views;

    public ListPagerAdapter(List<? extends View> views) {
        this.views = views;
    }



    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A view not in the list gives -1, which PagerAdapter reads as POSITION_UNCHANGED, not
        // POSITION_NONE.
        return views.indexOf(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(views.get(position),0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
