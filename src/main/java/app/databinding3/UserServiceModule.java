/*
 * Registers an ARouter route at /user/service whose init does nothing and whose getFragment
 * returns a new UserFragment from UserFragment.newInstance.
 */
package app.databinding3;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.UserModule;

import app.base.BaseFragment;
import app.user.fragment.UserFragment;

@Route(path = "/user/service")
public class UserServiceModule implements UserModule{


    @Override
    public void init(Context context) {

    }

    @Override
    public BaseFragment getFragment() {
        return UserFragment.newInstance();
    }
}
