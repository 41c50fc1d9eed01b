package com.belrivel.common.core;

import android.os.Bundle;

import app.base.BaseActivity;

/**
 * Host of the older screens: it takes a Model and a Widget from the subclass and binds both to
 * itself and to its lifecycle. initData runs before the widget gets its view, so the widget can be
 * told what to show first; the other hooks run once the view is in place. The loading dialog and
 * the other helpers come from the project's BaseActivity.
 */
public abstract class BaseActivity2 extends BaseActivity {

    public Model model;
    public Widget widget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = createModel();
        widget = createWidget();
        model.bindActivity(this);
        widget.bindActivity(this);
        model.init();
        widget.init();
        initData();
        setStatusBar();
        setContentView(widget.getLayoutId());
        widget.initView(findViewById(android.R.id.content));
        getLifecycle().addObserver(model);
        getLifecycle().addObserver(widget);
        initView();
        init();
        initialize();
        bindEvents();
        loadData();
    }

    protected abstract Model createModel();

    protected abstract Widget createWidget();

    protected void initData() {
    }

    protected void setStatusBar() {
    }

    protected void initView() {
    }

    protected void init() {
    }

    protected void initialize() {
    }

    protected void bindEvents() {
    }

    protected void loadData() {
    }
}
