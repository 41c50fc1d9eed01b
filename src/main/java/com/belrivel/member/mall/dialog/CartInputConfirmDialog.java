/*
 * Edits the quantity of one cart entry through a text input with plus and minus buttons, then
 * confirms the new count. On confirm, the typed count is checked against the count captured when
 * the view was created, and unchanged or non-positive values only show a toast. A valid count
 * either goes to the cart API together with the ids from setArgs, which must be called first, or,
 * when server submission is off, goes straight to the listener. The pending request lives in
 * request and is disposed when the response arrives or the dialog is destroyed.
 */
package com.belrivel.member.mall.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belrivel.common.network.ResponseHandler;

import app.network.ApiManager;
import app.network.ApiResponse;
import app.network.api.CartApi;
import app.util.ToastUtils;
import app.core.feature.mall.R;
import mall.ui.dialog.InputDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CartInputConfirmDialog extends InputDialog {

    //直接更新到服务端
    public boolean submitToServer = true;

    public ImageView addButton, minusButton;
    /**
     * Kept so onDestroy and the response callbacks can dispose it; each updateCount call
     * overwrites it with the newest subscription.
     */
    public Disposable request;

    /**
     * Captured once in onViewCreated from the starting text, so confirm can tell whether the user
     * changed anything.
     */
    public int originalCount;//原数字

    public String cartId;
    public String itemId;

    /**
     * Returns this so it can be chained while building the dialog; the two ids are sent as "id"
     * and "itemId" in the update request.
     */
    public CartInputConfirmDialog setArgs(String cartId, String itemId) {
        this.cartId = cartId;
        this.itemId = itemId;
        return this;
    }

    /**
     * Steps from the parsed input, so blank or non-numeric text counts as 0: plus turns it into 1,
     * and minus shows a toast. Minus stops at 1, e.g. 3 becomes 2 but 1 stays 1 and only shows the
     * toast.
     */
    public final void changeCount(boolean positive){
        int count = getCurrentCount();
        if (positive){
            count += 1;
        }else{
            if (count > 1){
                count -= 1;
            }else{
                ToastUtils.showShortToast("商品数量必需大于零");
                return;
            }

        }
        input.setText(count+"");
        // Keeps the cursor at the end of the rewritten number.
        input.setSelection(input.getText().length());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_cart_input_confirm;
    }

    /**
     * Falls back to 0 for blank text or anything Integer.parseInt rejects, e.g. "abc" or a number
     * beyond int range, so callers treat bad input like zero.
     */
    public final int getCurrentCount(){
        if (!TextUtils.isEmpty(input.getText().toString().trim())){
            try {
                return Integer.parseInt(input.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops a pending update so its callbacks no longer run after the dialog is gone.
        if (request != null && !request.isDisposed()){
            request.dispose();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        minusButton = view.findViewById(R.id.iv_minus);
        addButton = view.findViewById(R.id.iv_add);

        minusButton.setOnClickListener(v -> {
            changeCount(false);
        });
        addButton.setOnClickListener(v->{
            changeCount(true);
        });

        // Read before any click is possible, so it holds the count the dialog opened with.
        originalCount = getCurrentCount();

        confirmButton.setOnClickListener(v -> {
            int count = getCurrentCount();
            // Checked before the positive-count rule, so a count that starts at 0 and is left at 0
            // shows the not-modified toast.
            if (originalCount == count){
                ToastUtils.showShortToast("商品数量没有修改");
                return;
            }
            if (count <= 0){
                ToastUtils.showShortToast("商品数量必需大于零");
            }else{
                if (submitToServer){
                    updateCount(count);
                }else {
                    if (listener != null)
                        listener.onConfirm(this, getCurrentCount());
                    if (dismissOnConfirm)
                        dismiss();
                }
            }
        });

    }

    /**
     * The count is sent as a string; the request runs on the io scheduler and its result is
     * delivered on the main thread, so the listener and dismiss run on the UI thread.
     */
    public final void updateCount(int count){
        CartApi cartApi =
                ApiManager.getInstance(getContext()).getRetrofitService(CartApi.class);
        Map<String, String> params = new HashMap<>();
        params.put("count", count + "");
        params.put("itemId", itemId);
        params.put("id", cartId);
        request = cartApi.updateCartCount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int errorId, String errorString) {
                        super.onFailure(errorId, errorString);

                        // Releases the stored subscription once an error response has arrived.
                        if (request != null && !request.isDisposed()){
                            request.dispose();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        super.onSuccess(response);

                        if (request != null && !request.isDisposed()){
                            request.dispose();
                        }

                        // The dialog closes only when a listener is set; with none, it stays open
                        // after a successful update.
                        if (listener != null){
                            listener.onConfirm(CartInputConfirmDialog.this, count);
                            dismiss();
                        }
                    }
                });

    }
}
