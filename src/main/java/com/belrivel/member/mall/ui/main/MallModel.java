package com.belrivel.member.mall.ui.main;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.GetBannerADResult;
import com.belrivel.common.network.entities.MallCategoryResult;
import com.belrivel.common.network.entities.MallResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;

import e.a.a.e_2;

import io.a.j;

/**
 * Data source for the mall screen: banners, categories, mall sections and cart count.
 */
public interface MallModel extends Model {
    j<e_2<GetBannerADResult>> fetchBanners();

    j<e_2<MallCategoryResult>> fetchCategories();

    j<e_2<MallResult>> fetchMall();

    j<e_2<ShoppingCarNumResult>> fetchShoppingCarNum();
}
