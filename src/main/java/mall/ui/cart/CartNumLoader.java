/*
 * Requests the cart item count and hands the subscription to the view through addDisposable, so
 * the view holds it and can dispose it.
 */
package mall.ui.cart;

import com.belrivel.member.mall.ui.cart.CartNum$1;

import mall.ui.commodity.CommodityRepository;

public final class CartNumLoader {

    public static void loadCartNum(CartView cartView) {
        cartView.addDisposable(CommodityRepository.getCartNum().subscribe(new CartNum$1(cartView)));
    }
}
