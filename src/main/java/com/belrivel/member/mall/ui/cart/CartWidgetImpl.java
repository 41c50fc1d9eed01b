/*
 * Drives the cart screen: it lists cart items under a header row that doubles as the empty-cart
 * view, and keeps the selection count, selected items and total price in step as the user ticks
 * items, changes counts, deletes or selects all. changeCount and requestDelete update local state,
 * remember the affected position, then hand a value to countSubject or deleteSubject, which
 * countRequests and deleteRequests return. The matching onCountChangeFinished or onDeleteFinished
 * later uses that remembered position to undo or finish the change. Because the header sits at
 * adapter position 0, every notify call adds one to the data index.
 */
package com.belrivel.member.mall.ui.cart;

import android.graphics.Color;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.bg;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.c_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.CartListResult;
import com.belrivel.common.service.RefreshUserInfo;
import com.belrivel.common.utils.ToastUtils;
import com.belrivel.member.mall.MallResources.IdRes;
import com.belrivel.member.mall.MallResources.LayoutRes;
import com.belrivel.member.mall.MallResources.StringRes;
import com.belrivel.member.mall.dialog.CallServiceDialog;
import com.belrivel.member.mall.adapter.CartAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.d_2;

import io.a.j;
import io.a.m;

import java.util.ArrayList;
import java.util.List;

public class CartWidgetImpl extends SimpleWidget implements CartWidget {

	private CartAdapter adapter;
	private SmartRefreshLayout refreshLayout;
	private RecyclerView recyclerView;
	private TextView payMoneyView;
	private Button payButton;
	private CheckBox selectAllBox;
	/**
	 * Direction of the last count change, so a failed update can be reversed by one in the
	 * opposite direction.
	 */
	private boolean lastWasAdd;
	/**
	 * Last total as text from recalculateTotal; it is sent along with the order navigation.
	 */
	private String totalPrice;

	private LinearLayout emptyCartView;

	private io.a.i.a_2<Object> refreshSubject = io.a.i.a_2.k();

	private io.a.i.a_2<String> deleteSubject = io.a.i.a_2.k();

	private io.a.i.a_2<CartItemUpdate> countSubject = io.a.i.a_2.k();

	/**
	 * Data index of the count change awaiting its result; -1 when none is pending.
	 */
	private int changedPosition = -1;

	/**
	 * Data index of the item whose delete is awaiting its result; -1 when none is pending.
	 */
	private int deletePosition = -1;

	/**
	 * Updated by hand on each tick, select-all and delete rather than recounted from item status,
	 * and clamped to zero wherever it is shown.
	 */
	private int selectedCount = 0;

	/**
	 * True after a failed refresh, so the next failure does not queue another retry.
	 */
	private boolean refreshRetried;

	private String selectedId;
	/**
	 * Rebuilt by recalculateTotal from items with status 1 and a count above zero; showCartList
	 * reads it to carry ticks across a reload. It is always this same ArrayList, which the cast in
	 * onPayClick relies on.
	 */
	private List<CartListResult.CartItem> selectedItems = new ArrayList<>();

	@Override
	public void initView(View view) {
		super.initView(view);
		selectAllBox = view.findViewById(IdRes.cb_select);
		recyclerView = view.findViewById(IdRes.recyclerView);
		refreshLayout = view.findViewById(IdRes.refreshLayout);
		payMoneyView = view.findViewById(IdRes.tv_pay_money);
		payButton = view.findViewById(IdRes.btn_pay_action);

		refreshLayout.b(false);
		refreshLayout.a((d_2) this::bindActivity);
		adapter = new CartAdapter();
		adapter.setEnableLoadMore(false);

		GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
		recyclerView.setLayoutManager(layoutManager);

		adapter.setSpanSizeLookup(this::getSpanSize);
		recyclerView.setAdapter(adapter);

		// This call must follow the findViewById calls and the adapter's creation, because it
		// attaches listeners to adapter, selectAllBox and payButton.
		bindListeners();

		emptyCartView = (LinearLayout) activity.getLayoutInflater().inflate(LayoutRes.empty_cart, null, false);

		// The header takes adapter position 0, so data index n is adapter position n + 1 in every
		// notify call below.
		adapter.addHeaderView(emptyCartView);
		RecyclerView.f itemAnimator = recyclerView.getItemAnimator();
		if (itemAnimator instanceof bg) {
			((bg) itemAnimator).a(false);
		}
	}

