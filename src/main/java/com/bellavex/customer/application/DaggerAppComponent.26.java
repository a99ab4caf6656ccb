package com.bellavex.customer.application;
import com.bellavex.common.feature.map.MapFragment;
import com.bellavex.common.feature.map.MapModule_ContributeMapFragment$common_stagingRelease;
import com.bellavex.common.feature.notification.NotificationDetailsActivity;
import com.bellavex.common.feature.order.book.BookOrderActivity;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeCarWashFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeCompleteFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeDonateFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeListServiceFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributePaymentFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeScheduleFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeTintingFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.complete.OrderCompleteFragment;
import com.bellavex.common.feature.order.book.details.BookOrderDetailsFragment;
import com.bellavex.common.feature.order.book.details.ninja.YourNinjaDetailsActivity;
import com.bellavex.common.feature.order.book.payment.OrderPaymentFragment;
import com.bellavex.common.feature.order.book.schedule.ScheduleForLaterFragment;
import com.bellavex.common.feature.order.book.service.carwash.CarWashFragment;
import com.bellavex.common.feature.order.book.service.donate.DonateFragment;
import com.bellavex.common.feature.order.book.service.maintenance.MaintenanceFragment;
import com.bellavex.common.feature.order.book.service.tinting.TintingFragment;
import com.bellavex.common.feature.recovery.RecoveryActivity;
import com.bellavex.common.feature.recovery.RecoveryModule_ContributePickupLocationFragment$common_stagingRelease;
import com.bellavex.common.feature.recovery.RecoveryModule_ContributeRecoveryServiceFragment$common_stagingRelease;
import com.bellavex.common.feature.recovery.pickup.PickupLocationFragment;
import com.bellavex.common.feature.recovery.services.RecoveryServicesFragment;
import com.bellavex.customer.di.ActivityModule_ContributeBookOrderActivity;
import com.bellavex.customer.di.ActivityModule_ContributeMyOrderActivity;
import com.bellavex.customer.di.ActivityModule_ContributeNinjaDetailsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeNotificationActivity;
import com.bellavex.customer.di.ActivityModule_ContributeOrderDetailsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeRecoveryActivity;
import com.bellavex.customer.ui.order.details.OrderDetailsActivity;
import com.bellavex.customer.ui.order.list.main.MyOrderActivity;
import com.bellavex.customer.ui.order.list.main.MyOrderModule_ContributePagingOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.order.list.main.MyOrderModule_ContributeScheduleOrdersFragment$app_stagingRelease;
import com.bellavex.customer.ui.order.list.main.MyOrderModule_ContributeSpecialOrdersFragment$app_stagingRelease;
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeFragment;
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersFragment;
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeFragment;
import dagger.internal.Preconditions;

