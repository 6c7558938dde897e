/*
 * IOException with the fixed message "no network", raised when a request finds no network.
 */
package com.obmetia.baseliabrary.common.http;

import java.io.IOException;

/**
 * 请求发出前发现没有网络时抛出（OkHttp 拦截器里只能抛 IOException）
 */
public class NoNetWorkException extends IOException {

    public NoNetWorkException() {
        super("no network");
    }
}
