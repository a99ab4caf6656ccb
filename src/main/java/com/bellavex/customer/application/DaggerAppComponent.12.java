package com.bellavex.customer.application;

import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.viewmodel.EmptyViewModel;
import com.bellavex.common.base.viewmodel.EmptyViewModel_Factory;
import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.feature.order.BaseOrderFragment_MembersInjector;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeCarWashFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeDonateFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeListServiceFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributePaymentFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeScheduleFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeSetupFixScheduleFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeTintingFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.details.BookOrderDetailsFragment;
import com.bellavex.common.feature.order.book.details.BookOrderDetailsViewModel;
import com.bellavex.common.feature.order.book.details.BookOrderDetailsViewModel_Factory;
import com.bellavex.common.feature.order.book.payment.OrderPaymentFragment;
import com.bellavex.common.feature.order.book.schedule.ScheduleForLaterFragment;
import com.bellavex.common.feature.order.book.schedule.SelectDateTimeFragment;
import com.bellavex.common.feature.order.book.schedule.SetupScheduleListFragment;
import com.bellavex.common.feature.order.book.service.carwash.CarWashFragment;
import com.bellavex.common.feature.order.book.service.carwash.CarWashViewModel;
import com.bellavex.common.feature.order.book.service.carwash.CarWashViewModel_Factory;
import com.bellavex.common.feature.order.book.service.donate.DonateFragment;
import com.bellavex.common.feature.order.book.service.donate.DonateViewModel;
import com.bellavex.common.feature.order.book.service.donate.DonateViewModel_Factory;
import com.bellavex.common.feature.order.book.service.maintenance.MaintenanceFragment;
import com.bellavex.common.feature.order.book.service.tinting.TintingFragment;
import com.bellavex.common.feature.order.book.service.tinting.TintingViewModel;
import com.bellavex.common.feature.order.book.service.tinting.TintingViewModel_Factory;
import com.bellavex.common.feature.subscription.time.TimeScheduleViewModel;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.CardRepository;
import com.bellavex.common.repository.ServiceSettingsRepository;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * Subcomponent implementations for the book-order fragments, which inject their fragments and
 * view models using the app component and the book-order activity subcomponent.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * This reference is handed to every subcomponent, so they all read the same app-level
     * providers for prefs, analytics, config and the API service.
     */
    private final DaggerAppComponent appComponent = this;

    /**
     * Injects SelectDateTimeFragment. Its view model is a TimeScheduleViewModel, and its child
     * injector comes from the book-order activity.
     */
    private static final class SelectDateTimeFragmentSubcomponentImpl implements BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease.SelectDateTimeFragmentSubcomponent {
        private final DaggerAppComponent appComponent;

        private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

        /**
         * Sets only the config prefs member. Any constructor arguments must already be in place
         * when the instance is passed in.
         */
        private TimeScheduleViewModel injectTimeScheduleViewModel(TimeScheduleViewModel instance) {
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        /**
         * The calls go from the most general base class to the most specific: the DaggerFragment
         * member first, then the BaseFragment members, then the BaseOrderFragment analytics.
         */
        private SelectDateTimeFragment injectSelectDateTimeFragment(
                SelectDateTimeFragment instance) {
            // Passes the activity's dispatching injector, so fragments nested inside this one are
            // resolved against the book-order activity subcomponent rather than the app component.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, bookOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            // The view model is fully injected before the fragment receives it, so the fragment
            // never sees it without config prefs.
            BaseFragment_MembersInjector.injectViewModel(instance, timeScheduleViewModel());
            BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            BaseOrderFragment_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
            return instance;
        }
    }

    /**
     * Injects SetupScheduleListFragment with an EmptyViewModel, which takes no constructor
     * arguments.
     */
    private static final class SetupScheduleListFragmentSubcomponentImpl implements BookOrderModule_ContributeSetupFixScheduleFragment$common_stagingRelease.SetupScheduleListFragmentSubcomponent {
        private final SetupScheduleListFragmentSubcomponentImpl setupScheduleListFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

        /**
         * The fragment argument is not stored. The instance to fill arrives later through inject.
         */
        private SetupScheduleListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl,
                SetupScheduleListFragment fragment) {
            this.appComponent = appComponent;
            this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
        }

        @Override
        public void inject(SetupScheduleListFragment fragment) {
            injectSetupScheduleListFragment(fragment);
        }

        /**
         * EmptyViewModel still receives the config prefs member, like every other view model wired
         * here.
         */
        private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        private SetupScheduleListFragment injectSetupScheduleListFragment(
                SetupScheduleListFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, bookOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            // A new view model is built for this inject call and is not shared with any other
            // fragment.
            BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
            BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            BaseOrderFragment_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
            return instance;
        }

        /**
         * Builds a fresh view model on every call and keeps no reference, so each inject call
         * gives the fragment its own instance. Injecting the same fragment twice replaces the
         * first one.
         */
        private EmptyViewModel emptyViewModel() {
            return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
        }
    }

    /**
     * Injects MaintenanceFragment. It gets a CarWashViewModel, wired the same way as in
     * CarWashFragmentSubcomponentImpl but as a separate instance, so the two fragments never hold
     * the same view model object.
     */
    private static final class MaintenanceFragmentSubcomponentImpl implements BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease.MaintenanceFragmentSubcomponent {
        private final MaintenanceFragmentSubcomponentImpl maintenanceFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

        private MaintenanceFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl,
                MaintenanceFragment fragment) {
            this.appComponent = appComponent;
            this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
        }

        @Override
        public void inject(MaintenanceFragment fragment) {
            injectMaintenanceFragment(fragment);
        }

        private CarWashViewModel injectCarWashViewModel(CarWashViewModel instance) {
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        private MaintenanceFragment injectMaintenanceFragment(MaintenanceFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, bookOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModel(instance, carWashViewModel());
            BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            BaseOrderFragment_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
            return instance;
        }

        /**
         * Each call builds a new CarRepository from the app-level API service, context and city
         * DAO. Only the repository object itself is new.
         */
        private CarRepository carRepository() {
            return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
        }

        /**
         * Uses the same API service and context as CarRepository, but no city DAO.
         */
        private ServiceSettingsRepository serviceSettingsRepository() {
            return new ServiceSettingsRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context());
        }

        /**
         * Both repositories are created just for this view model, so each view model owns its own
         * pair. The API service, context and city DAO inside them still come from the app
         * component.
         */
        private CarWashViewModel carWashViewModel() {
            return injectCarWashViewModel(CarWashViewModel_Factory.newInstance(carRepository(), serviceSettingsRepository()));
        }
    }

    /**
     * Injects DonateFragment. Its DonateViewModel takes the same two repositories as the car wash
     * view model, each built new per view model.
     */
    private static final class DonateFragmentSubcomponentImpl implements BookOrderModule_ContributeDonateFragment$common_stagingRelease.DonateFragmentSubcomponent {
        private final DonateFragmentSubcomponentImpl donateFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

        private DonateFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl,
                DonateFragment fragment) {
            this.appComponent = appComponent;
            this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
        }

        @Override
        public void inject(DonateFragment fragment) {
            injectDonateFragment(fragment);
        }

        private DonateViewModel injectDonateViewModel(DonateViewModel instance) {
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        private DonateFragment injectDonateFragment(DonateFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, bookOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModel(instance, donateViewModel());
            BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            BaseOrderFragment_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
            return instance;
        }

        private CarRepository carRepository() {
            return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
        }

        private ServiceSettingsRepository serviceSettingsRepository() {
            return new ServiceSettingsRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context());
        }

        private DonateViewModel donateViewModel() {
            // Every call builds a new view model with its own car and service settings
            // repositories.
            return injectDonateViewModel(DonateViewModel_Factory.newInstance(carRepository(), serviceSettingsRepository()));
        }
    }

    /**
     * Injects TintingFragment. Its view model gets its own repositories, like the other service
     * fragments.
     */
    private static final class TintingFragmentSubcomponentImpl implements BookOrderModule_ContributeTintingFragment$common_stagingRelease.TintingFragmentSubcomponent {
        private final TintingFragmentSubcomponentImpl tintingFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

        private TintingFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl,
                TintingFragment fragment) {
            this.appComponent = appComponent;
            this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
        }

        @Override
        public void inject(TintingFragment fragment) {
            injectTintingFragment(fragment);
        }

        private TintingViewModel injectTintingViewModel(TintingViewModel instance) {
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        private TintingFragment injectTintingFragment(TintingFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, bookOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModel(instance, tintingViewModel());
            BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            BaseOrderFragment_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
            return instance;
        }

        private CarRepository carRepository() {
            return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
        }

        private ServiceSettingsRepository serviceSettingsRepository() {
            return new ServiceSettingsRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context());
        }

        private TintingViewModel tintingViewModel() {
            // Unlike the car wash and donate view models, this one also takes the app context and
            // the analytics client, ahead of the two repositories. The argument order must match
            // the factory's parameter order.
            return injectTintingViewModel(TintingViewModel_Factory.newInstance(appComponent.context(), appComponent.provideSegmentProvider.get(), carRepository(), serviceSettingsRepository()));
        }
    }

    /**
     * Injects CarWashFragment, with the same view model and repository wiring as
     * MaintenanceFragmentSubcomponentImpl.
     */
    private static final class CarWashFragmentSubcomponentImpl implements BookOrderModule_ContributeCarWashFragment$common_stagingRelease.CarWashFragmentSubcomponent {
        private final CarWashFragmentSubcomponentImpl carWashFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

        private CarWashFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl,
                CarWashFragment fragment) {
            this.appComponent = appComponent;
            this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
        }

        @Override
        public void inject(CarWashFragment fragment) {
            injectCarWashFragment(fragment);
        }

        private CarWashViewModel injectCarWashViewModel(CarWashViewModel instance) {
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        private CarWashFragment injectCarWashFragment(CarWashFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, bookOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModel(instance, carWashViewModel());
            BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            BaseOrderFragment_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
            return instance;
        }

        private CarRepository carRepository() {
            return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
        }

        private ServiceSettingsRepository serviceSettingsRepository() {
            return new ServiceSettingsRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context());
        }

        private CarWashViewModel carWashViewModel() {
            return injectCarWashViewModel(CarWashViewModel_Factory.newInstance(carRepository(), serviceSettingsRepository()));
        }
    }

    /**
     * Injects ScheduleForLaterFragment with an EmptyViewModel, wired like
     * SetupScheduleListFragmentSubcomponentImpl.
     */
    private static final class ScheduleForLaterFragmentSubcomponentImpl implements BookOrderModule_ContributeScheduleFragment$common_stagingRelease.ScheduleForLaterFragmentSubcomponent {
        private final ScheduleForLaterFragmentSubcomponentImpl scheduleForLaterFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

        private ScheduleForLaterFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl,
                ScheduleForLaterFragment fragment) {
            this.appComponent = appComponent;
            this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
        }

        @Override
        public void inject(ScheduleForLaterFragment fragment) {
            injectScheduleForLaterFragment(fragment);
        }

        private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        private ScheduleForLaterFragment injectScheduleForLaterFragment(
                ScheduleForLaterFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, bookOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
            BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            BaseOrderFragment_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
            return instance;
        }

        private EmptyViewModel emptyViewModel() {
            return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
        }
    }

    /**
     * Injects BookOrderDetailsFragment. It implements the ListService contribution but builds a
     * BookOrderDetailsViewModel.
     */
    private static final class BookOrderDetailsFragmentSubcomponentImpl implements BookOrderModule_ContributeListServiceFragment$common_stagingRelease.BookOrderDetailsFragmentSubcomponent {
        private final BookOrderDetailsFragmentSubcomponentImpl bookOrderDetailsFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

        private BookOrderDetailsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl,
                BookOrderDetailsFragment fragment) {
            this.appComponent = appComponent;
            this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
        }

        @Override
        public void inject(BookOrderDetailsFragment fragment) {
            injectBookOrderDetailsFragment(fragment);
        }

        /**
         * Sets the config prefs member after construction, even though the constructor already
         * received prefs from the same provider.
         */
        private BookOrderDetailsViewModel injectBookOrderDetailsViewModel(
                BookOrderDetailsViewModel instance) {
            TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        private BookOrderDetailsFragment injectBookOrderDetailsFragment(
                BookOrderDetailsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, bookOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectViewModel(instance, bookOrderDetailsViewModel());
            BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
            BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
            BaseOrderFragment_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
            return instance;
        }

        private BookOrderDetailsViewModel bookOrderDetailsViewModel() {
            // The order repository comes from the book-order activity subcomponent, not the app
            // component, so its lifetime follows that subcomponent. Prefs, base config and
            // analytics come from the app component. The prefs provider is read here for the
            // constructor and again in injectBookOrderDetailsViewModel for the config prefs
            // member.
            return injectBookOrderDetailsViewModel(BookOrderDetailsViewModel_Factory.newInstance(appComponent.provideManagerPrefsProvider.get(), bookOrderActivitySubcomponentImpl.bookOrderRepository(), appComponent.baseConfig(), appComponent.provideSegmentProvider.get()));
        }
    }

    /**
     * Subcomponent for OrderPaymentFragment. It builds car, service settings and card repositories
     * on demand, and each call returns a new object.
     */
    private static final class OrderPaymentFragmentSubcomponentImpl implements BookOrderModule_ContributePaymentFragment$common_stagingRelease.OrderPaymentFragmentSubcomponent {
        private final OrderPaymentFragmentSubcomponentImpl orderPaymentFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

        private OrderPaymentFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl,
                OrderPaymentFragment fragment) {
            this.appComponent = appComponent;
            this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
        }

        private CarRepository carRepository() {
            return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
        }

        private ServiceSettingsRepository serviceSettingsRepository() {
            return new ServiceSettingsRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context());
        }

        /**
         * CardRepository needs the prefs and base config as well as the API service, unlike the
         * car and service settings repositories.
         */
        private CardRepository cardRepository() {
            return new CardRepository(appComponent.provideApiServiceProvider2.get(), appComponent.provideManagerPrefsProvider.get(), appComponent.baseConfig());
        }
    }
}
