package com.bellavex.customer.application;

import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.viewmodel.EmptyViewModel;
import com.bellavex.common.base.viewmodel.EmptyViewModel_Factory;
import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.subscription.BaseSubscriptionFragment_MembersInjector;
import com.bellavex.common.feature.subscription.MySubscriptionDetailFragment;
import com.bellavex.common.feature.subscription.SubscriptionCompleteFragment;
import com.bellavex.common.feature.subscription.SubscriptionListFragment;
import com.bellavex.common.feature.subscription.SubscriptionListViewModel;
import com.bellavex.common.feature.subscription.SubscriptionListViewModel_Factory;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeScheduleCreateFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeScheduleEditFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeScheduleFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeScheduleListCarFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionDetailFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionListFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionPaymentHistoryFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.payment.SubscriptionPaymentHistoryFragment;
import com.bellavex.common.feature.subscription.schedule.ScheduleCreateFragment;
import com.bellavex.common.feature.subscription.schedule.ScheduleEditFragment;
import com.bellavex.common.feature.subscription.schedule.ScheduleEditViewModel;
import com.bellavex.common.feature.subscription.schedule.ScheduleEditViewModel_Factory;
import com.bellavex.common.feature.subscription.schedule.ScheduleFutureFragment;
import com.bellavex.common.feature.subscription.schedule.ScheduleListFragment;
import com.bellavex.common.feature.subscription.schedule.SelectDateTimeScheduleFragment;
import com.bellavex.common.feature.subscription.time.TimeScheduleViewModel;
import com.bellavex.common.feature.subscription.time.TimeScheduleViewModel_Factory;
import com.bellavex.common.repository.FAQsRepository;
import com.segment.analytics.Analytics;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * Root component holding app-wide providers (manager prefs, Segment analytics, FAQs repository,
 * base config). Each nested per-fragment subcomponent reaches them through its appComponent
 * reference, and reaches activity-level objects through its subscription activity subcomponent.
 */
public final class DaggerAppComponent implements AppComponent {
    private final DaggerAppComponent appComponent = this;

    /**
     * Created for each injection request of a date-time schedule fragment. It keeps both the root
     * and the owning subscription activity subcomponent, so it can draw from app-wide and
     * activity-level bindings.
     */
    private static final class SelectDateTimeScheduleFragmentSubcomponentImpl implements SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease.SelectDateTimeScheduleFragmentSubcomponent {
        private final DaggerAppComponent appComponent;
        private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

        private SelectDateTimeScheduleFragmentSubcomponentImpl(DaggerAppComponent appComponent, SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl, SelectDateTimeScheduleFragment selectDateTimeScheduleFragmentParam) {
            this.appComponent = appComponent;
            this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
        }

        /**
         * Unscoped: every call builds a new view model around the activity's subscriptions
         * repository, so each injection of this fragment gets its own instance. Keeping one
         * instance across injections would need a scope, not a cached field here.
         */
        private TimeScheduleViewModel timeScheduleViewModel() {
            return injectTimeScheduleViewModel(TimeScheduleViewModel_Factory.newInstance(subscriptionActivitySubcomponentImpl.subscriptionsRepository()));
        }

        @Override
        public void inject(SelectDateTimeScheduleFragment fragment) {
            injectSelectDateTimeScheduleFragment(fragment);
        }

        /**
         * Common last step for each view model this subcomponent builds. It returns the same
         * instance so it can wrap the factory call directly.
         */
        private TimeScheduleViewModel injectTimeScheduleViewModel(TimeScheduleViewModel instance) {
            // Config prefs are set on the instance after the factory returns. They are not yet set
            // while the view model's constructor runs.
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        /**
         * Fills a fragment that the framework has already constructed, so every dependency arrives
         * as a member after construction. The view model is fully built, including its config
         * prefs, before it is handed to the fragment, so the fragment never receives a
         * half-injected view model.
         */
        private SelectDateTimeScheduleFragment injectSelectDateTimeScheduleFragment(SelectDateTimeScheduleFragment instance) {
            // Child fragments that ask this fragment for an injector are resolved through the
            // subscription activity's bindings. A nested fragment can only be injected if that
            // activity subcomponent binds it.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModel(instance, timeScheduleViewModel());
            // The fragment and its view model each fetch prefs from the provider separately.
            // Whether both receive the same object depends on how that provider is scoped.
            BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            // Every fragment in the subscription activity receives analytics through the shared
            // subscription-fragment injector, which accepts only fragments of that base type.
            BaseSubscriptionFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
            return instance;
        }
    }

    /**
     * Payment history takes no screen-specific dependencies. It receives a fresh EmptyViewModel
     * that carries only config prefs.
     */
    private static final class SubscriptionPaymentHistoryFragmentSubcomponentImpl implements SubscriptionModule_ContributeSubscriptionPaymentHistoryFragment$common_stagingRelease.SubscriptionPaymentHistoryFragmentSubcomponent {
        private final SubscriptionPaymentHistoryFragmentSubcomponentImpl subscriptionPaymentHistoryFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

