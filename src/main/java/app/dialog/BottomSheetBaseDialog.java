/*
 * BottomSheetDialog base that makes the status bar transparent and inflates the subclass's
 * getLayoutId() layout. It also keeps the Material sheet container in bottomSheet, with a
 * background drawable applied; subclasses can use bottomSheet only after this onCreate has run.
 */
package app.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;


import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.DrawableRes;
import app.StyleRes;

public abstract class BottomSheetBaseDialog extends BottomSheetDialog {

    public FrameLayout bottomSheet;

    public BottomSheetBaseDialog(Context context) {
        this(context, StyleRes.MyBottomSheetDialog);
    }

    public BottomSheetBaseDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(0);
        }
        setContentView(getLayoutId());
        // This id is the container BottomSheetDialog wraps the content view in, and it exists only
        // after setContentView.
        bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(DrawableRes.bg_bottomsheet_share);
    }

    public abstract int getLayoutId();
}
