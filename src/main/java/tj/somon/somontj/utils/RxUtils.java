/*
 * Builds a handler in the shape retryWhen expects, waiting delaySec between retries.
 */
package tj.somon.somontj.utils;

import android.util.Pair;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class RxUtils {

    public static Observable<Long> retryCount(Observable<Throwable> observable, int retryCount, final int delaySec, TimeUnit timeUnit) {
        // Errors are numbered from 1: with retryCount 2, errors 1 and 2 each emit a timer and
        // error 3 is rethrown.
        return observable.zipWith(Observable.range(1, retryCount + 1), Pair::create)
                .flatMap(pair -> {
                    if (pair.second == retryCount + 1) {
                        return Observable.error(pair.first);
                    }
                    Timber.e(pair.first, "Requests again %d ", pair.second);
                    return Observable.timer(delaySec, timeUnit);
                });
    }
}
