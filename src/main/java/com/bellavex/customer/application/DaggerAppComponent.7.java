package com.bellavex.customer.application;

import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.base.viewmodel.EmptyViewModel;
import com.bellavex.common.base.viewmodel.EmptyViewModel_Factory;
import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.feature.subscription.BaseSubscriptionFragment_MembersInjector;
import com.bellavex.common.feature.subscription.SubscriptionActivity;
import com.bellavex.common.feature.subscription.SubscriptionActivity_MembersInjector;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeScheduleCreateFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeScheduleEditFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeScheduleFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeScheduleListCarFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSelectServicesFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSelectServicesMySubsFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionDetailFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionListFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionPaymentHistoryFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionViewModel;
import com.bellavex.common.feature.subscription.schedule.ScheduleEditViewModel;
import com.bellavex.common.feature.subscription.schedule.ScheduleEditViewModel_Factory;
import com.bellavex.common.feature.subscription.schedule.SelectServicesFragment;
import com.bellavex.common.feature.subscription.schedule.SelectServicesMySubsFragment;
import com.bellavex.customer.di.ActivityModule_ContributeSubscriptionActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Root component. The activity and fragment subcomponents reach app-wide providers such as
 * provideManagerPrefsProvider, provideSegmentProvider and fAQsRepositoryProvider through it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference handed to subcomponents as their app-level parent.
   */
  private final DaggerAppComponent appComponent = this;

	/**
	 * Activity-level subcomponent for SubscriptionActivity. It owns one provider for each fragment
	 * subcomponent factory that the subscription screens can request. The fragment subcomponents
	 * below reach app-wide bindings through appComponent and activity-level bindings through this
	 * object.
	 */
	private static final class SubscriptionActivitySubcomponentImpl
			implements ActivityModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent {
		private Provider<SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease.ListSubscribedFragmentSubcomponent.Factory> listSubscribedFragmentSubcomponentFactoryProvider;

		private Provider<SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent.Factory> prizeDetailFragmentSubcomponentFactoryProvider;

		private Provider<SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent.Factory> raffleDrawFragmentSubcomponentFactoryProvider;

		private Provider<SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent.Factory>
				subscriptionPaymentFragmentSubcomponentFactoryProvider;

		private Provider<SubscriptionModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent.Factory>
				mySubscriptionDetailFragmentSubcomponentFactoryProvider;

		private Provider<SubscriptionModule_ContributeSubscriptionListFragment$common_stagingRelease.SubscriptionListFragmentSubcomponent.Factory>
				subscriptionListFragmentSubcomponentFactoryProvider;

		private Provider<SubscriptionModule_ContributeScheduleFragment$common_stagingRelease.ScheduleFutureFragmentSubcomponent.Factory> scheduleFutureFragmentSubcomponentFactoryProvider;

		private Provider<SubscriptionModule_ContributeScheduleEditFragment$common_stagingRelease.ScheduleEditFragmentSubcomponent.Factory> scheduleEditFragmentSubcomponentFactoryProvider;

		private Provider<SubscriptionModule_ContributeScheduleCreateFragment$common_stagingRelease.ScheduleCreateFragmentSubcomponent.Factory>
				scheduleCreateFragmentSubcomponentFactoryProvider;

		private Provider<SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease.SubscriptionCompleteFragmentSubcomponent.Factory>
				subscriptionCompleteFragmentSubcomponentFactoryProvider;

		private Provider<SubscriptionModule_ContributeScheduleListCarFragment$common_stagingRelease.ScheduleListFragmentSubcomponent.Factory>
				scheduleListFragmentSubcomponentFactoryProvider;

		private Provider<SubscriptionModule_ContributeSubscriptionPaymentHistoryFragment$common_stagingRelease.SubscriptionPaymentHistoryFragmentSubcomponent.Factory>
				subscriptionPaymentHistoryFragmentSubcomponentFactoryProvider;

		private Provider<SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease.SelectDateTimeScheduleFragmentSubcomponent.Factory> selectDateTimeScheduleFragmentSubcomponentFactoryProvider;

		private Provider<SubscriptionModule_ContributeSelectServicesFragment$common_stagingRelease.SelectServicesFragmentSubcomponent.Factory> selectServicesFragmentSubcomponentFactoryProvider;

		private Provider<SubscriptionModule_ContributeSelectServicesMySubsFragment$common_stagingRelease.SelectServicesMySubsFragmentSubcomponent.Factory> selectServicesMySubsFragmentSubcomponentFactoryProvider;

		/**
		 * Self-reference that the anonymous providers and the child fragment factories receive as
		 * their parent. Every fragment subcomponent built from this activity therefore shares this
		 * one instance.
		 */
		private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl = this;

		private final DaggerAppComponent appComponent;

		/**
		 * Each provider builds a new subcomponent factory on every get() call and caches nothing.
		 * The anonymous classes read appComponent and subscriptionActivitySubcomponentImpl when
		 * get() runs, not when the provider is created, so both fields must be assigned before any
		 * fragment is injected.
		 */
		private void initialize(SubscriptionActivity activity) {
			this.listSubscribedFragmentSubcomponentFactoryProvider =
					new Provider<SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease.ListSubscribedFragmentSubcomponent.Factory>() {
						@Override
						public SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease.ListSubscribedFragmentSubcomponent.Factory get() {
							return new ListSubscribedFragmentSubcomponentFactory(appComponent,
									subscriptionActivitySubcomponentImpl);
						}
					};
			this.prizeDetailFragmentSubcomponentFactoryProvider =
					new Provider<SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent.Factory>() {
						@Override
						public SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent.Factory get() {
							return new PrizeDetailFragmentSubcomponentFactory(appComponent,
									subscriptionActivitySubcomponentImpl);
						}
					};
			this.raffleDrawFragmentSubcomponentFactoryProvider =
					new Provider<SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent.Factory>() {
						@Override
						public SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent.Factory get() {
							return new RaffleDrawFragmentSubcomponentFactory(appComponent,
									subscriptionActivitySubcomponentImpl);
						}
					};
			this.subscriptionPaymentFragmentSubcomponentFactoryProvider =
					new Provider<SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent.Factory>() {
						@Override
						public SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent.Factory get() {
							return new SubscriptionPaymentFragmentSubcomponentFactory(appComponent,
									subscriptionActivitySubcomponentImpl);
						}
					};
			this.mySubscriptionDetailFragmentSubcomponentFactoryProvider =
					new Provider<SubscriptionModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent.Factory>() {
						@Override
						public SubscriptionModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent.Factory get() {
							return new MySubscriptionDetailFragmentSubcomponentFactory(appComponent,
									subscriptionActivitySubcomponentImpl);
						}
					};
			this.subscriptionListFragmentSubcomponentFactoryProvider =
					new Provider<SubscriptionModule_ContributeSubscriptionListFragment$common_stagingRelease.SubscriptionListFragmentSubcomponent.Factory>() {
						@Override
						public SubscriptionModule_ContributeSubscriptionListFragment$common_stagingRelease.SubscriptionListFragmentSubcomponent.Factory get() {
							return new SubscriptionListFragmentSubcomponentFactory(appComponent,
									subscriptionActivitySubcomponentImpl);
						}
					};
			this.scheduleFutureFragmentSubcomponentFactoryProvider =
					new Provider<SubscriptionModule_ContributeScheduleFragment$common_stagingRelease.ScheduleFutureFragmentSubcomponent.Factory>() {
						@Override
						public SubscriptionModule_ContributeScheduleFragment$common_stagingRelease.ScheduleFutureFragmentSubcomponent.Factory get() {
							return new ScheduleFutureFragmentSubcomponentFactory(appComponent,
									subscriptionActivitySubcomponentImpl);
						}
					};
			this.scheduleEditFragmentSubcomponentFactoryProvider =
					new Provider<SubscriptionModule_ContributeScheduleEditFragment$common_stagingRelease.ScheduleEditFragmentSubcomponent.Factory>() {
						@Override
						public SubscriptionModule_ContributeScheduleEditFragment$common_stagingRelease.ScheduleEditFragmentSubcomponent.Factory get() {
							return new ScheduleEditFragmentSubcomponentFactory(appComponent,
									subscriptionActivitySubcomponentImpl);
						}
					};
			this.scheduleCreateFragmentSubcomponentFactoryProvider =
					new Provider<SubscriptionModule_ContributeScheduleCreateFragment$common_stagingRelease.ScheduleCreateFragmentSubcomponent.Factory>() {
						@Override
						public SubscriptionModule_ContributeScheduleCreateFragment$common_stagingRelease.ScheduleCreateFragmentSubcomponent.Factory get() {
							return new ScheduleCreateFragmentSubcomponentFactory(appComponent,
									subscriptionActivitySubcomponentImpl);
						}
					};
			this.subscriptionCompleteFragmentSubcomponentFactoryProvider =
					new Provider<SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease.SubscriptionCompleteFragmentSubcomponent.Factory>() {
						@Override
						public SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease.SubscriptionCompleteFragmentSubcomponent.Factory get() {
							return new SubscriptionCompleteFragmentSubcomponentFactory(appComponent,
									subscriptionActivitySubcomponentImpl);
						}
					};
			this.scheduleListFragmentSubcomponentFactoryProvider =
					new Provider<SubscriptionModule_ContributeScheduleListCarFragment$common_stagingRelease.ScheduleListFragmentSubcomponent.Factory>() {
						@Override
						public SubscriptionModule_ContributeScheduleListCarFragment$common_stagingRelease.ScheduleListFragmentSubcomponent.Factory get() {
							return new ScheduleListFragmentSubcomponentFactory(appComponent,
									subscriptionActivitySubcomponentImpl);
						}
					};
			this.subscriptionPaymentHistoryFragmentSubcomponentFactoryProvider =
					new Provider<SubscriptionModule_ContributeSubscriptionPaymentHistoryFragment$common_stagingRelease.SubscriptionPaymentHistoryFragmentSubcomponent.Factory>() {
						@Override
						public SubscriptionModule_ContributeSubscriptionPaymentHistoryFragment$common_stagingRelease.SubscriptionPaymentHistoryFragmentSubcomponent.Factory get() {
							return new SubscriptionPaymentHistoryFragmentSubcomponentFactory(appComponent,
									subscriptionActivitySubcomponentImpl);
						}
					};
			this.selectDateTimeScheduleFragmentSubcomponentFactoryProvider =
					new Provider<SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease.SelectDateTimeScheduleFragmentSubcomponent.Factory>() {
						@Override
						public SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease.SelectDateTimeScheduleFragmentSubcomponent.Factory get() {
							return new SelectDateTimeScheduleFragmentSubcomponentFactory(appComponent,
									subscriptionActivitySubcomponentImpl);
						}
					};
			this.selectServicesFragmentSubcomponentFactoryProvider =
					new Provider<SubscriptionModule_ContributeSelectServicesFragment$common_stagingRelease.SelectServicesFragmentSubcomponent.Factory>() {
						@Override
						public SubscriptionModule_ContributeSelectServicesFragment$common_stagingRelease.SelectServicesFragmentSubcomponent.Factory get() {
							return new SelectServicesFragmentSubcomponentFactory(appComponent,
									subscriptionActivitySubcomponentImpl);
						}
					};
			this.selectServicesMySubsFragmentSubcomponentFactoryProvider =
					new Provider<SubscriptionModule_ContributeSelectServicesMySubsFragment$common_stagingRelease.SelectServicesMySubsFragmentSubcomponent.Factory>() {
						@Override
						public SubscriptionModule_ContributeSelectServicesMySubsFragment$common_stagingRelease.SelectServicesMySubsFragmentSubcomponent.Factory get() {
							return new SelectServicesMySubsFragmentSubcomponentFactory(appComponent,
									subscriptionActivitySubcomponentImpl);
						}
					};
		}

		/**
		 * Entry point for the Android injector when a SubscriptionActivity is injected. It only
		 * delegates to member injection.
		 */
		@Override
		public void inject(SubscriptionActivity activity) {
			injectSubscriptionActivity(activity);
		}

		/**
		 * Sets configPrefs on a view model that already exists. A constructor therefore can't see
		 * configPrefs; it is set only after construction returns.
		 */
		private SubscriptionViewModel injectSubscriptionViewModel(SubscriptionViewModel instance) {
			TemplateViewModel_MembersInjector.injectConfigPrefs(instance,
					appComponent.provideManagerPrefsProvider.get());
			return instance;
		}

		/**
		 * Fills members in a fixed order. The Android injector comes first, so the activity can
		 * inject its fragments once it runs. The view model follows, then the two preference
		 * fields. Each preference field makes its own provideManagerPrefsProvider.get() call;
		 * whether they return the same object depends on how that provider is scoped.
		 */
		private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
					dispatchingAndroidInjectorOfObject());
			TemplateActivity_MembersInjector.injectViewModel(
					instance,
					subscriptionViewModel());
			TemplateActivity_MembersInjector.injectConfigurationPrefs(instance,
					appComponent.provideManagerPrefsProvider.get());
			SubscriptionActivity_MembersInjector.injectPrefs(
					instance,
					appComponent.provideManagerPrefsProvider.get());
			return instance;
		}
	}

	/**
	 * Per-fragment subcomponent for SelectServicesMySubsFragment. It holds references to the app
	 * component and the owning activity subcomponent, and pulls bindings from both.
	 */
	private static final class SelectServicesMySubsFragmentSubcomponentImpl
			implements
					SubscriptionModule_ContributeSelectServicesMySubsFragment$common_stagingRelease.SelectServicesMySubsFragmentSubcomponent {
		private final SelectServicesMySubsFragmentSubcomponentImpl selectServicesMySubsFragmentSubcomponentImpl =
				this;

		private final DaggerAppComponent appComponent;

		private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

		/**
		 * The two parents are stored so that later member injection can reach app-wide and
		 * activity-wide bindings.
		 */
		private SelectServicesMySubsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
				SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl,
				SelectServicesMySubsFragment fragment) {
			this.appComponent = appComponent;
			this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
		}

		/**
		 * Builds a new ScheduleEditViewModel on every call, so each injection of the fragment gets
		 * its own instance. The subscriptions repository comes from the parent activity
		 * subcomponent, and the FAQs repository comes from the app component.
		 */
		private ScheduleEditViewModel scheduleEditViewModel() {
			return injectScheduleEditViewModel(ScheduleEditViewModel_Factory
					.newInstance(subscriptionActivitySubcomponentImpl.subscriptionsRepository(),
							appComponent.fAQsRepositoryProvider.get()));
		}

		/**
		 * Called once per fragment instance. Each call builds a fresh ScheduleEditViewModel
		 * through scheduleEditViewModel().
		 */
		@Override
		public void inject(SelectServicesMySubsFragment fragment) {
			injectSelectServicesMySubsFragment(fragment);
		}

		/**
		 * configPrefs is set after ScheduleEditViewModel_Factory.newInstance returns, so the view
		 * model's constructor runs without it.
		 */
		private ScheduleEditViewModel injectScheduleEditViewModel(ScheduleEditViewModel instance) {
			TemplateViewModel_MembersInjector.injectConfigPrefs(instance,
					appComponent.provideManagerPrefsProvider.get());
			return instance;
		}

		/**
		 * The fragment receives the activity subcomponent's dispatching injector rather than one
		 * of its own. Nested fragments are then resolved through the same activity-level factory
		 * map. The view model is built before the preference, base config and analytics fields are
		 * filled.
		 */
		private SelectServicesMySubsFragment injectSelectServicesMySubsFragment(
				SelectServicesMySubsFragment instance) {
			DaggerFragment_MembersInjector.injectAndroidInjector(instance,
					subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
			BaseFragment_MembersInjector.injectViewModel(
					instance,
					scheduleEditViewModel());
			BaseFragment_MembersInjector.injectPrefs(
					instance,
					appComponent.provideManagerPrefsProvider.get());
			BaseFragment_MembersInjector.injectBaseConfig(
					instance,
					appComponent.baseConfig());
			// Analytics is filled last and comes from the app-wide provideSegmentProvider.
			BaseSubscriptionFragment_MembersInjector.injectAnalytics(
					instance,
					appComponent.provideSegmentProvider.get());
			return instance;
		}
	}

	/**
	 * Per-fragment subcomponent for SelectServicesFragment. Its view model is an EmptyViewModel,
	 * so it needs no repositories.
	 */
	private static final class SelectServicesFragmentSubcomponentImpl
			implements
					SubscriptionModule_ContributeSelectServicesFragment$common_stagingRelease.SelectServicesFragmentSubcomponent {
		private final SelectServicesFragmentSubcomponentImpl selectServicesFragmentSubcomponentImpl =
				this;

		private final DaggerAppComponent appComponent;

		private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

		/**
		 * Stores both parents. The fragment argument is not kept.
		 */
		private SelectServicesFragmentSubcomponentImpl(DaggerAppComponent appComponent,
				SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl,
				SelectServicesFragment fragment) {
			this.appComponent = appComponent;
			this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
		}

		/**
		 * A new EmptyViewModel for each call; it is never shared between fragments.
		 */
		private EmptyViewModel emptyViewModel() {
			return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
		}

		/**
		 * Called once per fragment instance. Each call builds a fresh EmptyViewModel.
		 */
		@Override
		public void inject(SelectServicesFragment fragment) {
			injectSelectServicesFragment(fragment);
		}

		/**
		 * Same post-construction rule as the other view models: configPrefs is only present once
		 * the instance has been created.
		 */
		private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
			TemplateViewModel_MembersInjector.injectConfigPrefs(instance,
					appComponent.provideManagerPrefsProvider.get());
			return instance;
		}

		/**
		 * Follows the same injection order as SelectServicesMySubsFragment. Only the view model
		 * type differs, because this fragment gets an EmptyViewModel.
		 */
		private SelectServicesFragment injectSelectServicesFragment(SelectServicesFragment instance) {
			DaggerFragment_MembersInjector.injectAndroidInjector(instance,
					subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
			BaseFragment_MembersInjector.injectViewModel(
					instance,
					emptyViewModel());
			BaseFragment_MembersInjector.injectPrefs(
					instance,
					appComponent.provideManagerPrefsProvider.get());
			BaseFragment_MembersInjector.injectBaseConfig(
					instance,
					appComponent.baseConfig());
			// Analytics comes from the app-wide provideSegmentProvider, the same source the
			// sibling fragment uses.
			BaseSubscriptionFragment_MembersInjector.injectAnalytics(
					instance,
					appComponent.provideSegmentProvider.get());
			return instance;
		}
	}

	/**
	 * Per-fragment subcomponent for SelectDateTimeScheduleFragment. It keeps the same two parent
	 * references as its siblings.
	 */
	private static final class SelectDateTimeScheduleFragmentSubcomponentImpl
			implements
					SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease.SelectDateTimeScheduleFragmentSubcomponent {
		private final SelectDateTimeScheduleFragmentSubcomponentImpl selectDateTimeScheduleFragmentSubcomponentImpl =
				this;

		private final DaggerAppComponent appComponent;

		private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;
	}
}
