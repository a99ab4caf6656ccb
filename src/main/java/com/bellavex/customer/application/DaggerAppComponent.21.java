package com.bellavex.customer.application;

import com.google.common.collect.ImmutableMap;
import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.viewmodel.EmptyViewModel;
import com.bellavex.common.base.viewmodel.EmptyViewModel_Factory;
import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.customize.dialog.AddVehicleDialog;
import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.address.AddressActivity;
import com.bellavex.common.feature.address.AddressListDialog;
import com.bellavex.common.feature.car.CarActivity;
import com.bellavex.common.feature.faq.FAQsActivity;
import com.bellavex.common.feature.feedback.FeedbackCompleteActivity;
import com.bellavex.common.feature.notification.NotificationDetailsActivity;
import com.bellavex.common.feature.notification.NotificationDetailsFragment;
import com.bellavex.common.feature.notification.NotificationFragment;
import com.bellavex.common.feature.notification.NotificationListFragment;
import com.bellavex.common.feature.notification.NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease;
import com.bellavex.common.feature.notification.NotificationModule_ContributeNotificationListFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderActivity;
import com.bellavex.common.feature.order.book.details.ninja.YourNinjaDetailsActivity;
import com.bellavex.common.feature.order.book.service.ViewVideoActivity;
import com.bellavex.common.feature.order.book.service.carwash.ServiceInfoFragmentDialog;
import com.bellavex.common.feature.order.rating.SelectCardFragmentDialog;
import com.bellavex.common.feature.order.rating.SendReviewFragmentDialog;
import com.bellavex.common.feature.recovery.RecoveryActivity;
import com.bellavex.common.feature.schedule.DayScheduleDialog;
import com.bellavex.common.feature.schedule.ListCarDialogFragment;
import com.bellavex.common.feature.subscription.SubscriptionActivity;
import com.bellavex.common.feature.subscription.time.TimeScheduleDialog;
import com.bellavex.common.feature.subscription.topups.SubscriptionTopUpDialog;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentActivity;
import com.bellavex.common.feature.user_info.UpdateInfoActivity;
import com.bellavex.common.feature.web.WebViewActivity;
import com.bellavex.customer.repository.ContactRepository;
import com.bellavex.customer.ui.chat.ChatMessageActivity;
import com.bellavex.customer.ui.home.HomeFragment;
import com.bellavex.customer.ui.home.my_rides.MyRidesFragment;
import com.bellavex.customer.ui.login.LoginActivity;
import com.bellavex.customer.ui.login.login.LastUserDialog;
import com.bellavex.customer.ui.main.MainActivity;
import com.bellavex.customer.ui.main.MainModule_ContributeContactFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeFAQsFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeInviteFriendsFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeNotificationFragment$app_stagingRelease;
import com.bellavex.customer.ui.order.details.OrderDetailsActivity;
import com.bellavex.customer.ui.order.list.main.MyOrderActivity;
import com.bellavex.customer.ui.order.list.main.MyOrderFragment;
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeFragment;
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersFragment;
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeFragment;
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity;
import com.bellavex.customer.ui.payment.PaymentFragment;
import com.bellavex.customer.ui.promotions.PromotionsActivity;
import com.bellavex.customer.ui.push.OutAppNotificationActivity;
import com.bellavex.customer.ui.settings.contact.ContactFragment;
import com.bellavex.customer.ui.settings.contact.ContactViewModel;
import com.bellavex.customer.ui.settings.contact.ContactViewModel_Factory;
import com.bellavex.customer.ui.settings.faqs.FAQsFragment;
import com.bellavex.customer.ui.settings.faqs.FAQsModule_ContributeAnswerFragment$app_stagingRelease;
import com.bellavex.customer.ui.settings.faqs.FAQsModule_ContributeQuestionFragment$app_stagingRelease;
import com.bellavex.customer.ui.settings.invitation.InviteFriendsFragment;
import com.bellavex.customer.ui.settings.invitation.InviteFriendsViewModel;
import com.bellavex.customer.ui.settings.invitation.InviteFriendsViewModel_Factory;
import com.bellavex.customer.ui.shop.ShopActivity;
import com.bellavex.customer.ui.splash.SplashActivity;
import com.bellavex.customer.ui.subscription.MySubscriptionFragment;
import com.bellavex.customer.ui.tutorial.TutorialActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * A self-reference for the root component. The static nested classes have no implicit outer
   * instance, so they reach the root only through their own explicit appComponent fields.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent for the notification fragment inside the main activity. Unlike the contact and
   * invite fragments, it owns factories for its own children, the list and details fragments. Its
   * injector map holds the application and main activity entries plus those two.
   */
  private static final class NotificationFragmentSubcomponentImpl
      implements MainModule_ContributeNotificationFragment$app_stagingRelease.NotificationFragmentSubcomponent {
    /**
     * Inside the anonymous providers in initialize, `this` means the provider, so this field is
     * how they pass the notification fragment's subcomponent to the child factories.
     */
    private final NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl =
        this;

    private Provider<NotificationModule_ContributeNotificationListFragment$common_stagingRelease.NotificationListFragmentSubcomponent.Factory>
        notificationListFragmentSubcomponentFactoryProvider;

    private Provider<NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease.NotificationDetailsFragmentSubcomponent.Factory>
        notificationDetailsFragmentSubcomponentFactoryProvider;

    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    // Injectors of the application, of the main activity and of this fragment's children.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // 49 is the expected size: 24 application-level activities, 11 dialogs, 12 main activity
      // fragments and the 2 notification children. Guava's builder throws IllegalArgumentException
      // from build() if a class is put twice. It throws NullPointerException from put() on a null
      // provider, so initialize must fill the two notification fields before this map is built.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              49)
          .put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider)
          .put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider)
          .put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider)
          .put(
              TrackingOrderActivity.class,
              (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider)
          .put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider)
          .put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider)
          .put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider)
          .put(
              OutAppNotificationActivity.class,
              (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider)
          .put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider)
          .put(
              YourNinjaDetailsActivity.class,
              (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider)
          .put(
              OrderDetailsActivity.class,
              (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider)
          .put(
              NotificationDetailsActivity.class,
              (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider)
          .put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider)
          .put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider)
          .put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider)
          .put(
              FeedbackCompleteActivity.class,
              (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider)
          .put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider)
          .put(
              SubscriptionActivity.class,
              (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider)
          .put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider)
          .put(
              TopUpsPaymentActivity.class,
              (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider)
          .put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider)
          .put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider)
          .put(
              SendReviewFragmentDialog.class,
              (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider)
          .put(
              SelectCardFragmentDialog.class,
              (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider)
          .put(
              ServiceInfoFragmentDialog.class,
              (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider)
          .put(
              ListCarDialogFragment.class,
              (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider)
          .put(
              CancelOrderWithReasonDialog.class,
              (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider)
          .put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider)
          .put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider)
          .put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider)
          .put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider)
          .put(
              SubscriptionTopUpDialog.class,
              (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider)
          .put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider)
          .put(HomeFragment.class, (Provider) mainActivitySubcomponentImpl.homeFragmentSubcomponentFactoryProvider)
          .put(MyOrderFragment.class, (Provider) mainActivitySubcomponentImpl.myOrderFragmentSubcomponentFactoryProvider)
          .put(
              SingleOrderTypeFragment.class,
              (Provider) mainActivitySubcomponentImpl.singleOrderTypeFragmentSubcomponentFactoryProvider)
          .put(
              ScheduleOrdersFragment.class,
              (Provider) mainActivitySubcomponentImpl.scheduleOrdersFragmentSubcomponentFactoryProvider)
          .put(
              MultiOrderTypeFragment.class,
              (Provider) mainActivitySubcomponentImpl.multiOrderTypeFragmentSubcomponentFactoryProvider)
          .put(PaymentFragment.class, (Provider) mainActivitySubcomponentImpl.paymentFragmentSubcomponentFactoryProvider)
          .put(MyRidesFragment.class, (Provider) mainActivitySubcomponentImpl.myRidesFragmentSubcomponentFactoryProvider)
          .put(FAQsFragment.class, (Provider) mainActivitySubcomponentImpl.fAQsFragmentSubcomponentFactoryProvider)
          .put(
              InviteFriendsFragment.class,
              (Provider) mainActivitySubcomponentImpl.inviteFriendsFragmentSubcomponentFactoryProvider)
          .put(ContactFragment.class, (Provider) mainActivitySubcomponentImpl.contactFragmentSubcomponentFactoryProvider)
          .put(
              NotificationFragment.class,
              (Provider) mainActivitySubcomponentImpl.notificationFragmentSubcomponentFactoryProvider)
          .put(
              MySubscriptionFragment.class,
              (Provider) mainActivitySubcomponentImpl.mySubscriptionFragmentSubcomponentFactoryProvider)
          .put(
              NotificationListFragment.class,
              (Provider) notificationListFragmentSubcomponentFactoryProvider)
          .put(
              NotificationDetailsFragment.class,
              (Provider) notificationDetailsFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Every call builds a new map and a new dispatcher; nothing is cached between calls. The list
     * and details children call this too, so they resolve injectors against the same 49 classes,
     * which include each other.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map, keyed by class name, is always empty here, so lookups go by class only.
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    /**
     * Must run before the first call to dispatchingAndroidInjectorOfObject. Both provider fields
     * are read by that map and stay null until they are set here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(NotificationFragment fragment) {
      // The factory is only created when get() is called, and a new one is made on every call. It
      // captures all three levels so the list fragment's subcomponent can draw on each.
      this.notificationListFragmentSubcomponentFactoryProvider =
          new Provider<NotificationModule_ContributeNotificationListFragment$common_stagingRelease.NotificationListFragmentSubcomponent.Factory>() {
            @Override
            public NotificationModule_ContributeNotificationListFragment$common_stagingRelease.NotificationListFragmentSubcomponent.Factory get() {
              return new NotificationListFragmentSubcomponentFactory(
                  appComponent,
                  mainActivitySubcomponentImpl,
                  notificationFragmentSubcomponentImpl);
            }
          };
      // Same as the list provider: a new details factory on each get(), carrying the application,
      // main activity and notification fragment subcomponents.
      this.notificationDetailsFragmentSubcomponentFactoryProvider =
          new Provider<NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease.NotificationDetailsFragmentSubcomponent.Factory>() {
            @Override
            public NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease.NotificationDetailsFragmentSubcomponent.Factory get() {
              return new NotificationDetailsFragmentSubcomponentFactory(
                  appComponent,
                  mainActivitySubcomponentImpl,
                  notificationFragmentSubcomponentImpl);
            }
          };
    }

    @Override
    public void inject(NotificationFragment fragment) {
      injectNotificationFragment(fragment);
    }

    /**
     * Only the configuration prefs are set on the view model after it is built. Nothing is passed
     * through its constructor.
     */
    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The dispatcher comes from this subcomponent's own map, so the list and details fragments
     * placed inside this fragment can be injected. The view model is a new EmptyViewModel on every
     * injection.
     */
    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(
          instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      // The base config and prefs are taken from the application component on every injection, so
      // all fragments draw them from one place.
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Child of the notification fragment. It keeps references to all three ancestors because its
   * members come from each level: the dispatcher from the parent fragment, the view model from the
   * main activity, and prefs and base config from the application.
   */
  private static final class NotificationListFragmentSubcomponentImpl
      implements NotificationModule_ContributeNotificationListFragment$common_stagingRelease.NotificationListFragmentSubcomponent {
    private final NotificationListFragmentSubcomponentImpl notificationListFragmentSubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl;

    private NotificationListFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl,
        NotificationListFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.notificationFragmentSubcomponentImpl = notificationFragmentSubcomponentImpl;
    }

    @Override
    public void inject(NotificationListFragment fragment) {
      injectNotificationListFragment(fragment);
    }

    private NotificationListFragment injectNotificationListFragment(
        NotificationListFragment instance) {
      // The dispatcher belongs to the parent notification fragment, not the main activity. A
      // fragment nested under the list is therefore looked up in the map that also knows
      // NotificationListFragment and NotificationDetailsFragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, notificationFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The list and details fragments both ask the main activity subcomponent for their view
      // model. Whether they get the same instance depends on notificationListViewModel.
      BaseFragment_MembersInjector.injectViewModel(
          instance, mainActivitySubcomponentImpl.notificationListViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for the contact fragment. It has no child factories of its own and needs only the
   * application and main activity levels.
   */
  private static final class ContactFragmentSubcomponentImpl
      implements MainModule_ContributeContactFragment$app_stagingRelease.ContactFragmentSubcomponent {
    private final ContactFragmentSubcomponentImpl contactFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private ContactFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ContactFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * A new view model is built on each call, with the application's contact repository passed to
     * the constructor. The config prefs are set afterwards as a member.
     */
    private ContactViewModel contactViewModel() {
      return injectContactViewModel(
          ContactViewModel_Factory.newInstance(
              (ContactRepository) appComponent.contactRepositoryProvider.get()));
    }

    @Override
    public void inject(ContactFragment fragment) {
      injectContactFragment(fragment);
    }

    private ContactViewModel injectContactViewModel(ContactViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private ContactFragment injectContactFragment(ContactFragment instance) {
      // Uses the main activity's dispatcher, since this fragment adds no injectors of its own.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(
          instance, contactViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for the invite fragment. Like the contact one, it relies on the main activity's
   * dispatcher and the application's prefs.
   */
  private static final class InviteFriendsFragmentSubcomponentImpl
      implements MainModule_ContributeInviteFriendsFragment$app_stagingRelease.InviteFriendsFragmentSubcomponent {
    private final InviteFriendsFragmentSubcomponentImpl inviteFriendsFragmentSubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private InviteFriendsFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        InviteFriendsFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The prefs reach this view model twice: through the constructor here, and again as a member
     * in injectInviteFriendsViewModel. Both values come from the same application provider.
     */
    private InviteFriendsViewModel inviteFriendsViewModel() {
      return injectInviteFriendsViewModel(
          InviteFriendsViewModel_Factory.newInstance(
              (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get()));
    }

    @Override
    public void inject(InviteFriendsFragment fragment) {
      injectInviteFriendsFragment(fragment);
    }

    private InviteFriendsViewModel injectInviteFriendsViewModel(InviteFriendsViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Each injection builds a new InviteFriendsViewModel, so state held in the view model is not
     * shared between fragment instances.
     */
    private InviteFriendsFragment injectInviteFriendsFragment(InviteFriendsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(
          instance, inviteFriendsViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  private static final class FAQsFragmentSubcomponentImpl
      implements MainModule_ContributeFAQsFragment$app_stagingRelease.FAQsFragmentSubcomponent {
    private Provider<FAQsModule_ContributeAnswerFragment$app_stagingRelease.FAQsAnswerFragmentSubcomponent.Factory>
        fAQsAnswerFragmentSubcomponentFactoryProvider;

    private Provider<FAQsModule_ContributeQuestionFragment$app_stagingRelease.FAQsQuestionFragmentSubcomponent.Factory>
        fAQsQuestionFragmentSubcomponentFactoryProvider;

    private final FAQsFragmentSubcomponentImpl fAQsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;
  }

  /**
   * Sibling of the list fragment's subcomponent under the notification fragment. It takes the same
   * three ancestors for the same reasons.
   */
  private static final class NotificationDetailsFragmentSubcomponentImpl
      implements NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease.NotificationDetailsFragmentSubcomponent {
    private final NotificationDetailsFragmentSubcomponentImpl notificationDetailsFragmentSubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl;

    private NotificationDetailsFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl,
        NotificationDetailsFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.notificationFragmentSubcomponentImpl = notificationFragmentSubcomponentImpl;
    }

    @Override
    public void inject(NotificationDetailsFragment fragment) {
      injectNotificationDetailsFragment(fragment);
    }

    private NotificationDetailsFragment injectNotificationDetailsFragment(
        NotificationDetailsFragment instance) {
      // Like the list fragment, it takes the parent notification fragment's dispatcher rather than
      // the main activity's.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, notificationFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The view model comes from the main activity subcomponent, the same source the list
      // fragment uses.
      BaseFragment_MembersInjector.injectViewModel(
          instance, mainActivitySubcomponentImpl.notificationListViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }
}
