/*
 * Widget type for the mall screen, adding nothing beyond the Widget contract.
 */
package com.belrivel.member.ui.home;

import com.belrivel.common.core.Widget;

public interface MallWidget extends Widget {
}
