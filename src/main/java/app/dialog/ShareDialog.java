/*
 * Bottom-sheet dialog that sends a web page link to WeChat as a chat message or a timeline post,
 * copies the link to the clipboard, or shows a placeholder toast. showWithContent stores the page
 * fields and starts loading a thumbnail from thumbUrl. onCreate registers the WeChat API and
 * builds a fallback thumbnail from the app icon. A share click resolves the thumbnail through
 * shareWithThumb. shareToWeChat then checks the install, the API level and the URL before sending,
 * and reports each outcome to the optional callback or, for most failures, as a toast.
 */
package app.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.belrivel.member.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;

import app.R;
import app.base.BaseApplication;
import app.network.RxSchedulers;
import app.rx.DisposingObserver;
import app.util.ToastUtils;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;

public class ShareDialog extends BottomSheetBaseDialog {
    public String url;
    public String title;
    public String description;
    /**
     * Compressed page thumbnail; when it is null, shareToWeChat falls back to defaultThumbData.
     */
    public byte[] thumbData;
    /**
     * Loaded only when it starts with http, ignoring case, which also covers https.
     */
    public String thumbUrl;
    /**
     * Built from the app icon in onCreate and compressed toward 32 KB.
     */
    public byte[] defaultThumbData;

    public IWXAPI api;

    /**
     * Optional; when it is null, failures are shown as toasts instead, except for an empty URL.
     */
    public WXEntryActivity.ShareCallback callback;

    public ShareDialog(Context context) {
        super(context);
    }

    /**
     * Uses the top activity as context and shows the dialog at once; thumbData is null, so the
     * thumbnail can only come from thumbUrl.
     */
    public static ShareDialog create(String title,
                                     String url,
                                     String description,
                                     String thumbUrl,
                                     WXEntryActivity.ShareCallback callback){
        ShareDialog shareDialog = new ShareDialog(ActivityUtils.getTopActivity());
        shareDialog.showWithContent(title, url, description,null,thumbUrl,callback);
        return shareDialog;
    }

    public ShareDialog setCallback(WXEntryActivity.ShareCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // api must exist before any click handler below calls shareToWeChat.
        registerWxApp();
        findViewById(R.id.iv_dismiss).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_weixin).setOnClickListener(view -> {
            // true selects a chat session; the timeline button below passes false.
            shareWithThumb(true, true);
            dismiss();
        });
        findViewById(R.id.tv_circle).setOnClickListener(view -> {
            shareWithThumb(false, true);
            dismiss();
        });
        findViewById(R.id.tv_yb).setOnClickListener(v->{
            ToastUtils.showShortToast("敬请期待");
        });
        findViewById(R.id.tv_url).setOnClickListener(view -> {
            // 将地址复制到剪贴板
            ClipboardManager myClipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText("Label", url);
            myClipboard.setPrimaryClip(myClip);
            // Copying counts as a successful share and is reported with code 0.
            if (callback != null) callback.onShareResult(true, "", 0);

            com.blankj.utilcode.util.ToastUtils.showShort("复制成功");
            dismiss();
        });

        //初始化默认图片数据
        Observable.just("").compose(RxSchedulers.getIoTransformer())
                .subscribe(new DisposingObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        //获取默认Drawable对象
                        Drawable drawable=AppUtils.getAppIcon();
                        Bitmap bitmap = ConvertUtils.drawable2Bitmap(drawable);
                        //压缩为缩略图数据
                        defaultThumbData = compressThumb(bitmap, 32 * 1024);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottomsheet_share;
    }

    /**
     * With share false it only preloads. With share true it sends at once when thumbData exists or
     * thumbUrl isn't an http link; otherwise it sends after the download, whether or not the
     * download produced a drawable.
     */
    public final void shareWithThumb(boolean weixin, boolean share) {
        if (thumbData == null) {
            if (!TextUtils.isEmpty(thumbUrl) && thumbUrl.toLowerCase().startsWith("http")) {
                Observable.just(thumbUrl).compose(RxSchedulers.getIoTransformer())
                        .subscribe(new DisposingObserver<String>() {
                            @Override
                            public void onNext(String url) {
                                Drawable drawable = loadDrawable(url);
                                if (drawable != null) {
                                    Bitmap bitmap = ConvertUtils.drawable2Bitmap(drawable);
                                    // A failed load leaves thumbData null, so the default
                                    // thumbnail is used instead.
                                    thumbData = compressThumb(bitmap, 32 * 1024);
                                }
                                if (share) {
                                    shareAfterLoad(ShareDialog.this, weixin);
                                }
                            }
                        });
            } else {
                if (share) {
                    shareToWeChat(weixin);
                }
            }
        } else {
            if (share) {
                shareToWeChat(weixin);
            }
        }
    }

