/*
 * Unwraps BaseBean responses. A code equal to "200" passes getData to onSuccess, and any other
 * code goes through handleFailure to onFailure. Stream errors first show a tip, the network error
 * text for NoNetWorkException or else the request error text. They then reach onFailure with the
 * nothing text as the code and a null result.
 */
package app.base;

import android.util.Log;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.common.http.NoNetWorkException;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.common.base.BaseActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

//封装过滤后的结果
public abstract class ResultObserver<T> extends io.reactivex.observers.DisposableObserver<BaseBean<T>> {
    public Disposable disposable;

    public final String successCode = "200";
    public final String tokenExpiredCode = "202";
    public final String redirectCode = "301";

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(BaseBean<T> model) {
        // The constant is on the left, so a null code goes to failure instead of throwing.
        if (successCode.equals(model.getCode())) {
            onSuccess(model.getData());

        } else {
            handleFailure(model.getCode(), model.getMessage(), model);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e(String.valueOf(getClass()), "onError: " + throwable);
        if (throwable instanceof NoNetWorkException) {
            //无网络时的处理
            List<BaseActivity> listStack = MyApplication.activityStack;
            if (listStack != null && listStack.size() > 0) {
                // The last element of the stack is treated as the top activity.
                int index = listStack.size() - 1;
                BaseActivity activity = listStack.get(index);
                activity.showTip(MyApplication.getContext().getString(R.string.network_error), 0, 0);
            } else {
                MyApplication.showTipInTopActivity(MyApplication.getContext().getString(R.string.network_error), 0, 0);
            }
        } else {
            //其他错误的处理
            MyApplication.showTipInTopActivity(MyApplication.getContext().getString(R.string.request_error), 0, 0);
        }
        MyApplication.setTopActivityFlag(false);
        // The null result lets onFailure tell a transport error apart from a server reply.
        handleFailure(MyApplication.getContext().getString(R.string.nothing),
                MyApplication.getContext().getString(R.string.network_error), null);
    }

    public void handleFailure(String code, String message, BaseBean<T> baseBean) {
        // Code "202" shows the server's message as a tip before onFailure runs.
        if (tokenExpiredCode.equals(code)) {
            MyApplication.showTipInTopActivity(message, 0, 0);
        }

        onFailure(code, message, baseBean);
    }

    //成功业务逻辑处理
    public abstract void onSuccess(T data);

    //失败的业务逻辑处理
    public abstract void onFailure(String code, String message, BaseBean<T> result);
}
