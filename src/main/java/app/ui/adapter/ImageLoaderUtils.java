package app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import e.g.a.o.p.c.v;

import java.security.MessageDigest;

public class ImageLoaderUtils {
    
    /**
     * 加载普通图片
     *
     * @param imageView 目标ImageView
     * @param url       图片URL
     */
    public static void loadImage(ImageView imageView, String url) {
        // A null view returns quietly. The url is passed on unchanged, even when it is null or
        // empty.
        if (imageView == null) return;
        ((e.g.a.j_2) e.g.a.c_2.a(imageView).a(url).c()).a(imageView);
    }
    
    /**
     * 加载本地资源图片
     *
     * @param imageView  目标ImageView
     * @param resourceId 资源ID
     */
    public static void setImageResource(ImageView imageView, int resourceId) {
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
        // When isCenterCrop is false, no extra transform is added; only the placeholder and error
        // drawables apply.
        if (isCenterCrop) {
            ((e.g.a.j_2) ((e.g.a.j_2) ((e.g.a.j_2) e.g.a.c_2.a(imageView).a(url).c())
                    .a(e.g.a.s.h_2.b(new e.g.a.o.p.c.i_2()))
                    .b(placeholder))
                    .a(errorDrawable))
                    .a(imageView);
        } else {
            ((e.g.a.j_2) ((e.g.a.j_2) ((e.g.a.j_2) e.g.a.c_2.a(imageView).a(url).c())
                    .b(placeholder))
                    .a(errorDrawable))
                    .a(imageView);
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
        if (imageView == null) return;
        ((e.g.a.j_2) ((e.g.a.j_2) ((e.g.a.j_2) e.g.a.c_2.a(imageView).a(url).c())
                .a(createRoundedTransform(round, isCenterCrop, borderWidth, borderColor))
                .b(placeholder))
                .a(errorDrawable))
                .a(imageView);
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
    public static e.g.a.s.h_2 createRoundedTransform(int round, boolean isCenterCrop, int borderWidth, int borderColor) {
        return e.g.a.s.h_2.b(new RoundedTransform(round, isCenterCrop, borderWidth, borderColor));
    }
    
    /**
     * 圆角图片转换类
     */
    public static class RoundedTransform extends e.g.a.o.p.c.e_2 {
        public int radius = 0; // 圆角大小
        public boolean isCenterCrop;
        public Paint borderPaint;
        
        /**
         * The radius and border width are stored after passing through b_2.a, not as given.
         */
        public RoundedTransform(int radius, boolean isCenterCrop, int borderWidth, int borderColor) {
            super();
            this.radius = e.f.a.b.b_2.a(radius);
            this.isCenterCrop = isCenterCrop;
            
            // 仅在边框宽度和颜色都有效时绘制边框
            if (borderWidth > 0 && borderColor != 0) {
                int scaledBorderWidth = e.f.a.b.b_2.a(borderWidth);
                
                borderPaint = new Paint();
                borderPaint.setAntiAlias(true);
                borderPaint.setColor(borderColor);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(scaledBorderWidth);
            }
        }
        
        @Override
        public Bitmap a(e.g.a.o.n.a0.e_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
            // With isCenterCrop, the source first goes through v.a with the requested output size.
            // Otherwise the corners are rounded on the source at its own size.
            Bitmap bitmap = isCenterCrop ? v.a(pool, toTransform, outWidth, outHeight) : toTransform;
            return roundBitmap(pool, bitmap);
        }
        
        @Override
        public void a(MessageDigest messageDigest) {
            // The digest input is the cache key, so anything that changes the key also changes the
            // cached result's identity.
            messageDigest.update(getCacheKey().getBytes(e.g.a.o.g_2.a));
        }
        
        @Override
        public boolean equals(Object o) {
            if (o instanceof RoundedTransform) {
                RoundedTransform other = (RoundedTransform) o;
                return this.radius == other.radius;
            }
            
            return false;
        }
        
        @Override
        public int hashCode() {
            return e.g.a.u.k_2.a(getCacheKey().hashCode(), e.g.a.u.k_2.b(this.radius));
        }
        
        /**
         * A null source returns null. The output always has the source's width and height, and
         * ARGB_8888 keeps the clipped corners transparent.
         */
        public final Bitmap roundBitmap(e.g.a.o.n.a0.e_2 pool, Bitmap source) {
            if (source == null) return null;
            Bitmap roundBitmap = pool.a(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            // A bitmap from the pool is reused when one is available. Otherwise a new one is
            // created.
            if (roundBitmap == null) {
                roundBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(roundBitmap);
            Paint paint = new Paint();
            // CLAMP with a rect exactly the bitmap's size means the shader never needs to tile.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            
            RectF rectF = new RectF(0.0F, 0.0F, (float) source.getWidth(), (float) source.getHeight());
            canvas.drawRoundRect(rectF, (float) this.radius, (float) this.radius, paint);
            
            // The border is drawn last, on top of the image, along the same rounded rect.
            if (this.borderPaint != null) {
                canvas.drawRoundRect(rectF, (float) this.radius, (float) this.radius, this.borderPaint);
            }
            
            return roundBitmap;
        }
        
        /**
         * The key is the class name plus the radius, e.g. radius 12 gives
         * "app.ui.adapter.ImageLoaderUtils$RoundedTransform12".
         */
        public String getCacheKey() {
            return RoundedTransform.class.getName() + Math.round((float) this.radius);
        }
    }
}
