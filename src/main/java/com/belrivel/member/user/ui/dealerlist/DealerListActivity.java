/*
 * Lists dealers near the device location or matching a search keyword, and passes the chosen
 * dealer to the confirm screen. The list is driven by a location load and by four widget streams
 * (keyword, selection, load-more and refresh), and these share searchKeyword, location and page. A
 * keyword search replaces location mode until the next location load, and paging continues in
 * whichever mode is set. Every subscription is added to requestDisposables, which onDestroy
 * disposes.
 */
package com.belrivel.member.user.ui.dealerlist;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.DealerListResult;

import app.base.BaseMvvmActivity;
import app.util.LocationUtils;
import app.util.PermissionChecker;
import app.dealer.list.DealerApi;
import app.dealer.list.DealerListView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Route(path = "/user/dealer/list")
public class DealerListActivity extends BaseMvvmActivity<DealerApi, DealerListView> {
    /**
     * Collects every subscription made by this screen so onDestroy can cancel them together.
     */
    public io.reactivex.disposables.CompositeDisposable requestDisposables;
    /**
     * Non-null means the list is in search mode; loadDealers sets it back to null.
     */
    public String searchKeyword;
    /**
     * Last location received; while it is null and no keyword is set, refresh and load-more make
     * no request.
     */
    public LocationUtils.LocationInfo location;
    /**
     * 1-based page of the current list, always requested with a page size of 10.
     */
    public int page;

    @Override
    public void onViewBound() {
        requestDisposables = new io.reactivex.disposables.CompositeDisposable();

        // When this returns false, the load waits for onRequestPermissionsResult.
        if (PermissionChecker.checkOrRequestPermissions(this, new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        })) {
            loadDealers();
        }

        io.reactivex.disposables.Disposable disposable = binder.getKeyword()
                .switchMap(keyword -> {
                    searchKeyword = keyword;
                    page = 1;
                    return presenter.searchDealers(page, 10, keyword);
                })
                .subscribe(new ResponseHandler<DealerListResult>() {
                    @Override
                    public void onSuccess(DealerListResult dealerListResult) {
                        binder.showDealers(dealerListResult.datas);
                    }
                });
        requestDisposables.add(disposable);

        disposable = binder.getSelectedDealer()
                .flatMap(dealer -> {
                    navigateToConfirm(dealer);
                    return io.reactivex.Observable.empty();
                })
                .subscribe();
        requestDisposables.add(disposable);

        disposable = binder.onLoadMore()
                .flatMap(ignored -> {
                    // Incremented before the request and rolled back on failure, so the next
                    // load-more asks for the failed page again.
                    page++;
                    // Search mode takes priority over location mode, in the same order as on
                    // refresh.
                    if (searchKeyword != null) {
                        return presenter.searchDealers(page, 10, searchKeyword);
                    } else if (location != null) {
                        return presenter.fetchDealers(page, 10, location);
                    } else {
                        // With neither a keyword nor a location, a local success with no list ends
                        // the gesture without a network request.
                        return io.reactivex.Observable
                                .just(retrofit2.adapter.rxjava2.Result.response(retrofit2.Response.success(new DealerListResult(200, null))));
                    }
                })
                .subscribe(new ResponseHandler<DealerListResult>() {
                    @Override
                    public void onFailure(int status, String msg) {
                        super.onFailure(status, msg);
                        page--;
                        binder.showMoreDealers(null);
                    }

                    @Override
                    public void onSuccess(DealerListResult dealerListResult) {
                        binder.showMoreDealers(dealerListResult.datas);
                    }
                });
        requestDisposables.add(disposable);

        disposable = binder.onRefresh()
                .flatMap(ignored -> {
                    // Refresh starts again at page 1 in the current mode.
                    page = 1;
                    if (searchKeyword != null) {
                        return presenter.searchDealers(page, 10, searchKeyword);
                    } else if (location != null) {
                        return presenter.fetchDealers(page, 10, location);
                    } else {
                        return io.reactivex.Observable
                                .just(retrofit2.adapter.rxjava2.Result.response(retrofit2.Response.success(new DealerListResult(200, null))));
                    }
                })
                .subscribe(new ResponseHandler<DealerListResult>() {
                    @Override
                    public void onFailure(int status, String msg) {
                        super.onFailure(status, msg);
                        binder.showDealers(null);
                    }

                    @Override
                    public void onSuccess(DealerListResult dealerListResult) {
                        binder.showDealers(dealerListResult.datas);
                    }
                });
        requestDisposables.add(disposable);
    }

    public final void loadDealers() {
        showLoading();

        io.reactivex.disposables.Disposable disposable = LocationUtils.createLocationObservable(0)
                .flatMap(locationInfo -> {
                    location = locationInfo;
                    page = 1;
                    // Each location result switches back to location mode with page 1 and no
                    // keyword, so later paging follows the location.
                    searchKeyword = null;
                    return presenter.fetchDealers(page, 10, locationInfo);
                })
                .subscribe(new ResponseHandler<DealerListResult>() {
                    @Override
                    public void onFailure(int status, String msg) {
                        super.onFailure(status, msg);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(DealerListResult dealerListResult) {
                        dismissLoading();
                        binder.showDealers(dealerListResult.datas);
                    }
                });
        requestDisposables.add(disposable);

        // Hide the loading indicator after 10 seconds at the latest
        disposable = io.reactivex.Observable
                .timer(10L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) timer -> dismissLoading());
        requestDisposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (requestDisposables != null) {
            requestDisposables.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result means the permission request was interrupted, so nothing is loaded.
        if (grantResults.length == 0) {
            return;
        }
        boolean canLoad = true;
        // Loads only when every requested permission was granted; a single denial skips the load.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                canLoad = false;
                break;
            }
        }

        if (canLoad) {
            loadDealers();
        }
    }

    @Override
    public DealerApi createPresenter() {
        return new DealerListModelImpl();
    }

    @Override
    public DealerListView createBinder() {
        return new DealerListWidgetImpl();
    }

    public final void navigateToConfirm(DealerListResult.Dealer dealer) {
        // Forwards the codes this screen received together with the picked dealer's strings; no
        // dealer parcel and no memberCode are sent, so the confirm screen shows the string fields
        // and registers without a member code.
        Bundle bundle = getIntent().getExtras();
        String verificationCode = bundle.getString("verificationCode");
        String username = bundle.getString("username");

        ARouter.getInstance().build("/user/dealer/confirm")
                .withString("dealerCode", dealer.dealerCode)
                .withString("verificationCode", verificationCode)
                .withString("username", username)
                .withString("dealerName", dealer.dealerName)
                .withString("chargePhone", dealer.chargePhone)
                .withString("address", dealer.detailedAddress)
                .navigation(this);
    }
}
