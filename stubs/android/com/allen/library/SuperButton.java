/*
 * Stand-in for com.allen.library.SuperButton (the SuperTextView library, not served on Maven
 * Central). The app only shows it as a button, so it is a plain AppCompatButton.
 */
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
