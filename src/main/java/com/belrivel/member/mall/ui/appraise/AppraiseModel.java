/*
 * Extension of Model that declares no members of its own.
 */
package com.belrivel.member.mall.ui.appraise;

import com.belrivel.common.core.Model;

public interface AppraiseModel extends Model {

}
