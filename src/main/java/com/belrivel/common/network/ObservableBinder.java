package com.belrivel.common.network;

import app.network.ApiResponse;

import f.a.l_2;
import f.a.y.e_2;

import l.u.a.b_2;

/**
 * @param <T>
 * @param <R>
 */
public class ObservableBinder<T extends ApiResponse, R extends ApiResponse> extends ResponseHandler<T>
        implements e_2<b_2<T>, l_2<b_2<R>>> {


    /**
     * This is the Observable that apply returns. onSuccess or onFailure sets it while accept runs.
     */
    public l_2<b_2<R>> resultObservable;

    public ObservableBinder() {

    }

    public ObservableBinder(l_2<b_2<R>> observable) {
        resultObservable = observable;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Instead of the default toast, the failure is passed down the chain as an error-wrapped
        // result carrying msg.
        resultObservable = l_2.b(b_2.a(new NullPointerException(msg)));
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
            resultObservable = l_2.b(b_2.a(throwable));
        }
    }

    /**
     * @param responseA 请求的原始数据
     * @return 返回对应的Observable
     */
    @Override
    public l_2<b_2<R>> apply(b_2<T> responseA)   {
        // accept dispatches to onSuccess or onFailure, and these set resultObservable, so it must
        // be read only after this call.
        try {
            accept(responseA);
        } catch (Exception e) {
            resultObservable = l_2.b(b_2.a(e));
        }
        return resultObservable;
    }

    public l_2<b_2<R>> apply(T value) {
        // If no observable was given to the constructor, a success maps to l_2.h().
        if (resultObservable == null)
            resultObservable = l_2.h();
        return resultObservable;
    }
}
