package app.inject;

import app.clock.core.base.RxBaseActivityMembersInjector;
import app.module.ActivityModule;
import app.net.api.ApiService;
import app.clock.presenter.ClockPresenter;
import app.clock.presenter.ClockPresenter2;
import app.clock.presenter.ClockPresenterFactory;
import app.clock.presenter.ClockPresenterFactory2;
import app.clock.presenter.ClockPresenterFactory3;
import app.clock.presenter.CoursePresenter;
import app.clock.presenter.CoursePresenterFactory;
import app.clock.presenter.EventListPresenter;
import app.clock.presenter.EventListPresenterFactory;
import app.clock.presenter.ItemPresenter;
import app.clock.presenter.ItemPresenterFactory;
import app.clock.presenter.ListDataPresenter;
import app.clock.presenter.ListDataPresenterFactory;
import app.clock.presenter.LoginPresenter;
import app.clock.presenter.LoginPresenterFactory;
import app.clock.presenter.ModelPresenter;
import app.clock.presenter.ModelPresenterFactory;
import app.clock.presenter.ModelPresenterTwo;
import app.clock.presenter.ModelPresenterTwoFactory;
import app.clock.presenter.OrderPresenter;
import app.clock.presenter.PullListPresenter;
import app.clock.presenter.PullListPresenterFactory;
import app.clock.presenter.UserInfoPresenter;
import app.clock.presenter.UserInfoPresenterFactory;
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
    public Provider<PullListPresenter> pullListPresenterProvider;
    public MembersInjector<RxBaseActivity<PullListPresenter>> rxBaseActivityRxBaseActivityProvider;
    public MembersInjector<MainActivity> mainActivityMainActivityProvider;
    public Provider<EventListPresenter> eventListPresenterProvider;
    public MembersInjector<RxBaseActivity<EventListPresenter>> rxBaseActivityRxBaseActivityProvider2;
    public MembersInjector<OtherAppActivity> otherAppActivityOtherAppActivityProvider;
    public Provider<UserInfoPresenter> userInfoPresenterProvider;
    public MembersInjector<RxBaseActivity<UserInfoPresenter>> rxBaseActivityRxBaseActivityProvider3;
    public MembersInjector<ExchangeCodeActivity> exchangeCodeActivityExchangeCodeActivityProvider;
    public MembersInjector<MyCDkeyActivity> myCDkeyActivityMyCDkeyActivityProvider;
    public MembersInjector<CDkeyListActivity> cDkeyListActivityCDkeyListActivityProvider;
    public Provider<ItemPresenter> itemPresenterProvider;
    public MembersInjector<RxBaseActivity<ItemPresenter>> rxBaseActivityRxBaseActivityProvider4;
    public MembersInjector<LoginActivity> loginActivityLoginActivityProvider;
    public Provider<LoginPresenter> loginPresenterProvider;
    public MembersInjector<RxBaseActivity<LoginPresenter>> rxBaseActivityRxBaseActivityProvider5;
    public MembersInjector<EnterVerifyActivity> enterVerifyActivityEnterVerifyActivityProvider;
    public Provider<ModelPresenter> modelPresenterProvider;
    public MembersInjector<RxBaseActivity<ModelPresenter>> rxBaseActivityRxBaseActivityProvider6;
    public MembersInjector<AccountLoginActivity> accountLoginActivityAccountLoginActivityProvider;
    public Provider<ClockPresenter2> clockPresenter2Provider;
    public MembersInjector<RxBaseActivity<ClockPresenter2>> rxBaseActivityRxBaseActivityProvider7;
    public MembersInjector<ForgetPwdActivity> forgetPwdActivityForgetPwdActivityProvider;
    public Provider<ModelPresenterTwo> modelPresenterTwoProvider;
    public MembersInjector<RxBaseActivity<ModelPresenterTwo>> rxBaseActivityRxBaseActivityProvider8;
    public MembersInjector<BindWxActivity> bindWxActivityBindWxActivityProvider;
    public Provider<CoursePresenter> coursePresenterProvider;
    public MembersInjector<RxBaseActivity<CoursePresenter>> rxBaseActivityRxBaseActivityProvider9;
    public MembersInjector<UserInfoActivity> userInfoActivityUserInfoActivityProvider;
    public Provider<OrderPresenter> orderPresenterProvider;
    public MembersInjector<RxBaseActivity<OrderPresenter>> rxBaseActivityRxBaseActivityProvider10;
    public MembersInjector<VipActivity> vipActivityVipActivityProvider;
    public Provider<ListDataPresenter> listDataPresenterProvider;
    public MembersInjector<RxBaseActivity<ListDataPresenter>> rxBaseActivityRxBaseActivityProvider11;
    public MembersInjector<GuideTakeActivity> guideTakeActivityGuideTakeActivityProvider;
    public MembersInjector<GuideDinnerActivity> guideDinnerActivityGuideDinnerActivityProvider;
    public Provider<WeekTablePresenter> weekTablePresenterProvider;
    public MembersInjector<RxBaseActivity<WeekTablePresenter>> rxBaseActivityRxBaseActivityProvider12;
    public MembersInjector<MyClockActivity> myClockActivityMyClockActivityProvider;
    public Provider<ClockPresenter> clockPresenterProvider;
    public MembersInjector<RxBaseActivity<ClockPresenter>> rxBaseActivityRxBaseActivityProvider13;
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
        this.pullListPresenterProvider = new PullListPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider = new RxBaseActivityMembersInjector<>(noOpInjector, pullListPresenterProvider);
        // Raw cast: MainActivity gets the very same injector object as
        // RxBaseActivity<PullListPresenter>.
        this.mainActivityMainActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider;
        this.eventListPresenterProvider = new EventListPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider2 = new RxBaseActivityMembersInjector<>(noOpInjector, eventListPresenterProvider);
        this.otherAppActivityOtherAppActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider2;
        this.userInfoPresenterProvider = new UserInfoPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider3 = new RxBaseActivityMembersInjector<>(noOpInjector, userInfoPresenterProvider);
        // These three activities share one injector, so all of them receive UserInfoPresenter
        // instances.
        this.exchangeCodeActivityExchangeCodeActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider3;
        this.myCDkeyActivityMyCDkeyActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider3;
        this.cDkeyListActivityCDkeyListActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider3;
        this.itemPresenterProvider = new ItemPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider4 = new RxBaseActivityMembersInjector<>(noOpInjector, itemPresenterProvider);
        this.loginActivityLoginActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider4;
        this.loginPresenterProvider = new LoginPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider5 = new RxBaseActivityMembersInjector<>(noOpInjector, loginPresenterProvider);
        this.enterVerifyActivityEnterVerifyActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider5;
        this.modelPresenterProvider = new ModelPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider6 = new RxBaseActivityMembersInjector<>(noOpInjector, modelPresenterProvider);
        this.accountLoginActivityAccountLoginActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider6;
        // ClockPresenter2 comes from ClockPresenterFactory3; factory suffixes do not match
        // presenter names here or for the order and clock presenters below.
        this.clockPresenter2Provider = new ClockPresenterFactory3(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider7 = new RxBaseActivityMembersInjector<>(noOpInjector, clockPresenter2Provider);
        this.forgetPwdActivityForgetPwdActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider7;
        this.modelPresenterTwoProvider = new ModelPresenterTwoFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider8 = new RxBaseActivityMembersInjector<>(noOpInjector, modelPresenterTwoProvider);
        this.bindWxActivityBindWxActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider8;
        this.coursePresenterProvider = new CoursePresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider9 = new RxBaseActivityMembersInjector<>(noOpInjector, coursePresenterProvider);
        this.userInfoActivityUserInfoActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider9;
        // OrderPresenter instances come from ClockPresenterFactory.
        this.orderPresenterProvider = new ClockPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider10 = new RxBaseActivityMembersInjector<>(noOpInjector, orderPresenterProvider);
        this.vipActivityVipActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider10;
        this.listDataPresenterProvider = new ListDataPresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider11 = new RxBaseActivityMembersInjector<>(noOpInjector, listDataPresenterProvider);
        // Both guide activities share the ListDataPresenter injector.
        this.guideTakeActivityGuideTakeActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider11;
        this.guideDinnerActivityGuideDinnerActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider11;
        this.weekTablePresenterProvider = new WeekTablePresenterFactory(noOpInjector, apiServiceProvider);
        this.rxBaseActivityRxBaseActivityProvider12 = new RxBaseActivityMembersInjector<>(noOpInjector, weekTablePresenterProvider);
        this.myClockActivityMyClockActivityProvider = (MembersInjector) rxBaseActivityRxBaseActivityProvider12;
        // ClockPresenter comes from ClockPresenterFactory2.
        this.clockPresenterProvider = new ClockPresenterFactory2(noOpInjector, apiServiceProvider);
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
