/*
 * Helpers for order screens. bindOrderButton makes a button act on its own label; confirmed or
 * direct taps reach performOrderAction. That method finds the order view model on the top activity
 * and calls cancel, delete or confirm-receipt on it. bindOrderSteps turns the order's status logs
 * into five progress steps and skips the rebuild when the last step already matches.
 */
package app.mall.widget;

import android.app.Activity;
import android.text.TextUtils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.baoyachi.stepview.HorizontalStepView;
import com.belrivel.common.network.entities.OrderDetailResult;
import com.belrivel.member.mall.ui.orderDetail.OrderDetailActivity;
import com.belrivel.member.mall.ui.orderlist.OrderListActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.blankj.utilcode.util.ActivityUtils;

import app.base2.BaseViewModel;
import app.base2.DisposableViewModel;
import app.base2.ViewModelActivity;
import app.dialog.ConfirmDialog;
import app.network.RxSchedulers;
import app.order.data.OrderActionListener;
import app.order.data.OrderRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderActionUtils {

    public static void setTextValue(SuperTextView textView, String value) {
        if (textView == null) return;
        textView.setRightString(value);
    }

    public static void bindOrderButton(SuperButton button, String orderId) {
        if (button == null) return;
        // The top activity must be a ViewModelActivity, both to own the click subscription and to
        // serve as navigation context; otherwise nothing is bound.
        Activity activity = ActivityUtils.getTopActivity();
        if (!(activity instanceof ViewModelActivity)) {
            return;
        }
        // throttleFirst drops repeat taps within 500 ms, and the label is read at click time, so
        // changing the button text later changes its action.
        Disposable disposable = com.jakewharton.rxbinding2.view.RxView.clicks(button)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.getInstance().mainTransformer())
                .subscribe((Consumer<Object>) o -> {
                    // A label with no case does nothing; the four contact-style labels all open
                    // the same dial prompt with the phone from OrderRepository.
                    switch (button.getText().toString()) {
                        case "取消订单":
                            ConfirmDialog.showTitleDialog(() -> performOrderAction(orderId, 1), "您确定要取消订单吗？", "取消订单");
                            break;
                        case "评价晒单":
                            ARouter.getInstance().build("/mall/appraise").withString("orderId", orderId).navigation(activity);
                            break;
                        case "删除订单":
                            ConfirmDialog.showTitleDialog(() -> performOrderAction(orderId, 2), "删除后将无法恢复，确定删除吗？", "删除订单");
                            break;
                        case "再次购买":
                            performOrderAction(orderId, 3);
                            break;
                        case "申请退款":
                        case "提醒发货":
                        case "售后服务":
                        case "联系卖家":
                            ConfirmDialog.showDialPromptOnActivity(button.getText().toString(), OrderRepository.getContactPhone());
                            break;
                    }
                });
        BaseViewModel viewModel = ((ViewModelActivity) activity).getViewModel();
        // The subscription is handed over for disposal only when the view model is a
        // DisposableViewModel.
        if (viewModel instanceof DisposableViewModel) {
            ((DisposableViewModel) viewModel).addDisposable(disposable);
        }


    }

    public static void performOrderAction(String orderId, int type) {
        // Only types 1 to 3 are acted on; an empty order id or any other type is ignored.
        if (TextUtils.isEmpty(orderId) || type <= 0 || type > 3) {
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        OrderActionListener viewModel = null;
        // Only the order list and order detail screens can act; on any other top activity the call
        // is dropped.
        if (activity instanceof OrderListActivity) {
            viewModel = ((OrderListActivity) activity).getViewModel();
        } else if (activity instanceof OrderDetailActivity) {
            viewModel = (OrderActionListener) ((OrderDetailActivity) activity).getViewModel();
        }
        if (viewModel == null) {
            return;
        }
        switch (type) {
            case 3:
                viewModel.onConfirmReceipt(orderId);
                break;
            case 2:
                viewModel.onDeleteOrder(orderId);
                break;
            case 1:
                viewModel.onCancelOrder(orderId);
                break;
        }
    }

    public static void bindOrderSteps(HorizontalStepView stepView, List<OrderDetailResult.OrderLog> logs) {
        if (stepView == null || logs == null || logs.isEmpty()) {
            return;
        }
        String[] titles = new String[]{"已下单", "已付款", "已发货", "已收货", "已完成"};
        List<OrderDetailResult.OrderLog> validLogs = new ArrayList<>();
        // Drops statuses 2 and 4 and turns every space in a date into a line break; the
        // subscription runs synchronously, so validLogs is full before the next step.
        Observable.fromIterable(logs)
                .filter((Predicate<OrderDetailResult.OrderLog>) it -> it.logStatus != 2 && it.logStatus != 4)
                .subscribe((Consumer<OrderDetailResult.OrderLog>) it -> {
                    if (!TextUtils.isEmpty(it.lastModifiedDate) && it.lastModifiedDate.contains(" ")) {
                        it.lastModifiedDate = it.lastModifiedDate.replace(" ", "\n");
                    }
                    validLogs.add(it);
                })
                .dispose();
        if (validLogs.isEmpty()) {
            return;
        }
        OrderDetailResult.OrderLog lastLog = validLogs.get(validLogs.size() - 1);
        // Skips rebuilding when the last existing step's state equals the latest log status.
        if (stepView.getStepBeanList() != null && !stepView.getStepBeanList().isEmpty()) {
            com.baoyachi.stepview.bean.StepBean stepItem = (com.baoyachi.stepview.bean.StepBean) stepView.getStepBeanList().get(stepView.getStepBeanList().size() - 1);
            if (stepItem.getState() == lastLog.logStatus) {
                return;
            }
        }
        int index = 0;
        // Maps the latest status to the current step index; an unlisted status leaves 0, and
        // status 8 gives 5, past the last title, so every step is marked done.
        switch (lastLog.logStatus) {
            case 1:
                index = 1;
                break;
            case 3:
                index = 2;
                break;
            case 5:
                index = 3;
                break;
            case 6:
                index = 4;
                break;
            case 8:
                index = 5;
                break;
            case 7:
                // For status 7 the current step is the last kept log, which is later renamed and
                // marked cancelled.
                index = validLogs.size() - 1;
                break;
        }

        List<com.baoyachi.stepview.bean.StepBean> stepItems = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            com.baoyachi.stepview.bean.StepBean item = new com.baoyachi.stepview.bean.StepBean();
            item.setName(titles[i]);
            // Example: latest status 3 gives index 2, so steps 0 and 1 are done (1), step 2 is
            // current (0) and steps 3 and 4 are pending (-1).
            if (i < index) {
                item.setState(1);
            } else if (i == index) {
                if (lastLog.logStatus == 7) {
                    item.setState(-2);
                    item.setName("已取消");
                } else {
                    item.setState(0);
                }
            } else {
                item.setState(-1);
            }
            // Dates are matched by position, so the i-th kept log dates the i-th step, and steps
            // without a log get an empty date.
            if (validLogs.size() > i) {
                item.setDate(validLogs.get(i).lastModifiedDate);
            } else {
                item.setDate("");
            }
            stepItems.add(item);
        }
        stepView.setStepViewTexts(stepItems);
    }

}
