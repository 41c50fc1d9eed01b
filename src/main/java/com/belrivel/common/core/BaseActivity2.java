package com.belrivel.common.core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Host of the older screens: it takes a Model and a Widget from the subclass, binds both to itself
 * and to its lifecycle, sets the widget's layout and hands the widget the content view. Then init
 * and loadData run.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    public Model model;
    public Widget widget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = createModel();
        widget = createWidget();
        model.bindActivity(this);
        widget.bindActivity(this);
        model.init();
        widget.init();
        setContentView(widget.getLayoutId());
        widget.initView(findViewById(android.R.id.content));
        getLifecycle().addObserver(model);
        getLifecycle().addObserver(widget);
        init();
        loadData();
    }

    protected abstract Model createModel();

    protected abstract Widget createWidget();

    protected void init() {
    }

    protected void loadData() {
    }
}
