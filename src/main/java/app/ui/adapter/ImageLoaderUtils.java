/*
 * Loads images into ImageViews with Glide, with crossfade turned off. There is a plain load, a
 * load with placeholder and error drawables plus optional center crop, and a rounded load with an
 * optional border. Rounded loads go through RoundedTransform. It can first center-crop the source
 * to the requested output size, then paints it through a BitmapShader onto a rounded rectangle in
 * a bitmap taken from the pool. Its cache key is built from the radius, the crop flag and the
 * border settings. Equality, hashing and the disk cache key all use that key, so Glide reuses
 * results for equal settings.
 */
package app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class ImageLoaderUtils {
    
    /**
     * 加载普通图片
     *
     * @param imageView 目标ImageView
     * @param url       图片URL
     */
    public static void loadImage(ImageView imageView, String url) {
        // A null view returns silently; the url goes to Glide unchanged, and dontAnimate stops
        // Glide's transition.
        if (imageView == null) return;
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView).load(url).dontAnimate()).into(imageView);
    }
    
    /**
     * 加载本地资源图片
     *
     * @param imageView  目标ImageView
     * @param resourceId 资源ID
     */
    public static void setImageResource(ImageView imageView, int resourceId) {
        // Sets the resource directly, without Glide, so no placeholder or error drawable applies;
        // imageView must be non-null.
        imageView.setImageResource(resourceId);
    }
    
    /**
     * 加载图片并设置占位图和错误图
     *
     * @param imageView     目标ImageView
     * @param url           图片URL
     * @param placeholder   占位图资源
     * @param errorDrawable 错误图资源
     * @param isCenterCrop  是否应用图片变换
     */
    public static void loadImageWithOptions(ImageView imageView, String url, Drawable placeholder,
                                            Drawable errorDrawable, boolean isCenterCrop) {
        if (imageView == null) return;
        // With isCenterCrop the CenterCrop is applied through bitmapTransform before the
        // placeholder and error drawables are set; otherwise the image keeps Glide's default
        // scaling.
        if (isCenterCrop) {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView).load(url).dontAnimate())
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()))
                    .placeholder(placeholder))
                    .error(errorDrawable))
                    .into(imageView);
        } else {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView).load(url).dontAnimate())
                    .placeholder(placeholder))
                    .error(errorDrawable))
                    .into(imageView);
        }
    }
    
    /**
     * 加载圆角图片
     *
     * @param imageView     目标ImageView
     * @param url           图片URL
     * @param placeholder   占位图资源
     * @param errorDrawable 错误图资源
     * @param isCenterCrop  是否中心裁剪
     * @param round         圆角值
     * @param borderWidth   边框宽度
     * @param borderColor   边框颜色
     */
    public static void loadRoundedImage(ImageView imageView, String url, Drawable placeholder, Drawable errorDrawable,
                                        boolean isCenterCrop, int round, int borderWidth, int borderColor) {
        // The rounded transform replaces any other transform; center cropping, when requested,
        // happens inside RoundedTransform.
        if (imageView == null) return;
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView).load(url).dontAnimate())
                .apply(createRoundedTransform(round, isCenterCrop, borderWidth, borderColor))
                .placeholder(placeholder))
                .error(errorDrawable))
                .into(imageView);
    }
    
    /**
     * 创建圆角转换
     *
     * @param round        圆角值
     * @param isCenterCrop 是否中心裁剪
     * @param borderWidth  边框宽度
     * @param borderColor  边框颜色
     * @return 圆角转换对象
     */
    public static com.bumptech.glide.request.RequestOptions createRoundedTransform(int round, boolean isCenterCrop, int borderWidth, int borderColor) {
        // Each call builds a new RoundedTransform, but instances with the same settings compare
        // equal through their cache keys, so Glide treats them as the same transformation.
        return com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedTransform(round, isCenterCrop, borderWidth, borderColor));
    }
    
    /**
     * 圆角图片转换类
     */
    public static class RoundedTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
        /**
         * Holds the pixel value from pt2Px, not the radius passed in; 0 gives square corners.
         */
        public int radius = 0; // 圆角大小
        public boolean isCenterCrop;
        /**
         * Stays null when no border is wanted; whether it is null decides both the border drawing
         * and the border part of the cache key.
         */
        public Paint borderPaint;
        
        /**
         * The radius and border width are stored after passing through AdaptScreenUtils.pt2Px, not as given.
         */
        public RoundedTransform(int radius, boolean isCenterCrop, int borderWidth, int borderColor) {
            super();
            this.radius = com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(radius);
            this.isCenterCrop = isCenterCrop;
            
            // 仅在边框宽度和颜色都有效时绘制边框
            if (borderWidth > 0 && borderColor != 0) {
                int scaledBorderWidth = com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(borderWidth);
                
                borderPaint = new Paint();
                borderPaint.setAntiAlias(true);
                borderPaint.setColor(borderColor);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(scaledBorderWidth);
            }
        }
        
        @Override
        public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // With isCenterCrop, the source first goes through TransformationUtils.a with the requested output size.
            // Otherwise the corners are rounded on the source at its own size.
            Bitmap bitmap = isCenterCrop ? TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight) : toTransform;
            return roundBitmap(pool, bitmap);
        }
        
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Writes the key's bytes in Glide's key charset, so equal settings give equal disk
            // cache entries.
            messageDigest.update(getCacheKey().getBytes(com.bumptech.glide.load.Key.CHARSET));
        }
        
        @Override
        public boolean equals(Object o) {
            if (o instanceof RoundedTransform) {
                RoundedTransform other = (RoundedTransform) o;
                // Comparing keys instead of fields makes two separately built transforms with
                // equal settings match.
                return getCacheKey().equals(other.getCacheKey());
            }
            
            return false;
        }
        
        @Override
        public int hashCode() {
            // Equal objects have equal keys and therefore equal radii, so this hash is consistent
            // with equals.
            return com.bumptech.glide.util.Util.hashCode(getCacheKey().hashCode(), com.bumptech.glide.util.Util.hashCode(this.radius));
        }
        
        public final Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
            if (source == null) return null;
            // Reuses a pooled bitmap of the source's size when there is one and allocates a new
            // one otherwise; ARGB_8888 keeps an alpha channel, so the cut-off corners can be
            // transparent.
            Bitmap roundBitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (roundBitmap == null) {
                roundBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(roundBitmap);
            Paint paint = new Paint();
            // The shader maps source pixels straight onto the canvas, because both share the same
            // size and origin.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            
            // The rectangle covers the whole bitmap, so only the four corners fall outside the
            // drawn shape.
            RectF rectF = new RectF(0.0F, 0.0F, (float) source.getWidth(), (float) source.getHeight());
            canvas.drawRoundRect(rectF, (float) this.radius, (float) this.radius, paint);
            
            if (this.borderPaint != null) {
                // The border is drawn last, over the image edge, with the same radius so it
                // follows the rounded outline.
                canvas.drawRoundRect(rectF, (float) this.radius, (float) this.radius, this.borderPaint);
            }
            
            return roundBitmap;
        }
        
        /**
         * The key is the class name plus the radius, followed by the crop and border settings
         * when set, e.g. radius 12 with neither gives
         * "app.ui.adapter.ImageLoaderUtils$RoundedTransform12".
         */
        public String getCacheKey() {
            // The key uses the stored pixel radius. For example, a stored radius of 36 with crop
            // and a 6-pixel red (-65536) border gives
            // "app.ui.adapter.ImageLoaderUtils$RoundedTransform36_crop_border6.0_-65536", because
            // getStrokeWidth returns a float.
            return RoundedTransform.class.getName() + Math.round((float) this.radius)
                    + (this.isCenterCrop ? "_crop" : "")
                    + (this.borderPaint != null ? "_border" + this.borderPaint.getStrokeWidth() + "_" + this.borderPaint.getColor() : "");
        }
    }
}
