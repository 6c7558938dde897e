/*
 * Counts a millisecond duration down once per second. An RxJava interval runs on a new thread, and
 * each tick is delivered on the Android main thread. Each tick takes one second off
 * remainingMillis and passes zero-padded day, hour, minute and second strings to the listener.
 * When no time is left, it calls onFinish and disposes the subscription kept in disposable, which
 * stop also disposes.
 */
package app.api;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CountdownTimer {
    public long remainingMillis;
    public CountdownListener listener;
    public Disposable disposable;

    public interface CountdownListener {
        void onTick(String day, String hour, String minute, String second);

        void onFinish();
    }

    public CountdownTimer(long duration) {
        this.remainingMillis = duration;
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    /**
     * Each call subscribes a new interval and overwrites disposable, so stop reaches only the
     * latest one.
     */
    public void start() {
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks that arrive before a listener is set are dropped without counting
                        // down, so time only runs while a listener exists.
                        if (listener == null) return;
                        // The second is subtracted before formatting, so the first tick, one
                        // second after start, already shows the duration minus 1000 ms.
                        remainingMillis -= 1000;

                        if (remainingMillis > 0) {
                            // Worked example: 90060000 ms gives day 1, hour 3660000 / 3600000 = 1,
                            // minute 60000 / 60000 = 1 and second 0, shown as 01, 01, 01, 00.
                            int day = (int) (remainingMillis / (1000 * 60 * 60 * 24));
                            int hour = (int) (remainingMillis % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
                            int minute = (int) (remainingMillis % (1000 * 60 * 60) / (1000 * 60));
                            int second = (int) (remainingMillis % (1000 * 60) / 1000);
                            // Values below ten get a leading zero; larger ones print as they are,
                            // so 120 days shows as 120.
                            String stringDay = day >= 10 ? String.valueOf(day) : "0" + day;
                            String stringHour = hour >= 10 ? String.valueOf(hour) : "0" + hour;
                            String stringMinute = minute >= 10 ? String.valueOf(minute) : "0" + minute;
                            String stringSecond = second >= 10 ? String.valueOf(second) : "0" + second;

                            listener.onTick(stringDay, stringHour, stringMinute, stringSecond);
                            if (remainingMillis <= 0) {
                                listener.onFinish();
                                if (disposable != null && !disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                            }
                        } else {
                            // A duration of 1000 ms or less ends on the first tick, with onFinish
                            // and no onTick.
                            listener.onFinish();
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void stop() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
