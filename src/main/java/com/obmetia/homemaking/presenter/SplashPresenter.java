/*
 * Holds an EmptyRequest model for the splash screen and defines no requests of its own.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.homemaking.common.base.BasePresenter;

import app.net.request.EmptyRequest;
import app.base.DataCallback;

/**
 * 启动页面Presenter
 */
public class SplashPresenter<T extends DataCallback> extends BasePresenter {

    public EmptyRequest splashModel = new EmptyRequest();
}
