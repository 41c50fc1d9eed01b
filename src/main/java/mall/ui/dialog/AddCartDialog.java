/*
 * Bottom-sheet dialog for choosing a quantity before adding a product to the cart. It binds the
 * given product to the sheet's layout, keeps the chosen count in a field that the plus and minus
 * buttons change, and hands that count to the listener when the add button is pressed.
 */
package mall.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belrivel.common.network.entities.CommodityDetailResult;

import app.dialog.BottomSheetBaseDialog;
import app.mall.databinding.CommodityDetailBinding3;
import mall.module.LayoutIds;
import mall.module.ViewIds;

public class AddCartDialog extends BottomSheetBaseDialog {

	public int count = 1;
	public interface QuantityListener {
		void onQuantityChanged(int count);
	}
	public QuantityListener listener;
	public TextView countView;

	public CommodityDetailResult.CommodityDetailBean commodity;

	public CommodityDetailBinding3 binding;

	public AddCartDialog(Context context, CommodityDetailResult.CommodityDetailBean commodity) {
		super(context);
		this.commodity = commodity;
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.dialog_add_shopping_cart;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FrameLayout bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
		// The sheet layout is the first child of the Material bottom-sheet container, so that
		// child is the one bound and given the product.
		binding = DataBindingUtil.bind(bottomSheet.getChildAt(0));
		binding.setDetailBean(commodity);
		findViewById(ViewIds.iv_dismiss).setOnClickListener(view -> dismiss());
		countView = findViewById(ViewIds.tv_count);
		findViewById(ViewIds.iv_add).setOnClickListener(view -> {
			count++;
			countView.setText(String.valueOf(count));
		});
		findViewById(ViewIds.iv_minus).setOnClickListener(view -> {
			// Count never drops below 1, and pressing minus at 1 just rewrites "1"; plus has no
			// upper limit here.
			if(count > 1) count--;
			countView.setText(String.valueOf(count));
		});
		findViewById(ViewIds.btn_add_shopping).setOnClickListener(view -> listener.onQuantityChanged(count));
	}

	public AddCartDialog setListener(QuantityListener listener) {
		this.listener = listener;
		return this;
	}
}
