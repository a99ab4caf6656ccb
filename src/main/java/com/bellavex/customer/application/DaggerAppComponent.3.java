package com.bellavex.customer.application;
import com.bellavex.common.application.BaseApp_MembersInjector;
import com.bellavex.common.base.BaseFragmentDialog_MembersInjector;
import com.bellavex.common.base.viewmodel.EmptyViewModel;
import com.bellavex.common.base.viewmodel.EmptyViewModel_Factory;
import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.customize.dialog.AddVehicleDialog;
import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog;
import com.bellavex.common.data.db.CityDao;
import com.bellavex.common.data.notify.SocketManager;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.address.AddressListDialog;
import com.bellavex.common.feature.notification.NotificationListViewModel;
import com.bellavex.common.feature.notification.NotificationListViewModel_Factory;
import com.bellavex.common.feature.order.BaseOrderViewModel;
import com.bellavex.common.feature.order.BaseOrderViewModel_Factory;
import com.bellavex.common.feature.order.book.payment.PaymentViewModel;
import com.bellavex.common.feature.order.book.payment.PaymentViewModel_Factory;
import com.bellavex.common.feature.order.book.service.carwash.ServiceInfoFragmentDialog;
import com.bellavex.common.feature.order.rating.ReviewRatingViewModel;
import com.bellavex.common.feature.order.rating.ReviewRatingViewModel_Factory;
import com.bellavex.common.feature.order.rating.SelectCardFragmentDialog;
import com.bellavex.common.feature.order.rating.SendReviewFragmentDialog;
import com.bellavex.common.feature.order.rating.SendReviewFragmentDialog_MembersInjector;
import com.bellavex.common.feature.schedule.DayScheduleDialog;
import com.bellavex.common.feature.schedule.ListCarDialogFragment;
import com.bellavex.common.feature.schedule.ListCarDialogFragment_MembersInjector;
import com.bellavex.common.feature.schedule.ListCarViewModel;
import com.bellavex.common.feature.schedule.ListCarViewModel_Factory;
import com.bellavex.common.feature.subscription.time.TimeScheduleDialog;
import com.bellavex.common.feature.subscription.time.TimeScheduleViewModel;
import com.bellavex.common.feature.subscription.time.TimeScheduleViewModel_Factory;
import com.bellavex.common.feature.subscription.topups.SubscriptionTopUpDialog;
import com.bellavex.common.feature.subscription.topups.TopupViewModel;
import com.bellavex.common.feature.subscription.topups.TopupViewModel_Factory;
import com.bellavex.common.repository.BookOrderRepository;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.CardRepository;
import com.bellavex.common.repository.NinjaRepository;
import com.bellavex.common.repository.NotificationRepository;
import com.bellavex.common.repository.ServiceSettingsRepository;
import com.bellavex.common.repository.SubscriptionsRepository;
import com.bellavex.common.service.CommonAPIs;
import com.bellavex.customer.di.ActivityModule_ProvidesViewVideoActivity$app_stagingRelease;
import com.bellavex.customer.di.DialogModule_ProvideAddVehicleDialog;
import com.bellavex.customer.di.DialogModule_ProvideAddressListDialog;
import com.bellavex.customer.di.DialogModule_ProvideCancelOrderWithReasonDialog;
import com.bellavex.customer.di.DialogModule_ProvideDayScheduleDialog;
import com.bellavex.customer.di.DialogModule_ProvideLastUserDialog;
import com.bellavex.customer.di.DialogModule_ProvideListVehicleDialog;
import com.bellavex.customer.di.DialogModule_ProvideSelectCardDialog;
import com.bellavex.customer.di.DialogModule_ProvideSendReviewDialog;
import com.bellavex.customer.di.DialogModule_ProvideServiceInfoDialog;
import com.bellavex.customer.di.DialogModule_ProvideSubscriptionAddAdditionalDialog;
import com.bellavex.customer.di.DialogModule_ProvideTimeScheduleDialog;
import com.bellavex.customer.ui.login.login.LastUserDialog;
import com.segment.analytics.Analytics;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Root graph for the customer app. Each dialog subcomponent below holds this instance and pulls
 * shared providers and helpers from it, so dialog graphs rely on this object's providers being set
 * up.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<IConfigurationPrefs> provideManagerPrefsProvider;
  private Provider<Analytics> provideSegmentProvider;
  private Provider<SocketManager> socketManagerProvider;
  private final DaggerAppComponent appComponent = this;

  /**
   * App gets the full set of fields, while the DaggerApplication overload only gets the Android
   * injector.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Only the Android injector is set on this path. The BaseApp fields (analytics, socket manager,
   * base config, prefs) stay unset unless the App overload is used.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectDaggerApplication(application);
  }

  private static final class ViewVideoActivitySubcomponentImpl
      implements ActivityModule_ProvidesViewVideoActivity$app_stagingRelease.ViewVideoActivitySubcomponent {
    private final ViewVideoActivitySubcomponentImpl viewVideoActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;
  }

  /**
   * Builds the graph for one TimeScheduleDialog. The dialog passed to the constructor is not kept,
   * so nothing here depends on that instance.
   */
  private static final class TimeScheduleDialogSubcomponentImpl
      implements DialogModule_ProvideTimeScheduleDialog.TimeScheduleDialogSubcomponent {
    private final TimeScheduleDialogSubcomponentImpl timeScheduleDialogSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private TimeScheduleDialogSubcomponentImpl(DaggerAppComponent appComponent, TimeScheduleDialog dialog) {
      this.appComponent = appComponent;
    }

    /**
     * A new repository is built on every call, so each injected dialog gets its own
     * SubscriptionsRepository around the shared API service.
     */
    private SubscriptionsRepository subscriptionsRepository() {
      return new SubscriptionsRepository(appComponent.provideApiServiceProvider2.get());
    }

    /**
     * The view model gets its config prefs before it is returned, so it is fully built before the
     * dialog sees it.
     */
    private TimeScheduleViewModel timeScheduleViewModel() {
      return injectTimeScheduleViewModel(TimeScheduleViewModel_Factory.newInstance(subscriptionsRepository()));
    }

    @Override
    public void inject(TimeScheduleDialog fragment) {
      injectTimeScheduleDialog(fragment);
    }

    private TimeScheduleViewModel injectTimeScheduleViewModel(TimeScheduleViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The dialog receives the dispatching injector for its own child injections, then a view model
     * created just for this injection. Injecting the same dialog twice replaces its view model
     * with a new one.
     */
    private TimeScheduleDialog injectTimeScheduleDialog(TimeScheduleDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseFragmentDialog_MembersInjector.injectViewModel(instance, timeScheduleViewModel());
      return instance;
    }
  }

  private static final class SubscriptionTopUpDialogSubcomponentImpl
      implements DialogModule_ProvideSubscriptionAddAdditionalDialog.SubscriptionTopUpDialogSubcomponent {
    private final SubscriptionTopUpDialogSubcomponentImpl subscriptionTopUpDialogSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private SubscriptionTopUpDialogSubcomponentImpl(DaggerAppComponent appComponent, SubscriptionTopUpDialog dialog) {
      this.appComponent = appComponent;
    }

    /**
     * TopupViewModel takes no constructor arguments. Config prefs are its only dependency, and
     * they are set by field injection.
     */
    private TopupViewModel topupViewModel() {
      return injectTopupViewModel(TopupViewModel_Factory.newInstance());
    }

    @Override
    public void inject(SubscriptionTopUpDialog fragment) {
      injectSubscriptionTopUpDialog(fragment);
    }

    private TopupViewModel injectTopupViewModel(TopupViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SubscriptionTopUpDialog injectSubscriptionTopUpDialog(SubscriptionTopUpDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseFragmentDialog_MembersInjector.injectViewModel(instance, topupViewModel());
      return instance;
    }
  }

  private static final class CancelOrderWithReasonDialogSubcomponentImpl
      implements DialogModule_ProvideCancelOrderWithReasonDialog.CancelOrderWithReasonDialogSubcomponent {
    private final CancelOrderWithReasonDialogSubcomponentImpl cancelOrderWithReasonDialogSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private CancelOrderWithReasonDialogSubcomponentImpl(DaggerAppComponent appComponent,
        CancelOrderWithReasonDialog dialog) {
      this.appComponent = appComponent;
    }

    private BookOrderRepository bookOrderRepository() {
      return new BookOrderRepository(appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    /**
     * This nested view model is built only to be passed into BaseOrderViewModel. It gets its own
     * prefs injection, because the outer view model's injection does not reach it.
     */
    private NotificationListViewModel notificationListViewModel() {
      return injectNotificationListViewModel(NotificationListViewModel_Factory.newInstance(appComponent.notificationRepositoryProvider.get()));
    }

    /**
     * Argument order must match the BaseOrderViewModel_Factory signature: repository, analytics,
     * notification view model. Each call builds a new repository and a new notification view
     * model.
     */
    private BaseOrderViewModel baseOrderViewModel() {
      return injectBaseOrderViewModel(BaseOrderViewModel_Factory.newInstance(bookOrderRepository(), appComponent.provideSegmentProvider.get(), notificationListViewModel()));
    }

    @Override
    public void inject(CancelOrderWithReasonDialog fragment) {
      injectCancelOrderWithReasonDialog(fragment);
    }

    private NotificationListViewModel injectNotificationListViewModel(NotificationListViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private BaseOrderViewModel injectBaseOrderViewModel(BaseOrderViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The cancel dialog is typed to BaseOrderViewModel. The notification view model reaches it
     * only inside that view model, not as a dialog field.
     */
    private CancelOrderWithReasonDialog injectCancelOrderWithReasonDialog(CancelOrderWithReasonDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseFragmentDialog_MembersInjector.injectViewModel(instance, baseOrderViewModel());
      return instance;
    }
  }

  private static final class AddressListDialogSubcomponentImpl
      implements DialogModule_ProvideAddressListDialog.AddressListDialogSubcomponent {
    private final AddressListDialogSubcomponentImpl addressListDialogSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private AddressListDialogSubcomponentImpl(DaggerAppComponent appComponent, AddressListDialog dialog) {
      this.appComponent = appComponent;
    }

    /**
     * No members are set on the address list dialog. Anything it needs must reach it some other
     * way.
     */
    @Override
    public void inject(AddressListDialog fragment) {
    }
  }

  private static final class ListCarDialogFragmentSubcomponentImpl
      implements DialogModule_ProvideListVehicleDialog.ListCarDialogFragmentSubcomponent {
    private final ListCarDialogFragmentSubcomponentImpl listCarDialogFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ListCarDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, ListCarDialogFragment fragment) {
      this.appComponent = appComponent;
    }

    /**
     * Needs the app context and the city DAO in addition to the API service. The same construction
     * is repeated in the select-card graph, so a change to the CarRepository constructor has to be
     * made in both places.
     */
    private CarRepository carRepository() {
      return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
    }

    /**
     * Prefs reach ListCarViewModel twice: once through the constructor and again through the
     * TemplateViewModel field injection below.
     */
    private ListCarViewModel listCarViewModel() {
      return injectListCarViewModel(ListCarViewModel_Factory.newInstance(carRepository(), appComponent.provideManagerPrefsProvider.get()));
    }

    @Override
    public void inject(ListCarDialogFragment fragment) {
      injectListCarDialogFragment(fragment);
    }

    private ListCarViewModel injectListCarViewModel(ListCarViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Besides the view model, this dialog takes prefs and analytics as its own fields. It calls
     * provideManagerPrefsProvider.get() separately for the constructor, the view model field and
     * the dialog field.
     */
    private ListCarDialogFragment injectListCarDialogFragment(ListCarDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseFragmentDialog_MembersInjector.injectViewModel(instance, listCarViewModel());
      ListCarDialogFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      ListCarDialogFragment_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  private static final class AddVehicleDialogSubcomponentImpl
      implements DialogModule_ProvideAddVehicleDialog.AddVehicleDialogSubcomponent {
    private final AddVehicleDialogSubcomponentImpl addVehicleDialogSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private AddVehicleDialogSubcomponentImpl(DaggerAppComponent appComponent, AddVehicleDialog dialog) {
      this.appComponent = appComponent;
    }

    /**
     * EmptyViewModel carries no constructor dependencies. Dialogs that use it still get config
     * prefs injected, so the shared base fields are never left unset.
     */
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(AddVehicleDialog fragment) {
      injectAddVehicleDialog(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private AddVehicleDialog injectAddVehicleDialog(AddVehicleDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseFragmentDialog_MembersInjector.injectViewModel(instance, emptyViewModel());
      return instance;
    }
  }

  private static final class DayScheduleDialogSubcomponentImpl
      implements DialogModule_ProvideDayScheduleDialog.DayScheduleDialogSubcomponent {
    private final DayScheduleDialogSubcomponentImpl dayScheduleDialogSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private DayScheduleDialogSubcomponentImpl(DaggerAppComponent appComponent, DayScheduleDialog dialog) {
      this.appComponent = appComponent;
    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(DayScheduleDialog fragment) {
      injectDayScheduleDialog(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private DayScheduleDialog injectDayScheduleDialog(DayScheduleDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseFragmentDialog_MembersInjector.injectViewModel(instance, emptyViewModel());
      return instance;
    }
  }

  /**
   * The select-card dialog is backed by PaymentViewModel, which takes the most dependencies of any
   * dialog here.
   */
  private static final class SelectCardFragmentDialogSubcomponentImpl
      implements DialogModule_ProvideSelectCardDialog.SelectCardFragmentDialogSubcomponent {
    private final SelectCardFragmentDialogSubcomponentImpl selectCardFragmentDialogSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private SelectCardFragmentDialogSubcomponentImpl(DaggerAppComponent appComponent,
        SelectCardFragmentDialog dialog) {
      this.appComponent = appComponent;
    }

    private CarRepository carRepository() {
      return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
    }

    private ServiceSettingsRepository serviceSettingsRepository() {
      return new ServiceSettingsRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context());
    }

    /**
     * Needs prefs and base config as well as the API service, unlike the other repositories in
     * this graph.
     */
    private CardRepository cardRepository() {
      return new CardRepository(appComponent.provideApiServiceProvider2.get(), appComponent.provideManagerPrefsProvider.get(), appComponent.baseConfig());
    }

    /**
     * Three new repositories are built for each injection. The argument order (car, service
     * settings, card, prefs) must match PaymentViewModel_Factory.newInstance.
     */
    private PaymentViewModel paymentViewModel() {
      return injectPaymentViewModel(PaymentViewModel_Factory.newInstance(carRepository(), serviceSettingsRepository(), cardRepository(), appComponent.provideManagerPrefsProvider.get()));
    }

    @Override
    public void inject(SelectCardFragmentDialog fragment) {
      injectSelectCardFragmentDialog(fragment);
    }

    private PaymentViewModel injectPaymentViewModel(PaymentViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SelectCardFragmentDialog injectSelectCardFragmentDialog(SelectCardFragmentDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseFragmentDialog_MembersInjector.injectViewModel(instance, paymentViewModel());
      return instance;
    }
  }

  private static final class ServiceInfoFragmentDialogSubcomponentImpl
      implements DialogModule_ProvideServiceInfoDialog.ServiceInfoFragmentDialogSubcomponent {
    private final ServiceInfoFragmentDialogSubcomponentImpl serviceInfoFragmentDialogSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ServiceInfoFragmentDialogSubcomponentImpl(DaggerAppComponent appComponent,
        ServiceInfoFragmentDialog dialog) {
      this.appComponent = appComponent;
    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(ServiceInfoFragmentDialog fragment) {
      injectServiceInfoFragmentDialog(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private ServiceInfoFragmentDialog injectServiceInfoFragmentDialog(ServiceInfoFragmentDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseFragmentDialog_MembersInjector.injectViewModel(instance, emptyViewModel());
      return instance;
    }
  }

  private static final class SendReviewFragmentDialogSubcomponentImpl
      implements DialogModule_ProvideSendReviewDialog.SendReviewFragmentDialogSubcomponent {
    private final SendReviewFragmentDialogSubcomponentImpl sendReviewFragmentDialogSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private SendReviewFragmentDialogSubcomponentImpl(DaggerAppComponent appComponent,
        SendReviewFragmentDialog dialog) {
      this.appComponent = appComponent;
    }

    /**
     * A new NinjaRepository is built for each review dialog injection.
     */
    private NinjaRepository ninjaRepository() {
      return new NinjaRepository(appComponent.provideApiServiceProvider2.get());
    }

    private ReviewRatingViewModel reviewRatingViewModel() {
      return injectReviewRatingViewModel(ReviewRatingViewModel_Factory.newInstance(ninjaRepository(), appComponent.provideSegmentProvider.get()));
    }

    @Override
    public void inject(SendReviewFragmentDialog fragment) {
      injectSendReviewFragmentDialog(fragment);
    }

    private ReviewRatingViewModel injectReviewRatingViewModel(ReviewRatingViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Prefs are set on both the view model and the dialog itself, so the dialog can read them
     * without going through its view model.
     */
    private SendReviewFragmentDialog injectSendReviewFragmentDialog(SendReviewFragmentDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseFragmentDialog_MembersInjector.injectViewModel(instance, reviewRatingViewModel());
      SendReviewFragmentDialog_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  private static final class LastUserDialogSubcomponentImpl
      implements DialogModule_ProvideLastUserDialog.LastUserDialogSubcomponent {
    private final LastUserDialogSubcomponentImpl lastUserDialogSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private LastUserDialogSubcomponentImpl(DaggerAppComponent appComponent, LastUserDialog dialog) {
      this.appComponent = appComponent;
    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(LastUserDialog fragment) {
      injectLastUserDialog(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private LastUserDialog injectLastUserDialog(LastUserDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseFragmentDialog_MembersInjector.injectViewModel(instance, emptyViewModel());
      return instance;
    }
  }

  /**
   * Sets the Android injector first, then the BaseApp fields. Each provider is queried once per
   * call, and baseConfig() is evaluated here as well.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    BaseApp_MembersInjector.injectAnalytics(instance, provideSegmentProvider.get());
    BaseApp_MembersInjector.injectMSocketManager(instance, socketManagerProvider.get());
    BaseApp_MembersInjector.injectBaseConfig(instance, baseConfig());
    BaseApp_MembersInjector.injectConfigurationPrefs(instance, provideManagerPrefsProvider.get());
    return instance;
  }

  /**
   * Used when only the DaggerApplication type is known. No BaseApp fields are touched.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }
}
