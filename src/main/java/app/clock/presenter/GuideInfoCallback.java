/*
 * Answers a guide request made through GuidePresenter's api by handing the string list to the
 * presenter's view.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import java.util.List;

/**
 * Sends the result list to the view as search results; business errors only show a message.
 */
public class GuideInfoCallback extends SafeResponseObserver<List<String>> {

    public final GuidePresenter presenter;

    public GuideInfoCallback(GuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess( List<String> model) {
        // The list is forwarded exactly as received, null included; no check is made here.
        presenter.view.onGuideInfoSaved(model);
    }
	
    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
