/*
 * Empty data contract for the order-result screen; it adds nothing to Model.
 */
package com.belrivel.member.mall.ui.orderResult;

import com.belrivel.common.core.Model;

public interface OrderResultModel extends Model {
}
