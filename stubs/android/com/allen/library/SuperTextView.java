/*
 * Stand-in for com.allen.library.SuperTextView (the SuperTextView library, not served on Maven
 * Central): a row with a label on the left and a value on the right, shown here as one text.
 */
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends AppCompatTextView {
    private CharSequence left;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        left = getText();
    }

    public SuperTextView setRightString(CharSequence right) {
        setText(left + "  " + right);
        return this;
    }
}
