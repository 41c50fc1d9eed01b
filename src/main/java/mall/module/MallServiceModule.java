/*
 * Registered under the router path /mall/service, it implements MallModule with an empty init and
 * returns whatever MallFragment.newInstance gives on each getFragment call.
 */
package mall.module;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.MallModule;

import app.base.BaseFragment;
import mall.home.fragment.MallFragment;

@Route(path = "/mall/service")
public class MallServiceModule implements MallModule {
    @Override
    public void init(Context context) {
    }

    @Override
    public BaseFragment getFragment() {
        return MallFragment.newInstance();
    }
}
