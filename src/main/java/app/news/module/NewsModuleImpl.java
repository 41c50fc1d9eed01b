/*
 * Registers a NewsModule under the ARouter path /news/service; init does nothing, and getFragment
 * builds a new NewsFragment on each call.
 */
package app.news.module;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.NewsModule;

import app.base.BaseFragment;
import news.ui.fragment.NewsFragment;

@Route(path = "/news/service")
public class NewsModuleImpl implements NewsModule {
    @Override
    public void init(Context context) {

    }

    @Override
    public BaseFragment getFragment() {
        return NewsFragment.newInstance();
    }
}
