package mall.ui.cart;

import b.o.q;

import f.a.w.b_2;

public interface CartView {

	/**
	 * Collects the subscriptions started on this view's behalf, such as the cart count load.
	 */
	void addDisposable(b_2 disposable);

	void refresh();


	q<Integer> cartNumLiveData();
}
