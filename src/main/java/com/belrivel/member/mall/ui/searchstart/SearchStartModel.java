/*
 * Model type for the pre-search screen that adds nothing to Model.
 */
package com.belrivel.member.mall.ui.searchstart;

import com.belrivel.common.core.Model;

public interface SearchStartModel extends Model {
}
