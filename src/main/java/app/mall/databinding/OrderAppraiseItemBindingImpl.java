/*
 * Binds one order review to its row. The member's avatar and three review images are loaded
 * through the image helper, and the date, content and member name are written to text views.
 * setOrderAppraise and invalidateAll set dirty bits and request a rebind. executeBindings copies
 * and clears the bits under the lock, reads every value from the bean once and then updates all
 * the views together.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.OrderAppraiseListResult;

import mall.module.AppDrawable;
import app.BR;
import app.ui.adapter.ImageLoaderUtils;
import androidx.databinding.DataBindingComponent;

public class OrderAppraiseItemBindingImpl extends OrderAppraiseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout rootLayout;
    public final TextView dateText;

    // runtime
    public long mDirtyFlags = 0xffffffffffffffffL;

    public OrderAppraiseItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // View与ViewModel关联
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setOrderAppraise((OrderAppraiseListResult.OrderAppraise) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L; //10
        }
        requestRebind();
    }

    public OrderAppraiseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root layout, 1 the avatar, 2 the member name, 3 the date, 4 the content
        // and 5 to 7 the three images, matching the eight entries requested from mapBindings.
        super(bindingComponent, root,
                0,
                (ImageView) bindings[1],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[2]);

        memberAvatar.setTag(null);
        imageFirst.setTag(null);
        imageSecond.setTag(null);
        imageThird.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        dateText = (TextView) bindings[3];
        dateText.setTag(null);
        contentText.setTag(null);
        memberNameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void setOrderAppraise(@Nullable OrderAppraiseListResult.OrderAppraise orderAppraise) {
        this.orderAppraise = orderAppraise;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // 将 mDirtyFlags 进行拷贝
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 从字段中获取数据
        final OrderAppraiseListResult.OrderAppraise bean = orderAppraise;
        // 临时变量
        String textViewImgUrl1Com = null;
        String appUtilLoadImageImgUrl3Com = null;
        String textViewImgUrl2Com = null;
        String textViewImgUrl3Com = null;
        String textViewDateCom = null;
        String appUtilLoadImageImgUrl5Com = null;
        String textViewContentCom = null;

        // With a null bean every temporary stays null, so the images are loaded with null URLs and
        // all three texts are set to null. A reused row therefore does not keep the previous
        // review's text.
        if ((dirtyFlags & 0x3L) != 0) {
            // bean 不为空的话，才能读取 bean 中的各个变量
            if (bean != null) {

                // 执行 bean 中的方法，获取后赋值给临时变量
                textViewImgUrl1Com = bean.getImg(1);
                textViewImgUrl2Com = bean.getImg(2);

                // 读取 bean 中的字段变量
                appUtilLoadImageImgUrl3Com = bean.memberImg;
                textViewContentCom = bean.content;
                appUtilLoadImageImgUrl5Com = bean.lastModifiedDate;

                // 执行 bean 中的方法，获取后赋值给临时变量
                textViewImgUrl3Com = bean.getImg(0);

                // 读取 bean 中的字段变量
                textViewDateCom = bean.memberName;
            }
        }
        // The avatar call passes the default user drawable taken from resources, while the three
        // review images pass null in that position.
        if ((dirtyFlags & 0x3L) != 0) {

            // Binding Adatper  绑定，这里找到对应的命名空间和实现来设置各种数据

            ImageLoaderUtils.loadImageWithOptions(this.memberAvatar,
                    appUtilLoadImageImgUrl3Com, getDrawableFromResource(this.memberAvatar,
                            AppDrawable.icon_default_user), null, true);
            // Image index 0 goes to the first image view, index 1 to the second and index 2 to the
            // third, even though they were read in a different order above.
            ImageLoaderUtils.loadRoundedImage(this.imageFirst,
                    textViewImgUrl3Com, null, null, true, 5, 0, 0);
            ImageLoaderUtils.loadRoundedImage(this.imageSecond,
                    textViewImgUrl1Com, null, null, true, 5, 0, 0);
            ImageLoaderUtils.loadRoundedImage(this.imageThird,
                    textViewImgUrl2Com, null, null, true, 5, 0, 0);

            // The date view shows lastModifiedDate, the content view shows content and the member
            // name view shows memberName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, appUtilLoadImageImgUrl5Com);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, textViewContentCom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberNameText, textViewDateCom);
        }


    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
