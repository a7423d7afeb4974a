package com.lorvovex.app.api;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of a server call: the answer goes to onNextImpl, a failure to onErrorImpl as a message
 * a user can read.
 */
public abstract class BaseRxObserver implements Observer<Object> {

    public abstract void onNextImpl(Object result);

    public abstract void onErrorImpl(String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object result) {
        onNextImpl(result);
    }

    /**
     * SocketTimeoutException is an IOException, so it must be tested before the IOException branch
     * or it would get the general failure message. Retrofit's HttpException is not an IOException
     * and carries the status code. Anything else, such as a parse failure, gets the last message.
     */
    @Override
    public void onError(Throwable e) {
        String msg;
        if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时，请稍后重试";
        } else if (e instanceof HttpException) {
            msg = "服务器异常(" + ((HttpException) e).code() + ")，请稍后重试";
        } else if (e instanceof IOException) {
            msg = "网络连接失败，请检查网络";
        } else {
            msg = "数据解析异常";
        }
        onErrorImpl(msg);
    }

    @Override
    public void onComplete() {
    }
}
