/*
 * Builds requests for the appraisal endpoints of AddressOrderApi: one submit call that turns an
 * appraisal object into a parameter map, and queries by order or by item. Each returns the
 * Retrofit Result observable composed with the RxSchedulers transformer, so callers only
 * subscribe, and nothing is sent until they do.
 */
package mall.ui.appraise;

import com.belrivel.common.network.entities.AddAppraiseResult;
import com.belrivel.common.network.entities.OrderAppraiseListResult;

import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.AddressOrderApi;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class AppraiseRepository {
	/**
	 * 添加评论
	 *
	 * @param appraise 评论参数
	 * @return 添加评论的结果 {@link com.belrivel.common.network.entities.AddAppraiseResult}
	 */
	public static Observable<Result<AddAppraiseResult>> submitAppraise(OrderAppraiseListResult.OrderAppraise appraise) {
		AddressOrderApi api = ApiManager.getService(AddressOrderApi.class);
		Map<String, Object> params = new HashMap<>();
		params.put("content", appraise.content);
		params.put("itemId", appraise.itemId);
		params.put("orderId", appraise.orderId);
		// The score is sent as a string, so 4 becomes "4", while the other fields go in as they
		// are.
		params.put("score", appraise.score + "");
		// Images and videos are added only when non-empty, so a null or empty list leaves the key
		// out of the request rather than sending null or an empty array.
		if(appraise.images != null && !appraise.images.isEmpty()) {
			params.put("images", appraise.images);
		}
		if(appraise.videos != null && !appraise.videos.isEmpty()) {
			params.put("videos", appraise.videos);
		}
		// The endpoint takes a list, so the single appraisal is wrapped in a one-element list.
		return api.addComments(Collections.singletonList(params))
				  .compose(RxSchedulers.getIoToMainTransformer());
	}

	/**
	 * 查询指定订单的评论列表
	 *
	 * @param orderId 订单id
	 * @return 查询到的评论列表 {@link com.belrivel.common.network.entities.OrderAppraiseListResult}
	 */
	public static Observable<Result<OrderAppraiseListResult>> getOrderAppraises(String orderId) {
		return ApiManager.getService(AddressOrderApi.class).getCommentsByOrder(orderId)
						.compose(RxSchedulers.getIoToMainTransformer());
	}

	/**
	 * 查询指定商品的评论列表
	 *
	 * @param itemId 商品id
	 * @return 查询到的评论列表 {@link com.belrivel.common.network.entities.OrderAppraiseListResult}
	 */
	public static Observable<Result<OrderAppraiseListResult>> getItemAppraises(String itemId) {
		// Fixed to the first page with six entries.
		return getItemAppraisesPaged(1, 6, itemId);
	}

	/**
	 * 分页查询指定商品的评论列表
	 * @param page 页码
	 * @param size 每页数量
	 * @param itemId 商品id
	 * @return 查询到的评论列表 {@link OrderAppraiseListResult}
	 */
	public static Observable<Result<OrderAppraiseListResult>> getItemAppraisesPaged(int page, int size, String itemId) {
		AddressOrderApi api = ApiManager.getService(AddressOrderApi.class);
		Map<String, String> params = new HashMap<>();
		params.put("itemId", itemId);
		return api.queryComments(page, size, params).compose(RxSchedulers.getIoToMainTransformer());
	}
}
