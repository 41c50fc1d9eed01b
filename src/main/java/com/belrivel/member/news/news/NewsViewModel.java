/*
 * Holds the data for the news home: a top inset for layout and the list of news blocks. loadBlocks
 * fetches the blocks through NewsRepository and adds them to blocks on success. On failure the
 * list is set to null, and one particular error code also starts another fetch.
 */
package com.belrivel.member.news.news;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.NewsBlockResult;

import app.base2.DisposableViewModel;
import news.ui.fragment.NewsRepository;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;

public class NewsViewModel extends DisposableViewModel {
    public MutableLiveData<Integer> topInset = new MutableLiveData<>();
    public ListLiveData<NewsBlockResult.BlockBean> blocks = new ListLiveData<>();

    public NewsViewModel(Application application) {
        super(application);
        // Computed once, at construction: the status bar height plus 8 pt.
        topInset.setValue(BarUtils.getStatusBarHeight() + AdaptScreenUtils.pt2Px(8.0F));
    }

    public void loadBlocks() {
        addDisposable(NewsRepository.fetchNewsBlocks()
                .subscribe(new ResponseHandler<NewsBlockResult>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        // Error code 9999 starts a fresh loadBlocks call before the list is set to
                        // null below; any other code only clears the list.
                        if (errorCode == 9999) {
                            loadBlocks();
                        }
                        blocks.setValueInternal(null);
                    }

                    @Override
                    public void onSuccess(NewsBlockResult data) {
                        blocks.addAllSafe(data.datas);
                    }
                }));
    }
}
