/*
 * Adds no methods to Widget; it only gives the favorites screen its own widget type.
 */
package com.belrivel.member.mall.ui.favorite;

import com.belrivel.common.core.Widget;

public interface FavoriteWidget extends Widget {
}
