/*
 * View contract for a dealer details page: emits requests for dealer info, shows it, toggles
 * submit, and reports a submit result with an audit status.
 */
package app.register.api;

import com.belrivel.common.network.entities.DealerInfoResult;

import app.base.PageBinder;

import io.reactivex.Observable;

public interface DealerInfoView extends PageBinder {

    Observable<Object> requestDealerInfo();

    void showDealerInfo(DealerInfoResult.DealerInfo result);

    void setSubmitEnabled(boolean enabled);

    void showSubmitResult(String message, String title, String auditStatus);
}
