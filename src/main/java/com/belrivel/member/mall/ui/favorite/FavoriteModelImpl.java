/*
 * Takes all its behaviour from SimpleModel and adds no members of its own.
 */
package com.belrivel.member.mall.ui.favorite;

import com.belrivel.common.core.SimpleModel;

public class FavoriteModelImpl extends SimpleModel implements FavoriteModel {
}
