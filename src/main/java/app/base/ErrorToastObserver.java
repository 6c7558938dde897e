/*
 * An RxJava observer base whose onError shows a short toast only for NoNetWorkException and
 * ignores every other error; subclasses supply onNext and onComplete.
 */
package app.base;

import android.widget.Toast;

import com.obmetia.baseliabrary.common.http.NoNetWorkException;
import com.obmetia.homemaking.MyApplication;

import io.reactivex.observers.DisposableObserver;

public abstract class ErrorToastObserver<T> extends DisposableObserver<T> {

  @Override
  public void onError(Throwable e) {
    if (e instanceof NoNetWorkException) {
      Toast.makeText(MyApplication.getContext(), "网络连接失败，请重试！", Toast.LENGTH_SHORT).show();
    }
  }

}
