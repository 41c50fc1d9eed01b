/*
 * Shows a clear icon at the right end of the text field while it has focus and holds text, and
 * empties the field when a touch is released over that icon. init picks the icon and registers the
 * field as its own focus listener and text watcher. From then on onFocusChange and onTextChanged
 * call setClearIconVisible, and onTouchEvent finds taps on the icon by horizontal position only.
 * Outside code gets focus events through setFocusListener, because this class already fills the
 * field's own focus-listener slot.
 */
package com.belrivel.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.belrivel.common.R;

import com.blankj.utilcode.util.AdaptScreenUtils;

/**
 * 自定义EditText，带清除按钮的输入框。
 */
public class ClearEditText extends AppCompatEditText implements
        View.OnFocusChangeListener, TextWatcher {

    /**
     * 删除按钮的引用
     */
    public Drawable clearIcon;

    /**
     * 控件是否有焦点
     */
    public boolean hasFocus;
    /**
     * Called on every focus change after the icon has been updated. Set it with setFocusListener,
     * because calling setOnFocusChangeListener would replace the handler that keeps the icon in
     * step.
     */
    public OnFocusChangeListener focusListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(
                    R.drawable.icon_search_del);
        }
        // The bounds must be set here because setCompoundDrawables draws a drawable at its
        // existing bounds, which would otherwise be empty.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
                clearIcon.getIntrinsicHeight());
        //默认设置隐藏图标
        setPadding(getPaddingLeft(), getPaddingTop(), AdaptScreenUtils.pt2Px(12), getPaddingBottom());

        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (focusListener != null)
            focusListener.onFocusChange(v, hasFocus);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count,
                              int after) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置 在 EditText的宽度 -
     * 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {

                // While the icon is shown, getTotalPaddingRight includes its width, so this range
                // covers the icon. For a width of 300, padding of 12 and a 40-pixel icon with no
                // drawable padding, an x between 248 and 288 clears the text. setText then
                // triggers onTextChanged, which hides the icon.
                boolean touchable = event.getX() > (getWidth()
                        - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    this.setText("");
                }
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void setPaddingLeft(int padding) {
        setPadding(padding,getPaddingTop(),getPaddingRight(),getPaddingBottom());
    }

    public void setFocusListener(OnFocusChangeListener l) {
        this.focusListener = l;
    }
}
