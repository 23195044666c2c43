package lib.base.core.http;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request: the source is subscribed on the io scheduler and observed on the main thread by
 * the given subscriber, usually an HttpSubscriber. subscribe, request, execute, subscribeAsync,
 * subscribeQuiet and subscribeWithLoading are one operation under the names callers use; the
 * subscriber's own settings (setShow, setErrorUIReference...) decide the UI.
 */
public final class RequestHelper {

    private RequestHelper() {
    }

    public static <T> void subscribe(ObservableSource<T> source, Observer<? super T> subscriber) {
        Observable.wrap(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static <T> void request(ObservableSource<T> source, Observer<? super T> subscriber) {
        subscribe(source, subscriber);
    }

    public static <T> void execute(ObservableSource<T> source, Observer<? super T> subscriber) {
        subscribe(source, subscriber);
    }

    public static <T> void subscribeAsync(ObservableSource<T> source, Observer<? super T> subscriber) {
        subscribe(source, subscriber);
    }

    public static <T> void subscribeQuiet(ObservableSource<T> source, Observer<? super T> subscriber) {
        subscribe(source, subscriber);
    }

    public static <T> void subscribeWithLoading(ObservableSource<T> source, Observer<? super T> subscriber) {
        subscribe(source, subscriber);
    }
}
