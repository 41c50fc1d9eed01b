/*
 * SimpleWidget whose only change is returning activity_appraise from getLayoutId; everything else
 * is inherited.
 */
package com.belrivel.member.mall.ui.appraise;

import com.belrivel.common.core.SimpleWidget;
import com.belrivel.member.mall.MallResources.LayoutRes;

public class AppraiseWidgetImpl extends SimpleWidget implements AppraiseWidget {

	@Override
	public int getLayoutId() {
		return LayoutRes.activity_appraise;
	}

}
