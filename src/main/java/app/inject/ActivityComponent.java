package app.inject;

import com.rallarex.doublecircleclock.ui.login.EnterVerifyActivity;
import com.rallarex.doublecircleclock.ui.login.ForgetPwdActivity;

/**
 * Built by DaggerActivityComponent's builder; injects the two activities that ask it directly.
 */
public interface ActivityComponent {
    void inject(ForgetPwdActivity activity);

    void inject(EnterVerifyActivity activity);
}
