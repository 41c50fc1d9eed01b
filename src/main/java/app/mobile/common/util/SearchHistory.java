package app.mobile.common.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved search keywords, newest as the caller orders them, kept in SharedPreferences as JSON.
 */
public final class SearchHistory {

    private static final String KEY = "search_history";

    public static List<String> getHistory() {
        String json = SPUtils.getInstance("app_config").getString(KEY, null);
        List<String> history = json == null ? null : GsonUtils.fromJson(json, new TypeToken<List<String>>() {}.getType());
        return history == null ? new ArrayList<>() : history;
    }

    /** A null list clears the history. */
    public static void saveHistory(List<String> history) {
        if (history == null) {
            SPUtils.getInstance("app_config").remove(KEY);
        } else {
            SPUtils.getInstance("app_config").put(KEY, GsonUtils.toJson(history));
        }
    }
}
