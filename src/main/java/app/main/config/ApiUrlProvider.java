/*
 * Supplies the API base URL as a cache key, chosen from the application's build type, with a
 * system property able to replace it.
 */
package app.main.config;

import app.base.BaseApplication;
import app.network.CacheKeyed;

/**
 * Api URL指定
 *
 */

public class ApiUrlProvider implements CacheKeyed {
    @Override
    public String key() {
        String url;

        // 指定环境URL
        switch (BaseApplication.getInstance().getBuildType()) {
            // Build type 1 and any value other than 2 or 3 get the same host; types 2 and 3 use
            // separate hosts on port 4011.
            case 1:
                url = "https://api.example/";
                break;
            case 2:
                url = "http://test.example:4011/";
                break;
            case 3:
                url = "http://dev.example:4011/";
                break;
            default:
                url = "https://api.example/";
                break;
        }

        // The system property member.api.url, when set, points every request at another server.
        return System.getProperty("member.api.url", url);
    }
}