    public static byte[] compressThumb(Bitmap bm, int sizeLimit) {
        return compressBitmap(bm, sizeLimit);
    }

    public static void shareAfterLoad(ShareDialog shareDialog, boolean weixin) {
        shareDialog.shareToWeChat(weixin);
    }

    public static Drawable loadDrawable(String url) {
        return fetchDrawable(url);
    }

    public final void registerWxApp() {
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    public final void shareToWeChat(boolean weixin) {
        // Checks run in order: WeChat installed (code -2), timeline support (-1), then non-empty
        // URL (-1); the first failure returns without sending.
        if (!api.isWXAppInstalled()) {
            if (callback != null)
                callback.onShareResult(false, "没有安装微信", -2);
            else com.blankj.utilcode.util.ToastUtils.showShort("没有安装微信");
            return;
        }
        // Only timeline posts need the minimum API level; chat shares skip this check.
        if (!weixin && api.getWXAppSupportAPI() < TIMELINE_SUPPORTED_VERSION) {
            if (callback != null)
                callback.onShareResult(false, "系统版本过低", -1);
            else com.blankj.utilcode.util.ToastUtils.showShort("系统版本过低");
            return;
        }
        // Unlike the checks above, an empty URL shows no toast when callback is null.
        if (TextUtils.isEmpty(url)) {
            if (callback != null)
                callback.onShareResult(false, "分享地址不能为空", -1);
            return;
        }

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        if (description == null) {
            // Writes back into the field, so later shares also see an empty string.
            description = "";
        }
        msg.description = description;
        if (thumbData != null) {
            msg.thumbData = thumbData;
        } else msg.thumbData = defaultThumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = weixin ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        req.userOpenId = "YOUR_WX_APP_ID";

        // Handed to WXEntryActivity before sendReq, so it is in place before the request goes out.
        WXEntryActivity.addCallback(callback);
        boolean result = api.sendReq(req);
        // A false return from sendReq is reported with code -2.
        if (!result) {
            if (callback != null)
                callback.onShareResult(false, "调用微信失败", -2);
            else com.blankj.utilcode.util.ToastUtils.showShort("调用微信失败");
        }
    }


    public static Drawable fetchDrawable(String url) {
        try {
            // Blocks until Glide loads the image at 240 by 240 or fails; any exception yields
            // null.
            return (Drawable) com.bumptech.glide.Glide.with(BaseApplication.getInstance()).load(url).submit(240, 240).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static byte[] compressBitmap(Bitmap bm, int maxSize) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The first attempt is lossless PNG; if that fits within maxSize, it is returned as is.
        bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

        // 超出大小时逐步降低JPEG质量，最低到20
        int quality = 100;
        // Otherwise the loop tries JPEG at quality 100, 90, down to 20 until the output fits.
        // After the pass at 20, quality becomes 10 and the loop stops, returning the last output
        // even if it is still over the limit. Example with a 32 KB limit: PNG at 50 KB and JPEG
        // 100 at 40 KB both miss, and JPEG 90 at 30 KB is returned.
        while (outputStream.toByteArray().length > maxSize && quality != 10) {
            outputStream.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            quality -= 10;
        }
        byte[] output = outputStream.toByteArray();
        return output;
    }

    /**
     * The minimum getWXAppSupportAPI value required for timeline sharing.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;


    public void showWithContent(String title, String url, String detail, byte[] thumbData, String thumbUrl, WXEntryActivity.ShareCallback callback) {
        setCallback(callback);
        this.title = title;
        this.url = url;
        this.description = detail;
        this.thumbData = thumbData;
        this.thumbUrl = thumbUrl;
        // share is false here, so this only preloads the thumbnail and sends nothing.
        shareWithThumb(false, false);
        show();
    }

}