	/**
	 * Uses the item's type value as its span size against a span count of 1.
	 */
	private int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
		CartListResult.CartItem item = (CartListResult.CartItem) adapter.getItem(position);
		return item.getItemType();
	}

	/**
	 * The id and position are stored before the id goes to deleteSubject, because onDeleteFinished
	 * reads deletePosition to remove the row.
	 */
	private void requestDelete(int position) {
		selectedId = ((CartListResult.CartItem) adapter.getItem(position)).id;
		deletePosition = position;
		deleteSubject.a_(selectedId);
	}

	private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		if (view.getId() == IdRes.iv_add) {
				changeCount(true, position);
			} else if (view.getId() == IdRes.iv_minus) {
				changeCount(false, position);
			} else if (view.getId() == IdRes.iv_delete) {
				// The delete proceeds only from the dialog's confirm callback; if the dialog is
				// dismissed, nothing is sent.
				new CallServiceDialog().setMessage("确认删除此款商品？")
								.setOnConfirmListener(() -> CartWidgetImpl.this.requestDelete(position))
								.show(this.activity.getSupportFragmentManager(), "dialog");
			} else if (view.getId() == IdRes.cb_select) {
				boolean checked = ((CheckBox) view).isChecked();
				// The checkbox is already toggled when this runs; status mirrors it, with 1 for
				// ticked and 0 for unticked.
				if (checked) {
					selectedCount++;
					((CartListResult.CartItem) this.adapter.getItem(position)).status = 1;
					if (selectedCount == this.adapter.getData().size()) {
						selectAllBox.setChecked(true);
					}
				} else {
					selectedCount--;
					((CartListResult.CartItem) this.adapter.getItem(position)).status = 0;
					if (selectedCount == 0 || selectAllBox.isChecked()) {
						selectAllBox.setChecked(false);
					}
				}

				// Keeps the count from drifting below zero. The count appears in parentheses on
				// the button only when it is positive, so three ticked items give a label ending
				// in (3).
				if (selectedCount <= 0) {
					selectedCount = 0;
					payButton.setText("去结算");
				} else {
					payButton.setText("去结算(" + selectedCount + ")");
				}

				recalculateTotal();

			}
	}

	private void bindActivity(i layout) {
		refreshSubject.a_("");
	}

	private void showTotal(String total) {
		String[] strings = PriceUtils.split(PriceUtils.format(total));
		// The text shrinks as the split price gets longer: up to 5 pieces uses 23sp, 8 pieces
		// gives max(12, 20 - 3) = 17sp, and 13 or more pieces bottom out at 12sp.
		int spSize = strings.length > 5 ? Math.max(12, 20 - (strings.length - 5)) : 23;

		payMoneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, spSize);

		// strings[0] and strings[1] fill the format resource, so split must return at least two
		// pieces; the result is then parsed as HTML.
		String formatString = String.format(activity.getResources()
						.getString(StringRes.mall_cart_pay_money), strings[0], strings[1]);
		Spanned htmlStyleText = Html.fromHtml(formatString);

		payMoneyView.setText(htmlStyleText);
	}


	@Override
	public int getLayoutId() {
		c_2.a(activity, Color.TRANSPARENT);
		c_2.b(activity, false);

		return LayoutRes.activity_cart;
	}

	private void changeCount(boolean add, int position) {
		CartListResult.CartItem item = adapter.getData().get(position);
		if (add) {
			item.count += 1;
		} else {

			// The count may not drop below 1; this early return leaves the count, the stored
			// positions and countSubject untouched.
			if (item.count == 1) {
				ToastUtils.show(activity, "商品数量必需大于零");
				return;
			}
			item.count -= 1;
		}

		// The count is changed locally first, and these two fields let onCountChangeFinished undo
		// it: a count of 3 raised to 4 is shown and sent as 4, then put back to 3 if the request
		// fails.
		lastWasAdd = add;
		changedPosition = position;
		adapter.notifyItemChanged(position + 1);

		countSubject.a_(new CartItemUpdate(item.id, item.count, item.itemId));

	}

	private void onPayClick(View view) {
		// Both checks are needed, because selectedCount is kept separately from selectedItems, and
		// selectedItems leaves out zero-count items.
		if (selectedCount > 0 && selectedItems.size() > 0) {
			ARouter.getInstance().build("/mall/order/add")
							.withParcelableArrayList("list", (ArrayList<? extends Parcelable>) selectedItems)
							.withCharSequence("price", totalPrice)
							.navigation(activity);

		} else {
			ToastUtils.show(activity, "请选择结算商品");
		}
	}

	private void onSelectAllClick(View view) {
		if (selectAllBox.isChecked()) {
			selectedCount = adapter.getData().size();
		} else {
			selectedCount = 0;
		}

		// Every item takes the select-all box's state, then notifyDataSetChanged redraws each
		// row's checkbox.
		int i = selectAllBox.isChecked() ? 1 : 0;
		for (CartListResult.CartItem datum : adapter.getData()) {
			datum.status = i;
		}

		if (selectedCount <= 0) {
			selectedCount = 0;
			payButton.setText("去结算");
		} else {
			payButton.setText("去结算(" + selectedCount + ")");
		}

		recalculateTotal();

		adapter.notifyDataSetChanged();
	}

	private void bindListeners() {
		adapter.setOnItemChildClickListener(this::onItemChildClick);

		selectAllBox.setOnClickListener(this::onSelectAllClick);

		payButton.setOnClickListener(this::onPayClick);
	}

	/**
	 * 重新计算总价
	 */
	private void recalculateTotal() {
		// Runs after every selection, count, delete or list change, rebuilding selectedItems from
		// scratch.
		selectedItems.clear();
		float total = 0;
		for (CartListResult.CartItem datum : adapter.getData()) {
			if (datum.status == 1 && datum.count > 0) {
				// For example, ticked items at 12.5 x 2 and 3.0 x 1 give 28.0, which is both shown
				// and stored as text.
				total += datum.realPrice * datum.count;
				selectedItems.add(datum);
			}
		}
		showTotal("" + total);
		totalPrice = "" + total;

		// Only ever ticks select-all here; unticking is left to the click handlers and
		// showCartList.
		if (selectedItems.size() == adapter.getData().size() && selectedItems.size() > 0) {
			selectAllBox.setChecked(true);
		}

	}

	@Override
	public void showCartList(List<CartListResult.CartItem> data) {
		//重置全选状态
		this.selectAllBox.setChecked(false);
		refreshLayout.f(data != null);
		if (data != null && !data.isEmpty()) {
			emptyCartView.setVisibility(View.GONE);
			data.get(data.size() - 1).gone = true;

			if (this.selectedItems != null && !this.selectedItems.isEmpty()) {
				//记忆选择状态
				for (CartListResult.CartItem s : this.selectedItems) {
					// indexOf matches by CartItem's equals, so a previously ticked item is found
					// only if the new list holds an equal object; unmatched items keep their
					// incoming status.
					int index = data.indexOf(s);
					if (index >= 0) {
						data.get(index).status = 1;
					}
				}
			}

			adapter.setNewData(data);
		} else {
			// Both null and empty data end here: the list is cleared and the header shows the
			// empty-cart view.
			adapter.setNewData(new ArrayList<>());
			if (emptyCartView.getVisibility() != View.VISIBLE) {
				emptyCartView.setVisibility(View.VISIBLE);
			}
		}
		// This also rebuilds selectedItems from the new data, dropping items that are no longer
		// present.
		recalculateTotal();

	}

	@Override
	public void onDeleteFinished(boolean result) {
		if (result) {
			// The status is checked before removal, because it cannot be read once the item leaves
			// the list.
			if (adapter.getData().get(deletePosition).status == 1 && selectedCount > 0) {
				selectedCount--;
			}
			payButton.setText(selectedCount > 0 ? "去结算(" + selectedCount + ")" : "去结算");
			adapter.getData().remove(deletePosition);
			// The +1 accounts for the header row. With 5 items, deleting index 2 leaves 4: the
			// removal is notified at adapter position 3, and positions 3 to 4 are refreshed,
			// covering the two items that moved up.
			adapter.notifyItemRemoved(deletePosition + 1);
			adapter.notifyItemRangeChanged(deletePosition + 1, adapter.getData().size() - deletePosition);

			if (adapter.getData() == null || adapter.getData().isEmpty()) {
				// An emptied cart triggers a reload through refreshSubject, the same way
				// bindActivity does.
				refreshSubject.a_("");
			}

			recalculateTotal();
		}
		// Reset whatever the result, so a later delete starts clean.
		deletePosition = -1;
		selectedId = null;
	}

	@Override
	public void onCountChangeFinished(boolean result) {
		if (activity instanceof BaseActivity2) {
			((BaseActivity2) activity).hideLoading();
		}
		// A failure with no recorded position changes no count, but the total is still
		// recalculated.
		if (!result && changedPosition >= 0) {
			//恢复改变前的值
			if (lastWasAdd) {

				((CartListResult.CartItem) adapter.getItem(changedPosition)).count -= 1;
			} else {
				((CartListResult.CartItem) adapter.getItem(changedPosition)).count += 1;
			}
			adapter.notifyItemChanged(changedPosition + 1);
		}

		recalculateTotal();
		changedPosition = -1;
	}

	@Override
	public j<Object> refreshEvents() {
		return j.b(new Object()).b((m) refreshSubject);
	}

	@Override
	public void onRefreshFinished(boolean result) {
		// A failed refresh queues one more; a second failure in a row waits for the next pull.
		if (!result && !refreshRetried) {
			refreshSubject.a_("");
		}
		refreshRetried = !result;

		// Runs on every call, whether the refresh succeeded or not.
		ARouter.getInstance().navigation(RefreshUserInfo.class)
						.refresh();
	}

	@Override
	public j<String> deleteRequests() {
		// Returns the subject that requestDelete feeds with item ids.
		return deleteSubject;
	}

	@Override
	public j<CartItemUpdate> countRequests() {
		// Returns the subject that changeCount feeds; each value carries the already-updated
		// count.
		return countSubject;
	}
}
