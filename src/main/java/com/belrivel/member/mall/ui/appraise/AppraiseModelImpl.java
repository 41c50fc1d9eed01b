/*
 * Joins AppraiseModel to SimpleModel without adding or overriding any members.
 */
package com.belrivel.member.mall.ui.appraise;

import com.belrivel.common.core.SimpleModel;

public class AppraiseModelImpl extends SimpleModel implements AppraiseModel {
}
