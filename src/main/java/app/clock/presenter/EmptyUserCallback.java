package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import java.util.List;

public class EmptyUserCallback extends SafeResponseObserver<List<Object>> {

    /**
     * The presenter is not kept; success does nothing and only errors surface.
     */
    public EmptyUserCallback(CoursePresenter presenter) {
    }

    @Override
    public void onSuccess(List<Object> model) {
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showError(message);
    }
}
