/*
 * Model for the pre-search screen, with all behavior coming from SimpleModel.
 */
package com.belrivel.member.mall.ui.searchstart;

import com.belrivel.common.core.SimpleModel;

public class SearchStartModelImpl extends SimpleModel implements SearchStartModel {

}
