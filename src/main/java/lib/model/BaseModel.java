package lib.model;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the request classes: runs a request off the main thread and hands its result to the
 * observer on the main thread.
 */
public class BaseModel {

    /**
     * Subscribes observer to observable (work on the io scheduler, results on the main thread).
     * The returned Disposable is the observer itself; disposing it cancels the request.
     */
    public <T> Disposable subscribe(Observable<T> observable, DisposableObserver<? super T> observer) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
