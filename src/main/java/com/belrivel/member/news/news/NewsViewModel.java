package com.belrivel.member.news.news;

import android.app.Application;

import b.o.q;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.NewsBlockResult;

import app.base2.DisposableViewModel;
import news.ui.fragment.NewsRepository;
import e.f.a.b.b_2;
import e.f.a.b.d_2;

public class NewsViewModel extends DisposableViewModel {
    public q<Integer> topInset = new q<>();
    public ListLiveData<NewsBlockResult.BlockBean> blocks = new ListLiveData<>();

    public NewsViewModel(Application application) {
        super(application);
        // Computed once, at construction: d_2.a() plus b_2.a(8.0F).
        topInset.b(d_2.a() + b_2.a(8.0F));
    }

    public void loadBlocks() {
        addDisposable(NewsRepository.fetchBlocks()
                .c(new ResponseHandler<NewsBlockResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        // Code 9999 starts a fresh loadBlocks request. There is no limit on
                        // repeated 9999 failures.
                        if (errorCode == 9999) {
                            loadBlocks();
                        }
                        // This runs on every failure, including 9999, so observers receive null
                        // before any retried result arrives.
                        blocks.setValueInternal(null);
                    }

                    @Override
                    public void onSuccess(NewsBlockResult data) {
                        blocks.addAllSafe(data.datas);
                    }
                }));
    }
}
