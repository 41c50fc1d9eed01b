/*
 * Base for adapters that use the plain BaseViewHolder2 and can fill a RecyclerView's recycled pool
 * before scrolling starts. prefillRecycledPool creates holders through the adapter's own creation
 * path and parks them in the pool under the adapter's view type, so later binds reuse them instead
 * of inflating. openUrl routes a link through ARouter.
 */
package app.mall.home.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import app.network.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class PrefetchRecyclerAdapter<T> extends BaseRecyclerAdapter<T, BaseViewHolder2> implements View.OnClickListener {
    public PrefetchRecyclerAdapter(int layoutId, List<T> data) {
        super(layoutId, data);
    }

    public PrefetchRecyclerAdapter(int layoutId) {
        this(layoutId, null);
    }


    /**
     * 预先创建count个holder放入回收池
     */
    public void prefillRecycledPool(RecyclerView recyclerView, int count) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.RecycledViewPool pool = recyclerView.getRecycledViewPool();
        // Position 0 stands for the whole adapter, since the shown subclasses return one fixed
        // type for every position.
        int viewType = getItemViewType(0);
        // Caps the pool for this type at count so the holders added below fit. A count of 0
        // creates nothing, and a negative count makes Observable.range throw.
        pool.setMaxRecycledViews(viewType, count);
        Observable<Integer> observable = Observable.range(0, count);
        // Holders are created and pooled on the main thread, which the pool and the list share.
        observable.subscribeOn(RxSchedulers.getInstance().ioScheduler())
                .observeOn(RxSchedulers.getInstance().mainScheduler())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    public Disposable disposable;

                    @Override
                    public void onNext(Integer value) {


                        try {
                            // Built with the RecyclerView as parent so the item view gets its
                            // layout params; a failure skips only this holder.
                            BaseViewHolder2 holder = createViewHolder(recyclerView, viewType);
                            pool.putRecycledView(holder);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (disposable != null || !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (disposable != null || !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {

    }

    public void openUrl(String url) {
        // Null or empty links are ignored. context comes from onCreateDefViewHolder, so it is set
        // only after a holder has been created.
        if(TextUtils.isEmpty(url)){
            return;
        }
        ARouter.getInstance().build(Uri.parse(url)).navigation(context);
    }
}
