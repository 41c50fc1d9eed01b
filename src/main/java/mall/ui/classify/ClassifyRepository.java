package mall.ui.classify;

import android.text.TextUtils;

import com.belrivel.common.network.entities.ClassificationResult;

import app.network.ApiManager;
import app.network.api.GoodsApi;

import f.a.l_2;
import f.a.v.c.a_2;

import l.u.a.b_2;

public class ClassifyRepository {


	public static l_2<b_2<ClassificationResult>> getClassification(String id) {
		GoodsApi api = ApiManager.getService(GoodsApi.class);
		if (TextUtils.isEmpty(id)) {
			return api.getCategoryWithBanner(id).b(f.a.c0.b_2.b()).a(a_2.a());
		} else {
			return api.getCategories().b(f.a.c0.b_2.b()).a(a_2.a());
		}
	}
}
