package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import com.rallarex.doublecircleclock.model.OtherModel;
import com.rallarex.doublecircleclock.model.PullListDataModel;
import jalretra.view.MainView;
import javax.inject.Inject;

/**
 * Presenter for the main screen. loadPullList wraps last_time in an OtherModel, runs the pull
 * request through RxPresenter's subscribe helper and hands a successful PullListDataModel to the
 * view. MainUserInfoCallback also reads this presenter's view, so both results reach the same
 * attached MainView.
 */
public class MainPresenter extends RxPresenter<MainView> {

    public ApiService api;

    @Inject
    public MainPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * Requests the clock list from last_time, which is sent as given, null included.
     */
    public void loadPullList(String last_time) {
        OtherModel other = new OtherModel();
        // Only last_time is set; every other field of OtherModel stays at its default.
        other.setLast_time(last_time);
        // Success goes to showPullList; business errors only show a message and leave the view
        // untouched.
        subscribe(api.pullClockList(other), new SafeResponseObserver<PullListDataModel>() {
            @Override
            public void onSuccess(PullListDataModel model) {
                // view is the field inherited from RxPresenter, read when the response arrives.
                view.showPullList(model);
            }

            @Override
            public void onBusinessError(int code, String message) {
                AppUtils.showToast(message);
            }
        });
    }
}
