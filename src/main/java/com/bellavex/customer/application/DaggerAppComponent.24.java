package com.bellavex.customer.application;
import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog;
import com.bellavex.common.feature.address.AddressListDialog;
import com.bellavex.common.feature.faq.FAQsActivity;
import com.bellavex.common.feature.order.book.service.ViewVideoActivity;
import com.bellavex.common.feature.order.book.service.carwash.ServiceInfoFragmentDialog;
import com.bellavex.common.feature.order.rating.SelectCardFragmentDialog;
import com.bellavex.common.feature.order.rating.SendReviewFragmentDialog;
import com.bellavex.common.feature.schedule.DayScheduleDialog;
import com.bellavex.common.feature.schedule.ListCarDialogFragment;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeScheduleListCarFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSelectServicesFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSelectServicesMySubsFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionPaymentHistoryFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.payment.SubscriptionPaymentHistoryFragment;
import com.bellavex.common.feature.subscription.schedule.ScheduleListFragment;
import com.bellavex.common.feature.subscription.schedule.SelectDateTimeScheduleFragment;
import com.bellavex.common.feature.subscription.schedule.SelectServicesFragment;
import com.bellavex.common.feature.subscription.schedule.SelectServicesMySubsFragment;
import com.bellavex.common.feature.subscription.time.TimeScheduleDialog;
import com.bellavex.common.feature.subscription.topups.SubscriptionTopUpDialog;
import com.bellavex.common.feature.subscription.topups.TopUpsModule_ContributeTopUpsFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentActivity;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentFragment;
import com.bellavex.common.feature.user_info.UpdateInfoActivity;
import com.bellavex.common.feature.user_info.UpdateInfoFragment;
import com.bellavex.common.feature.user_info.UpdateInfoModule_ContributeSelectCityFragment$common_stagingRelease;
import com.bellavex.common.feature.user_info.UpdateInfoModule_ContributeUpdateInfoFragment$common_stagingRelease;
import com.bellavex.common.feature.user_info.select_city.SelectCityFragment;
import com.bellavex.customer.di.ActivityModule_ContributeFAQsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeTopUpsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeUpdateInfoActivity;
import com.bellavex.customer.di.ActivityModule_ProvidesViewVideoActivity$app_stagingRelease;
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
import dagger.internal.Preconditions;

