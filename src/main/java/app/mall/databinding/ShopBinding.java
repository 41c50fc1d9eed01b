/*
 * Abstract binding for the shop screen layout: the constructor keeps the back and avatar images, a
 * container, a MapView, a RecyclerView and a title as final fields, and subclasses implement
 * setActivity and setViewModel to receive the screen's ShopActivity and ShopViewModel.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.belrivel.member.mall.ui.shop.ShopActivity;
import com.belrivel.member.mall.ui.shop.ShopViewModel;

public abstract class ShopBinding extends ViewDataBinding {
    public ShopActivity mActivity;
    public ShopViewModel mViewModel;
    public final ImageView ivBack;
    public final ImageView ivAvatar;
    public final LinearLayout container;

  /**
   * Widgets arrive by position: the first ImageView becomes ivBack and the second ivAvatar, and i
   * is the observed-field count handed to ViewDataBinding.
   */
  public ShopBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, MapView mapView, RecyclerView recyclerView, TextView textView) {
      super(obj, view, i);
      this.ivBack = imageView;
      this.ivAvatar = imageView2;
      this.container = linearLayout;
      this.mapView = mapView;
      this.recyclerView = recyclerView;
      this.titleView = textView;
  }

    public final MapView mapView;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public abstract void setActivity(ShopActivity shopActivity);
    public abstract void setViewModel(ShopViewModel viewModel);  

}
