/*
 * RxJava mapping step that writes one fixed tag into the body of each Result, then passes the same
 * Result downstream.
 */
package app.network;

import io.reactivex.functions.Function;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/**
 * 把请求中携带的标记写入响应体
 */
public class TagTransformer<T extends ApiResponse> implements Function<Result<T>, Result<T>> {
	
	public Object tag;
	
	public TagTransformer(Object tag) {
		this.tag = tag;
	}
	
	/**
	 * The body is changed in place. A Result with no response, such as one from a network error,
	 * or with a null body passes through untouched.
	 */
	public Result<T> applyTag(Result<T> upstream) {
		Response<T> raw = upstream.response();
		if (raw != null) {
			T body = raw.body();
			if (body != null) {
				body.setTag(tag);
			}
		}
		return upstream;
	}
	
	@Override
	public Result<T> apply(Result<T> upstream) {
		return applyTag(upstream);
	}
}
