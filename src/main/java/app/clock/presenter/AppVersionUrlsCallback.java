/*
 * Observer for OtherAppPresenter requests. onSuccess reads presenter.view when the response
 * arrives, so the list goes to whichever view the presenter holds at that moment.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;

import java.util.List;

/**
 * Forwards the raw list to the view unchanged. Business errors are dropped without any feedback.
 */
public class AppVersionUrlsCallback extends SafeResponseObserver<List> {
    public final OtherAppPresenter presenter;
    public AppVersionUrlsCallback(OtherAppPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(List eventTbList) {
        presenter.view.showUpdates(eventTbList);
    }

    @Override
    public void onBusinessError(int code, String msg) {
    }

}
