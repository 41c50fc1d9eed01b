/*
 * Holds the search page state and turns a keyword search into a flat list for the result adapter.
 * addToHistory() is the entry point: it moves the keyword to the front of the stored history,
 * marks through exitArmed that results are showing, then calls loadResults(). The success handler
 * of loadResults() flattens each plate into a header row followed by its forums and appends them
 * to forumItems.
 */
package com.belrivel.member.chat.ui.search;

import android.app.Application;

import androidx.annotation.NonNull;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.common.network.entities.SearchContentResult;

import app.base2.ListViewModel;
import app.mobile.common.util.SearchHistory;
import app.forum.search.SearchApi;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends ListViewModel {

    /**
     * When true every forum of a plate is listed; when false, at most the first three.
     */
    public boolean showAllItems = true;
    public ListLiveData<ForumInfoResult.ForumBean> forumItems = new ListLiveData<>();

    public MutableLiveData<String> keyword = new MutableLiveData<>();
    public MutableLiveData<List<String>> history = new MutableLiveData<>();
    public MediatorLiveData<Boolean> exitArmed = new MediatorLiveData<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);

        // History is read from storage once here; after that the LiveData is the working copy and
        // is written back on each change.
        history.setValue(SearchHistory.getHistory());
        exitArmed.setValue(true);
    }

    public void clearHistory(){
        history.setValue(new ArrayList<>());
        // Storage is cleared with null while the LiveData gets an empty list, so observers still
        // receive a non-null value.
        SearchHistory.saveHistory(null);
    }

    public void loadResults(){
        addDisposable(SearchApi.searchContent(keyword.getValue()).subscribe(new ResponseHandler<SearchContentResult>(){

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);

                stopLoading();
            }

            @Override
            public void onSuccess(SearchContentResult response) {
               onDataLoaded(response, response.datas);

                // An empty or missing result passes null to addAllSafe instead of building a list.
                if (response.datas == null ||  response.datas.isEmpty()){
                    forumItems.addAllSafe((List<ForumInfoResult.ForumBean>)null);
                }else{
                    List<ForumInfoResult.ForumBean> list = new ArrayList<>();
                    for (SearchContentResult.DatasBean bean:
                         response.datas) {
                        ForumInfoResult.ForumBean temp = new ForumInfoResult.ForumBean();
                        temp.plateName = bean.forumPlateName;
                        temp.plateId = bean.forumPlateId;
                        // viewType 2 marks this built bean as a plate header row. Example: plates
                        // with 5 and 0 forums give header, 5 forums, header (7 rows), or header, 3
                        // forums, header (5 rows) when showAllItems is false.
                        temp.viewType = 2;
                        list.add(temp);

                        if (null != bean.forumList && bean.forumList.size() > 0) {
                            if(showAllItems){
                                list.addAll(bean.forumList);
                            }else{
                                list.add(bean.forumList.get(0));
                                if(bean.forumList.size() > 1){
                                    list.add(bean.forumList.get(1));
                                }
                                 if(bean.forumList.size() > 2){
                                    list.add(bean.forumList.get(2));
                                }
                            }
                        }
                    }
                    forumItems.addAllSafe(list);
                }
            }
        }));
    }

    public void addToHistory(){
        List<String> tags = history.getValue();
        // Removing before inserting at index 0 keeps one copy of a repeated keyword and moves it
        // to the top, e.g. searching a with [b, a] gives [a, b]. The same list instance is changed
        // and then set again so observers are notified.
        tags.remove(keyword.getValue());
        tags.add(0, keyword.getValue());

        history.setValue(tags);
        SearchHistory.saveHistory(tags);

        exitArmed.setValue(false);
        loadResults();
    }
}