        private SubscriptionPaymentHistoryFragmentSubcomponentImpl(DaggerAppComponent appComponent, SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl, SubscriptionPaymentHistoryFragment subscriptionPaymentHistoryFragmentParam) {
            this.appComponent = appComponent;
            this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
        }

        private EmptyViewModel emptyViewModel() {
            return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
        }

        @Override
        public void inject(SubscriptionPaymentHistoryFragment fragment) {
            injectSubscriptionPaymentHistoryFragment(fragment);
        }

        private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        /**
         * Same five steps, in the same order, as every other fragment in the subscription
         * activity. Only the view model differs between screens.
         */
        private SubscriptionPaymentHistoryFragment injectSubscriptionPaymentHistoryFragment(SubscriptionPaymentHistoryFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
            BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            BaseSubscriptionFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
            return instance;
        }
    }

    /**
     * Bound under the ScheduleListCar contribution in the subscription module. The module method
     * name differs from the fragment name, so look it up by fragment type.
     */
    private static final class ScheduleListFragmentSubcomponentImpl implements SubscriptionModule_ContributeScheduleListCarFragment$common_stagingRelease.ScheduleListFragmentSubcomponent {
        private final ScheduleListFragmentSubcomponentImpl scheduleListFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

        private ScheduleListFragmentSubcomponentImpl(DaggerAppComponent appComponent, SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl, ScheduleListFragment scheduleListFragmentParam) {
            this.appComponent = appComponent;
            this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
        }

        /**
         * Builds a new EmptyViewModel on every call. Nothing is shared with the other screens that
         * also use EmptyViewModel.
         */
        private EmptyViewModel emptyViewModel() {
            return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
        }

        @Override
        public void inject(ScheduleListFragment fragment) {
            injectScheduleListFragment(fragment);
        }

        private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        private ScheduleListFragment injectScheduleListFragment(ScheduleListFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
            BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            BaseSubscriptionFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
            return instance;
        }
    }

    /**
     * The completion screen takes only an EmptyViewModel plus the common base members.
     */
    private static final class SubscriptionCompleteFragmentSubcomponentImpl implements SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease.SubscriptionCompleteFragmentSubcomponent {
        private final SubscriptionCompleteFragmentSubcomponentImpl subscriptionCompleteFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

        private SubscriptionCompleteFragmentSubcomponentImpl(DaggerAppComponent appComponent, SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl, SubscriptionCompleteFragment subscriptionCompleteFragmentParam) {
            this.appComponent = appComponent;
            this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
        }

        private EmptyViewModel emptyViewModel() {
            return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
        }

        @Override
        public void inject(SubscriptionCompleteFragment fragment) {
            injectSubscriptionCompleteFragment(fragment);
        }

        private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        private SubscriptionCompleteFragment injectSubscriptionCompleteFragment(SubscriptionCompleteFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
            BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            BaseSubscriptionFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
            return instance;
        }
    }

    /**
     * The create and edit screens both use ScheduleEditViewModel. Each subcomponent builds its own
     * instance, so no state passes between them through the view model.
     */
    private static final class ScheduleCreateFragmentSubcomponentImpl implements SubscriptionModule_ContributeScheduleCreateFragment$common_stagingRelease.ScheduleCreateFragmentSubcomponent {
        private final ScheduleCreateFragmentSubcomponentImpl scheduleCreateFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

        private ScheduleCreateFragmentSubcomponentImpl(DaggerAppComponent appComponent, SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl, ScheduleCreateFragment scheduleCreateFragmentParam) {
            this.appComponent = appComponent;
            this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
        }

        /**
         * Arguments follow the factory's newInstance signature: the activity's subscriptions
         * repository first, then the app-wide FAQs repository. Adding a constructor dependency to
         * the view model changes this call.
         */
        private ScheduleEditViewModel scheduleEditViewModel() {
            return injectScheduleEditViewModel(ScheduleEditViewModel_Factory.newInstance(subscriptionActivitySubcomponentImpl.subscriptionsRepository(), (FAQsRepository) appComponent.fAQsRepositoryProvider.get()));
        }

        @Override
        public void inject(ScheduleCreateFragment fragment) {
            injectScheduleCreateFragment(fragment);
        }

        private ScheduleEditViewModel injectScheduleEditViewModel(ScheduleEditViewModel instance) {
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        private ScheduleCreateFragment injectScheduleCreateFragment(ScheduleCreateFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModel(instance, scheduleEditViewModel());
            BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            BaseSubscriptionFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
            return instance;
        }
    }

