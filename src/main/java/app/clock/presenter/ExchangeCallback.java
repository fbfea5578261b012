/*
 * Observer for a CdkeyPresenter exchange request. Both outcomes dismiss the loading indicator. On
 * success onExchanged is reported first and the returned list is not used.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import java.util.List;

public class ExchangeCallback extends SafeResponseObserver<List> {

    public final CdkeyPresenter presenter;

    public ExchangeCallback(CdkeyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess( List model) {
        presenter.view.onExchanged();
        presenter.view.hideLoading();
    }
	
	@Override
	public void onBusinessError(int code, String message) {
		// Here hideLoading comes before the error message, the reverse of the success order.
		presenter.view.hideLoading();
		AppUtils.showToast(message);
	}

}
