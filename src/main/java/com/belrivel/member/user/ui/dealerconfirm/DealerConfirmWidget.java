package com.belrivel.member.user.ui.dealerconfirm;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.DealerInfoResult;

import io.reactivex.Observable;

/**
 * Confirm clicks arrive through onConfirmClick; the presenter toggles the button with
 * setConfirmEnabled.
 */
public interface DealerConfirmWidget extends Widget {

    Observable<Object> onConfirmClick();

    void setConfirmEnabled(boolean enabled);

    void showDealerInfo(DealerInfoResult.DealerInfo info);
}
