/*
 * Base presenter that runs each Observable's work on the io scheduler, delivers its results on the
 * Android main thread, and keeps every resulting Disposable so detach can cancel them all at once
 * while dropping the view.
 */
package app.mvp.presenter;

import app.mvp.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 所有业务逻辑Presenter的基类
 */

public class RxPresenter<V extends BaseView> {
    public CompositeDisposable disposables;

    public V view;


    public <T> void subscribe(Observable<T> observable, DisposableObserver<? super T> observer) {
        Disposable disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        // The container is created on the first subscribe, so it stays null until then, which is
        // why detach checks it before clearing.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Clears the view and disposes every tracked subscription; the container stays usable.
     */
    public void detach() {
        view = null;
        if (disposables != null) {
            disposables.clear();
        }
    }

}
