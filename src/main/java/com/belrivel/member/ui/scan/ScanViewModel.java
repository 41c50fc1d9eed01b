/*
 * Turns a scanned string into a result Bundle posted on resultLiveData, which the scan screen
 * observes. With type 0 the string is read as a URI whose dealerCode is looked up through
 * DealerApi. Any other type returns the raw text. Each bundle carries RESULT_SUCC_OK, then either
 * RESULT_MSG on failure or RESULT_ARG on success.
 */
package com.belrivel.member.ui.scan;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.DealerInfoResult;

import app.base2.DisposableViewModel;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.DealerApi;

public class ScanViewModel extends DisposableViewModel {
    /**
     * Set by the activity before any scan; 0 selects the dealer lookup, and any other value
     * returns raw text.
     */
    public int type;
    public MutableLiveData<Bundle> resultLiveData = new MutableLiveData<>();

    public ScanViewModel(Application application) {
        super(application);
    }

    /**
     * An empty input posts an error at once without parsing.
     */
    public void handleScanResult(String result) {
        if (TextUtils.isEmpty(result)) {
            resultLiveData.setValue(buildErrorBundle("二维码没有数据"));
            return;
        }
        // uri is null when parsing or handling throws, and that case is reported as a parse error
        // after the catch.
        Uri uri = null;
        try {
            uri = Uri.parse(result);
            // For type 0, an opaque string such as one without a scheme separator makes
            // getQueryParameter throw, and the catch turns that into the parse error below.
            if (type == 0) {
                handleDealerUri(uri);
            } else {
                resultLiveData.setValue(buildResultBundle(true, "", result, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            uri = null;
        }
        if (uri == null) {
            resultLiveData.setValue(buildErrorBundle("二维码解析异常"));
        }
    }

    /**
     * For a result whose query is dealerCode=D1&memberCode=M1, D1 is looked up and both codes are
     * posted with the dealer; a missing dealerCode posts an error and sends no request.
     */
    public void handleDealerUri(Uri uri) {
        String dealerCode = uri.getQueryParameter("dealerCode");
        String memberCode = uri.getQueryParameter("memberCode");
        if (TextUtils.isEmpty(dealerCode)) {
            resultLiveData.setValue(buildErrorBundle("没有商户id,未知的二维码"));
            return;
        }
        addDisposable(ApiManager.getService(DealerApi.class)
                .getDealerInfo(dealerCode)
                .compose(RxSchedulers.getInstance().ioToMainTransformer())
                .subscribe(new ResponseHandler<DealerInfoResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // The server message becomes RESULT_MSG, so the screen shows it and
                        // closes.
                        resultLiveData.setValue(buildErrorBundle(msg));
                    }

                    @Override
                    public void onSuccess(DealerInfoResult data) {
                        super.onSuccess(data);
                        // dealerCode and memberCode are the values read from the scanned URI;
                        // memberCode may be null if the QR lacks it.
                        resultLiveData.setValue(buildDealerBundle(data.datas, dealerCode, memberCode));
                    }
                }));
    }

    /**
     * A success bundle with the dealer under RESULT_ARG plus the two codes as separate strings.
     */
    public final Bundle buildDealerBundle(DealerInfoResult.DealerInfo dealer, String dealerCode, String memberCode) {
        Bundle bundle = buildResultBundle(true, null, null, dealer);
        bundle.putString("dealerCode", dealerCode);
        bundle.putString("memberCode", memberCode);
        return bundle;
    }

    public final Bundle buildErrorBundle(String error) {
        return buildResultBundle(false, error, null, null);
    }

    /**
     * On success, RESULT_ARG is a parcelable dealer when type is 0 and the result string
     * otherwise, which matches the getter the activity uses for each branch; on failure only
     * RESULT_MSG is added.
     */
    public final Bundle buildResultBundle(boolean ok, String error, String result, DealerInfoResult.DealerInfo dealer) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("RESULT_SUCC_OK", ok);
        if (!ok) {
            bundle.putString("RESULT_MSG", error);
        } else {
            if (type == 0) {
                bundle.putParcelable("RESULT_ARG", dealer);
            } else {
                bundle.putString("RESULT_ARG", result);
            }
        }
        return bundle;
    }
}
