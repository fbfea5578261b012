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
    public MembersInjector<RxBaseActivity<PullListPresenter>> pullListPresenterInjector;
    public MembersInjector<MainActivity> mainActivityInjector;
    public Provider<EventListPresenter> eventListPresenterProvider;
    public MembersInjector<RxBaseActivity<EventListPresenter>> eventListPresenterInjector;
    public MembersInjector<OtherAppActivity> otherAppActivityInjector;
    public Provider<UserInfoPresenter> userInfoPresenterProvider;
    public MembersInjector<RxBaseActivity<UserInfoPresenter>> userInfoPresenterInjector;
    public MembersInjector<ExchangeCodeActivity> exchangeCodeActivityInjector;
    public MembersInjector<MyCDkeyActivity> myCDkeyActivityInjector;
    public MembersInjector<CDkeyListActivity> cdkeyListActivityInjector;
    public Provider<ItemPresenter> itemPresenterProvider;
    public MembersInjector<RxBaseActivity<ItemPresenter>> itemPresenterInjector;
    public MembersInjector<LoginActivity> loginActivityInjector;
    public Provider<LoginPresenter> loginPresenterProvider;
    public MembersInjector<RxBaseActivity<LoginPresenter>> loginPresenterInjector;
    public MembersInjector<EnterVerifyActivity> enterVerifyActivityInjector;
    public Provider<ModelPresenter> modelPresenterProvider;
    public MembersInjector<RxBaseActivity<ModelPresenter>> modelPresenterInjector;
    public MembersInjector<AccountLoginActivity> accountLoginActivityInjector;
    public Provider<ClockPresenter2> forgetPwdPresenterProvider;
    public MembersInjector<RxBaseActivity<ClockPresenter2>> forgetPwdPresenterInjector;
    public MembersInjector<ForgetPwdActivity> forgetPwdActivityInjector;
    public Provider<ModelPresenterTwo> modelPresenterTwoProvider;
    public MembersInjector<RxBaseActivity<ModelPresenterTwo>> modelPresenterTwoInjector;
    public MembersInjector<BindWxActivity> bindWxActivityInjector;
    public Provider<CoursePresenter> coursePresenterProvider;
    public MembersInjector<RxBaseActivity<CoursePresenter>> coursePresenterInjector;
    public MembersInjector<UserInfoActivity> userInfoActivityInjector;
    public Provider<OrderPresenter> orderPresenterProvider;
    public MembersInjector<RxBaseActivity<OrderPresenter>> orderPresenterInjector;
    public MembersInjector<VipActivity> vipActivityInjector;
    public Provider<ListDataPresenter> listDataPresenterProvider;
    public MembersInjector<RxBaseActivity<ListDataPresenter>> listDataPresenterInjector;
    public MembersInjector<GuideTakeActivity> guideTakeActivityInjector;
    public MembersInjector<GuideDinnerActivity> guideDinnerActivityInjector;
    public Provider<WeekTablePresenter> weekTablePresenterProvider;
    public MembersInjector<RxBaseActivity<WeekTablePresenter>> weekTablePresenterInjector;
    public MembersInjector<MyClockActivity> myClockActivityInjector;
    public Provider<ClockPresenter> clockPresenterProvider;
    public MembersInjector<RxBaseActivity<ClockPresenter>> clockPresenterInjector;
    public MembersInjector<SettingActivity> settingActivityInjector;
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
        forgetPwdActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(EnterVerifyActivity activity) {
        enterVerifyActivityInjector.injectMembers(activity);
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
        this.pullListPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, pullListPresenterProvider);
        // Raw cast: MainActivity gets the very same injector object as
        // RxBaseActivity<PullListPresenter>.
        this.mainActivityInjector = (MembersInjector) pullListPresenterInjector;
        this.eventListPresenterProvider = new EventListPresenterFactory(noOpInjector, apiServiceProvider);
        this.eventListPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, eventListPresenterProvider);
        this.otherAppActivityInjector = (MembersInjector) eventListPresenterInjector;
        this.userInfoPresenterProvider = new UserInfoPresenterFactory(noOpInjector, apiServiceProvider);
        this.userInfoPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, userInfoPresenterProvider);
        // These three activities share one injector, so all of them receive UserInfoPresenter
        // instances.
        this.exchangeCodeActivityInjector = (MembersInjector) userInfoPresenterInjector;
        this.myCDkeyActivityInjector = (MembersInjector) userInfoPresenterInjector;
        this.cdkeyListActivityInjector = (MembersInjector) userInfoPresenterInjector;
        this.itemPresenterProvider = new ItemPresenterFactory(noOpInjector, apiServiceProvider);
        this.itemPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, itemPresenterProvider);
        this.loginActivityInjector = (MembersInjector) itemPresenterInjector;
        this.loginPresenterProvider = new LoginPresenterFactory(noOpInjector, apiServiceProvider);
        this.loginPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, loginPresenterProvider);
        this.enterVerifyActivityInjector = (MembersInjector) loginPresenterInjector;
        this.modelPresenterProvider = new ModelPresenterFactory(noOpInjector, apiServiceProvider);
        this.modelPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, modelPresenterProvider);
        this.accountLoginActivityInjector = (MembersInjector) modelPresenterInjector;
        // ClockPresenter2 comes from ClockPresenterFactory3; factory suffixes do not match
        // presenter names here or for the order and clock presenters below.
        this.forgetPwdPresenterProvider = new ClockPresenterFactory3(noOpInjector, apiServiceProvider);
        this.forgetPwdPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, forgetPwdPresenterProvider);
        this.forgetPwdActivityInjector = (MembersInjector) forgetPwdPresenterInjector;
        this.modelPresenterTwoProvider = new ModelPresenterTwoFactory(noOpInjector, apiServiceProvider);
        this.modelPresenterTwoInjector = new RxBaseActivityMembersInjector<>(noOpInjector, modelPresenterTwoProvider);
        this.bindWxActivityInjector = (MembersInjector) modelPresenterTwoInjector;
        this.coursePresenterProvider = new CoursePresenterFactory(noOpInjector, apiServiceProvider);
        this.coursePresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, coursePresenterProvider);
        this.userInfoActivityInjector = (MembersInjector) coursePresenterInjector;
        // OrderPresenter instances come from ClockPresenterFactory.
        this.orderPresenterProvider = new ClockPresenterFactory(noOpInjector, apiServiceProvider);
        this.orderPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, orderPresenterProvider);
        this.vipActivityInjector = (MembersInjector) orderPresenterInjector;
        this.listDataPresenterProvider = new ListDataPresenterFactory(noOpInjector, apiServiceProvider);
        this.listDataPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, listDataPresenterProvider);
        // Both guide activities share the ListDataPresenter injector.
        this.guideTakeActivityInjector = (MembersInjector) listDataPresenterInjector;
        this.guideDinnerActivityInjector = (MembersInjector) listDataPresenterInjector;
        this.weekTablePresenterProvider = new WeekTablePresenterFactory(noOpInjector, apiServiceProvider);
        this.weekTablePresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, weekTablePresenterProvider);
        this.myClockActivityInjector = (MembersInjector) weekTablePresenterInjector;
        // ClockPresenter comes from ClockPresenterFactory2.
        this.clockPresenterProvider = new ClockPresenterFactory2(noOpInjector, apiServiceProvider);
        this.clockPresenterInjector = new RxBaseActivityMembersInjector<>(noOpInjector, clockPresenterProvider);
        this.settingActivityInjector = (MembersInjector) clockPresenterInjector;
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
