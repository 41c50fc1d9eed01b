/*
 * Rewrites routed URIs before ARouter resolves them, while string paths pass through unchanged. A
 * URI whose host has no dot gets a fixed host, and the old host becomes the first path segment.
 */
package router.services;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

/**
 * ARouter路径替换处理器
 */
@Route(path = "/router/pathreplace")
public class PathReplaceHandler implements PathReplaceService {
    @Override
    public String forString(String path) {
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        // 按照一定的规则处理之后返回处理后的结果
        if(uri == null || uri.getHost() == null) return Uri.parse("shoppage://shop.example/test/test");
        if(!uri.getHost().contains(".")){
            StringBuilder requestUri = new StringBuilder(uri.getScheme());
            requestUri.append("://");
            requestUri.append("shop.example");
            requestUri.append("/");
            requestUri.append(uri.getHost());
            // The old path and query are appended after the former host, which keeps their order.
            if(uri.getPath() != null)
                requestUri.append(uri.getPath());
            if(uri.getQuery() != null){
                requestUri.append("?");
                requestUri.append(uri.getQuery());
            }
            return Uri.parse(requestUri.toString());
        }
        // A URI whose host already contains a dot is complete and goes on as it is.
        return uri;
    }

    @Override
    public void init(Context context) {

    }
}