/**
 * Root of the object graph. Every factory below is a static nested class, so it has no hidden
 * reference to this object and gets the root passed in explicitly. All factory constructors are
 * private, so only this class can create factories.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The root passes itself to every factory and subcomponent as this field. Each subcomponent
   * therefore reaches the same root-level bindings instead of a copy.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Activity-level factory. It holds only the root because an activity subcomponent has no parent
   * other than the root.
   */
  private static final class NotificationDetailsActivitySubcomponentFactory implements ActivityModule_ContributeNotificationActivity.NotificationDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NotificationDetailsActivitySubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeNotificationActivity.NotificationDetailsActivitySubcomponent create(
        NotificationDetailsActivity instance) {
      // Fails fast with a NullPointerException on a null activity, so no subcomponent is ever
      // built around a missing instance. The same rule holds in every create method below.
      Preconditions.checkNotNull(instance);
      // A new subcomponent is built on every call, with no caching. Two create calls for the same
      // activity give two separate graphs.
      return new NotificationDetailsActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Same shape as the notification factory. The order-details activity subcomponent hangs directly
   * off the root.
   */
  private static final class OrderDetailsActivitySubcomponentFactory implements ActivityModule_ContributeOrderDetailsActivity.OrderDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OrderDetailsActivitySubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeOrderDetailsActivity.OrderDetailsActivitySubcomponent create(
        OrderDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OrderDetailsActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Same shape as the notification factory, for the ninja-details activity.
   */
  private static final class YourNinjaDetailsActivitySubcomponentFactory implements ActivityModule_ContributeNinjaDetailsActivity.YourNinjaDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private YourNinjaDetailsActivitySubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeNinjaDetailsActivity.YourNinjaDetailsActivitySubcomponent create(
        YourNinjaDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new YourNinjaDetailsActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Its product, BookOrderActivitySubcomponentImpl, is the parent that every book-order fragment
   * factory below is tied to.
   */
  private static final class BookOrderActivitySubcomponentFactory implements ActivityModule_ContributeBookOrderActivity.BookOrderActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private BookOrderActivitySubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeBookOrderActivity.BookOrderActivitySubcomponent create(
        BookOrderActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BookOrderActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Fragment-level factory. Besides the root, it carries the book-order activity subcomponent that
   * handed it out. Every fragment subcomponent it builds is tied to that one activity graph.
   */
  private static final class MaintenanceFragmentSubcomponentFactory implements BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease.MaintenanceFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * Parent graph for the fragment. Fragment subcomponents reach bindings that live at the
     * book-order activity level through this reference, not through the root.
     */
    private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

    private MaintenanceFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
    }

    @Override
    public BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease.MaintenanceFragmentSubcomponent create(
        MaintenanceFragment instance) {
      // A null fragment throws here, before the parent activity graph is touched.
      Preconditions.checkNotNull(instance);
      return new MaintenanceFragmentSubcomponentImpl(appComponent, bookOrderActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Same pairing as the maintenance factory. The donate fragment gets its parent bindings from the
   * book-order activity graph.
   */
  private static final class DonateFragmentSubcomponentFactory implements BookOrderModule_ContributeDonateFragment$common_stagingRelease.DonateFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

    private DonateFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
    }

    @Override
    public BookOrderModule_ContributeDonateFragment$common_stagingRelease.DonateFragmentSubcomponent create(
        DonateFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DonateFragmentSubcomponentImpl(appComponent, bookOrderActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Same pairing as the maintenance factory, for the tinting fragment.
   */
  private static final class TintingFragmentSubcomponentFactory implements BookOrderModule_ContributeTintingFragment$common_stagingRelease.TintingFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

    private TintingFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
    }

    @Override
    public BookOrderModule_ContributeTintingFragment$common_stagingRelease.TintingFragmentSubcomponent create(
        TintingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TintingFragmentSubcomponentImpl(appComponent, bookOrderActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Same pairing as the maintenance factory, for the car wash fragment.
   */
  private static final class CarWashFragmentSubcomponentFactory implements BookOrderModule_ContributeCarWashFragment$common_stagingRelease.CarWashFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

    private CarWashFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
    }

    @Override
    public BookOrderModule_ContributeCarWashFragment$common_stagingRelease.CarWashFragmentSubcomponent create(
        CarWashFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CarWashFragmentSubcomponentImpl(appComponent, bookOrderActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The contributing module method is ContributeScheduleFragment, while the instance type is
   * ScheduleForLaterFragment. Both names come from the implemented Factory interface, so a rename
   * on either side must keep them matched.
   */
  private static final class ScheduleForLaterFragmentSubcomponentFactory implements BookOrderModule_ContributeScheduleFragment$common_stagingRelease.ScheduleForLaterFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

    private ScheduleForLaterFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
    }

    @Override
    public BookOrderModule_ContributeScheduleFragment$common_stagingRelease.ScheduleForLaterFragmentSubcomponent create(
        ScheduleForLaterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ScheduleForLaterFragmentSubcomponentImpl(appComponent, bookOrderActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The contribution is named ContributeListServiceFragment but builds BookOrderDetailsFragment.
   * The fragment type is fixed by the implemented Factory interface, not by the method name.
   */
  private static final class BookOrderDetailsFragmentSubcomponentFactory implements BookOrderModule_ContributeListServiceFragment$common_stagingRelease.BookOrderDetailsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

    private BookOrderDetailsFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
    }

    @Override
    public BookOrderModule_ContributeListServiceFragment$common_stagingRelease.BookOrderDetailsFragmentSubcomponent create(
        BookOrderDetailsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new BookOrderDetailsFragmentSubcomponentImpl(appComponent, bookOrderActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Same pairing as the maintenance factory, for the payment fragment.
   */
  private static final class OrderPaymentFragmentSubcomponentFactory implements BookOrderModule_ContributePaymentFragment$common_stagingRelease.OrderPaymentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

    private OrderPaymentFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
    }

    @Override
    public BookOrderModule_ContributePaymentFragment$common_stagingRelease.OrderPaymentFragmentSubcomponent create(
        OrderPaymentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OrderPaymentFragmentSubcomponentImpl(appComponent, bookOrderActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Same pairing as the maintenance factory, for the complete fragment.
   */
  private static final class OrderCompleteFragmentSubcomponentFactory implements BookOrderModule_ContributeCompleteFragment$common_stagingRelease.OrderCompleteFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

    private OrderCompleteFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
    }

    @Override
    public BookOrderModule_ContributeCompleteFragment$common_stagingRelease.OrderCompleteFragmentSubcomponent create(
        OrderCompleteFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OrderCompleteFragmentSubcomponentImpl(appComponent, bookOrderActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Root-level factory for the recovery activity. Its product is the parent for the recovery
   * service, pickup location and MM_CMF$_R3_ map fragment factories.
   */
  private static final class RecoveryActivitySubcomponentFactory implements ActivityModule_ContributeRecoveryActivity.RecoveryActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private RecoveryActivitySubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeRecoveryActivity.RecoveryActivitySubcomponent create(
        RecoveryActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RecoveryActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Fragment factory under the recovery activity graph. Its products see recovery-level bindings,
   * not book-order ones.
   */
  private static final class RecoveryServicesFragmentSubcomponentFactory implements RecoveryModule_ContributeRecoveryServiceFragment$common_stagingRelease.RecoveryServicesFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * Recovery activity graph that this fragment subcomponent is tied to for the fragment's whole
     * life.
     */
    private final RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl;

    private RecoveryServicesFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.recoveryActivitySubcomponentImpl = recoveryActivitySubcomponentImpl;
    }

    @Override
    public RecoveryModule_ContributeRecoveryServiceFragment$common_stagingRelease.RecoveryServicesFragmentSubcomponent create(
        RecoveryServicesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RecoveryServicesFragmentSubcomponentImpl(appComponent, recoveryActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Same pairing as the recovery service factory, for the pickup location fragment.
   */
  private static final class PickupLocationFragmentSubcomponentFactory implements RecoveryModule_ContributePickupLocationFragment$common_stagingRelease.PickupLocationFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl;

    private PickupLocationFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.recoveryActivitySubcomponentImpl = recoveryActivitySubcomponentImpl;
    }

    @Override
    public RecoveryModule_ContributePickupLocationFragment$common_stagingRelease.PickupLocationFragmentSubcomponent create(
        PickupLocationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PickupLocationFragmentSubcomponentImpl(appComponent, recoveryActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Root-level factory for the order list activity. Its product is the parent for the three MOM_
   * fragment factories below.
   */
  private static final class MyOrderActivitySubcomponentFactory implements ActivityModule_ContributeMyOrderActivity.MyOrderActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MyOrderActivitySubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeMyOrderActivity.MyOrderActivitySubcomponent create(
        MyOrderActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MyOrderActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Uses the class name as it stands. It builds ScheduleOrdersFragment subcomponents with the
   * order list activity graph as their parent.
   */
  private static final class MOM_CSOF$_R_ScheduleOrdersFragmentSubcomponentFactory implements MyOrderModule_ContributeScheduleOrdersFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * Order list activity graph shared by every fragment subcomponent this factory creates.
     */
    private final MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl;

    private MOM_CSOF$_R_ScheduleOrdersFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.myOrderActivitySubcomponentImpl = myOrderActivitySubcomponentImpl;
    }

    @Override
    public MyOrderModule_ContributeScheduleOrdersFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent create(
        ScheduleOrdersFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MOM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl(appComponent, myOrderActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The contribution is ContributeSpecialOrdersFragment, while the built fragment is
   * MultiOrderTypeFragment. Both are fixed by the implemented Factory interface.
   */
  private static final class MOM_CSOF$_R_MultiOrderTypeFragmentSubcomponentFactory implements MyOrderModule_ContributeSpecialOrdersFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl;

    private MOM_CSOF$_R_MultiOrderTypeFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.myOrderActivitySubcomponentImpl = myOrderActivitySubcomponentImpl;
    }

    @Override
    public MyOrderModule_ContributeSpecialOrdersFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent create(
        MultiOrderTypeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MOM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl(appComponent, myOrderActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The contribution is ContributePagingOrderFragment, while the built fragment is
   * SingleOrderTypeFragment. Both are fixed by the implemented Factory interface.
   */
  private static final class MOM_CPOF$_R_SingleOrderTypeFragmentSubcomponentFactory implements MyOrderModule_ContributePagingOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl;

    private MOM_CPOF$_R_SingleOrderTypeFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.myOrderActivitySubcomponentImpl = myOrderActivitySubcomponentImpl;
    }

    @Override
    public MyOrderModule_ContributePagingOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent create(
        SingleOrderTypeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MOM_CPOF$_R_SingleOrderTypeFragmentSubcomponentImpl(appComponent, myOrderActivitySubcomponentImpl, instance);
    }
  }

  /**
   * One of two factories for the same MapFragment Factory interface. This one ties the map
   * fragment to an AddressActivitySubcomponentImpl parent. Which of the two runs depends only on
   * which activity graph hands it out, so one MapFragment class can receive different parent
   * bindings per host activity.
   */
  private static final class MM_CMF$_R2_MapFragmentSubcomponentFactory implements MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * Address activity graph that supplies parent-level bindings to map fragments built here.
     */
    private final AddressActivitySubcomponentImpl addressActivitySubcomponentImpl;

    private MM_CMF$_R2_MapFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        AddressActivitySubcomponentImpl addressActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.addressActivitySubcomponentImpl = addressActivitySubcomponentImpl;
    }

    @Override
    public MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent create(
        MapFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MM_CMF$_R2_MapFragmentSubcomponentImpl(appComponent, addressActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Second factory for MapFragment, this one under the recovery activity graph. Apart from that
   * parent, it is the same as MM_CMF$_R2_. A map fragment hosted in the recovery activity never
   * sees address-level bindings.
   */
  private static final class MM_CMF$_R3_MapFragmentSubcomponentFactory implements MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl;

    private MM_CMF$_R3_MapFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.recoveryActivitySubcomponentImpl = recoveryActivitySubcomponentImpl;
    }

    @Override
    public MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent create(
        MapFragment instance) {
      // A null map fragment throws before MM_CMF$_R3_MapFragmentSubcomponentImpl is constructed,
      // matching the other factories.
      Preconditions.checkNotNull(instance);
      return new MM_CMF$_R3_MapFragmentSubcomponentImpl(appComponent, recoveryActivitySubcomponentImpl, instance);
    }
  }
}
