package app.mvp.presenter;

import app.mvp.view.BaseView;

import g.a.b0.i.j_2;
import g.a.d0.c_2;
import g.a.l_2;
import g.a.t;
import g.a.y.b_2;

import java.util.Objects;

/**
 * 所有业务逻辑Presenter的基类
 */

public class RxPresenter {
    public g.a.y.a_2 disposables;

    public BaseView view;


    /**
     * Every subscription is tracked so detach can release it; the container is created on the
     * first call.
     */
    public <T> void subscribe(l_2<T> observable, c_2<T> observer) {
        l_2<T> scheduled = observable.subscribeOn(g.a.e0.a_2.b);
        t observeScheduler = g.a.x.a.a_2.a;
        Objects.requireNonNull(observeScheduler, "scheduler == null");
        b_2 disposable = scheduled.observeOn(observeScheduler).subscribeWith(observer);
        if (disposables == null) {
            disposables = new g.a.y.a_2();
        }
        disposables.c(disposable);
    }

    /**
     * Clears the view, then takes the tracked set under the container's lock and hands it to d
     * outside the lock.
     */
    public void detach() {
        view = null;
        g.a.y.a_2 cd = disposables;
        if (cd != null && !cd.b) {
            j_2<b_2> set;
            synchronized (cd) {
                // Checked again inside the lock, because b may change between the first check and
                // locking.
                if (cd.b) return;

                set = cd.a;
                cd.a = null;
            }

            cd.d(set);
        }
    }

}
