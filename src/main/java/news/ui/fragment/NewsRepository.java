package news.ui.fragment;

import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.NewsBlockResult;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.ArticleApi;

import f.a.l_2;

import java.util.HashMap;

import l.u.a.b_2;

/**
 * 新闻模块仓库
 */

public class NewsRepository {

    public static l_2<b_2<NewsBlockResult>> fetchNewsBlocks() {
        return ApiManager.getService(ArticleApi.class)
                .queryBlockPage(1, 9999, new HashMap<>())
                .a(RxSchedulers.getIoToMainTransformer());
    }

    public static l_2<b_2<ArticleListResult>> fetchArticles(int page, String blockId) {
        ArticleApi articleApi = ApiManager.getService(ArticleApi.class);
        b.e.a_2<String, String> map = new b.e.a_2<>();
        map.put("blockId",blockId);
        // Articles are paged ten at a time, and page numbers start at 1 as in BlockFragment.
        return articleApi.queryArticleList(page, 10, map)
                .a(RxSchedulers.getIoToMainTransformer());
    }
}
