/*
 * ViewModel for paged lists that publishes through two LiveData fields whether a page load
 * finished and whether another page may exist. RefreshListActivity and RefreshListFragment feed
 * both to a SmartRefreshLayout.
 */
package app.base2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.network.ApiResponse;

import java.util.List;

public class ListViewModel extends DisposableViewModel {

    /** 加载状态 */
    public MutableLiveData<Boolean> loading=new MutableLiveData<>();

    /** 是否有更多 */
    public MutableLiveData<Boolean> hasMore=new MutableLiveData<>();

    public ListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * With page size 10, a non-null result with 10 items sets hasMore to true; 7 items, null data
     * or a null result set it to false. loading is set to true first, and the refresh lists pass
     * it on as the success flag.
     */
    public void onDataLoaded(ApiResponse result,List data){
        loading.setValue(true);
        if (result!=null && data!=null && data.size()>=getPageSize()){
            //还有更多数据
            hasMore.setValue(true);
        } else {
            //已加载完毕
            hasMore.setValue(false);
        }
    }

    public void stopLoading(){
        loading.setValue(false);
    }

    /**
     * onDataLoaded compares the page length against this value.
     */
    public int getPageSize(){
        return 10;
    }
}
