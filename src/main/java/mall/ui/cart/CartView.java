/*
 * Callback surface for cart screens; CartNumLoader registers its count subscription here through
 * addDisposable.
 */
package mall.ui.cart;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;

public interface CartView {

	void addDisposable(Disposable disposable);

	void refresh();


	MutableLiveData<Integer> cartNumLiveData();
}
