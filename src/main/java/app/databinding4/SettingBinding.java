/*
 * Binds a settings screen to a SettingViewModel and a SettingActivity. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock. It reads the view model's hasNewVersion and cacheSize
 * LiveData plus its versionName field, and updates only the views whose bits are set. Ten
 * PositionClickListener instances route clicks into onItemClick by id, which reads the current
 * activity at click time and either calls it or navigates.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.click.PositionClickListener;
import app.databinding3.IdResources;
import app.databinding3.ViewTypes;

import com.allen.library.SuperButton;
import com.belrivel.member.user.ui.setting.SettingActivity;
import com.belrivel.member.user.ui.setting.SettingViewModel;

public class SettingBinding extends SettingBaseBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that carry no binding expression to their slot in the array that
     * mapBindings fills. The static block registers three of them, at slots 15 to 17, which the
     * constructor passes to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(IdResources.customTitle, 15);
        sViewsWithIds.put(IdResources.line_1, 16);
        sViewsWithIds.put(IdResources.line_2, 17);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SuperButton logoutButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SuperButton actionButton;
    @NonNull
    public final TextView versionText2;
    // listeners
    public final View.OnClickListener logoutClickListener;
    public final View.OnClickListener clearCacheClickListener;
    public final View.OnClickListener privacyClickListener;
    public final View.OnClickListener addressClickListener;
    public final View.OnClickListener actionClickListener;
    public final View.OnClickListener aboutClickListener;
    public final View.OnClickListener ticketClickListener;
    public final View.OnClickListener accountClickListener;
    public final View.OnClickListener agreementClickListener;
    public final View.OnClickListener infoClickListener;
    // state
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills an 18-slot array; slots 15 to 17 come from the ids in
     * sViewsWithIds.
     */
    public SettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. Slot 0 watches hasNewVersion and slot 1 watches
        // cacheSize, as registered in executeBindings.
        super(bindingComponent, root, 2
                , (com.belrivel.common.view.CustomTitle) bindings[15]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view; each bound view
        // below gets the same treatment.
        this.rootLayout.setTag(null);
        this.logoutButton = (com.allen.library.SuperButton) bindings[10];
        this.logoutButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[13];
        this.titleText.setTag(null);
        this.actionButton = (com.allen.library.SuperButton) bindings[14];
        this.actionButton.setTag(null);
        this.versionText2 = (android.widget.TextView) bindings[9];
        this.versionText2.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        setRootTag(root);
        // listeners
        logoutClickListener = new PositionClickListener(this, 8);
        // Go by the id, not the field name. Id 8 (logoutClickListener, on textView9) ends in
        // shareApp, id 10 (actionClickListener, on actionButton) ends in confirmLogout, id 7
        // (ticketClickListener) ends in checkUpdate and id 5 (accountClickListener) ends in
        // callService.
        clearCacheClickListener = new PositionClickListener(this, 6);
        privacyClickListener = new PositionClickListener(this, 4);
        addressClickListener = new PositionClickListener(this, 2);
        actionClickListener = new PositionClickListener(this, 10);
        aboutClickListener = new PositionClickListener(this, 9);
        ticketClickListener = new PositionClickListener(this, 7);
        accountClickListener = new PositionClickListener(this, 5);
        agreementClickListener = new PositionClickListener(this, 3);
        infoClickListener = new PositionClickListener(this, 1);
        // Replaces the all-ones initial flags with just 0x10 and schedules the first pass. 0x10 is
        // in every mask, so that pass reads the whole view model and attaches all click listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // ViewTypes.ITEM sets the view model and ViewTypes.FOOTER the activity. Any other id is
        // refused with false so the caller knows it was not handled, and a value of the wrong type
        // fails the cast.
        if (variableId == ViewTypes.ITEM) {
            setViewModel((com.belrivel.member.user.ui.setting.SettingViewModel) variable);
            return true;
        } else if (variableId == ViewTypes.FOOTER) {
            setActivity((SettingActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the hasNewVersion LiveData and slot 1 the cacheSize LiveData, whatever the
        // handler names say; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public final boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> observable, int fieldId) {
        // Sets bit 0x1 so the next pass rereads hasNewVersion and refreshes the two visibilities.
        // Only field id ViewTypes.HEADER counts; any other id returns false, which leaves the
        // flags alone and lets the base class skip the rebind.
        if (fieldId == ViewTypes.HEADER) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 falls in every view-model mask (0x17, 0x15, 0x14, 0x16), so the next pass rereads
     * all values and re-registers both slots against the new model. A null model hides
     * logoutButton, shows versionText2 and writes null to titleText and textView6.
     */
    @Override
    public void setViewModel(@Nullable SettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewTypes.ITEM);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable SettingActivity activity) {
        // Bit 0x8 updates no view. Click handlers read this.mActivity at click time, so a new
        // activity takes effect on the next click.
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewTypes.FOOTER);
        super.requestRebind();
    }

    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> observable, int fieldId) {
        // Sets bit 0x2 so the next pass rereads cacheSize into textView6; as above, only field id
        // ViewTypes.HEADER counts.
        if (fieldId == ViewTypes.HEADER) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit map for mDirtyFlags: 0x1 is a hasNewVersion change, 0x2 a cacheSize change, 0x4 a
     * replaced view model, 0x8 a replaced activity and 0x10 a full refresh. Each view group checks
     * a mask of the bits that can change it. For example, titleText uses 0x14 (refresh or new
     * model) because versionName is a plain field with no observer.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are being updated sets fresh bits and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        @Nullable
        java.lang.String cacheSize = null;
        boolean canBeShow = false;
        boolean canBeShow1 = false;
        java.lang.String versionName = null;
        @Nullable
        com.belrivel.member.user.ui.setting.SettingViewModel viewModel = this.mViewModel;
        // read viewModel != null ? viewModel.hasNewVersion : null
        // read viewModel != null ? viewModel.cacheSize : null
        androidx.lifecycle.LiveData<java.lang.Boolean> hasNewVersion = null;
        androidx.lifecycle.LiveData<java.lang.String> cacheSize1 = null;
        java.lang.Boolean hasNewVersionGetValue = null;

        // 0x17 covers every bit that needs a read from the view model, so a pass caused only by
        // bit 0x8 skips all reads.
        if ((dirtyFlags & 0x17L) != 0) {


            // Re-registering slot 0 on each such pass makes it follow the current model's
            // hasNewVersion; with a null model the slot gets null, which drops the old observer.
            if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel != null ? viewModel.hasNewVersion : null
                hasNewVersion = ((viewModel != null) ? viewModel.hasNewVersion : null);
                // read ViewDataBinding.safeUnbox(viewModel.hasNewVersion.getValue())
                updateLiveDataRegistration(0, hasNewVersion);


                // safeUnbox turns a null LiveData or a null value into false. Example:
                // hasNewVersion true gives canBeShow1 true and canBeShow false, so logoutButton
                // shows and versionText2 is gone. False or null gives the reverse.
                if (hasNewVersion != null) {
                    // read viewModel.hasNewVersion.getValue()
                    hasNewVersionGetValue = hasNewVersion.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.hasNewVersion.getValue())
                canBeShow = safeUnbox(hasNewVersionGetValue);

                if ((dirtyFlags & 0x15L) != 0) {
                    if (canBeShow) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
                // read ViewDataBinding.safeUnbox(viewModel.hasNewVersion.getValue()) ? View.VISIBLE : View.GONE
                canBeShow1 = canBeShow;
                // read !ViewDataBinding.safeUnbox(viewModel.hasNewVersion.getValue())
                canBeShow = !canBeShow;

            }
            // versionName is read directly, not observed, so later changes to it reach titleText
            // only after a new model or a full refresh.
            if ((dirtyFlags & 0x14L) != 0) {


                if (viewModel != null) {
                    // read viewModel.versionName
                    versionName = viewModel.versionName;
                }
            }
            // Slot 1 follows cacheSize the same way; a missing model or an unset value leaves
            // cacheSize null.
            if ((dirtyFlags & 0x16L) != 0) {


                if (viewModel != null) {
                    // read viewModel.cacheSize
                    cacheSize1 = viewModel.cacheSize;
                }
                // read viewModel.cacheSize.getValue()
                updateLiveDataRegistration(1, cacheSize1);


                if (cacheSize1 != null) {
                    // read viewModel.cacheSize.getValue()
                    cacheSize = cacheSize1.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // Within a pass, logoutButton and versionText2 always take opposite visibility, both
            // driven by hasNewVersion.
            this.logoutButton.setVisibility(canBeShow1 ? View.VISIBLE : View.GONE);
            this.versionText2.setVisibility(canBeShow ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, versionName);
        }
        // Listeners are attached only on a full refresh. textView6 gets none because it displays
        // the cache size.
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(actionClickListener);
            this.textView2.setOnClickListener(aboutClickListener);
            this.textView3.setOnClickListener(addressClickListener);
            this.textView4.setOnClickListener(agreementClickListener);
            this.textView5.setOnClickListener(accountClickListener);
            this.textView7.setOnClickListener(clearCacheClickListener);
            this.textView8.setOnClickListener(privacyClickListener);
            this.textView9.setOnClickListener(logoutClickListener);
            this.textView10.setOnClickListener(ticketClickListener);
            this.textView11.setOnClickListener(infoClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // textView6 is refreshed by bit 0x2 as well as by a new model or a full refresh.
            TextViewBindingAdapter.setText(this.textView6, cacheSize);
        }
    }

    /**
     * Each case reads mActivity at the moment of the click and does nothing when it is null, so
     * clicks before setActivity are ignored. Ids 8, 6, 10, 7 and 5 call SettingActivity methods.
     * Ids 4, 2, 9, 3 and 1 call navigate with a route path through the BaseView type. An id
     * outside 1 to 10 matches no case.
     */
    @Override
    public final void onItemClick(int clickId, View view) {
        boolean saveLocal2;
        switch (clickId) {
            case 8: {
                // activity
                com.belrivel.member.user.ui.setting.SettingActivity activity = this.mActivity;
                // activity != null
                saveLocal2 = (activity != null);
                if (saveLocal2) {
                    // callback
                    activity.shareApp();
                }
                break;
            }
            case 6: {
                // activity
                com.belrivel.member.user.ui.setting.SettingActivity activity = this.mActivity;
                // activity != null
                saveLocal2 = (activity != null);
                if (saveLocal2) {
                    // callback
                    activity.confirmClearCache();
                }
                break;
            }
            case 4: {
                // activity
                app.base.BaseView activity = this.mActivity;
                // activity != null
                saveLocal2 = (activity != null);
                if (saveLocal2) {
                    // router
                    activity.navigate("/user/privacy");
                }
                break;
            }
            case 2: {
                // activity
                app.base.BaseView activity = this.mActivity;
                // activity != null
                saveLocal2 = (activity != null);
                if (saveLocal2) {
                    // router
                    activity.navigate("/user/addresslist");
                }
                break;
            }
            case 10: {
                // activity
                com.belrivel.member.user.ui.setting.SettingActivity activity = this.mActivity;
                // activity != null
                saveLocal2 = (activity != null);
                if (saveLocal2) {
                    // callback
                    activity.confirmLogout();
                }
                break;
            }
            case 9: {
                // activity
                app.base.BaseView activity = this.mActivity;
                // activity != null
                saveLocal2 = (activity != null);
                if (saveLocal2) {
                    // router
                    activity.navigate("/user/about");
                }
                break;
            }
            case 7: {
                // activity
                com.belrivel.member.user.ui.setting.SettingActivity activity = this.mActivity;
                // activity != null
                saveLocal2 = (activity != null);
                if (saveLocal2) {
                    // callback
                    activity.checkUpdate();
                }
                break;
            }
            case 5: {
                // activity
                com.belrivel.member.user.ui.setting.SettingActivity activity = this.mActivity;
                // activity != null
                saveLocal2 = (activity != null);
                if (saveLocal2) {
                    // callback
                    activity.callService();
                }
                break;
            }
            case 3: {
                // activity
                app.base.BaseView activity = this.mActivity;
                // activity != null
                saveLocal2 = (activity != null);
                if (saveLocal2) {
                    // router
                    activity.navigate("/user/agreement");
                }
                break;
            }
            case 1: {
                // activity
                app.base.BaseView activity = this.mActivity;
                // activity != null
                saveLocal2 = (activity != null);
                if (saveLocal2) {
                    // router
                    activity.navigate("/user/info");
                }
                break;
            }
        }
    }
}
