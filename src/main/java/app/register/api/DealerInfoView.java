package app.register.api;

import com.belrivel.common.network.entities.DealerInfoResult;

import app.base.PageBinder;

import f.a.l_2;

/**
 * View contract for the dealer page: dealer details, submit state and result.
 */
public interface DealerInfoView extends PageBinder {

    l_2<Object> requestDealerInfo();

    void showDealerInfo(DealerInfoResult.DealerInfo result);

    void setSubmitEnabled(boolean enabled);

    void showSubmitResult(String message, String title, String auditStatus);
}
