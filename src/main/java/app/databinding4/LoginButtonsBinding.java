/*
 * Binds a layout of two buttons to a RegisterFragment presenter: the constructor creates two click
 * listeners keyed 1 and 2, the first pass of executeBindings attaches them, and onItemClick turns
 * the key into a call on whatever presenter is set at click time. No LiveData is observed, so only
 * the constructor's full invalidation ever causes view work.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrivel.member.user.ui.login.LoginViewModel;
import app.BR;
import app.common.click.PositionClickListener;
import app.login.page.RegisterFragment;

public class LoginButtonsBinding extends BaseLoginButtonsBinding implements PositionClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Null because every view in the layout, including the root, is found through its binding
        // tag by mapBindings.
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    // Bit set of bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public LoginButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LoginButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData slots, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (com.allen.library.SuperButton) bindings[1]
                , (com.allen.library.SuperButton) bindings[2]
        );
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Keys 1 and 2 come back through onItemClick: key 1 calls goToScan, key 2 goToDealerList.
        agreeClickListener = new PositionClickListener(this, 1);
        registerClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is tested in executeBindings, so this is what attaches the button
            // listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.footer == variableId) {
            setPresenter((RegisterFragment) variable);
        } else if (BR.item == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
    }

    @Override
    public void setPresenter(@Nullable RegisterFragment Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 0x2 is tested by no binding; the presenter only needs storing, as onItemClick
            // reads it when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.footer);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock; after the first full pass, a later
        // setPresenter leaves nothing to update.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.loginButton.setOnClickListener(agreeClickListener);
            this.registerButton.setOnClickListener(registerClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int key, android.view.View view) {
        // loginButton carries key 1 and registerButton key 2; a click while no presenter is set
        // does nothing.
        switch (key) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                RegisterFragment handler = presenter;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.goToScan();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                RegisterFragment handler = presenter;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.goToDealerList();
                }
                break;
            }
        }
    }

    /**
     * Created once in the constructor and reused, so rebinding never attaches a new listener
     * object.
     */
    public final android.view.View.OnClickListener agreeClickListener;

    public final android.view.View.OnClickListener registerClickListener;
}
