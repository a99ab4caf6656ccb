package com.bellavex.customer.application;

import com.bellavex.common.feature.feedback.FeedbackCompleteActivity;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeSetupFixScheduleFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.schedule.SelectDateTimeFragment;
import com.bellavex.common.feature.order.book.schedule.SetupScheduleListFragment;
import com.bellavex.common.feature.raffledraw.PrizeDetailFragment;
import com.bellavex.common.feature.raffledraw.RaffleDrawFragment;
import com.bellavex.common.feature.subscription.MySubscriptionDetailFragment;
import com.bellavex.common.feature.subscription.SubscriptionActivity;
import com.bellavex.common.feature.subscription.SubscriptionCompleteFragment;
import com.bellavex.common.feature.subscription.SubscriptionListFragment;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeScheduleCreateFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeScheduleEditFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeScheduleFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionDetailFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionListFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.list.ListSubscribedFragment;
import com.bellavex.common.feature.subscription.payment.SubscriptionPaymentFragment;
import com.bellavex.common.feature.subscription.schedule.ScheduleCreateFragment;
import com.bellavex.common.feature.subscription.schedule.ScheduleEditFragment;
import com.bellavex.common.feature.subscription.schedule.ScheduleFutureFragment;
import com.bellavex.customer.di.ActivityModule_ContributeFeedbackCompleteActivity;
import com.bellavex.customer.di.ActivityModule_ContributeShopActivity;
import com.bellavex.customer.di.ActivityModule_ContributeSubscriptionActivity;
import com.bellavex.customer.ui.shop.ShopActivity;
import com.bellavex.customer.ui.shop.ShopModule_ContributeProductDetailFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopModule_ContributeShopHomeFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopModule_ContributeShopPaymentFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopModule_ContributeSpecialProductsFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.home.ShopHomeFragment;
import com.bellavex.customer.ui.shop.home.SpecialProductsFragment;
import com.bellavex.customer.ui.shop.order_detail.ShopOrderDetailFragment;
import com.bellavex.customer.ui.shop.payment.ShopPaymentFragment;
import com.bellavex.customer.ui.shop.product_detail.ProductDetailFragment;
import dagger.internal.Preconditions;

