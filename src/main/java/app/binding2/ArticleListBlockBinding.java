/*
 * Binds a block fragment's article list to its RecyclerView. setViewModel and setPresenter store
 * their objects in inherited fields and set dirty bits. executeBindings then registers an observer
 * on the view model's articles LiveData in slot 0 and hands that LiveData, the presenter and two
 * item layouts to RecyclerViewUtils.setupList. Later list updates arrive through onFieldChange,
 * set bit 0x1 and run the same pass again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.RecyclerViewUtils;
import app.news.module.LayoutIds;
import app.news.module.ViewIds;
import app.news.module.ViewTypes;
import news.ui.fragment.BlockFragment;
import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.member.news.news.BlockViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.List;

public class ArticleListBlockBinding extends BlockBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    // 0x1: list data, 0x2: view model, 0x4: presenter, 0x8: full rebind
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    // views with ids
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the refresh layout is located by id, into slot 2 of three.
        viewsWithIds.put(ViewIds.srf, 2);
    }

    public ArticleListBlockBinding(DataBindingComponent dataBindingComponent, View root) {
        // Slots: 0 root layout, 1 RecyclerView, 2 SmartRefreshLayout.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, includes, viewsWithIds));
    }

    public ArticleListBlockBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // A local field count of 1 reserves one observable slot, index 0, for the articles
        // LiveData.
        super(dataBindingComponent, root, 1
                , (RecyclerView) objects[1]
                , (SmartRefreshLayout) objects[2]
        );
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass register the LiveData and set up the list.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int viewType, Object object) {
        boolean contain = true;
        // typeImage carries the view model and typeVideo the presenter; any other id returns
        // false.
        if (ViewTypes.typeImage == viewType) {
            setViewModel(((BlockViewModel) object));
        } else if (ViewTypes.typeVideo == viewType) {
            setPresenter(((BlockFragment) object));
        } else {
            contain = false;
        }
        return contain;
    }

    @Override
    public void setViewModel(BlockViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewTypes.typeImage);
        super.requestRebind();
    }

    @Override
    public void setPresenter(BlockFragment presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewTypes.typeVideo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean bool = false;
        // Slot 0 is the articles LiveData registered in executeBindings; no other slot exists, so
        // any other id returns false.
        switch (localFieldId) {
            case 0:
                bool = onChangeData((ListLiveData<ArticleListResult.ArticleBean>) object, fieldId);
        };
        return bool;
    }

    public final boolean onChangeData(ListLiveData<ArticleListResult.ArticleBean> data, int fieldId) {
        boolean bool = false;
        // Only a change reported with the typeText field id marks the list dirty. Returning true
        // lets ViewDataBinding request a rebind; other field ids are ignored.
        if (fieldId == ViewTypes.typeText) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            bool = true;
        }
        return bool;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BlockViewModel viewModel = this.mViewModel;
        BlockFragment presenter = this.mPresenter;
        ListLiveData<ArticleListResult.ArticleBean> data = null;
        // 0xf covers every bit, so any setter, list change or full rebind reruns the whole block.
        // Re-registering slot 0 each time moves the observer to the current view model's LiveData,
        // or drops it when the view model is null.
        if ((dirtyFlags & 0xfL) != 0) {
            data = (viewModel != null) ? viewModel.articles : null;
            updateLiveDataRegistration(0, data);
            List<ArticleListResult.ArticleBean> articles = null;
            if ((dirtyFlags & 0xbL) != 0) {
                articles = (data != null) ? data.getValue() : null;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Passes the LiveData itself, not its current list, together with the presenter and
            // the item_article and item_article_big layouts; this runs again on every change.
            RecyclerViewUtils.setupList(this.recyclerView, data, LayoutIds.item_article,presenter, true, null, null,LayoutIds.item_article_big);
        }
    }
}
