/*
 * Widget type for the pre-search screen that adds nothing to Widget.
 */
package com.belrivel.member.mall.ui.searchstart;

import com.belrivel.common.core.Widget;

public interface SearchStartWidget extends Widget {
}
