/*
 * Builds, for each screen type, a presenter provider and a base-activity members injector, and
 * every one of them is fed by a single api service provider backed by the app component. A caller
 * gets an instance only through builder(): it sets both the module and the app component, then
 * calls build(), which runs initialize exactly once. Each activity-typed injector field holds the
 * presenter injector object itself, reached through a raw cast, so screens that share a presenter
 * type share one injector. Through the interface only ForgetPwdActivity and EnterVerifyActivity
 * can be injected; the other injectors are reachable only through the public fields.
 */
package app.inject;

import app.clock.core.base.RxBaseActivityMembersInjector;
import app.module.ActivityModule;
import app.net.api.ApiService;
import app.clock.presenter.SettingPresenter;
import app.clock.presenter.ForgetPwdPresenter;
import app.clock.presenter.OrderPresenterFactory;
import app.clock.presenter.SettingPresenterFactory;
import app.clock.presenter.ForgetPwdPresenterFactory;
import app.clock.presenter.AccountPresenter;
import app.clock.presenter.AccountPresenterFactory;
import app.clock.presenter.OtherAppPresenter;
import app.clock.presenter.OtherAppPresenterFactory;
import app.clock.presenter.PhoneLoginPresenter;
import app.clock.presenter.PhoneLoginPresenterFactory;
import app.clock.presenter.GuidePresenter;
import app.clock.presenter.GuidePresenterFactory;
import app.clock.presenter.EnterVerifyPresenter;
import app.clock.presenter.EnterVerifyPresenterFactory;
import app.clock.presenter.AccountLoginPresenter;
import app.clock.presenter.AccountLoginPresenterFactory;
import app.clock.presenter.BindWxPresenter;
import app.clock.presenter.BindWxPresenterFactory;
import app.clock.presenter.OrderPresenter;
import app.clock.presenter.MainPresenter;
import app.clock.presenter.MainPresenterFactory;
import app.clock.presenter.CdkeyPresenter;
import app.clock.presenter.CdkeyPresenterFactory;
import app.clock.presenter.WeekTablePresenter;
import app.clock.presenter.WeekTablePresenterFactory;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.ui.guide.GuideDinnerActivity;
import com.rallarex.doublecircleclock.ui.guide.GuideTakeActivity;
import com.rallarex.doublecircleclock.ui.home.MainActivity;
import com.rallarex.doublecircleclock.ui.login.AccountLoginActivity;
import com.rallarex.doublecircleclock.ui.login.BindWxActivity;
import com.rallarex.doublecircleclock.ui.login.EnterVerifyActivity;
import com.rallarex.doublecircleclock.ui.login.ForgetPwdActivity;
import com.rallarex.doublecircleclock.ui.login.LoginActivity;
import com.rallarex.doublecircleclock.ui.user.CDkeyListActivity;
import com.rallarex.doublecircleclock.ui.user.ExchangeCodeActivity;
import com.rallarex.doublecircleclock.ui.user.MyCDkeyActivity;
import com.rallarex.doublecircleclock.ui.user.MyClockActivity;
import com.rallarex.doublecircleclock.ui.user.OtherAppActivity;
import com.rallarex.doublecircleclock.ui.user.SettingActivity;
import com.rallarex.doublecircleclock.ui.user.UserInfoActivity;
import com.rallarex.doublecircleclock.ui.user.VipActivity;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Every presenter factory below receives this one provider. It reads the app component only
     * when get() is called, not during build(). All components built over the same
     * NetworkComponent therefore end up with that component's single cached ApiService.
     */
    public Provider<ApiService> apiServiceProvider;
    /**
     * The fields come in groups, one group per presenter type: the Provider, the RxBaseActivity
     * injector built from it, and one or more activity injectors. Those activity injectors are
     * that same injector object under a narrower declared type.
     */
    public Provider<MainPresenter> mainPresenterProvider;
    public MembersInjector<RxBaseActivity<MainPresenter>> mainPresenterInjector;
    public MembersInjector<MainActivity> mainActivityInjector;
    public Provider<OtherAppPresenter> otherAppPresenterProvider;
    public MembersInjector<RxBaseActivity<OtherAppPresenter>> otherAppPresenterInjector;
    public MembersInjector<OtherAppActivity> otherAppActivityInjector;
    public Provider<CdkeyPresenter> cdkeyPresenterProvider;
    public MembersInjector<RxBaseActivity<CdkeyPresenter>> cdkeyPresenterInjector;
    public MembersInjector<ExchangeCodeActivity> exchangeCodeActivityInjector;
    public MembersInjector<MyCDkeyActivity> myCDkeyActivityInjector;
    public MembersInjector<CDkeyListActivity> cdkeyListActivityInjector;
    public Provider<PhoneLoginPresenter> phoneLoginPresenterProvider;
    public MembersInjector<RxBaseActivity<PhoneLoginPresenter>> phoneLoginPresenterInjector;
    /**
     * LoginActivity is paired with the PhoneLoginPresenter injector. Keep that pairing in mind
     * when changing either class.
     */
    public MembersInjector<LoginActivity> loginActivityInjector;
    public Provider<EnterVerifyPresenter> enterVerifyPresenterProvider;
    public MembersInjector<RxBaseActivity<EnterVerifyPresenter>> enterVerifyPresenterInjector;
    public MembersInjector<EnterVerifyActivity> enterVerifyActivityInjector;
    public Provider<AccountLoginPresenter> accountLoginPresenterProvider;
    public MembersInjector<RxBaseActivity<AccountLoginPresenter>> accountLoginPresenterInjector;
    public MembersInjector<AccountLoginActivity> accountLoginActivityInjector;
    public Provider<ForgetPwdPresenter> forgetPwdPresenterProvider;
    public MembersInjector<RxBaseActivity<ForgetPwdPresenter>> forgetPwdPresenterInjector;
    public MembersInjector<ForgetPwdActivity> forgetPwdActivityInjector;
    public Provider<BindWxPresenter> bindWxPresenterProvider;
    public MembersInjector<RxBaseActivity<BindWxPresenter>> bindWxPresenterInjector;
    public MembersInjector<BindWxActivity> bindWxActivityInjector;
    public Provider<AccountPresenter> accountPresenterProvider;
    public MembersInjector<RxBaseActivity<AccountPresenter>> accountPresenterInjector;
    /**
     * UserInfoActivity is paired with AccountPresenter, VipActivity with OrderPresenter and
     * MyClockActivity with WeekTablePresenter. The pairing does not follow from the names.
     */
    public MembersInjector<UserInfoActivity> userInfoActivityInjector;
    public Provider<OrderPresenter> orderPresenterProvider;
    public MembersInjector<RxBaseActivity<OrderPresenter>> orderPresenterInjector;
    public MembersInjector<VipActivity> vipActivityInjector;
    public Provider<GuidePresenter> guidePresenterProvider;
    public MembersInjector<RxBaseActivity<GuidePresenter>> guidePresenterInjector;
    public MembersInjector<GuideTakeActivity> guideTakeActivityInjector;
    public MembersInjector<GuideDinnerActivity> guideDinnerActivityInjector;
    public Provider<WeekTablePresenter> weekTablePresenterProvider;
    public MembersInjector<RxBaseActivity<WeekTablePresenter>> weekTablePresenterInjector;
    public MembersInjector<MyClockActivity> myClockActivityInjector;
    public Provider<SettingPresenter> settingPresenterProvider;
    public MembersInjector<RxBaseActivity<SettingPresenter>> settingPresenterInjector;
    public MembersInjector<SettingActivity> settingActivityInjector;
    /**
     * The constructor is private, so instances come only from Builder.build(). That method has
     * already checked that both builder fields are non-null before initialize reads them.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a new builder, and nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Delegates to the object stored in forgetPwdActivityInjector, which is the same object as
     * forgetPwdPresenterInjector. Injecting through either field behaves identically.
     */
    @Override
    public void inject(ForgetPwdActivity activity) {
        forgetPwdActivityInjector.injectMembers(activity);
    }

    /**
     * Uses the shared EnterVerifyPresenter injector, the same object held in
     * enterVerifyPresenterInjector.
     */
    @Override
    public void inject(EnterVerifyActivity activity) {
        enterVerifyActivityInjector.injectMembers(activity);
    }

    /**
     * The suppression covers the raw MembersInjector casts below, which let a base-activity
     * injector be stored in an activity-typed field. The compiler does not check that each
     * activity type fits the injector it is given.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // This must come first, because every presenter factory below takes this provider as an
        // argument. Its constructor reads builder.appComponent, which build() has already checked
        // is non-null.
        this.apiServiceProvider = new ApiServiceProvider(this, builder);
        // presenters and activities have no supertype members to inject
        MembersInjector noOpInjector = instance -> { };
        this.mainPresenterProvider = new MainPresenterFactory(noOpInjector, apiServiceProvider);
        // The base-activity injector receives the presenter provider, not a presenter. This
        // component therefore holds no presenter instance of its own.
        this.mainPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, mainPresenterProvider);
        // Raw cast: MainActivity gets the very same injector object as
        // RxBaseActivity<MainPresenter>.
        this.mainActivityInjector = (MembersInjector) mainPresenterInjector;
        this.otherAppPresenterProvider = new OtherAppPresenterFactory(noOpInjector, apiServiceProvider);
        this.otherAppPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, otherAppPresenterProvider);
        this.otherAppActivityInjector = (MembersInjector) otherAppPresenterInjector;
        this.cdkeyPresenterProvider = new CdkeyPresenterFactory(noOpInjector, apiServiceProvider);
        this.cdkeyPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, cdkeyPresenterProvider);
        // These three activities share one injector, so all of them receive CdkeyPresenter
        // instances.
        this.exchangeCodeActivityInjector = (MembersInjector) cdkeyPresenterInjector;
        this.myCDkeyActivityInjector = (MembersInjector) cdkeyPresenterInjector;
        this.cdkeyListActivityInjector = (MembersInjector) cdkeyPresenterInjector;
        this.phoneLoginPresenterProvider = new PhoneLoginPresenterFactory(noOpInjector, apiServiceProvider);
        this.phoneLoginPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, phoneLoginPresenterProvider);
        // This is the only injector field for LoginActivity. A change to
        // phoneLoginPresenterInjector's construction changes LoginActivity injection too.
        this.loginActivityInjector = (MembersInjector) phoneLoginPresenterInjector;
        this.enterVerifyPresenterProvider = new EnterVerifyPresenterFactory(noOpInjector, apiServiceProvider);
        this.enterVerifyPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, enterVerifyPresenterProvider);
        // inject(EnterVerifyActivity) reads this field, so reassigning it after build changes what
        // that method does.
        this.enterVerifyActivityInjector = (MembersInjector) enterVerifyPresenterInjector;
        this.accountLoginPresenterProvider = new AccountLoginPresenterFactory(noOpInjector, apiServiceProvider);
        this.accountLoginPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, accountLoginPresenterProvider);
        this.accountLoginActivityInjector = (MembersInjector) accountLoginPresenterInjector;
        this.forgetPwdPresenterProvider = new ForgetPwdPresenterFactory(noOpInjector, apiServiceProvider);
        this.forgetPwdPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, forgetPwdPresenterProvider);
        // inject(ForgetPwdActivity) reads this field, so reassigning it after build changes what
        // that method does.
        this.forgetPwdActivityInjector = (MembersInjector) forgetPwdPresenterInjector;
        this.bindWxPresenterProvider = new BindWxPresenterFactory(noOpInjector, apiServiceProvider);
        this.bindWxPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, bindWxPresenterProvider);
        this.bindWxActivityInjector = (MembersInjector) bindWxPresenterInjector;
        this.accountPresenterProvider = new AccountPresenterFactory(noOpInjector, apiServiceProvider);
        this.accountPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, accountPresenterProvider);
        this.userInfoActivityInjector = (MembersInjector) accountPresenterInjector;
        this.orderPresenterProvider = new OrderPresenterFactory(noOpInjector, apiServiceProvider);
        this.orderPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, orderPresenterProvider);
        this.vipActivityInjector = (MembersInjector) orderPresenterInjector;
        this.guidePresenterProvider = new GuidePresenterFactory(noOpInjector, apiServiceProvider);
        this.guidePresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, guidePresenterProvider);
        // Both guide activities share the GuidePresenter injector.
        this.guideTakeActivityInjector = (MembersInjector) guidePresenterInjector;
        this.guideDinnerActivityInjector = (MembersInjector) guidePresenterInjector;
        this.weekTablePresenterProvider = new WeekTablePresenterFactory(noOpInjector, apiServiceProvider);
        this.weekTablePresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, weekTablePresenterProvider);
        // MyClockActivity gets the WeekTablePresenter injector.
        this.myClockActivityInjector = (MembersInjector) weekTablePresenterInjector;
        this.settingPresenterProvider = new SettingPresenterFactory(noOpInjector, apiServiceProvider);
        this.settingPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, settingPresenterProvider);
        this.settingActivityInjector = (MembersInjector) settingPresenterInjector;
    }

    /**
     * Collects the two inputs that build() requires. The fields are public, so they can also be
     * assigned directly, which bypasses the null check in setAppComponent. build() still rejects
     * null for both.
     */
    public static final class Builder {
        /**
         * build() refuses to proceed while this field is null.
         */
        public ActivityModule activityModule;
        /**
         * In practice this must be a NetworkComponent. ApiServiceProvider performs the cast when
         * get() is called, so the type is checked at that point, not in build().
         */
        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * Accepts null without complaint. A null module is caught only later, when build() runs.
         */
        public Builder setActivityModule(ActivityModule activityModule) {
            this.activityModule = activityModule;
            return this;
        }

        /**
         * Unlike setActivityModule, this rejects null at once with a NullPointerException naming
         * appComponent.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Objects.requireNonNull(appComponent, "appComponent");
            return this;
        }

        /**
         * The module is checked first, so when both fields are unset the exception message names
         * activityModule. The builder is not cleared, so calling build() again creates another
         * component with fresh provider and injector objects.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerActivityComponent(this);
        }
    }
}
