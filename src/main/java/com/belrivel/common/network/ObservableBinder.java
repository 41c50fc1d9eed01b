package com.belrivel.common.network;

import app.network.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/**
 * @param <T>
 * @param <R>
 */
public class ObservableBinder<T extends ApiResponse, R extends ApiResponse> extends ResponseHandler<T>
        implements Function<Result<T>, Observable<Result<R>>> {


    /**
     * This is the Observable that apply returns. onSuccess or onFailure sets it while accept runs.
     */
    public Observable<Result<R>> resultObservable;

    private Observable<Result<R>> successObservable;

    public ObservableBinder() {

    }

    public ObservableBinder(Observable<Result<R>> observable) {
        resultObservable = observable;
        successObservable = observable;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Instead of the default toast, the failure is passed down the chain as a response
        // carrying its code and msg, which the next handler reports as its own failure.
        resultObservable = Observable.just(Result.response(Response.success((R) new ApiResponse(errorCode, msg))));
    }

    /**
     * 子类可以实现本方法来进行操作
     *
     * @param value
     */
    @Override
    public void onSuccess(T value)  {

        try {
            resultObservable = apply(value);
        } catch (Throwable throwable) {
            resultObservable = Observable.just(Result.error(throwable));
        }
    }

    /**
     * @param responseA 请求的原始数据
     * @return 返回对应的Observable
     */
    @Override
    public Observable<Result<R>> apply(Result<T> responseA)   {
        // accept dispatches to onSuccess or onFailure, and these set resultObservable, so it must
        // be read only after this call.
        try {
            accept(responseA);
        } catch (Exception e) {
            resultObservable = Observable.just(Result.error(e));
        }
        return resultObservable;
    }

    public Observable<Result<R>> apply(T value) {
        // If no observable was given to the constructor, a success maps to Observable.empty().
        resultObservable = successObservable != null ? successObservable : Observable.empty();
        return resultObservable;
    }
}