/**
 * Root component for the customer app. For each activity, fragment or dialog that it injects, it
 * holds one nested factory class, and each factory builds that screen's subcomponent. Every
 * factory constructor is private, so only this class can create them. Every factory has the same
 * shape: keep the parents, null-check the instance to inject, and return a new subcomponent.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Points at this same instance. The nested factories are static and have no outer instance, so
   * each one is handed this reference when it is built and passes it on to the subcomponent it
   * creates.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Factory for the top-up dialog's subcomponent. It keeps only the root, because dialogs here are
   * bound straight under the app component and have no enclosing activity subcomponent.
   */
  private static final class SubscriptionTopUpDialogSubcomponentFactory implements DialogModule_ProvideSubscriptionAddAdditionalDialog.SubscriptionTopUpDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SubscriptionTopUpDialogSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DialogModule_ProvideSubscriptionAddAdditionalDialog.SubscriptionTopUpDialogSubcomponent create(SubscriptionTopUpDialog subscriptionTopUpDialog) {
      // Null is rejected here with Dagger's NullPointerException. The fault then shows up where
      // create was called, not later inside the subcomponent's injection code.
      Preconditions.checkNotNull(subscriptionTopUpDialog);
      // A new subcomponent is built on every call and nothing is cached. Calling create twice for
      // the same dialog gives two independent subcomponents.
      return new SubscriptionTopUpDialogSubcomponentImpl(appComponent, 
          subscriptionTopUpDialog);
    }
  }

  /**
   * Root-only dialog factory for the address list dialog. It follows the same rules as the other
   * dialog factories: the instance must not be null, and each call builds a fresh subcomponent.
   */
  private static final class AddressListDialogSubcomponentFactory implements DialogModule_ProvideAddressListDialog.AddressListDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AddressListDialogSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DialogModule_ProvideAddressListDialog.AddressListDialogSubcomponent create(AddressListDialog addressListDialog) {
      Preconditions.checkNotNull(addressListDialog);
      return new AddressListDialogSubcomponentImpl(appComponent, 
          addressListDialog);
    }
  }

  /**
   * Root-only dialog factory for the time schedule dialog.
   */
  private static final class TimeScheduleDialogSubcomponentFactory implements DialogModule_ProvideTimeScheduleDialog.TimeScheduleDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TimeScheduleDialogSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DialogModule_ProvideTimeScheduleDialog.TimeScheduleDialogSubcomponent create(TimeScheduleDialog timeScheduleDialog) {
      Preconditions.checkNotNull(timeScheduleDialog);
      return new TimeScheduleDialogSubcomponentImpl(appComponent, 
          timeScheduleDialog);
    }
  }

  /**
   * Root-only dialog factory for the last-user dialog used on the login screen.
   */
  private static final class LastUserDialogSubcomponentFactory implements DialogModule_ProvideLastUserDialog.LastUserDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LastUserDialogSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DialogModule_ProvideLastUserDialog.LastUserDialogSubcomponent create(LastUserDialog lastUserDialog) {
      Preconditions.checkNotNull(lastUserDialog);
      return new LastUserDialogSubcomponentImpl(appComponent, 
          lastUserDialog);
    }
  }

  /**
   * Root-only dialog factory for the day schedule dialog.
   */
  private static final class DayScheduleDialogSubcomponentFactory implements DialogModule_ProvideDayScheduleDialog.DayScheduleDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private DayScheduleDialogSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DialogModule_ProvideDayScheduleDialog.DayScheduleDialogSubcomponent create(DayScheduleDialog dayScheduleDialog) {
      Preconditions.checkNotNull(dayScheduleDialog);
      return new DayScheduleDialogSubcomponentImpl(appComponent, 
          dayScheduleDialog);
    }
  }

  /**
   * Root-only dialog factory for the cancel-order-with-reason dialog.
   */
  private static final class CancelOrderWithReasonDialogSubcomponentFactory implements DialogModule_ProvideCancelOrderWithReasonDialog.CancelOrderWithReasonDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CancelOrderWithReasonDialogSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DialogModule_ProvideCancelOrderWithReasonDialog.CancelOrderWithReasonDialogSubcomponent create(
        CancelOrderWithReasonDialog cancelOrderWithReasonDialog) {
      Preconditions.checkNotNull(cancelOrderWithReasonDialog);
      return new CancelOrderWithReasonDialogSubcomponentImpl(appComponent, 
          cancelOrderWithReasonDialog);
    }
  }

  /**
   * Root-only factory for the list-car dialog fragment. It is registered under the vehicle-list
   * dialog binding.
   */
  private static final class ListCarDialogFragmentSubcomponentFactory implements DialogModule_ProvideListVehicleDialog.ListCarDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ListCarDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DialogModule_ProvideListVehicleDialog.ListCarDialogFragmentSubcomponent create(ListCarDialogFragment listCarDialogFragment) {
      Preconditions.checkNotNull(listCarDialogFragment);
      return new ListCarDialogFragmentSubcomponentImpl(appComponent, 
          listCarDialogFragment);
    }
  }

  /**
   * Root-only dialog factory for the car wash service info dialog.
   */
  private static final class ServiceInfoFragmentDialogSubcomponentFactory implements DialogModule_ProvideServiceInfoDialog.ServiceInfoFragmentDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ServiceInfoFragmentDialogSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DialogModule_ProvideServiceInfoDialog.ServiceInfoFragmentDialogSubcomponent create(
        ServiceInfoFragmentDialog serviceInfoFragmentDialog) {
      Preconditions.checkNotNull(serviceInfoFragmentDialog);
      return new ServiceInfoFragmentDialogSubcomponentImpl(appComponent, 
          serviceInfoFragmentDialog);
    }
  }

  /**
   * Root-only dialog factory for the select-card dialog used during rating.
   */
  private static final class SelectCardFragmentDialogSubcomponentFactory implements DialogModule_ProvideSelectCardDialog.SelectCardFragmentDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SelectCardFragmentDialogSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DialogModule_ProvideSelectCardDialog.SelectCardFragmentDialogSubcomponent create(
        SelectCardFragmentDialog selectCardFragmentDialog) {
      Preconditions.checkNotNull(selectCardFragmentDialog);
      return new SelectCardFragmentDialogSubcomponentImpl(appComponent, 
          selectCardFragmentDialog);
    }
  }

  /**
   * Root-only dialog factory for the send-review dialog.
   */
  private static final class SendReviewFragmentDialogSubcomponentFactory implements DialogModule_ProvideSendReviewDialog.SendReviewFragmentDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SendReviewFragmentDialogSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DialogModule_ProvideSendReviewDialog.SendReviewFragmentDialogSubcomponent create(
        SendReviewFragmentDialog sendReviewFragmentDialog) {
      Preconditions.checkNotNull(sendReviewFragmentDialog);
      return new SendReviewFragmentDialogSubcomponentImpl(appComponent, 
          sendReviewFragmentDialog);
    }
  }

  /**
   * Activity-level factory. The view-video activity hangs directly off the root, like the dialogs,
   * so it needs no parent other than the app component.
   */
  private static final class ViewVideoActivitySubcomponentFactory implements ActivityModule_ProvidesViewVideoActivity$app_stagingRelease.ViewVideoActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ViewVideoActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ProvidesViewVideoActivity$app_stagingRelease.ViewVideoActivitySubcomponent create(ViewVideoActivity viewVideoActivity) {
      Preconditions.checkNotNull(viewVideoActivity);
      return new ViewVideoActivitySubcomponentImpl(appComponent, 
          viewVideoActivity);
    }
  }

  /**
   * Factory for the select-city fragment that runs inside the update-info activity. Its class name
   * is used as it stands. Besides the root, it keeps the activity subcomponent that created it, so
   * each fragment subcomponent it builds hangs off that same activity subcomponent and not a fresh
   * one.
   */
  private static final class UIM_CSCF$_R_SelectCityFragmentSubcomponentFactory implements UpdateInfoModule_ContributeSelectCityFragment$common_stagingRelease.SelectCityFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * The parent activity subcomponent. It is fixed for the life of this factory, so a factory
     * taken from one activity subcomponent must not be used to build fragments for another.
     */
    private final UpdateInfoActivitySubcomponentImpl updateInfoActivitySubcomponentImpl;

    private UIM_CSCF$_R_SelectCityFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        UpdateInfoActivitySubcomponentImpl updateInfoActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.updateInfoActivitySubcomponentImpl = updateInfoActivitySubcomponentImpl;
    }

    @Override
    public UpdateInfoModule_ContributeSelectCityFragment$common_stagingRelease.SelectCityFragmentSubcomponent create(SelectCityFragment selectCityFragment) {
      Preconditions.checkNotNull(selectCityFragment);
      // Both parents are passed through unchanged, so this fragment's subcomponent shares the root
      // and the enclosing activity subcomponent with every sibling built by the same factory.
      return new UIM_CSCF$_R_SelectCityFragmentSubcomponentImpl(appComponent, updateInfoActivitySubcomponentImpl, 
          selectCityFragment);
    }
  }

  /**
   * Same two-parent pattern as the select-city factory. Fragment subcomponents created here hang
   * off the update-info activity subcomponent that owns this factory.
   */
  private static final class UpdateInfoFragmentSubcomponentFactory implements UpdateInfoModule_ContributeUpdateInfoFragment$common_stagingRelease.UpdateInfoFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final UpdateInfoActivitySubcomponentImpl updateInfoActivitySubcomponentImpl;

    private UpdateInfoFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        UpdateInfoActivitySubcomponentImpl updateInfoActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.updateInfoActivitySubcomponentImpl = updateInfoActivitySubcomponentImpl;
    }

    @Override
    public UpdateInfoModule_ContributeUpdateInfoFragment$common_stagingRelease.UpdateInfoFragmentSubcomponent create(UpdateInfoFragment updateInfoFragment) {
      // The fragment must not be null. Its subcomponent is built with this factory's own activity
      // subcomponent, never with the caller's.
      Preconditions.checkNotNull(updateInfoFragment);
      return new UpdateInfoFragmentSubcomponentImpl(appComponent, updateInfoActivitySubcomponentImpl, 
          updateInfoFragment);
    }
  }

  /**
   * Fragment factory under the top-up payment activity subcomponent. The payment fragment can only
   * be built from a factory that the top-up activity subcomponent supplied.
   */
  private static final class TopUpsPaymentFragmentSubcomponentFactory implements TopUpsModule_ContributeTopUpsFragment$common_stagingRelease.TopUpsPaymentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final TopUpsPaymentActivitySubcomponentImpl topUpsPaymentActivitySubcomponentImpl;

    private TopUpsPaymentFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        TopUpsPaymentActivitySubcomponentImpl topUpsPaymentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.topUpsPaymentActivitySubcomponentImpl = topUpsPaymentActivitySubcomponentImpl;
    }

    @Override
    public TopUpsModule_ContributeTopUpsFragment$common_stagingRelease.TopUpsPaymentFragmentSubcomponent create(
        TopUpsPaymentFragment topUpsPaymentFragment) {
      // The same null rule applies. The new payment fragment subcomponent is tied to the stored
      // top-up activity subcomponent.
      Preconditions.checkNotNull(topUpsPaymentFragment);
      return new TopUpsPaymentFragmentSubcomponentImpl(appComponent, topUpsPaymentActivitySubcomponentImpl, 
          topUpsPaymentFragment);
    }
  }

  private static final class SubscriptionCompleteFragmentSubcomponentFactory implements SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease.SubscriptionCompleteFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private SubscriptionCompleteFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }
  }

  /**
   * First of several factories whose fragments all hang off one subscription activity
   * subcomponent. The schedule list, payment history, date-time, select-services and my-subs
   * variants share the same parent instance.
   */
  private static final class ScheduleListFragmentSubcomponentFactory implements SubscriptionModule_ContributeScheduleListCarFragment$common_stagingRelease.ScheduleListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private ScheduleListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public SubscriptionModule_ContributeScheduleListCarFragment$common_stagingRelease.ScheduleListFragmentSubcomponent create(ScheduleListFragment scheduleListFragment) {
      // Null fragments are rejected before the subcomponent is built. The stored subscription
      // activity subcomponent becomes the parent.
      Preconditions.checkNotNull(scheduleListFragment);
      return new ScheduleListFragmentSubcomponentImpl(appComponent, subscriptionActivitySubcomponentImpl, 
          scheduleListFragment);
    }
  }

  /**
   * Payment-history fragments share the subscription activity subcomponent with the other
   * subscription fragments.
   */
  private static final class SubscriptionPaymentHistoryFragmentSubcomponentFactory implements SubscriptionModule_ContributeSubscriptionPaymentHistoryFragment$common_stagingRelease.SubscriptionPaymentHistoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private SubscriptionPaymentHistoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public SubscriptionModule_ContributeSubscriptionPaymentHistoryFragment$common_stagingRelease.SubscriptionPaymentHistoryFragmentSubcomponent create(
        SubscriptionPaymentHistoryFragment subscriptionPaymentHistoryFragment) {
      Preconditions.checkNotNull(subscriptionPaymentHistoryFragment);
      return new SubscriptionPaymentHistoryFragmentSubcomponentImpl(appComponent, subscriptionActivitySubcomponentImpl, 
          subscriptionPaymentHistoryFragment);
    }
  }

  /**
   * Date-time schedule fragments hang off the same subscription activity subcomponent.
   */
  private static final class SelectDateTimeScheduleFragmentSubcomponentFactory implements SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease.SelectDateTimeScheduleFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private SelectDateTimeScheduleFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease.SelectDateTimeScheduleFragmentSubcomponent create(
        SelectDateTimeScheduleFragment selectDateTimeScheduleFragment) {
      Preconditions.checkNotNull(selectDateTimeScheduleFragment);
      return new SelectDateTimeScheduleFragmentSubcomponentImpl(appComponent, subscriptionActivitySubcomponentImpl, 
          selectDateTimeScheduleFragment);
    }
  }

  /**
   * Select-services fragments hang off the same subscription activity subcomponent.
   */
  private static final class SelectServicesFragmentSubcomponentFactory implements SubscriptionModule_ContributeSelectServicesFragment$common_stagingRelease.SelectServicesFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private SelectServicesFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public SubscriptionModule_ContributeSelectServicesFragment$common_stagingRelease.SelectServicesFragmentSubcomponent create(
        SelectServicesFragment selectServicesFragment) {
      Preconditions.checkNotNull(selectServicesFragment);
      return new SelectServicesFragmentSubcomponentImpl(appComponent, subscriptionActivitySubcomponentImpl, 
          selectServicesFragment);
    }
  }

  /**
   * The my-subs select-services fragment also hangs off the subscription activity subcomponent. It
   * is kept apart from the plain select-services factory, so the two fragment types get separate
   * subcomponents.
   */
  private static final class SelectServicesMySubsFragmentSubcomponentFactory implements SubscriptionModule_ContributeSelectServicesMySubsFragment$common_stagingRelease.SelectServicesMySubsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private SelectServicesMySubsFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public SubscriptionModule_ContributeSelectServicesMySubsFragment$common_stagingRelease.SelectServicesMySubsFragmentSubcomponent create(
        SelectServicesMySubsFragment selectServicesMySubsFragment) {
      Preconditions.checkNotNull(selectServicesMySubsFragment);
      return new SelectServicesMySubsFragmentSubcomponentImpl(appComponent, subscriptionActivitySubcomponentImpl, 
          selectServicesMySubsFragment);
    }
  }

  /**
   * Activity factory for the FAQ screen. It has only the root as its parent.
   */
  private static final class FAQsActivitySubcomponentFactory implements ActivityModule_ContributeFAQsActivity.FAQsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FAQsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeFAQsActivity.FAQsActivitySubcomponent create(FAQsActivity FAQsActivity) {
      Preconditions.checkNotNull(FAQsActivity);
      return new FAQsActivitySubcomponentImpl(appComponent, 
          FAQsActivity);
    }
  }

  /**
   * Activity factory for the top-up payment screen. Its subcomponent in turn supplies the payment
   * fragment factory, which keeps that activity subcomponent as its parent.
   */
  private static final class TopUpsPaymentActivitySubcomponentFactory implements ActivityModule_ContributeTopUpsActivity.TopUpsPaymentActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TopUpsPaymentActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeTopUpsActivity.TopUpsPaymentActivitySubcomponent create(TopUpsPaymentActivity topUpsPaymentActivity) {
      Preconditions.checkNotNull(topUpsPaymentActivity);
      return new TopUpsPaymentActivitySubcomponentImpl(appComponent, 
          topUpsPaymentActivity);
    }
  }

  /**
   * Activity factory for update-info. The subcomponent it returns is the parent that the
   * select-city and update-info fragment factories keep.
   */
  private static final class UpdateInfoActivitySubcomponentFactory implements ActivityModule_ContributeUpdateInfoActivity.UpdateInfoActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UpdateInfoActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeUpdateInfoActivity.UpdateInfoActivitySubcomponent create(UpdateInfoActivity updateInfoActivity) {
      Preconditions.checkNotNull(updateInfoActivity);
      // Each update-info activity gets its own subcomponent, so the fragment factories reached
      // through it do not share state with those of another update-info activity.
      return new UpdateInfoActivitySubcomponentImpl(appComponent, 
          updateInfoActivity);
    }
  }
}
