/*
 * View contract for the classification screen: it receives the top-level categories once they are
 * loaded.
 */
package com.belrivel.member.mall.ui.classification;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.GetClassificationResult;

import java.util.List;

public interface CommodityClassificationWidget extends Widget {
    void showClassifications(List<GetClassificationResult.Data> data);
}
