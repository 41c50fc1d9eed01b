/*
 * Empty model for the order-result screen; all its behaviour comes from SimpleModel.
 */
package com.belrivel.member.mall.ui.orderResult;

import com.belrivel.common.core.SimpleModel;

public class OrderResultModelImpl extends SimpleModel implements OrderResultModel {
}
