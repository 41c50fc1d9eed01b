/*
 * Binds a list of banner items to one carousel row. Each item's image address is shown in a Fresco
 * view scaled FIT_XY, and a tap routes through ARouter to the item's link. Autoplay stops when the
 * row leaves the window and restarts when it comes back.
 */
package app.mall.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.network.entities.GetBannerADResult;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import mall.module.LayoutIds;
import mall.module.ViewIds;

import java.util.List;

public class MallBannerAdapter extends BaseItemAdapter<List<GetBannerADResult.BannerItem>> {
    public Banner banner;

    public MallBannerAdapter() {
        super(LayoutIds.mall_banner);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, List<GetBannerADResult.BannerItem> data) {
        // banner keeps the view from the latest bind, and the attach and detach hooks act only on
        // that view.
        banner = holder.getView(ViewIds.banner);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Only BannerItem entries are drawn; any other object leaves the image view
                // unchanged.
                if (path instanceof GetBannerADResult.BannerItem) {
                    imageView.setImageURI(Uri.parse(((GetBannerADResult.BannerItem) path).advertImg));
                }
            }

            @Override
            public ImageView createImageView(Context context) {
                DraweeView<GenericDraweeHierarchy> imageView = new SimpleDraweeView(context);
                imageView.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_XY);
                return imageView;
            }
        });
        banner.setOnBannerListener(position1 -> {
            // This reads from the list captured at this bind, so position1 indexes the same items
            // passed to update. A null or empty link makes the tap do nothing.
            String url = data.get(position1).advertLink;
            if (TextUtils.isEmpty(url)) return;
            ARouter.getInstance().build(Uri.parse(url)).navigation(context);
        });
        banner.update(data);
    }
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder2 holder) {
        if (banner!=null){
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder2 holder) {
        // Restarts only after a bind has set banner and when the inherited item list is non-empty.
        if (banner!=null&&item!=null&&!item.isEmpty()){
            banner.startAutoPlay();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1000;
    }
}
