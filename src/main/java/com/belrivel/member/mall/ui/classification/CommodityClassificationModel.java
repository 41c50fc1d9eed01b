package com.belrivel.member.mall.ui.classification;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.GetClassificationResult;

import e.a.a.e_2;

import io.a.j;

/**
 * Supplies the category tree for the classification screen.
 */
public interface CommodityClassificationModel extends Model {
    j<e_2<GetClassificationResult>> fetchClassification();
}
