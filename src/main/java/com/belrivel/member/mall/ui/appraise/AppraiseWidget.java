/*
 * Widget subtype declaring no members beyond those it inherits.
 */
package com.belrivel.member.mall.ui.appraise;

import com.belrivel.common.core.Widget;

public interface AppraiseWidget extends Widget {

}