/**
 * This is the root of the injection graph for the customer app. The activity subcomponents here
 * are built directly from it, and fragment subcomponents reach it through their activity's
 * subcomponent.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every nested factory and subcomponent gets this same root. A second DaggerAppComponent would
   * split app-scoped objects between two separate graphs.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Builds one subcomponent per SubscriptionCompleteFragment instance. The subcomponent is a child
   * of the SubscriptionActivity subcomponent that owns this factory.
   */
  private static final class SubscriptionCompleteFragmentSubcomponentFactory implements SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease.SubscriptionCompleteFragmentSubcomponent.Factory {
    /**
     * The root is handed on together with the activity subcomponent. Both must belong to one
     * graph: the activity subcomponent has to have been built from this same root.
     */
    private final DaggerAppComponent appComponent;

    /**
     * This is the parent activity subcomponent. Every fragment this factory builds sees the
     * bindings of that one activity, so a factory must stay with the activity subcomponent that
     * made it.
     */
    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    /**
     * The constructor is private, so only this class makes these factories. Each factory's parents
     * therefore always come from inside this graph.
     */
    private SubscriptionCompleteFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease.SubscriptionCompleteFragmentSubcomponent create(
        SubscriptionCompleteFragment instance) {
      // A null fragment fails here with a NullPointerException, before any subcomponent exists.
      // Injection never starts against a missing target.
      Preconditions.checkNotNull(instance);
      // Every call builds a new subcomponent and nothing is cached. Two fragments, or one fragment
      // recreated by the system, each get their own fragment-scoped objects.
      return new SubscriptionCompleteFragmentSubcomponentImpl(appComponent, subscriptionActivitySubcomponentImpl, instance);
    }
  }

  /**
   * This factory follows the same rules as the one above for ScheduleCreateFragment. The parent is
   * the SubscriptionActivity subcomponent and each fragment instance gets a fresh subcomponent.
   */
  private static final class ScheduleCreateFragmentSubcomponentFactory implements SubscriptionModule_ContributeScheduleCreateFragment$common_stagingRelease.ScheduleCreateFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private ScheduleCreateFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public SubscriptionModule_ContributeScheduleCreateFragment$common_stagingRelease.ScheduleCreateFragmentSubcomponent create(
        ScheduleCreateFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ScheduleCreateFragmentSubcomponentImpl(appComponent, subscriptionActivitySubcomponentImpl, instance);
    }
  }

  /**
   * ScheduleEditFragment is injected through the same subscription activity graph as the create
   * screen. The two screens therefore share that activity's objects but not each other's
   * fragment-level ones.
   */
  private static final class ScheduleEditFragmentSubcomponentFactory implements SubscriptionModule_ContributeScheduleEditFragment$common_stagingRelease.ScheduleEditFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private ScheduleEditFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public SubscriptionModule_ContributeScheduleEditFragment$common_stagingRelease.ScheduleEditFragmentSubcomponent create(
        ScheduleEditFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ScheduleEditFragmentSubcomponentImpl(appComponent, subscriptionActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The module entry is named ContributeScheduleFragment, but the type it builds for is
   * ScheduleFutureFragment. Trace this binding by the fragment type, because the names do not
   * match.
   */
  private static final class ScheduleFutureFragmentSubcomponentFactory implements SubscriptionModule_ContributeScheduleFragment$common_stagingRelease.ScheduleFutureFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private ScheduleFutureFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public SubscriptionModule_ContributeScheduleFragment$common_stagingRelease.ScheduleFutureFragmentSubcomponent create(
        ScheduleFutureFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ScheduleFutureFragmentSubcomponentImpl(appComponent, subscriptionActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Builds one subcomponent per SubscriptionListFragment instance, with the SubscriptionActivity
   * subcomponent as its parent.
   */
  private static final class SubscriptionListFragmentSubcomponentFactory implements SubscriptionModule_ContributeSubscriptionListFragment$common_stagingRelease.SubscriptionListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private SubscriptionListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public SubscriptionModule_ContributeSubscriptionListFragment$common_stagingRelease.SubscriptionListFragmentSubcomponent create(
        SubscriptionListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SubscriptionListFragmentSubcomponentImpl(appComponent, subscriptionActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The module entry is named ContributeSubscriptionDetailFragment, but the type is
   * MySubscriptionDetailFragment. Keep both names in mind when tracing or renaming.
   */
  private static final class MySubscriptionDetailFragmentSubcomponentFactory implements SubscriptionModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private MySubscriptionDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public SubscriptionModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent create(
        MySubscriptionDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MySubscriptionDetailFragmentSubcomponentImpl(appComponent, subscriptionActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The payment fragment is a child of the subscription activity graph, not the shop graph. The
   * shop has its own payment factory further down with a different parent.
   */
  private static final class SubscriptionPaymentFragmentSubcomponentFactory implements SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private SubscriptionPaymentFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent create(
        SubscriptionPaymentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SubscriptionPaymentFragmentSubcomponentImpl(appComponent, subscriptionActivitySubcomponentImpl, instance);
    }
  }

  /**
   * RaffleDrawFragment and PrizeDetailFragment are listed under the subscription module. They are
   * injected only through a SubscriptionActivity subcomponent here.
   */
  private static final class RaffleDrawFragmentSubcomponentFactory implements SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private RaffleDrawFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent create(
        RaffleDrawFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RaffleDrawFragmentSubcomponentImpl(appComponent, subscriptionActivitySubcomponentImpl, instance);
    }
  }

  private static final class PrizeDetailFragmentSubcomponentFactory implements SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private PrizeDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent create(
        PrizeDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PrizeDetailFragmentSubcomponentImpl(appComponent, subscriptionActivitySubcomponentImpl, instance);
    }
  }

  /**
   * ListSubscribedFragment has its own subcomponent, separate from the one for
   * SubscriptionListFragment. Each list screen gets its own fragment-level objects.
   */
  private static final class ListSubscribedFragmentSubcomponentFactory implements SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease.ListSubscribedFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private ListSubscribedFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease.ListSubscribedFragmentSubcomponent create(
        ListSubscribedFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ListSubscribedFragmentSubcomponentImpl(appComponent, subscriptionActivitySubcomponentImpl, instance);
    }
  }

  /**
   * This factory takes only the root, so the SubscriptionActivity subcomponent is a direct child
   * of the app graph. All ten subscription fragment factories above take a
   * SubscriptionActivitySubcomponentImpl as their parent.
   */
  private static final class SubscriptionActivitySubcomponentFactory implements ActivityModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SubscriptionActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent create(
        SubscriptionActivity instance) {
      Preconditions.checkNotNull(instance);
      // Each SubscriptionActivity instance gets its own subcomponent. Activity-scoped objects do
      // not carry over to the next instance of the activity.
      return new SubscriptionActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Shop fragments use ShopActivitySubcomponentImpl as their parent. This factory cannot be built
   * without one, so these fragments see the shop activity's bindings rather than the subscription
   * ones.
   */
  private static final class ShopOrderDetailFragmentSubcomponentFactory implements ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease.ShopOrderDetailFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl;

    private ShopOrderDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        ShopActivitySubcomponentImpl shopActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.shopActivitySubcomponentImpl = shopActivitySubcomponentImpl;
    }

    @Override
    public ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease.ShopOrderDetailFragmentSubcomponent create(
        ShopOrderDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ShopOrderDetailFragmentSubcomponentImpl(appComponent, shopActivitySubcomponentImpl, instance);
    }
  }

  /**
   * This is the shop payment screen, a child of the shop activity graph. It shares nothing at
   * activity scope with SubscriptionPaymentFragment.
   */
  private static final class ShopPaymentFragmentSubcomponentFactory implements ShopModule_ContributeShopPaymentFragment$app_stagingRelease.ShopPaymentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl;

    private ShopPaymentFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        ShopActivitySubcomponentImpl shopActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.shopActivitySubcomponentImpl = shopActivitySubcomponentImpl;
    }

    @Override
    public ShopModule_ContributeShopPaymentFragment$app_stagingRelease.ShopPaymentFragmentSubcomponent create(
        ShopPaymentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ShopPaymentFragmentSubcomponentImpl(appComponent, shopActivitySubcomponentImpl, instance);
    }
  }

  /**
   * SpecialProductsFragment is injected through the shop activity graph, like the shop home
   * fragment.
   */
  private static final class SpecialProductsFragmentSubcomponentFactory implements ShopModule_ContributeSpecialProductsFragment$app_stagingRelease.SpecialProductsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl;

    private SpecialProductsFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        ShopActivitySubcomponentImpl shopActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.shopActivitySubcomponentImpl = shopActivitySubcomponentImpl;
    }

    @Override
    public ShopModule_ContributeSpecialProductsFragment$app_stagingRelease.SpecialProductsFragmentSubcomponent create(
        SpecialProductsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SpecialProductsFragmentSubcomponentImpl(appComponent, shopActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Builds one subcomponent per ShopHomeFragment instance, with the ShopActivity subcomponent as
   * its parent.
   */
  private static final class ShopHomeFragmentSubcomponentFactory implements ShopModule_ContributeShopHomeFragment$app_stagingRelease.ShopHomeFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl;

    private ShopHomeFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        ShopActivitySubcomponentImpl shopActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.shopActivitySubcomponentImpl = shopActivitySubcomponentImpl;
    }

    @Override
    public ShopModule_ContributeShopHomeFragment$app_stagingRelease.ShopHomeFragmentSubcomponent create(
        ShopHomeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ShopHomeFragmentSubcomponentImpl(appComponent, shopActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Builds one subcomponent per ProductDetailFragment instance, with the ShopActivity subcomponent
   * as its parent.
   */
  private static final class ProductDetailFragmentSubcomponentFactory implements ShopModule_ContributeProductDetailFragment$app_stagingRelease.ProductDetailFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl;

    private ProductDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        ShopActivitySubcomponentImpl shopActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.shopActivitySubcomponentImpl = shopActivitySubcomponentImpl;
    }

    @Override
    public ShopModule_ContributeProductDetailFragment$app_stagingRelease.ProductDetailFragmentSubcomponent create(
        ProductDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProductDetailFragmentSubcomponentImpl(appComponent, shopActivitySubcomponentImpl, instance);
    }
  }

  /**
   * ShopActivity hangs directly off the root, like SubscriptionActivity. Its subcomponent is the
   * parent for the five shop fragment factories above.
   */
  private static final class ShopActivitySubcomponentFactory implements ActivityModule_ContributeShopActivity.ShopActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ShopActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeShopActivity.ShopActivitySubcomponent create(
        ShopActivity instance) {
      Preconditions.checkNotNull(instance);
      // A new shop activity subcomponent is created for each ShopActivity instance.
      return new ShopActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * FeedbackCompleteActivity also hangs directly off the root. No fragment factory in this class
   * takes its subcomponent as a parent.
   */
  private static final class FeedbackCompleteActivitySubcomponentFactory implements ActivityModule_ContributeFeedbackCompleteActivity.FeedbackCompleteActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FeedbackCompleteActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeFeedbackCompleteActivity.FeedbackCompleteActivitySubcomponent create(
        FeedbackCompleteActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FeedbackCompleteActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Booking fragments use BookOrderActivitySubcomponentImpl as their parent. Date and time
   * selection therefore sees the booking activity's bindings rather than the subscription or shop
   * ones.
   */
  private static final class SelectDateTimeFragmentSubcomponentFactory implements BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease.SelectDateTimeFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

    private SelectDateTimeFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
    }

    @Override
    public BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease.SelectDateTimeFragmentSubcomponent create(
        SelectDateTimeFragment instance) {
      Preconditions.checkNotNull(instance);
      // Each SelectDateTimeFragment instance gets a fresh subcomponent under the one booking
      // activity subcomponent held by this factory.
      return new SelectDateTimeFragmentSubcomponentImpl(appComponent, bookOrderActivitySubcomponentImpl, instance);
    }
  }

  /**
   * The module entry is named ContributeSetupFixScheduleFragment, but the type it builds for is
   * SetupScheduleListFragment. Trace or rename by the fragment type, because the names differ.
   */
  private static final class SetupScheduleListFragmentSubcomponentFactory implements BookOrderModule_ContributeSetupFixScheduleFragment$common_stagingRelease.SetupScheduleListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

    private SetupScheduleListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
    }

    @Override
    public BookOrderModule_ContributeSetupFixScheduleFragment$common_stagingRelease.SetupScheduleListFragmentSubcomponent create(
        SetupScheduleListFragment instance) {
      Preconditions.checkNotNull(instance);
      // This subcomponent shares the booking activity's objects with SelectDateTimeFragment, since
      // both factories take the same kind of parent.
      return new SetupScheduleListFragmentSubcomponentImpl(appComponent, bookOrderActivitySubcomponentImpl, instance);
    }
  }
}
