package mall.ui.classify;

import android.text.TextUtils;

import com.belrivel.common.network.entities.ClassificationResult;

import app.network.ApiManager;
import app.network.api.GoodsApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.adapter.rxjava2.Result;

public class ClassifyRepository {


	public static Observable<Result<ClassificationResult>> getClassification(String id) {
		GoodsApi api = ApiManager.getService(GoodsApi.class);
		if (TextUtils.isEmpty(id)) {
			return api.getCategoryWithBanner(id).b(io.reactivex.schedulers.Schedulers.b()).a(AndroidSchedulers.a());
		} else {
			return api.getCategories().b(io.reactivex.schedulers.Schedulers.b()).a(AndroidSchedulers.a());
		}
	}
}