    /**
     * Shares the view model type with the create screen but not the instance. See the create
     * subcomponent.
     */
    private static final class ScheduleEditFragmentSubcomponentImpl implements SubscriptionModule_ContributeScheduleEditFragment$common_stagingRelease.ScheduleEditFragmentSubcomponent {
        private final ScheduleEditFragmentSubcomponentImpl scheduleEditFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

        private ScheduleEditFragmentSubcomponentImpl(DaggerAppComponent appComponent, SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl, ScheduleEditFragment scheduleEditFragmentParam) {
            this.appComponent = appComponent;
            this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
        }

        /**
         * Built fresh for each injection, from the same two repositories as the create screen.
         */
        private ScheduleEditViewModel scheduleEditViewModel() {
            return injectScheduleEditViewModel(ScheduleEditViewModel_Factory.newInstance(subscriptionActivitySubcomponentImpl.subscriptionsRepository(), (FAQsRepository) appComponent.fAQsRepositoryProvider.get()));
        }

        @Override
        public void inject(ScheduleEditFragment fragment) {
            injectScheduleEditFragment(fragment);
        }

        private ScheduleEditViewModel injectScheduleEditViewModel(ScheduleEditViewModel instance) {
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        private ScheduleEditFragment injectScheduleEditFragment(ScheduleEditFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModel(instance, scheduleEditViewModel());
            BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            BaseSubscriptionFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
            return instance;
        }
    }

    /**
     * Bound under the plain Schedule contribution, not one named after ScheduleFuture. Look it up
     * by fragment type.
     */
    private static final class ScheduleFutureFragmentSubcomponentImpl implements SubscriptionModule_ContributeScheduleFragment$common_stagingRelease.ScheduleFutureFragmentSubcomponent {
        private final ScheduleFutureFragmentSubcomponentImpl scheduleFutureFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

        private ScheduleFutureFragmentSubcomponentImpl(DaggerAppComponent appComponent, SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl, ScheduleFutureFragment scheduleFutureFragmentParam) {
            this.appComponent = appComponent;
            this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
        }

        private EmptyViewModel emptyViewModel() {
            return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
        }

        @Override
        public void inject(ScheduleFutureFragment fragment) {
            injectScheduleFutureFragment(fragment);
        }

        private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        private ScheduleFutureFragment injectScheduleFutureFragment(ScheduleFutureFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
            BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            BaseSubscriptionFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
            return instance;
        }
    }

    /**
     * The list screen is the only one here whose view model is SubscriptionListViewModel. It reads
     * from the activity-level subscriptions repository.
     */
    private static final class SubscriptionListFragmentSubcomponentImpl implements SubscriptionModule_ContributeSubscriptionListFragment$common_stagingRelease.SubscriptionListFragmentSubcomponent {
        private final SubscriptionListFragmentSubcomponentImpl subscriptionListFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

        private SubscriptionListFragmentSubcomponentImpl(DaggerAppComponent appComponent, SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl, SubscriptionListFragment subscriptionListFragmentParam) {
            this.appComponent = appComponent;
            this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
        }

        /**
         * A new view model on each call. Any list state it holds does not survive a fresh
         * injection of the fragment.
         */
        private SubscriptionListViewModel subscriptionListViewModel() {
            return injectSubscriptionListViewModel(SubscriptionListViewModel_Factory.newInstance(subscriptionActivitySubcomponentImpl.subscriptionsRepository()));
        }

        @Override
        public void inject(SubscriptionListFragment fragment) {
            injectSubscriptionListFragment(fragment);
        }

        private SubscriptionListViewModel injectSubscriptionListViewModel(SubscriptionListViewModel instance) {
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        /**
         * The view model must be complete before the fragment receives it. Its config prefs are
         * set inside subscriptionListViewModel before this call returns.
         */
        private SubscriptionListFragment injectSubscriptionListFragment(SubscriptionListFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModel(instance, subscriptionListViewModel());
            BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            BaseSubscriptionFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
            return instance;
        }
    }

    /**
     * The detail screen uses EmptyViewModel, so its data does not come through this view model.
     */
    private static final class MySubscriptionDetailFragmentSubcomponentImpl implements SubscriptionModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent {
        private final MySubscriptionDetailFragmentSubcomponentImpl mySubscriptionDetailFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

        private MySubscriptionDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent, SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl, MySubscriptionDetailFragment mySubscriptionDetailFragmentParam) {
            this.appComponent = appComponent;
            this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
        }

        private EmptyViewModel emptyViewModel() {
            return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
        }

        @Override
        public void inject(MySubscriptionDetailFragment fragment) {
            injectMySubscriptionDetailFragment(fragment);
        }

        private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        /**
         * Same sequence as the other subscription fragments. Keep the view model step after the
         * injector step to stay consistent with them.
         */
        private MySubscriptionDetailFragment injectMySubscriptionDetailFragment(MySubscriptionDetailFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
            BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            BaseSubscriptionFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
            return instance;
        }
    }
}
