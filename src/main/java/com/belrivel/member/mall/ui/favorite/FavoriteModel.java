/*
 * Adds no methods to Model; it only gives the favorites screen its own model type.
 */
package com.belrivel.member.mall.ui.favorite;

import com.belrivel.common.core.Model;

public interface FavoriteModel extends Model {
}
