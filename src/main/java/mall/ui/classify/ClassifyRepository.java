/*
 * Fetches classification data from GoodsApi, choosing between the category-with-banner call and
 * the plain category list by whether id is empty, and runs the request on the io scheduler with
 * results delivered on the Android main thread.
 */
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
			return api.getCategoryWithBanner(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
		} else {
			return api.getCategories().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
		}
	}
}
