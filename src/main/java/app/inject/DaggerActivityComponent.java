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

/**
 * Builds the activity-level graph: one presenter factory per presenter type, all fed the same api
 * service provider, and one members injector per presenter type that several activities may share.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Every field is assigned once in initialize and is non-null after construction.
     */
    public Provider<ApiService> apiServiceProvider;
    public Provider<MainPresenter> pullListPresenterProvider;
    public MembersInjector<RxBaseActivity<MainPresenter>> rxBaseActivityRxBaseActivityProvider;
    public MembersInjector<MainActivity> mainActivityMainActivityProvider;
    public Provider<OtherAppPresenter> eventListPresenterProvider;
    public MembersInjector<RxBaseActivity<OtherAppPresenter>> rxBaseActivityRxBaseActivityProvider2;
    public MembersInjector<OtherAppActivity> otherAppActivityOtherAppActivityProvider;
    public Provider<CdkeyPresenter> userInfoPresenterProvider;
    public MembersInjector<RxBaseActivity<CdkeyPresenter>> rxBaseActivityRxBaseActivityProvider3;
    public MembersInjector<ExchangeCodeActivity> exchangeCodeActivityExchangeCodeActivityProvider;
    public MembersInjector<MyCDkeyActivity> myCDkeyActivityMyCDkeyActivityProvider;
    public MembersInjector<CDkeyListActivity> cDkeyListActivityCDkeyListActivityProvider;
    public Provider<PhoneLoginPresenter> itemPresenterProvider;
    public MembersInjector<RxBaseActivity<PhoneLoginPresenter>> rxBaseActivityRxBaseActivityProvider4;
    public MembersInjector<LoginActivity> loginActivityLoginActivityProvider;
    public Provider<EnterVerifyPresenter> loginPresenterProvider;
    public MembersInjector<RxBaseActivity<EnterVerifyPresenter>> rxBaseActivityRxBaseActivityProvider5;
    public MembersInjector<EnterVerifyActivity> enterVerifyActivityEnterVerifyActivityProvider;
    public Provider<AccountLoginPresenter> modelPresenterProvider;
    public MembersInjector<RxBaseActivity<AccountLoginPresenter>> rxBaseActivityRxBaseActivityProvider6;
    public MembersInjector<AccountLoginActivity> accountLoginActivityAccountLoginActivityProvider;
    public Provider<ForgetPwdPresenter> clockPresenter2Provider;
    public MembersInjector<RxBaseActivity<ForgetPwdPresenter>> rxBaseActivityRxBaseActivityProvider7;
    public MembersInjector<ForgetPwdActivity> forgetPwdActivityForgetPwdActivityProvider;
    public Provider<BindWxPresenter> modelPresenterTwoProvider;
    public MembersInjector<RxBaseActivity<BindWxPresenter>> rxBaseActivityRxBaseActivityProvider8;
    public MembersInjector<BindWxActivity> bindWxActivityBindWxActivityProvider;
    public Provider<AccountPresenter> coursePresenterProvider;
    public MembersInjector<RxBaseActivity<AccountPresenter>> rxBaseActivityRxBaseActivityProvider9;
    public MembersInjector<UserInfoActivity> userInfoActivityUserInfoActivityProvider;
    public Provider<OrderPresenter> orderPresenterProvider;
    public MembersInjector<RxBaseActivity<OrderPresenter>> rxBaseActivityRxBaseActivityProvider10;
    public MembersInjector<VipActivity> vipActivityVipActivityProvider;
    public Provider<GuidePresenter> listDataPresenterProvider;
    public MembersInjector<RxBaseActivity<GuidePresenter>> rxBaseActivityRxBaseActivityProvider11;
    public MembersInjector<GuideTakeActivity> guideTakeActivityGuideTakeActivityProvider;
    public MembersInjector<GuideDinnerActivity> guideDinnerActivityGuideDinnerActivityProvider;
    public Provider<WeekTablePresenter> weekTablePresenterProvider;
    public MembersInjector<RxBaseActivity<WeekTablePresenter>> rxBaseActivityRxBaseActivityProvider12;
    public MembersInjector<MyClockActivity> myClockActivityMyClockActivityProvider;
    public Provider<SettingPresenter> clockPresenterProvider;
    public MembersInjector<RxBaseActivity<SettingPresenter>> rxBaseActivityRxBaseActivityProvider13;
    public MembersInjector<SettingActivity> settingActivitySettingActivityProvider;
    /**
     * Only build() calls this, after checking that both builder fields are set.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a fresh builder; nothing is shared between components.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ForgetPwdActivity activity) {
        forgetPwdActivityForgetPwdActivityProvider.injectMembers(activity);
    }

    @Override
    public void inject(EnterVerifyActivity activity) {
        enterVerifyActivityEnterVerifyActivityProvider.injectMembers(activity);
    }

    /**
     * The raw casts below are unchecked, so the compiler does not verify that an activity uses the
     * presenter type of the injector it is handed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Must run before any factory below is created, since each one captures
        // apiServiceProvider; moved later, the factories would capture null.
        this.apiServiceProvider = new ApiServiceProvider(this, builder);
        // presenters and activities have no supertype members to inject
        MembersInjector noOpInjector = instance -> { };
        // Each presenter factory is assigned before the injector that wraps it, because the
        // injector takes the field's value at construction.
        this.pullListPresenterProvider = new MainPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider = new RxBaseActivityMembersInjector<>(noOpInjector, pullListPresenterProvider);
        // Raw cast: MainActivity gets the very same injector object as
        // RxBaseActivity<MainPresenter>.
        this.mainActivityMainActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider;
        this.eventListPresenterProvider = new OtherAppPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider2 = new RxBaseActivityMembersInjector<>(noOpInjector, eventListPresenterProvider);
        this.otherAppActivityOtherAppActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider2;
        this.userInfoPresenterProvider = new CdkeyPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider3 = new RxBaseActivityMembersInjector<>(noOpInjector, userInfoPresenterProvider);
        // These three activities share one injector, so all of them receive CdkeyPresenter
        // instances.
        this.exchangeCodeActivityExchangeCodeActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider3;
        this.myCDkeyActivityMyCDkeyActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider3;
        this.cDkeyListActivityCDkeyListActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider3;
        this.itemPresenterProvider = new PhoneLoginPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider4 = new RxBaseActivityMembersInjector<>(noOpInjector, itemPresenterProvider);
        this.loginActivityLoginActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider4;
        this.loginPresenterProvider = new EnterVerifyPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider5 = new RxBaseActivityMembersInjector<>(noOpInjector, loginPresenterProvider);
        this.enterVerifyActivityEnterVerifyActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider5;
        this.modelPresenterProvider = new AccountLoginPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider6 = new RxBaseActivityMembersInjector<>(noOpInjector, modelPresenterProvider);
        this.accountLoginActivityAccountLoginActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider6;
        // ForgetPwdPresenter comes from ForgetPwdPresenterFactory; factory suffixes do not match
        // presenter names here or for the order and clock presenters below.
        this.clockPresenter2Provider = new ForgetPwdPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider7 = new RxBaseActivityMembersInjector<>(noOpInjector, clockPresenter2Provider);
        this.forgetPwdActivityForgetPwdActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider7;
        this.modelPresenterTwoProvider = new BindWxPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider8 = new RxBaseActivityMembersInjector<>(noOpInjector, modelPresenterTwoProvider);
        this.bindWxActivityBindWxActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider8;
        this.coursePresenterProvider = new AccountPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider9 = new RxBaseActivityMembersInjector<>(noOpInjector, coursePresenterProvider);
        this.userInfoActivityUserInfoActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider9;
        // OrderPresenter instances come from OrderPresenterFactory.
        this.orderPresenterProvider = new OrderPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider10 = new RxBaseActivityMembersInjector<>(noOpInjector, orderPresenterProvider);
        this.vipActivityVipActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider10;
        this.listDataPresenterProvider = new GuidePresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider11 = new RxBaseActivityMembersInjector<>(noOpInjector, listDataPresenterProvider);
        // Both guide activities share the GuidePresenter injector.
        this.guideTakeActivityGuideTakeActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider11;
        this.guideDinnerActivityGuideDinnerActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider11;
        this.weekTablePresenterProvider = new WeekTablePresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider12 = new RxBaseActivityMembersInjector<>(noOpInjector, weekTablePresenterProvider);
        this.myClockActivityMyClockActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider12;
        // SettingPresenter comes from SettingPresenterFactory.
        this.clockPresenterProvider = new SettingPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider13 = new RxBaseActivityMembersInjector<>(noOpInjector, clockPresenterProvider);
        this.settingActivitySettingActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider13;
    }

    /**
     * Collects the two inputs; build() fails unless both were set.
     */
    public static final class Builder {
        public ActivityModule activityModule;
        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * Null is accepted here and only rejected later by build().
         */
        public Builder setActivityModule(ActivityModule activityModule) {
            this.activityModule = activityModule;
            return this;
        }

        /**
         * Rejects null at once with a NullPointerException naming appComponent, instead of waiting
         * for build().
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Objects.requireNonNull(appComponent, "appComponent");
            return this;
        }

        /**
         * The module is checked first, so with neither set the error names activityModule. An
         * appComponent that is not a NetworkComponent passes here and fails only when an api
         * service is first requested.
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
