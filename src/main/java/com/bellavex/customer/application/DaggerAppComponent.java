package com.bellavex.customer.application;

import android.app.Application;
import android.content.Context;
import com.bellavex.common.application.BaseApp_MembersInjector;
import com.bellavex.common.base.BaseFragmentDialog_MembersInjector;
import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.BaseOutAppActivity_MembersInjector;
import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.base.viewmodel.EmptyViewModel;
import com.bellavex.common.base.viewmodel.EmptyViewModel_Factory;
import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.customize.dialog.AddVehicleDialog;
import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog;
import com.bellavex.common.data.db.CityDao;
import com.bellavex.common.data.db.DBModule;
import com.bellavex.common.data.db.DBModule_ProvideCityDaoFactory;
import com.bellavex.common.data.db.DBModule_ProvideDbFactory;
import com.bellavex.common.data.db.MyDb;
import com.bellavex.common.data.network.NetworkModule;
import com.bellavex.common.data.network.NetworkModule_ProvideApiServiceFactory;
import com.bellavex.common.data.network.NetworkModule_ProvideGson$common_stagingReleaseFactory;
import com.bellavex.common.data.network.NetworkModule_ProvideOkHttpClientFactory;
import com.bellavex.common.data.network.NetworkModule_ProvideRestAdapterFactory;
import com.bellavex.common.data.notify.SocketManager;
import com.bellavex.common.data.notify.SocketManager_Factory;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.di.ConfigModule;
import com.bellavex.common.di.ConfigModule_ProvideManagerPrefsFactory;
import com.bellavex.common.feature.address.AddressActivity;
import com.bellavex.common.feature.address.AddressActivity_MembersInjector;
import com.bellavex.common.feature.address.AddressListDialog;
import com.bellavex.common.feature.address.AddressViewModel;
import com.bellavex.common.feature.address.AddressViewModel_Factory;
import com.bellavex.common.feature.address.MapViewModel;
import com.bellavex.common.feature.address.MapViewModel_Factory;
import com.bellavex.common.feature.car.CarActivity;
import com.bellavex.common.feature.car.CarModule_ContributeEditVehicleFragment$common_stagingRelease;
import com.bellavex.common.feature.car.CarModule_ContributePlateCodeFragment$common_stagingRelease;
import com.bellavex.common.feature.car.CarModule_ContributeSelectManufacturerFragment$common_stagingRelease;
import com.bellavex.common.feature.car.CarModule_ContributeSelectModelYearFragment$common_stagingRelease;
import com.bellavex.common.feature.car.edit.EditVehicleFragment;
import com.bellavex.common.feature.car.manufacturer.SelectManufacturerFragment;
import com.bellavex.common.feature.car.manufacturer.SelectManufacturerViewModel;
import com.bellavex.common.feature.car.manufacturer.SelectManufacturerViewModel_Factory;
import com.bellavex.common.feature.car.model_year.SelectModelYearFragment;
import com.bellavex.common.feature.car.model_year.SelectModelYearViewModel;
import com.bellavex.common.feature.car.model_year.SelectModelYearViewModel_Factory;
import com.bellavex.common.feature.car.plate_code.PlateCodeFragment;
import com.bellavex.common.feature.car.plate_code.PlateCodeFragment_MembersInjector;
import com.bellavex.common.feature.car.plate_code.PlateCodeViewModel;
import com.bellavex.common.feature.car.plate_code.PlateCodeViewModel_Factory;
import com.bellavex.common.feature.faq.FAQsActivity;
import com.bellavex.common.feature.faq.FAQsViewModel;
import com.bellavex.common.feature.faq.FAQsViewModel_Factory;
import com.bellavex.common.feature.feedback.FeedbackCompleteActivity;
import com.bellavex.common.feature.map.MapFragment;
import com.bellavex.common.feature.map.MapModule_ContributeMapFragment$common_stagingRelease;
import com.bellavex.common.feature.notification.NotificationDetailsActivity;
import com.bellavex.common.feature.notification.NotificationDetailsFragment;
import com.bellavex.common.feature.notification.NotificationFragment;
import com.bellavex.common.feature.notification.NotificationListFragment;
import com.bellavex.common.feature.notification.NotificationListViewModel;
import com.bellavex.common.feature.notification.NotificationListViewModel_Factory;
import com.bellavex.common.feature.notification.NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease;
import com.bellavex.common.feature.notification.NotificationModule_ContributeNotificationListFragment$common_stagingRelease;
import com.bellavex.common.feature.order.BaseOrderFragment_MembersInjector;
import com.bellavex.common.feature.order.BaseOrderViewModel;
import com.bellavex.common.feature.order.BaseOrderViewModel_Factory;
import com.bellavex.common.feature.order.book.BookOrderActivity;
import com.bellavex.common.feature.order.book.BookOrderActivity_MembersInjector;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeCarWashFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeCompleteFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeDonateFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeListServiceFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributePaymentFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeScheduleFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeSetupFixScheduleFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeTintingFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.OrderViewModel;
import com.bellavex.common.feature.order.book.OrderViewModel_Factory;
import com.bellavex.common.feature.order.book.complete.OrderCompleteFragment;
import com.bellavex.common.feature.order.book.details.BookOrderDetailsFragment;
import com.bellavex.common.feature.order.book.details.BookOrderDetailsViewModel;
import com.bellavex.common.feature.order.book.details.BookOrderDetailsViewModel_Factory;
import com.bellavex.common.feature.order.book.details.ninja.NinjaDetailsViewModel;
import com.bellavex.common.feature.order.book.details.ninja.NinjaDetailsViewModel_Factory;
import com.bellavex.common.feature.order.book.details.ninja.YourNinjaDetailsActivity;
import com.bellavex.common.feature.order.book.payment.OrderPaymentFragment;
import com.bellavex.common.feature.order.book.payment.PaymentViewModel;
import com.bellavex.common.feature.order.book.payment.PaymentViewModel_Factory;
import com.bellavex.common.feature.order.book.schedule.ScheduleForLaterFragment;
import com.bellavex.common.feature.order.book.schedule.SelectDateTimeFragment;
import com.bellavex.common.feature.order.book.schedule.SetupScheduleListFragment;
import com.bellavex.common.feature.order.book.service.ViewVideoActivity;
import com.bellavex.common.feature.order.book.service.carwash.CarWashFragment;
import com.bellavex.common.feature.order.book.service.carwash.CarWashViewModel;
import com.bellavex.common.feature.order.book.service.carwash.CarWashViewModel_Factory;
import com.bellavex.common.feature.order.book.service.carwash.ServiceInfoFragmentDialog;
import com.bellavex.common.feature.order.book.service.donate.DonateFragment;
import com.bellavex.common.feature.order.book.service.donate.DonateViewModel;
import com.bellavex.common.feature.order.book.service.donate.DonateViewModel_Factory;
import com.bellavex.common.feature.order.book.service.maintenance.MaintenanceFragment;
import com.bellavex.common.feature.order.book.service.tinting.TintingFragment;
import com.bellavex.common.feature.order.book.service.tinting.TintingViewModel;
import com.bellavex.common.feature.order.book.service.tinting.TintingViewModel_Factory;
import com.bellavex.common.feature.order.rating.ReviewRatingViewModel;
import com.bellavex.common.feature.order.rating.ReviewRatingViewModel_Factory;
import com.bellavex.common.feature.order.rating.SelectCardFragmentDialog;
import com.bellavex.common.feature.order.rating.SendReviewFragmentDialog;
import com.bellavex.common.feature.order.rating.SendReviewFragmentDialog_MembersInjector;
import com.bellavex.common.feature.raffledraw.PrizeDetailFragment;
import com.bellavex.common.feature.raffledraw.RaffleDrawActivity;
import com.bellavex.common.feature.raffledraw.RaffleDrawFragment;
import com.bellavex.common.feature.raffledraw.RaffleDrawModule_ContributePrizeDetailFragment$common_stagingRelease;
import com.bellavex.common.feature.raffledraw.RaffleDrawModule_ContributeRaffleDrawFragment$common_stagingRelease;
import com.bellavex.common.feature.raffledraw.RaffleDrawModule_ContributeSubscriptionDetailFragment$common_stagingRelease;
import com.bellavex.common.feature.raffledraw.RaffleDrawModule_ContributeSubscriptionPaymentFragment$common_stagingRelease;
import com.bellavex.common.feature.raffledraw.RaffleDrawModule_ContributeSubscriptionsDetailFragment$common_stagingRelease;
import com.bellavex.common.feature.raffledraw.RaffleDrawViewModel;
import com.bellavex.common.feature.raffledraw.RaffleDrawViewModel_Factory;
import com.bellavex.common.feature.raffledraw.SubscriptionInfoFragment;
import com.bellavex.common.feature.recovery.RecoveryActivity;
import com.bellavex.common.feature.recovery.RecoveryActivity_MembersInjector;
import com.bellavex.common.feature.recovery.RecoveryModule_ContributePickupLocationFragment$common_stagingRelease;
import com.bellavex.common.feature.recovery.RecoveryModule_ContributeRecoveryServiceFragment$common_stagingRelease;
import com.bellavex.common.feature.recovery.RecoveryViewModel;
import com.bellavex.common.feature.recovery.RecoveryViewModel_Factory;
import com.bellavex.common.feature.recovery.pickup.PickupLocationFragment;
import com.bellavex.common.feature.recovery.services.RecoveryServiceViewModel;
import com.bellavex.common.feature.recovery.services.RecoveryServiceViewModel_Factory;
import com.bellavex.common.feature.recovery.services.RecoveryServicesFragment;
import com.bellavex.common.feature.schedule.DayScheduleDialog;
import com.bellavex.common.feature.schedule.ListCarDialogFragment;
import com.bellavex.common.feature.schedule.ListCarDialogFragment_MembersInjector;
import com.bellavex.common.feature.schedule.ListCarViewModel;
import com.bellavex.common.feature.schedule.ListCarViewModel_Factory;
import com.bellavex.common.feature.subscription.BaseSubscriptionFragment_MembersInjector;
import com.bellavex.common.feature.subscription.MySubscriptionDetailFragment;
import com.bellavex.common.feature.subscription.SubscriptionActivity;
import com.bellavex.common.feature.subscription.SubscriptionActivity_MembersInjector;
import com.bellavex.common.feature.subscription.SubscriptionCompleteFragment;
import com.bellavex.common.feature.subscription.SubscriptionListFragment;
import com.bellavex.common.feature.subscription.SubscriptionListViewModel;
import com.bellavex.common.feature.subscription.SubscriptionListViewModel_Factory;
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
import com.bellavex.common.feature.subscription.SubscriptionViewModel_Factory;
import com.bellavex.common.feature.subscription.list.ListSubscribedFragment;
import com.bellavex.common.feature.subscription.list.MySubscriptionViewModel;
import com.bellavex.common.feature.subscription.list.MySubscriptionViewModel_Factory;
import com.bellavex.common.feature.subscription.payment.SubscriptionPaymentFragment;
import com.bellavex.common.feature.subscription.payment.SubscriptionPaymentHistoryFragment;
import com.bellavex.common.feature.subscription.schedule.ScheduleCreateFragment;
import com.bellavex.common.feature.subscription.schedule.ScheduleEditFragment;
import com.bellavex.common.feature.subscription.schedule.ScheduleEditViewModel;
import com.bellavex.common.feature.subscription.schedule.ScheduleEditViewModel_Factory;
import com.bellavex.common.feature.subscription.schedule.ScheduleFutureFragment;
import com.bellavex.common.feature.subscription.schedule.ScheduleListFragment;
import com.bellavex.common.feature.subscription.schedule.SelectDateTimeScheduleFragment;
import com.bellavex.common.feature.subscription.schedule.SelectServicesFragment;
import com.bellavex.common.feature.subscription.schedule.SelectServicesMySubsFragment;
import com.bellavex.common.feature.subscription.time.TimeScheduleDialog;
import com.bellavex.common.feature.subscription.time.TimeScheduleViewModel;
import com.bellavex.common.feature.subscription.time.TimeScheduleViewModel_Factory;
import com.bellavex.common.feature.subscription.topups.SubscriptionTopUpDialog;
import com.bellavex.common.feature.subscription.topups.TopUpsModule_ContributeTopUpsFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentActivity;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentFragment;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentViewModel;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentViewModel_Factory;
import com.bellavex.common.feature.subscription.topups.TopupViewModel;
import com.bellavex.common.feature.subscription.topups.TopupViewModel_Factory;
import com.bellavex.common.feature.user_info.UpdateInfoActivity;
import com.bellavex.common.feature.user_info.UpdateInfoFragment;
import com.bellavex.common.feature.user_info.UpdateInfoFragment_MembersInjector;
import com.bellavex.common.feature.user_info.UpdateInfoModule_ContributeSelectCityFragment$common_stagingRelease;
import com.bellavex.common.feature.user_info.UpdateInfoModule_ContributeUpdateInfoFragment$common_stagingRelease;
import com.bellavex.common.feature.user_info.UpdateInfoViewModel;
import com.bellavex.common.feature.user_info.UpdateInfoViewModel_Factory;
import com.bellavex.common.feature.user_info.select_city.SelectCityFragment;
import com.bellavex.common.feature.user_info.select_city.SelectCityViewModel;
import com.bellavex.common.feature.user_info.select_city.SelectCityViewModel_Factory;
import com.bellavex.common.feature.user_info.select_country.SelectCountryViewModel;
import com.bellavex.common.feature.user_info.select_country.SelectCountryViewModel_Factory;
import com.bellavex.common.feature.web.WebViewActivity;
import com.bellavex.common.model.BaseConfig;
import com.bellavex.common.repository.AddressRepository;
import com.bellavex.common.repository.BookOrderRepository;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.CardRepository;
import com.bellavex.common.repository.CityRepository;
import com.bellavex.common.repository.FAQsRepository;
import com.bellavex.common.repository.FAQsRepository_Factory;
import com.bellavex.common.repository.MapRepository;
import com.bellavex.common.repository.NinjaRepository;
import com.bellavex.common.repository.NotificationRepository;
import com.bellavex.common.repository.NotificationRepository_Factory;
import com.bellavex.common.repository.PhotoRepository;
import com.bellavex.common.repository.PhotoRepository_Factory;
import com.bellavex.common.repository.ServiceSettingsRepository;
import com.bellavex.common.repository.SubscriptionsRepository;
import com.bellavex.common.repository.UpdateInfoRepository;
import com.bellavex.common.service.CommonAPIs;
import com.bellavex.customer.base.BaseActivity_MembersInjector;
import com.bellavex.customer.di.ActivityModule_ContributeBookOrderActivity;
import com.bellavex.customer.di.ActivityModule_ContributeCarActivity;
import com.bellavex.customer.di.ActivityModule_ContributeChatMessageActivity;
import com.bellavex.customer.di.ActivityModule_ContributeConfirmLocationActivity;
import com.bellavex.customer.di.ActivityModule_ContributeFAQsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeFeedbackCompleteActivity;
import com.bellavex.customer.di.ActivityModule_ContributeLoginActivity;
import com.bellavex.customer.di.ActivityModule_ContributeMainActivity;
import com.bellavex.customer.di.ActivityModule_ContributeMyOrderActivity;
import com.bellavex.customer.di.ActivityModule_ContributeNinjaDetailsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeNotificationActivity;
import com.bellavex.customer.di.ActivityModule_ContributeOrderDetailsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeOrderServiceActivity;
import com.bellavex.customer.di.ActivityModule_ContributeOutAppNotificationActivity;
import com.bellavex.customer.di.ActivityModule_ContributePromotionsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeRecoveryActivity;
import com.bellavex.customer.di.ActivityModule_ContributeRaffleDrawActivity;
import com.bellavex.customer.di.ActivityModule_ContributeShopActivity;
import com.bellavex.customer.di.ActivityModule_ContributeSubscriptionActivity;
import com.bellavex.customer.di.ActivityModule_ContributeTopUpsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeUpdateInfoActivity;
import com.bellavex.customer.di.ActivityModule_ContributeWebViewActivity;
import com.bellavex.customer.di.ActivityModule_LauncherActivity$app_stagingRelease;
import com.bellavex.customer.di.ActivityModule_ProvidesViewVideoActivity$app_stagingRelease;
import com.bellavex.customer.di.ActivityModule_TutorialActivity$app_stagingRelease;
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
import com.bellavex.customer.repository.ContactRepository;
import com.bellavex.customer.repository.ContactRepository_Factory;
import com.bellavex.customer.repository.LanguageRepository;
import com.bellavex.customer.repository.LoginRepository;
import com.bellavex.customer.repository.ProductRepository;
import com.bellavex.customer.repository.PromotionRepository;
import com.bellavex.customer.repository.ServiceRepository;
import com.bellavex.customer.repository.ServiceRepository_Factory;
import com.bellavex.customer.repository.ShopRepository;
import com.bellavex.customer.repository.TutorialRepository;
import com.bellavex.customer.service.APIs;
import com.bellavex.customer.ui.chat.ChatMessageActivity;
import com.bellavex.customer.ui.chat.ChatMessageViewModel;
import com.bellavex.customer.ui.chat.ChatMessageViewModel_Factory;
import com.bellavex.customer.ui.home.HomeFragment;
import com.bellavex.customer.ui.home.HomeFragment_MembersInjector;
import com.bellavex.customer.ui.home.HomeViewModel;
import com.bellavex.customer.ui.home.HomeViewModel_Factory;
import com.bellavex.customer.ui.home.my_rides.MyRideViewModel;
import com.bellavex.customer.ui.home.my_rides.MyRideViewModel_Factory;
import com.bellavex.customer.ui.home.my_rides.MyRidesFragment;
import com.bellavex.customer.ui.login.LoginActivity;
import com.bellavex.customer.ui.login.LoginActivity_MembersInjector;
import com.bellavex.customer.ui.login.LoginModule_ContributeLoginFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.LoginModule_ContributeSelectCityFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.LoginModule_ContributeSelectCountryFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.LoginModule_ContributeSignUpFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.LoginModule_ContributeVerifyCodeFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.login.LastUserDialog;
import com.bellavex.customer.ui.login.login.LoginFragment;
import com.bellavex.customer.ui.login.login.LoginFragment_MembersInjector;
import com.bellavex.customer.ui.login.login.LoginViewModel;
import com.bellavex.customer.ui.login.login.LoginViewModel_Factory;
import com.bellavex.customer.ui.login.select_country.SelectCountryFragment;
import com.bellavex.customer.ui.login.sign_up.SignUpFragment;
import com.bellavex.customer.ui.login.sign_up.SignUpFragment_MembersInjector;
import com.bellavex.customer.ui.login.sign_up.SignUpViewModel;
import com.bellavex.customer.ui.login.sign_up.SignUpViewModel_Factory;
import com.bellavex.customer.ui.login.verify.VerifyCodeFragment;
import com.bellavex.customer.ui.login.verify.VerifyCodeFragment_MembersInjector;
import com.bellavex.customer.ui.login.verify.VerifyCodeViewModel;
import com.bellavex.customer.ui.login.verify.VerifyCodeViewModel_Factory;
import com.bellavex.customer.ui.main.MainActivity;
import com.bellavex.customer.ui.main.MainActivity_MembersInjector;
import com.bellavex.customer.ui.main.MainModule_ContributeContactFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeFAQsFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeHomeFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeInviteFriendsFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeMyOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeMyRidesFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeMySubscriptionFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeNotificationFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributePaymentFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeScheduleOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeSpecialOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainViewModel;
import com.bellavex.customer.ui.main.MainViewModel_Factory;
import com.bellavex.customer.ui.order.details.OrderDetailsActivity;
import com.bellavex.customer.ui.order.details.OrderDetailsViewModel;
import com.bellavex.customer.ui.order.details.OrderDetailsViewModel_Factory;
import com.bellavex.customer.ui.order.list.main.MyOrderActivity;
import com.bellavex.customer.ui.order.list.main.MyOrderFragment;
import com.bellavex.customer.ui.order.list.main.MyOrderModule_ContributePagingOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.order.list.main.MyOrderModule_ContributeScheduleOrdersFragment$app_stagingRelease;
import com.bellavex.customer.ui.order.list.main.MyOrderModule_ContributeSpecialOrdersFragment$app_stagingRelease;
import com.bellavex.customer.ui.order.list.main.MyOrderViewModel;
import com.bellavex.customer.ui.order.list.main.MyOrderViewModel_Factory;
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeFragment;
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeViewModel;
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeViewModel_Factory;
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersFragment;
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersViewModel;
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersViewModel_Factory;
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeFragment;
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeViewModel;
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeViewModel_Factory;
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity;
import com.bellavex.customer.ui.order.tracking.TrackingOrderFragment;
import com.bellavex.customer.ui.order.tracking.TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.order.tracking.TrackingOrderViewModel;
import com.bellavex.customer.ui.order.tracking.TrackingOrderViewModel_Factory;
import com.bellavex.customer.ui.payment.PaymentFragment;
import com.bellavex.customer.ui.promotions.AllPromotionsViewModel;
import com.bellavex.customer.ui.promotions.AllPromotionsViewModel_Factory;
import com.bellavex.customer.ui.promotions.PromotionsActivity;
import com.bellavex.customer.ui.push.OutAppNotificationActivity;
import com.bellavex.customer.ui.push.OutAppNotificationActivity_MembersInjector;
import com.bellavex.customer.ui.settings.contact.ContactFragment;
import com.bellavex.customer.ui.settings.contact.ContactViewModel;
import com.bellavex.customer.ui.settings.contact.ContactViewModel_Factory;
import com.bellavex.customer.ui.settings.faqs.FAQsFragment;
import com.bellavex.customer.ui.settings.faqs.FAQsModule_ContributeAnswerFragment$app_stagingRelease;
import com.bellavex.customer.ui.settings.faqs.FAQsModule_ContributeQuestionFragment$app_stagingRelease;
import com.bellavex.customer.ui.settings.faqs.answer.FAQsAnswerFragment;
import com.bellavex.customer.ui.settings.faqs.question.FAQsQuestionFragment;
import com.bellavex.customer.ui.settings.invitation.InviteFriendsFragment;
import com.bellavex.customer.ui.settings.invitation.InviteFriendsViewModel;
import com.bellavex.customer.ui.settings.invitation.InviteFriendsViewModel_Factory;
import com.bellavex.customer.ui.shop.BaseShopFragment_MembersInjector;
import com.bellavex.customer.ui.shop.ShopActivity;
import com.bellavex.customer.ui.shop.ShopModule_ContributeProductDetailFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopModule_ContributeShopHomeFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopModule_ContributeShopPaymentFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopModule_ContributeSpecialProductsFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopViewModel;
import com.bellavex.customer.ui.shop.ShopViewModel_Factory;
import com.bellavex.customer.ui.shop.home.ShopHomeFragment;
import com.bellavex.customer.ui.shop.home.ShopHomeViewModel;
import com.bellavex.customer.ui.shop.home.ShopHomeViewModel_Factory;
import com.bellavex.customer.ui.shop.home.SpecialProductsFragment;
import com.bellavex.customer.ui.shop.order_detail.OrderDetailViewModel;
import com.bellavex.customer.ui.shop.order_detail.OrderDetailViewModel_Factory;
import com.bellavex.customer.ui.shop.order_detail.ShopOrderDetailFragment;
import com.bellavex.customer.ui.shop.payment.ShopPaymentFragment;
import com.bellavex.customer.ui.shop.product_detail.ProductDetailFragment;
import com.bellavex.customer.ui.shop.product_detail.ProductDetailViewModel;
import com.bellavex.customer.ui.shop.product_detail.ProductDetailViewModel_Factory;
import com.bellavex.customer.ui.splash.SplashActivity;
import com.bellavex.customer.ui.splash.SplashActivity_MembersInjector;
import com.bellavex.customer.ui.splash.SplashViewModel;
import com.bellavex.customer.ui.splash.SplashViewModel_Factory;
import com.bellavex.customer.ui.subscription.MySubscriptionFragment;
import com.bellavex.customer.ui.tutorial.TutorialActivity;
import com.bellavex.customer.ui.tutorial.TutorialModule_ContributeTutorialOneFragment;
import com.bellavex.customer.ui.tutorial.TutorialModule_ContributeTutorialThreeFragment;
import com.bellavex.customer.ui.tutorial.TutorialModule_ContributeTutorialTwoFragment;
import com.bellavex.customer.ui.tutorial.TutorialOneFragment;
import com.bellavex.customer.ui.tutorial.TutorialThreeFragment;
import com.bellavex.customer.ui.tutorial.TutorialTwoFragment;
import com.bellavex.customer.ui.tutorial.TutorialViewModel;
import com.bellavex.customer.ui.tutorial.TutorialViewModel_Factory;
import com.bellavex.customer.utils.AppPrefs;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.segment.analytics.Analytics;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The raw Provider casts in the injector maps are needed because a Provider of a specific
 * subcomponent factory is not a Provider<AndroidInjector.Factory<?>>. These warnings cover those
 * casts.
 */
/**
 * The map values are added with raw Provider casts. These suppressions cover those unchecked
 * conversions.
 */
/**
 * Application-wide component. It holds one provider per activity or dialog subcomponent factory,
 * plus the shared providers for preferences, networking, database, sockets and repositories.
 * Instances are created only through builder().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
/**
 * Root of the injection graph for the customer app. Activity subcomponents hang off this
 * component, and fragment subcomponents hang off their activity's subcomponent. Each factory below
 * carries references to every ancestor so its product can reach their bindings.
 */
/**
 * Root of the dependency graph behind AppComponent. It holds one factory type per contributed
 * activity. Each fragment factory is tied to the activity subcomponent, and sometimes the fragment
 * subcomponent, that encloses it.
 */
/**
 * Root of the object graph. Every factory below is a static nested class, so it has no hidden
 * reference to this object and gets the root passed in explicitly. All factory constructors are
 * private, so only this class can create factories.
 */
/**
 * This is the root of the injection graph for the customer app. The activity subcomponents here
 * are built directly from it, and fragment subcomponents reach it through their activity's
 * subcomponent.
 */
/**
 * Root component for the customer app. For each activity, fragment or dialog that it injects, it
 * holds one nested factory class, and each factory builds that screen's subcomponent. Every
 * factory constructor is private, so only this class can create them. Every factory has the same
 * shape: keep the parents, null-check the instance to inject, and return a new subcomponent.
 */
/**
 * Root component. The nested subcomponents are static classes with no implicit outer instance, so
 * each one keeps explicit references to this component and, for fragments, to
 * MainActivitySubcomponentImpl.
 */
/**
 * Root graph of the app. Each activity, dialog and fragment subcomponent is a static nested class
 * that keeps a reference to this instance to reach the shared providers.
 */
/**
 * Root component. Each nested subcomponent keeps a reference to this instance and reads the shared
 * providers through it.
 */
/**
 * Root component for the customer app. Every nested subcomponent is a static class, so each one
 * holds an explicit reference to this object rather than an implicit outer instance.
 */
/**
 * Subcomponent implementations for the book-order fragments, which inject their fragments and
 * view models using the app component and the book-order activity subcomponent.
 */
/**
 * Root dependency graph for the customer app. It holds the app-wide providers that the nested
 * subcomponents below reach through their appComponent field.
 */
/**
 * App-level component. It holds the shared providers (prefs, API services, DAOs, Segment
 * Analytics). The activity and fragment subcomponents below read them through their appComponent
 * field.
 */
/**
 * Root component holding app-wide providers (manager prefs, Segment analytics, FAQs repository,
 * base config). Each nested per-fragment subcomponent reaches them through its appComponent
 * reference, and reaches activity-level objects through its subscription activity subcomponent.
 */
/**
 * Root component. The activity and fragment subcomponents reach app-wide providers such as
 * provideManagerPrefsProvider, provideSegmentProvider and fAQsRepositoryProvider through it.
 */
/**
 * Application-wide injector. Each nested subcomponent keeps a reference to this instance and pulls
 * shared providers, context and configuration from it instead of holding its own copies.
 */
/**
 * Root graph for the customer app. Each dialog subcomponent below holds this instance and pulls
 * shared providers and helpers from it, so dialog graphs rely on this object's providers being set
 * up.
 */
/**
 * Root dependency graph of the customer app. Provider fields are assigned once, in initialize(),
 * and hold either per-call factories or memoized singletons. A DoubleCheck-wrapped provider yields
 * one shared instance for the lifetime of this component object.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept as a plain field, separate from applicationProvider, so context() can pass it straight to
   * AppModule without going through a provider.
   */
  private final Application application;

  private Provider<DialogModule_ProvideAddVehicleDialog.AddVehicleDialogSubcomponent.Factory>
      addVehicleDialogSubcomponentFactoryProvider;

  /**
   * Keyed by AddressActivity in the injector map, even though the enclosing module class is named
   * for a confirm-location activity.
   */
  private Provider<ActivityModule_ContributeConfirmLocationActivity.AddressActivitySubcomponent.Factory>
      addressActivitySubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideAddressListDialog.AddressListDialogSubcomponent.Factory>
      addressListDialogSubcomponentFactoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<ActivityModule_ContributeBookOrderActivity.BookOrderActivitySubcomponent.Factory>
      bookOrderActivitySubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideCancelOrderWithReasonDialog.CancelOrderWithReasonDialogSubcomponent.Factory>
      cancelOrderWithReasonDialogSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeCarActivity.CarActivitySubcomponent.Factory>
      carActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeChatMessageActivity.ChatMessageActivitySubcomponent.Factory>
      chatMessageActivitySubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideDayScheduleDialog.DayScheduleDialogSubcomponent.Factory>
      dayScheduleDialogSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFAQsActivity.FAQsActivitySubcomponent.Factory>
      fAQsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFeedbackCompleteActivity.FeedbackCompleteActivitySubcomponent.Factory>
      feedbackCompleteActivitySubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideLastUserDialog.LastUserDialogSubcomponent.Factory>
      lastUserDialogSubcomponentFactoryProvider;

  /**
   * Keyed by ListCarDialogFragment, even though the module method is named for a vehicle list
   * dialog.
   */
  private Provider<DialogModule_ProvideListVehicleDialog.ListCarDialogFragmentSubcomponent.Factory>
      listCarDialogFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  /**
   * Activity and dialog subcomponent factory providers. Each get() builds a fresh factory object
   * that holds only the component reference. An activity or dialog's own graph is therefore built
   * when that screen is injected, not when this component is created.
   */
  private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeMyOrderActivity.MyOrderActivitySubcomponent.Factory>
      myOrderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotificationActivity.NotificationDetailsActivitySubcomponent.Factory>
      notificationDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeOrderDetailsActivity.OrderDetailsActivitySubcomponent.Factory>
      orderDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeOutAppNotificationActivity.OutAppNotificationActivitySubcomponent.Factory>
      outAppNotificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributePromotionsActivity.PromotionsActivitySubcomponent.Factory>
      promotionsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeRecoveryActivity.RecoveryActivitySubcomponent.Factory>
      recoveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeRaffleDrawActivity.RaffleDrawActivitySubcomponent.Factory>
      raffleDrawActivitySubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideSelectCardDialog.SelectCardFragmentDialogSubcomponent.Factory>
      selectCardFragmentDialogSubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideSendReviewDialog.SendReviewFragmentDialogSubcomponent.Factory>
      sendReviewFragmentDialogSubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideServiceInfoDialog.ServiceInfoFragmentDialogSubcomponent.Factory>
      serviceInfoFragmentDialogSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeShopActivity.ShopActivitySubcomponent.Factory>
      shopActivitySubcomponentFactoryProvider;

  /**
   * Keyed by SplashActivity in the injector map, even though the enclosing module class is named
   * for a launcher activity.
   */
  private Provider<ActivityModule_LauncherActivity$app_stagingRelease.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent.Factory>
      subscriptionActivitySubcomponentFactoryProvider;

  /**
   * Keyed by SubscriptionTopUpDialog, even though the module method is named for an add-additional
   * dialog.
   */
  private Provider<DialogModule_ProvideSubscriptionAddAdditionalDialog.SubscriptionTopUpDialogSubcomponent.Factory>
      subscriptionTopUpDialogSubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideTimeScheduleDialog.TimeScheduleDialogSubcomponent.Factory>
      timeScheduleDialogSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeTopUpsActivity.TopUpsPaymentActivitySubcomponent.Factory>
      topUpsPaymentActivitySubcomponentFactoryProvider;

  /**
   * Keyed by TrackingOrderActivity in the injector map, even though the enclosing module class is
   * named for an order service activity.
   */
  private Provider<ActivityModule_ContributeOrderServiceActivity.TrackingOrderActivitySubcomponent.Factory>
      trackingOrderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TutorialActivity$app_stagingRelease.TutorialActivitySubcomponent.Factory>
      tutorialActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeUpdateInfoActivity.UpdateInfoActivitySubcomponent.Factory>
      updateInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ProvidesViewVideoActivity$app_stagingRelease.ViewVideoActivitySubcomponent.Factory>
      viewVideoActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory>
      webViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNinjaDetailsActivity.YourNinjaDetailsActivitySubcomponent.Factory>
      yourNinjaDetailsActivitySubcomponentFactoryProvider;

  private Provider<AppPrefs> provideAppPrefsProvider;

  private Provider<BaseConfig> provideBaseConfigProvider;

  /**
   * The Segment Analytics client is memoized, so every injection site shares one client built from
   * the application Context.
   */
  private Provider<Analytics> provideSegmentProvider;

  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRestAdapterProvider;

  private Provider<APIs> provideApiServiceProvider;

  /**
   * The second API service binds CommonAPIs rather than APIs. Both services are created from the
   * same memoized Retrofit instance, so they share one OkHttpClient and one Gson configuration.
   */
  /**
   * Has the same base name as provideApiServiceProvider but supplies CommonAPIs rather than APIs.
   * The numeric suffix is what tells the two apart.
   */
  private Provider<CommonAPIs> provideApiServiceProvider2;

  private Provider<ServiceRepository> serviceRepositoryProvider;

  private Provider<IConfigurationPrefs> provideManagerPrefsProvider;

  private Provider<MyDb> provideDbProvider;

  private Provider<CityDao> provideCityDaoProvider;

  private Provider<SocketManager> socketManagerProvider;

  private Provider<Gson> provideGson$common_stagingReleaseProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<ContactRepository> contactRepositoryProvider;

  private Provider<FAQsRepository> fAQsRepositoryProvider;

  /**
   * Kept for the direct factory calls in context() and baseConfig(). The other modules are only
   * passed into initialize and are not stored as fields.
   */
  private final AppModule appModule;

  /**
   * The factories are static nested classes with no implicit outer reference, so the component
   * hands itself to them through this field.
   */
  /**
   * The nested factory classes are static, so they cannot reach the enclosing instance on their
   * own. This self-reference is what gets handed to each of them.
   */
  /**
   * The root passes itself to every factory and subcomponent as this field. Each subcomponent
   * therefore reaches the same root-level bindings instead of a copy.
   */
  /**
   * Every nested factory and subcomponent gets this same root. A second DaggerAppComponent would
   * split app-scoped objects between two separate graphs.
   */
  /**
   * Points at this same instance. The nested factories are static and have no outer instance, so
   * each one is handed this reference when it is built and passes it on to the subcomponent it
   * creates.
   */
  // Self reference, kept so that nested helpers can pass the root component explicitly.
  /**
   * A self-reference for the root component. The static nested classes have no implicit outer
   * instance, so they reach the root only through their own explicit appComponent fields.
   */
  // Keeps a reference to the parent component in a field, so the nested static subcomponents can
  // be handed it and read its providers without holding an outer instance.
  // Nested classes are static, so they carry no implicit outer reference; each one receives this
  // root explicitly and reads its shared providers through it.
  /**
   * The root keeps a reference to itself so that the static nested subcomponents can be handed the
   * same instance and read its root-level providers and helpers through a plain field.
   */
  /**
   * Self reference handed to each subcomponent, so that nested subcomponents reach the app-level
   * providers through one shared object.
   */
  /**
   * Self-reference that subcomponents receive in place of an outer-instance link, since the nested
   * classes are static.
   */
  // Nested subcomponents receive this reference to reach app-level providers such as prefs, the
  // API service and the service repository.
  /**
   * This reference is handed to every subcomponent, so they all read the same app-level
   * providers for prefs, analytics, config and the API service.
   */
  /**
   * Self-reference handed to nested subcomponents and anonymous providers, so they can read this
   * component's provider fields without capturing an outer instance implicitly.
   */
  /**
   * Nested subcomponent classes are static and have no implicit outer instance. They are handed
   * this reference and read app-wide providers through it.
   */
  // Self-reference handed to every nested subcomponent, which reads app-wide providers and helpers
  // through it.
  /**
   * Self-reference handed to subcomponents as their app-level parent.
   */
  /**
   * This is always this same instance, kept as a named field. Nested code can then read parent
   * providers through a reference with the same name as the one used inside the subcomponent.
   */
  /**
   * Self-reference handed to nested subcomponents so they can read this component's providers and
   * helpers.
   */
  /**
   * A field initializer runs before the constructor body, so this reference is already set while
   * initialize runs and can be handed to the subcomponent factories.
   */
  private final DaggerAppComponent appComponent = this;

  private DaggerAppComponent(
      AppModule appModuleParam,
      NetworkModule networkModuleParam,
      ConfigModule configModuleParam,
      DBModule dbModuleParam,
      Application applicationParam) {
    // appModule and application are assigned before initialize, because context() and baseConfig()
    // read them and may be reached while the providers are set up.
    this.appModule = appModuleParam;
    this.application = applicationParam;
    // All provider fields are assigned in initialize, inside the constructor, so they are non-null
    // once construction returns. They are not final because they are set outside the constructor
    // body.
    initialize(
        appModuleParam, networkModuleParam, configModuleParam, dbModuleParam, applicationParam);
  }

  /**
   * The constructor is private, so this builder is the only way to get an instance, and every
   * module plus the Application is passed through it.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The key set decides which activities and dialogs this component can inject, and any class
    // missing from it cannot be injected here. The expected size of 35 matches the entries below
    // and only presizes the builder. build() throws IllegalArgumentException if the same class is
    // put twice. The raw Provider casts are needed because a Provider of a specific subcomponent
    // factory is not a Provider of AndroidInjector.Factory<?> under Java generics, so the cast is
    // unchecked.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(36)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(CarActivity.class, (Provider) carActivitySubcomponentFactoryProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
        .put(TrackingOrderActivity.class, (Provider) trackingOrderActivitySubcomponentFactoryProvider)
        .put(PromotionsActivity.class, (Provider) promotionsActivitySubcomponentFactoryProvider)
        .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider)
        .put(ChatMessageActivity.class, (Provider) chatMessageActivitySubcomponentFactoryProvider)
        .put(
            OutAppNotificationActivity.class,
            (Provider) outAppNotificationActivitySubcomponentFactoryProvider)
        .put(AddressActivity.class, (Provider) addressActivitySubcomponentFactoryProvider)
        .put(
            YourNinjaDetailsActivity.class,
            (Provider) yourNinjaDetailsActivitySubcomponentFactoryProvider)
        .put(
            OrderDetailsActivity.class, (Provider) orderDetailsActivitySubcomponentFactoryProvider)
        .put(
            NotificationDetailsActivity.class,
            (Provider) notificationDetailsActivitySubcomponentFactoryProvider)
        .put(MyOrderActivity.class, (Provider) myOrderActivitySubcomponentFactoryProvider)
        .put(RecoveryActivity.class, (Provider) recoveryActivitySubcomponentFactoryProvider)
        .put(BookOrderActivity.class, (Provider) bookOrderActivitySubcomponentFactoryProvider)
        .put(
            FeedbackCompleteActivity.class,
            (Provider) feedbackCompleteActivitySubcomponentFactoryProvider)
        .put(ShopActivity.class, (Provider) shopActivitySubcomponentFactoryProvider)
        .put(
            SubscriptionActivity.class,
            (Provider) subscriptionActivitySubcomponentFactoryProvider)
        .put(FAQsActivity.class, (Provider) fAQsActivitySubcomponentFactoryProvider)
        .put(
            TopUpsPaymentActivity.class,
            (Provider) topUpsPaymentActivitySubcomponentFactoryProvider)
        .put(
            UpdateInfoActivity.class, (Provider) updateInfoActivitySubcomponentFactoryProvider)
        .put(
            ViewVideoActivity.class, (Provider) viewVideoActivitySubcomponentFactoryProvider)
        .put(
            SendReviewFragmentDialog.class,
            (Provider) sendReviewFragmentDialogSubcomponentFactoryProvider)
        .put(
            SelectCardFragmentDialog.class,
            (Provider) selectCardFragmentDialogSubcomponentFactoryProvider)
        .put(
            ServiceInfoFragmentDialog.class,
            (Provider) serviceInfoFragmentDialogSubcomponentFactoryProvider)
        .put(
            ListCarDialogFragment.class,
            (Provider) listCarDialogFragmentSubcomponentFactoryProvider)
        .put(
            CancelOrderWithReasonDialog.class,
            (Provider) cancelOrderWithReasonDialogSubcomponentFactoryProvider)
        .put(
            DayScheduleDialog.class,
            (Provider) dayScheduleDialogSubcomponentFactoryProvider)
        .put(
            LastUserDialog.class, (Provider) lastUserDialogSubcomponentFactoryProvider)
        .put(
            TimeScheduleDialog.class,
            (Provider) timeScheduleDialogSubcomponentFactoryProvider)
        .put(AddressListDialog.class, (Provider) addressListDialogSubcomponentFactoryProvider)
        .put(
            SubscriptionTopUpDialog.class,
            (Provider) subscriptionTopUpDialogSubcomponentFactoryProvider)
        .put(
            AddVehicleDialog.class, (Provider) addVehicleDialogSubcomponentFactoryProvider)
        .put(RaffleDrawActivity.class, (Provider) raffleDrawActivitySubcomponentFactoryProvider)
        .build();
  }

  /**
   * Each call builds a fresh map and a fresh dispatching injector, and nothing is cached here. The
   * string-keyed map is always empty, so injection is looked up by class alone. The providers are
   * read when this runs, so every field put in the map must already be assigned.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Calls the AppModule factory method on every use without caching, so repeated calls may return
   * different objects unless AppModule returns the same one each time.
   */
  private Context context() {
    return AppModule_ProvideContextFactory.provideContext(appModule, application);
  }

  /**
   * Asks for a new context on every call and passes it to AppModule, so a BaseConfig obtained here
   * is not shared with provideBaseConfigProvider unless AppModule makes it so.
   */
  private BaseConfig baseConfig() {
    return AppModule_ProvideBaseConfigFactory.provideBaseConfig(appModule, context());
  }

  /**
   * Wires every provider from the supplied modules and the Application instance. Order matters: a
   * provider is handed to later factories by reference when they are created. Moving an assignment
   * below a factory that uses it would pass a still-null field, which fails only when that
   * dependency is first requested.
   */
  private void initialize(final AppModule appModule, final NetworkModule networkModule,
      final ConfigModule configModule, final DBModule dBModule, final Application applicationParam) {
    // Subcomponent providers come first because they depend on nothing wired below. Their get()
    // calls return a new factory every time, with no caching, so holding on to one factory
    // instance is optional.
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityModule_LauncherActivity$app_stagingRelease.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_LauncherActivity$app_stagingRelease.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory(appComponent);
      }
    };
    this.tutorialActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TutorialActivity$app_stagingRelease.TutorialActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_TutorialActivity$app_stagingRelease.TutorialActivitySubcomponent.Factory get() {
        return new TutorialActivitySubcomponentFactory(appComponent);
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory(appComponent);
      }
    };
    this.carActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeCarActivity.CarActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeCarActivity.CarActivitySubcomponent.Factory get() {
        return new CarActivitySubcomponentFactory(appComponent);
      }
    };
    this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory(appComponent);
      }
    };
    this.trackingOrderActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeOrderServiceActivity.TrackingOrderActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeOrderServiceActivity.TrackingOrderActivitySubcomponent.Factory get() {
        return new TrackingOrderActivitySubcomponentFactory(appComponent);
      }
    };
    this.promotionsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributePromotionsActivity.PromotionsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributePromotionsActivity.PromotionsActivitySubcomponent.Factory get() {
        return new PromotionsActivitySubcomponentFactory(appComponent);
      }
    };
    this.webViewActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory get() {
        return new WebViewActivitySubcomponentFactory(appComponent);
      }
    };
    this.chatMessageActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeChatMessageActivity.ChatMessageActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeChatMessageActivity.ChatMessageActivitySubcomponent.Factory get() {
        return new ChatMessageActivitySubcomponentFactory(appComponent);
      }
    };
    this.outAppNotificationActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeOutAppNotificationActivity.OutAppNotificationActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeOutAppNotificationActivity.OutAppNotificationActivitySubcomponent.Factory get() {
        return new OutAppNotificationActivitySubcomponentFactory(appComponent);
      }
    };
    this.addressActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeConfirmLocationActivity.AddressActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeConfirmLocationActivity.AddressActivitySubcomponent.Factory get() {
        return new AddressActivitySubcomponentFactory(appComponent);
      }
    };
    this.yourNinjaDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeNinjaDetailsActivity.YourNinjaDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeNinjaDetailsActivity.YourNinjaDetailsActivitySubcomponent.Factory get() {
        return new YourNinjaDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.orderDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeOrderDetailsActivity.OrderDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeOrderDetailsActivity.OrderDetailsActivitySubcomponent.Factory get() {
        return new OrderDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.notificationDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeNotificationActivity.NotificationDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeNotificationActivity.NotificationDetailsActivitySubcomponent.Factory get() {
        return new NotificationDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.myOrderActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMyOrderActivity.MyOrderActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMyOrderActivity.MyOrderActivitySubcomponent.Factory get() {
        return new MyOrderActivitySubcomponentFactory(appComponent);
      }
    };
    this.recoveryActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeRecoveryActivity.RecoveryActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeRecoveryActivity.RecoveryActivitySubcomponent.Factory get() {
        return new RecoveryActivitySubcomponentFactory(appComponent);
      }
    };
    this.bookOrderActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeBookOrderActivity.BookOrderActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeBookOrderActivity.BookOrderActivitySubcomponent.Factory get() {
        return new BookOrderActivitySubcomponentFactory(appComponent);
      }
    };
    this.feedbackCompleteActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeFeedbackCompleteActivity.FeedbackCompleteActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeFeedbackCompleteActivity.FeedbackCompleteActivitySubcomponent.Factory get() {
        return new FeedbackCompleteActivitySubcomponentFactory(appComponent);
      }
    };
    this.shopActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeShopActivity.ShopActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeShopActivity.ShopActivitySubcomponent.Factory get() {
        return new ShopActivitySubcomponentFactory(appComponent);
      }
    };
    this.subscriptionActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent.Factory get() {
        return new SubscriptionActivitySubcomponentFactory(appComponent);
      }
    };
    this.fAQsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeFAQsActivity.FAQsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeFAQsActivity.FAQsActivitySubcomponent.Factory get() {
        return new FAQsActivitySubcomponentFactory(appComponent);
      }
    };
    this.topUpsPaymentActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeTopUpsActivity.TopUpsPaymentActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeTopUpsActivity.TopUpsPaymentActivitySubcomponent.Factory get() {
        return new TopUpsPaymentActivitySubcomponentFactory(appComponent);
      }
    };
    this.updateInfoActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeUpdateInfoActivity.UpdateInfoActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeUpdateInfoActivity.UpdateInfoActivitySubcomponent.Factory get() {
        return new UpdateInfoActivitySubcomponentFactory(appComponent);
      }
    };
    this.raffleDrawActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeRaffleDrawActivity.RaffleDrawActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeRaffleDrawActivity.RaffleDrawActivitySubcomponent.Factory get() {
        return new RaffleDrawActivitySubcomponentFactory(appComponent);
      }
    };
    this.viewVideoActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ProvidesViewVideoActivity$app_stagingRelease.ViewVideoActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ProvidesViewVideoActivity$app_stagingRelease.ViewVideoActivitySubcomponent.Factory get() {
        return new ViewVideoActivitySubcomponentFactory(appComponent);
      }
    };
    // Dialog subcomponents follow the same pattern as the activities. Each dialog gets its own
    // factory on demand and reaches the shared singletons through the component reference.
    this.sendReviewFragmentDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideSendReviewDialog.SendReviewFragmentDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideSendReviewDialog.SendReviewFragmentDialogSubcomponent.Factory get() {
        return new SendReviewFragmentDialogSubcomponentFactory(appComponent);
      }
    };
    this.selectCardFragmentDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideSelectCardDialog.SelectCardFragmentDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideSelectCardDialog.SelectCardFragmentDialogSubcomponent.Factory get() {
        return new SelectCardFragmentDialogSubcomponentFactory(appComponent);
      }
    };
    this.serviceInfoFragmentDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideServiceInfoDialog.ServiceInfoFragmentDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideServiceInfoDialog.ServiceInfoFragmentDialogSubcomponent.Factory get() {
        return new ServiceInfoFragmentDialogSubcomponentFactory(appComponent);
      }
    };
    this.listCarDialogFragmentSubcomponentFactoryProvider = new Provider<DialogModule_ProvideListVehicleDialog.ListCarDialogFragmentSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideListVehicleDialog.ListCarDialogFragmentSubcomponent.Factory get() {
        return new ListCarDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    this.cancelOrderWithReasonDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideCancelOrderWithReasonDialog.CancelOrderWithReasonDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideCancelOrderWithReasonDialog.CancelOrderWithReasonDialogSubcomponent.Factory get() {
        return new CancelOrderWithReasonDialogSubcomponentFactory(appComponent);
      }
    };
    this.dayScheduleDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideDayScheduleDialog.DayScheduleDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideDayScheduleDialog.DayScheduleDialogSubcomponent.Factory get() {
        return new DayScheduleDialogSubcomponentFactory(appComponent);
      }
    };
    this.lastUserDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideLastUserDialog.LastUserDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideLastUserDialog.LastUserDialogSubcomponent.Factory get() {
        return new LastUserDialogSubcomponentFactory(appComponent);
      }
    };
    this.timeScheduleDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideTimeScheduleDialog.TimeScheduleDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideTimeScheduleDialog.TimeScheduleDialogSubcomponent.Factory get() {
        return new TimeScheduleDialogSubcomponentFactory(appComponent);
      }
    };
    this.addressListDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideAddressListDialog.AddressListDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideAddressListDialog.AddressListDialogSubcomponent.Factory get() {
        return new AddressListDialogSubcomponentFactory(appComponent);
      }
    };
    this.subscriptionTopUpDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideSubscriptionAddAdditionalDialog.SubscriptionTopUpDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideSubscriptionAddAdditionalDialog.SubscriptionTopUpDialogSubcomponent.Factory get() {
        return new SubscriptionTopUpDialogSubcomponentFactory(appComponent);
      }
    };
    this.addVehicleDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideAddVehicleDialog.AddVehicleDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideAddVehicleDialog.AddVehicleDialogSubcomponent.Factory get() {
        return new AddVehicleDialogSubcomponentFactory(appComponent);
      }
    };
    // The Application passed in at build time becomes a constant provider. It is the root of
    // everything below. Both the Context binding and the database read from it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The Context provider is not memoized, so each get() calls the module method again. It is
    // only ever built from the one Application instance above.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(appModule, applicationProvider);
    this.provideSegmentProvider = DoubleCheck.provider(AppModule_ProvideSegmentFactory.create(appModule, provideContextProvider));
    // BaseConfig is not wrapped in DoubleCheck. Every consumer that calls get() receives whatever
    // the module method returns on that call, rather than one cached instance held here. This
    // differs from prefs, socket and network objects, which are cached.
    this.provideBaseConfigProvider = AppModule_ProvideBaseConfigFactory.create(appModule, provideContextProvider);
    // Configuration prefs need both Context and BaseConfig, so both must be assigned above.
    // Memoizing the prefs means the socket manager and HTTP client read the same prefs object.
    this.provideManagerPrefsProvider = DoubleCheck.provider(ConfigModule_ProvideManagerPrefsFactory.create(configModule, provideContextProvider, provideBaseConfigProvider));
    // The socket manager is created before the HTTP client because the client factory takes it as
    // an input. As a singleton, it is the same instance that repositories or screens reach through
    // this graph.
    this.socketManagerProvider = DoubleCheck.provider(SocketManager_Factory.create(provideBaseConfigProvider, provideManagerPrefsProvider));
    // The HTTP client depends on Context, prefs, BaseConfig and the socket manager. All four must
    // already be assigned. Caching it keeps a single connection pool for every Retrofit call in
    // the app.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModule, provideContextProvider, provideManagerPrefsProvider, provideBaseConfigProvider, socketManagerProvider));
    // Gson is assigned before the Retrofit adapter, which captures this provider. It has no inputs
    // besides the module, so its position only needs to precede its first consumer.
    this.provideGson$common_stagingReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideGson$common_stagingReleaseFactory.create(networkModule));
    // Retrofit combines the cached client, the cached Gson and BaseConfig. It is built on first
    // request and reused afterwards by both API service bindings below.
    this.provideRestAdapterProvider = DoubleCheck.provider(NetworkModule_ProvideRestAdapterFactory.create(networkModule, provideOkHttpClientProvider, provideGson$common_stagingReleaseProvider, provideBaseConfigProvider));
    // APIs (app-specific) comes from AppModule, while CommonAPIs comes from NetworkModule two
    // lines down. Swapping which provider a repository receives changes the interface it calls,
    // not the underlying HTTP stack.
    this.provideApiServiceProvider = DoubleCheck.provider(AppModule_ProvideApiServiceFactory.create(appModule, provideRestAdapterProvider));
    // App prefs are cached separately from the configuration prefs above. The two are distinct
    // bindings built from the same Context.
    this.provideAppPrefsProvider = DoubleCheck.provider(AppModule_ProvideAppPrefsFactory.create(appModule, provideContextProvider));
    this.provideApiServiceProvider2 = DoubleCheck.provider(NetworkModule_ProvideApiServiceFactory.create(networkModule, provideRestAdapterProvider));
    // The database takes the Application provider directly instead of the Context provider.
    // Memoizing it ensures only one database instance is opened per component.
    this.provideDbProvider = DoubleCheck.provider(DBModule_ProvideDbFactory.create(dBModule, applicationProvider));
    // The city DAO is derived from the single cached database, so every DAO consumer works against
    // that same database instance.
    this.provideCityDaoProvider = DoubleCheck.provider(DBModule_ProvideCityDaoFactory.create(dBModule, provideDbProvider));
    // Repositories are assigned last because they consume the API services and BaseConfig. The
    // notification, FAQ and photo repositories use CommonAPIs, while service and contact
    // repositories use APIs. Each repository is a single cached instance shared by every screen
    // that injects it.
    this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepository_Factory.create(provideBaseConfigProvider, provideApiServiceProvider2));
    this.serviceRepositoryProvider = DoubleCheck.provider(ServiceRepository_Factory.create(provideApiServiceProvider));
    this.fAQsRepositoryProvider = DoubleCheck.provider(FAQsRepository_Factory.create(provideApiServiceProvider2));
    this.contactRepositoryProvider = DoubleCheck.provider(ContactRepository_Factory.create(provideApiServiceProvider));
    this.photoRepositoryProvider = DoubleCheck.provider(PhotoRepository_Factory.create(provideApiServiceProvider2, provideBaseConfigProvider));
  }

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

  private static final class ViewVideoActivitySubcomponentImpl
      implements ActivityModule_ProvidesViewVideoActivity$app_stagingRelease.ViewVideoActivitySubcomponent {
    private final ViewVideoActivitySubcomponentImpl viewVideoActivitySubcomponentImpl = this;
    /**
     * Subcomponent with no child bindings of its own. The activity argument is ignored and nothing
     * is initialized beyond the parent reference.
     */
    private final DaggerAppComponent appComponent;

    private ViewVideoActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ViewVideoActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ViewVideoActivity activity) {
      injectViewVideoActivity(activity);
    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    private ViewVideoActivity injectViewVideoActivity(ViewVideoActivity instance) {
      // Uses the application-level injector, so fragments hosted in this activity resolve only
      // against the application map.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, emptyViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Prefs are applied after construction, the same as for the other EmptyViewModel instances.
     * Each injection gets a separate view model.
     */
    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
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
   * Child of the UpdateInfoActivity subcomponent, not of the application component. It keeps the
   * parent so the fragment's own injector can resolve the bindings that exist only under that
   * activity.
   */
  private static final class UIM_CSCF$_R_SelectCityFragmentSubcomponentImpl implements UpdateInfoModule_ContributeSelectCityFragment$common_stagingRelease.SelectCityFragmentSubcomponent {
    private final UIM_CSCF$_R_SelectCityFragmentSubcomponentImpl uIM_CSCF$_R_SelectCityFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final UpdateInfoActivitySubcomponentImpl updateInfoActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored. Nothing in this subcomponent depends on the particular
     * fragment instance.
     */
    private UIM_CSCF$_R_SelectCityFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        UpdateInfoActivitySubcomponentImpl updateInfoActivitySubcomponentImpl, SelectCityFragment fragment) {
      this.appComponent = appComponent;
      this.updateInfoActivitySubcomponentImpl = updateInfoActivitySubcomponentImpl;
    }

    @Override
    public void inject(SelectCityFragment fragment) {
      injectSelectCityFragment(fragment);
    }

    /**
     * Each call builds a new view model and a new CarRepository. Two injections never share a
     * repository through this path.
     */
    private SelectCityViewModel selectCityViewModel() {
      return injectSelectCityViewModel(SelectCityViewModel_Factory.newInstance(carRepository()));
    }

    private CarRepository carRepository() {
      return new CarRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context(), (CityDao) appComponent.provideCityDaoProvider.get());
    }

    /**
     * The injector given to the fragment comes from the activity subcomponent. Nested fragments of
     * this one therefore see the UpdateInfoFragment and SelectCityFragment entries as well as the
     * application-level ones.
     */
    private SelectCityFragment injectSelectCityFragment(SelectCityFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, updateInfoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, selectCityViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }

    /**
     * Config prefs are set by field injection after construction, so the view model's constructor
     * cannot rely on them.
     */
    private SelectCityViewModel injectSelectCityViewModel(SelectCityViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Same parent wiring as the SelectCityFragment subcomponent. It additionally injects the Segment
   * Analytics instance into the fragment.
   */
  private static final class UpdateInfoFragmentSubcomponentImpl implements UpdateInfoModule_ContributeUpdateInfoFragment$common_stagingRelease.UpdateInfoFragmentSubcomponent {
    private final UpdateInfoFragmentSubcomponentImpl updateInfoFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final UpdateInfoActivitySubcomponentImpl updateInfoActivitySubcomponentImpl;

    private UpdateInfoFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        UpdateInfoActivitySubcomponentImpl updateInfoActivitySubcomponentImpl, UpdateInfoFragment fragment) {
      this.appComponent = appComponent;
      this.updateInfoActivitySubcomponentImpl = updateInfoActivitySubcomponentImpl;
    }

    @Override
    public void inject(UpdateInfoFragment fragment) {
      injectUpdateInfoFragment(fragment);
    }

    private UpdateInfoRepository updateInfoRepository() {
      return new UpdateInfoRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get());
    }

    private CityRepository cityRepository() {
      return new CityRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context(), (CityDao) appComponent.provideCityDaoProvider.get());
    }

    private UpdateInfoViewModel updateInfoViewModel() {
      // Arguments must stay in the order of UpdateInfoViewModel_Factory.newInstance: repository,
      // prefs, city repository, context. Each call gets fresh repositories.
      return injectUpdateInfoViewModel(UpdateInfoViewModel_Factory.newInstance(updateInfoRepository(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get(), cityRepository(), appComponent.context()));
    }

    private UpdateInfoFragment injectUpdateInfoFragment(UpdateInfoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, updateInfoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, updateInfoViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      UpdateInfoFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
      return instance;
    }

    private UpdateInfoViewModel injectUpdateInfoViewModel(UpdateInfoViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent created per UpdateInfoActivity. It adds two fragment bindings on top of the
   * application map, and those bindings are visible only to injectors built here.
   */
  private static final class UpdateInfoActivitySubcomponentImpl implements ActivityModule_ContributeUpdateInfoActivity.UpdateInfoActivitySubcomponent {
    private Provider<UpdateInfoModule_ContributeSelectCityFragment$common_stagingRelease.SelectCityFragmentSubcomponent.Factory> selectCityFragmentSubcomponentFactoryProvider;

    private Provider<UpdateInfoModule_ContributeUpdateInfoFragment$common_stagingRelease.UpdateInfoFragmentSubcomponent.Factory> updateInfoFragmentSubcomponentFactoryProvider;

    private final UpdateInfoActivitySubcomponentImpl updateInfoActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private UpdateInfoActivitySubcomponentImpl(DaggerAppComponent appComponent,
        UpdateInfoActivity activity) {
      this.appComponent = appComponent;
      // Must run in the constructor. The injector map reads both fragment provider fields, which
      // stay null until initialize has assigned them.
      initialize(activity);
    }

    /**
     * The activity argument is not used by either provider.
     */
    private void initialize(final UpdateInfoActivity activity) {
      // The anonymous providers read updateInfoActivitySubcomponentImpl. That field is assigned by
      // its initializer before the constructor body runs, so it is already non-null here. Every
      // get() returns a new factory.
      this.updateInfoFragmentSubcomponentFactoryProvider = new Provider<UpdateInfoModule_ContributeUpdateInfoFragment$common_stagingRelease.UpdateInfoFragmentSubcomponent.Factory>() {
        @Override
        public UpdateInfoModule_ContributeUpdateInfoFragment$common_stagingRelease.UpdateInfoFragmentSubcomponent.Factory get() {
          return new UpdateInfoFragmentSubcomponentFactory(appComponent, updateInfoActivitySubcomponentImpl);
        }
      };
      this.selectCityFragmentSubcomponentFactoryProvider = new Provider<UpdateInfoModule_ContributeSelectCityFragment$common_stagingRelease.SelectCityFragmentSubcomponent.Factory>() {
        @Override
        public UpdateInfoModule_ContributeSelectCityFragment$common_stagingRelease.SelectCityFragmentSubcomponent.Factory get() {
          return new UIM_CSCF$_R_SelectCityFragmentSubcomponentFactory(appComponent, updateInfoActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(UpdateInfoActivity activity) {
      injectUpdateInfoActivity(activity);
    }

    /**
     * A new EmptyViewModel per injection, with prefs applied before it is handed to the activity.
     */
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    private UpdateInfoActivity injectUpdateInfoActivity(UpdateInfoActivity instance) {
      // Unlike ViewVideoActivity, this activity receives the subcomponent's own injector. Its
      // fragments can then reach the two fragment factories registered below.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, emptyViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The map holds the 35 application-level entries plus the 2 fragment entries of this activity:
     * 35 + 2 = 37, the expected size. The size is only a capacity hint, but a repeated class key
     * makes build() throw IllegalArgumentException. The raw Provider casts are needed because a
     * Provider of a specific factory type is not assignable to
     * Provider<AndroidInjector.Factory<?>>.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37)
      .put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider)
      .put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider)
      .put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider)
      .put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider)
      .put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider)
      .put(TrackingOrderActivity.class, (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider)
      .put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider)
      .put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider)
      .put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider)
      .put(OutAppNotificationActivity.class, (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider)
      .put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider)
      .put(YourNinjaDetailsActivity.class, (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider)
      .put(OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider)
      .put(NotificationDetailsActivity.class, (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider)
      .put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider)
      .put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider)
      .put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider)
      .put(FeedbackCompleteActivity.class, (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider)
      .put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider)
      .put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider)
      .put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider)
      .put(TopUpsPaymentActivity.class, (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider)
      .put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider)
      .put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider)
      .put(SendReviewFragmentDialog.class, (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider)
      .put(SelectCardFragmentDialog.class, (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider)
      .put(ServiceInfoFragmentDialog.class, (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider)
      .put(ListCarDialogFragment.class, (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider)
      .put(CancelOrderWithReasonDialog.class, (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider)
      .put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider)
      .put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider)
      .put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider)
      .put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider)
      .put(SubscriptionTopUpDialog.class, (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider)
      .put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider)
      .put(UpdateInfoFragment.class, (Provider) updateInfoFragmentSubcomponentFactoryProvider)
      .put(SelectCityFragment.class, (Provider) selectCityFragmentSubcomponentFactoryProvider)
      .build();
    }

    /**
     * The map is rebuilt on every call, so each injected activity or fragment gets its own
     * dispatching injector. The string-keyed map is always empty, so lookup is by class only.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }
  }

  /**
   * Per-activity graph for TopUpsPaymentActivity. It keeps a back-reference to the app component
   * for shared providers, and adds its own fragment factory on top of them.
   */
  /**
   * Subcomponent created per TopUpsPaymentActivity. Its provider field is filled by initialize
   * during construction, following the same pattern as UpdateInfoActivity.
   */
  private static final class TopUpsPaymentActivitySubcomponentImpl implements ActivityModule_ContributeTopUpsActivity.TopUpsPaymentActivitySubcomponent {
    private Provider<TopUpsModule_ContributeTopUpsFragment$common_stagingRelease.TopUpsPaymentFragmentSubcomponent.Factory> topUpsPaymentFragmentSubcomponentFactoryProvider;

    private final TopUpsPaymentActivitySubcomponentImpl topUpsPaymentActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private TopUpsPaymentActivitySubcomponentImpl(DaggerAppComponent appComponent,
        TopUpsPaymentActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    /**
     * Rebuilt on every call, so lookups always see the provider fields as they are at that moment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Builds the injector map for everything under a TopUpsPaymentActivity: 35 entries shared
      // with the app-level component plus TopUpsPaymentFragment, which only this subcomponent can
      // supply. The expected size of 36 matches that count, so keep it in step when adding or
      // removing entries. ImmutableMap's builder throws on a duplicate key or a null provider. The
      // raw (Provider) casts are needed because each field holds a specific Factory subtype, and
      // Provider's type parameter does not widen to AndroidInjector.Factory<?>.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(36).put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider).put(TrackingOrderActivity.class, (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider).put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider).put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider).put(OutAppNotificationActivity.class, (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider).put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider).put(YourNinjaDetailsActivity.class, (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider).put(OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider).put(NotificationDetailsActivity.class, (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider).put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider).put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider).put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider).put(FeedbackCompleteActivity.class, (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider).put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider).put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider).put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider).put(TopUpsPaymentActivity.class, (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider).put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider).put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider).put(SendReviewFragmentDialog.class, (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider).put(SelectCardFragmentDialog.class, (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider).put(ServiceInfoFragmentDialog.class, (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider).put(ListCarDialogFragment.class, (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider).put(CancelOrderWithReasonDialog.class, (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider).put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider).put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider).put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider).put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider).put(SubscriptionTopUpDialog.class, (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider).put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider).put(TopUpsPaymentFragment.class, (Provider) topUpsPaymentFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Each call builds a fresh map and dispatcher; it is called once per activity injection and
      // once per fragment injection. The second map is empty, so no string-keyed injectors are
      // registered.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * A new repository is created per call, so each TopUpsPaymentViewModel gets its own instance.
     * Only the API service comes from the shared provider.
     */
    private SubscriptionsRepository subscriptionsRepository() {
      return new SubscriptionsRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get());
    }

    /**
     * The repository is passed through the constructor, then config prefs are set as a field. The
     * view model is not fully set up until injectTopUpsPaymentViewModel returns.
     */
    private TopUpsPaymentViewModel topUpsPaymentViewModel() {
      return injectTopUpsPaymentViewModel(TopUpsPaymentViewModel_Factory.newInstance(subscriptionsRepository()));
    }

    /**
     * Must run before mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() is first called. Until
     * then topUpsPaymentFragmentSubcomponentFactoryProvider is null, and the map builder rejects
     * null values.
     */
    private void initialize(TopUpsPaymentActivity activity) {
      this.topUpsPaymentFragmentSubcomponentFactoryProvider = new Provider<TopUpsModule_ContributeTopUpsFragment$common_stagingRelease.TopUpsPaymentFragmentSubcomponent.Factory>() {
        @Override
        public TopUpsModule_ContributeTopUpsFragment$common_stagingRelease.TopUpsPaymentFragmentSubcomponent.Factory get() {
          // Every get() returns a new factory tied to this activity subcomponent. Each fragment
          // subcomponent it creates reaches the same parent and its dispatcher.
          return new TopUpsPaymentFragmentSubcomponentFactory(appComponent, topUpsPaymentActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(TopUpsPaymentActivity activity) {
      injectTopUpsPaymentActivity(activity);
    }

    private TopUpsPaymentViewModel injectTopUpsPaymentViewModel(TopUpsPaymentViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Each call assigns a newly built view model and dispatcher. Injecting the same activity twice
     * replaces them rather than reusing the earlier ones.
     */
    private TopUpsPaymentActivity injectTopUpsPaymentActivity(TopUpsPaymentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, topUpsPaymentViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment graph for TopUpsPaymentFragment. It holds its parent activity subcomponent so the
   * fragment can share that activity's dispatcher.
   */
  private static final class TopUpsPaymentFragmentSubcomponentImpl implements TopUpsModule_ContributeTopUpsFragment$common_stagingRelease.TopUpsPaymentFragmentSubcomponent {
    private final TopUpsPaymentFragmentSubcomponentImpl topUpsPaymentFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final TopUpsPaymentActivitySubcomponentImpl topUpsPaymentActivitySubcomponentImpl;

    private TopUpsPaymentFragmentSubcomponentImpl(DaggerAppComponent appComponent, TopUpsPaymentActivitySubcomponentImpl topUpsPaymentActivitySubcomponentImpl, TopUpsPaymentFragment fragment) {
      this.appComponent = appComponent;
      this.topUpsPaymentActivitySubcomponentImpl = topUpsPaymentActivitySubcomponentImpl;
    }

    /**
     * Repositories here are built fresh on every call, so one PaymentViewModel never shares them
     * with another.
     */
    private CarRepository carRepository() {
      return new CarRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context(), (CityDao) appComponent.provideCityDaoProvider.get());
    }

    private ServiceSettingsRepository serviceSettingsRepository() {
      return new ServiceSettingsRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context());
    }

    private CardRepository cardRepository() {
      return new CardRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get(), appComponent.baseConfig());
    }

    /**
     * Config prefs reach PaymentViewModel twice: once through the constructor and again through
     * the field set in injectPaymentViewModel. Both come from provideManagerPrefsProvider.
     */
    private PaymentViewModel paymentViewModel() {
      return injectPaymentViewModel(PaymentViewModel_Factory.newInstance(carRepository(), serviceSettingsRepository(), cardRepository(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get()));
    }

    @Override
    public void inject(TopUpsPaymentFragment fragment) {
      injectTopUpsPaymentFragment(fragment);
    }

    private PaymentViewModel injectPaymentViewModel(PaymentViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * View model, prefs and base config are all read at injection time. A second inject call gives
     * the fragment a different PaymentViewModel.
     */
    private TopUpsPaymentFragment injectTopUpsPaymentFragment(TopUpsPaymentFragment instance) {
      // The fragment uses its parent activity's dispatcher, not the app-level one. Anything it
      // injects therefore resolves against the same 36-entry map, including TopUpsPaymentFragment
      // itself.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, topUpsPaymentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, paymentViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      // baseConfig() comes from the app component, the same source CardRepository uses.
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Per-activity graph for FAQsActivity. Unlike the top-ups graph, it adds no injector entries of
   * its own.
   */
  private static final class FAQsActivitySubcomponentImpl implements ActivityModule_ContributeFAQsActivity.FAQsActivitySubcomponent {
    private final FAQsActivitySubcomponentImpl fAQsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private FAQsActivitySubcomponentImpl(DaggerAppComponent appComponent, FAQsActivity activity) {
      this.appComponent = appComponent;
    }

    private FAQsViewModel fAQsViewModel() {
      // FAQsRepository comes from an app-level provider rather than being constructed here, unlike
      // the repositories in the payment subcomponents.
      return injectFAQsViewModel(FAQsViewModel_Factory.newInstance((FAQsRepository) appComponent.fAQsRepositoryProvider.get()));
    }

    @Override
    public void inject(FAQsActivity activity) {
      injectFAQsActivity(activity);
    }

    private FAQsViewModel injectFAQsViewModel(FAQsViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private FAQsActivity injectFAQsActivity(FAQsActivity instance) {
      // Uses the app-level dispatcher, because this subcomponent contributes no fragment entries
      // of its own. Fragments hosted here can only be injected if the app-level map lists them.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, fAQsViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * The class is static, so it keeps no implicit outer reference. Every parent-scoped provider
   * is reached through the explicit appComponent field, which must point at the parent that owns
   * those providers.
   */
  /**
   * Per-activity graph for SubscriptionActivity, with one factory provider for each of its 15
   * contributed fragments.
   */
  private static final class SubscriptionActivitySubcomponentImpl implements ActivityModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent {
    /**
     * These provider fields are not final, and the map method reads them each time it is
     * called. Each must hold its factory before the first map is built, or the ImmutableMap
     * rejects the null value.
     */
    /**
     * These provider fields are not final because they are assigned in initialize(activity) after
     * construction, not at declaration.
     */
    /**
     * This is stored under ContributeScheduleFragment but produces a ScheduleFutureFragment
     * subcomponent. The map key is ScheduleFutureFragment.class, so that is the class this
     * provider serves.
     */
    private Provider<SubscriptionModule_ContributeScheduleFragment$common_stagingRelease.ScheduleFutureFragmentSubcomponent.Factory> scheduleFutureFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeScheduleCreateFragment$common_stagingRelease.ScheduleCreateFragmentSubcomponent.Factory> scheduleCreateFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeScheduleListCarFragment$common_stagingRelease.ScheduleListFragmentSubcomponent.Factory> scheduleListFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeScheduleEditFragment$common_stagingRelease.ScheduleEditFragmentSubcomponent.Factory> scheduleEditFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease.SelectDateTimeScheduleFragmentSubcomponent.Factory> selectDateTimeScheduleFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeSubscriptionListFragment$common_stagingRelease.SubscriptionListFragmentSubcomponent.Factory> subscriptionListFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease.SubscriptionCompleteFragmentSubcomponent.Factory> subscriptionCompleteFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeSelectServicesMySubsFragment$common_stagingRelease.SelectServicesMySubsFragmentSubcomponent.Factory> selectServicesMySubsFragmentSubcomponentFactoryProvider;

    /**
     * Activity-level subcomponent for SubscriptionActivity. It owns one provider for each fragment
     * subcomponent factory that the subscription screens can request. The fragment subcomponents
     * below reach app-wide bindings through appComponent and activity-level bindings through this
     * object.
     */
    private Provider<SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease.ListSubscribedFragmentSubcomponent.Factory> listSubscribedFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeSubscriptionPaymentHistoryFragment$common_stagingRelease.SubscriptionPaymentHistoryFragmentSubcomponent.Factory> subscriptionPaymentHistoryFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent.Factory> subscriptionPaymentFragmentSubcomponentFactoryProvider;

    /**
     * This is stored under ContributeSubscriptionDetailFragment, and the map pairs it with
     * MySubscriptionDetailFragment.class.
     */
    private Provider<SubscriptionModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent.Factory> mySubscriptionDetailFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeSelectServicesFragment$common_stagingRelease.SelectServicesFragmentSubcomponent.Factory> selectServicesFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent.Factory> raffleDrawFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent.Factory> prizeDetailFragmentSubcomponentFactoryProvider;

    /**
     * Self-reference that the anonymous providers and the child fragment factories receive as
     * their parent. Every fragment subcomponent built from this activity therefore shares this
     * one instance.
     */
    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SubscriptionActivitySubcomponentImpl(DaggerAppComponent appComponent, SubscriptionActivity activity) {
      // appComponent is assigned before initialize(activity) runs, so initialize can rely on it
      // being set.
      this.appComponent = appComponent;
      initialize(activity);
    }

        /**
         * This is stored under ContributeScheduleListCarFragment, and the map pairs it with
         * ScheduleListFragment.class. That is different from ListCarDialogFragment, which comes
         * from the parent's provider.
         */
        private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // Every entry must have a distinct class key, because Guava's ImmutableMap builder
            // throws IllegalArgumentException from build() on a duplicate key. It also rejects
            // null values with a NullPointerException, so every provider field read here must
            // already be assigned when this runs. The size hint of 50 is 35 entries taken from the
            // parent component plus the 15 fragment entries of this activity. A wrong count only
            // changes presizing, not the result.
            return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(50).put(SplashActivity.class, (javax.inject.Provider) appComponent.splashActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (javax.inject.Provider) appComponent.tutorialActivitySubcomponentFactoryProvider).put(MainActivity.class, (javax.inject.Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(CarActivity.class, (javax.inject.Provider) appComponent.carActivitySubcomponentFactoryProvider).put(LoginActivity.class, (javax.inject.Provider) appComponent.loginActivitySubcomponentFactoryProvider).put(TrackingOrderActivity.class, (javax.inject.Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider).put(PromotionsActivity.class, (javax.inject.Provider) appComponent.promotionsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (javax.inject.Provider) appComponent.webViewActivitySubcomponentFactoryProvider).put(ChatMessageActivity.class, (javax.inject.Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider).put(OutAppNotificationActivity.class, (javax.inject.Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider).put(AddressActivity.class, (javax.inject.Provider) appComponent.addressActivitySubcomponentFactoryProvider).put(YourNinjaDetailsActivity.class, (javax.inject.Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider).put(OrderDetailsActivity.class, (javax.inject.Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider).put(NotificationDetailsActivity.class, (javax.inject.Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider).put(MyOrderActivity.class, (javax.inject.Provider) appComponent.myOrderActivitySubcomponentFactoryProvider).put(RecoveryActivity.class, (javax.inject.Provider) appComponent.recoveryActivitySubcomponentFactoryProvider).put(BookOrderActivity.class, (javax.inject.Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider).put(FeedbackCompleteActivity.class, (javax.inject.Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider).put(ShopActivity.class, (javax.inject.Provider) appComponent.shopActivitySubcomponentFactoryProvider).put(SubscriptionActivity.class, (javax.inject.Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider).put(FAQsActivity.class, (javax.inject.Provider) appComponent.fAQsActivitySubcomponentFactoryProvider).put(TopUpsPaymentActivity.class, (javax.inject.Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider).put(UpdateInfoActivity.class, (javax.inject.Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider).put(ViewVideoActivity.class, (javax.inject.Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider).put(SendReviewFragmentDialog.class, (javax.inject.Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider).put(SelectCardFragmentDialog.class, (javax.inject.Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider).put(ServiceInfoFragmentDialog.class, (javax.inject.Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider).put(ListCarDialogFragment.class, (javax.inject.Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider).put(CancelOrderWithReasonDialog.class, (javax.inject.Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider).put(DayScheduleDialog.class, (javax.inject.Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider).put(LastUserDialog.class, (javax.inject.Provider) appComponent.lastUserDialogSubcomponentFactoryProvider).put(TimeScheduleDialog.class, (javax.inject.Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider).put(AddressListDialog.class, (javax.inject.Provider) appComponent.addressListDialogSubcomponentFactoryProvider).put(SubscriptionTopUpDialog.class, (javax.inject.Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider).put(AddVehicleDialog.class, (javax.inject.Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider).put(ListSubscribedFragment.class, (javax.inject.Provider) listSubscribedFragmentSubcomponentFactoryProvider).put(PrizeDetailFragment.class, (javax.inject.Provider) prizeDetailFragmentSubcomponentFactoryProvider).put(RaffleDrawFragment.class, (javax.inject.Provider) raffleDrawFragmentSubcomponentFactoryProvider).put(SubscriptionPaymentFragment.class, (javax.inject.Provider) subscriptionPaymentFragmentSubcomponentFactoryProvider).put(MySubscriptionDetailFragment.class, (javax.inject.Provider) mySubscriptionDetailFragmentSubcomponentFactoryProvider).put(SubscriptionListFragment.class, (javax.inject.Provider) subscriptionListFragmentSubcomponentFactoryProvider).put(ScheduleFutureFragment.class, (javax.inject.Provider) scheduleFutureFragmentSubcomponentFactoryProvider).put(ScheduleEditFragment.class, (javax.inject.Provider) scheduleEditFragmentSubcomponentFactoryProvider).put(ScheduleCreateFragment.class, (javax.inject.Provider) scheduleCreateFragmentSubcomponentFactoryProvider).put(SubscriptionCompleteFragment.class, (javax.inject.Provider) subscriptionCompleteFragmentSubcomponentFactoryProvider).put(ScheduleListFragment.class, (javax.inject.Provider) scheduleListFragmentSubcomponentFactoryProvider).put(SubscriptionPaymentHistoryFragment.class, (javax.inject.Provider) subscriptionPaymentHistoryFragmentSubcomponentFactoryProvider).put(SelectDateTimeScheduleFragment.class, (javax.inject.Provider) selectDateTimeScheduleFragmentSubcomponentFactoryProvider).put(SelectServicesFragment.class, (javax.inject.Provider) selectServicesFragmentSubcomponentFactoryProvider).put(SelectServicesMySubsFragment.class, (javax.inject.Provider) selectServicesMySubsFragmentSubcomponentFactoryProvider).build();
        }

        /**
         * The resulting injector maps each fragment or dialog class to its subcomponent factory.
         * Asking it for a class absent from the map finds no factory there.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            // The second map is always empty, so every lookup depends only on the class-keyed map
            // above. Each call builds a new map and a new injector. Nothing is cached between
            // calls.
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
        }

        /**
         * This is scoped to this activity subcomponent but holds no state of its own. The
         * repository's lifetime is whatever the caller keeps.
         */
        private SubscriptionsRepository subscriptionsRepository() {
            // A new repository is created on every call. Two view models built from here never
            // share one, although both take their CommonAPIs from the same parent provider.
            return new SubscriptionsRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get());
        }

        /**
         * Each call produces a separate view model. Sharing one instance has to be done by whoever
         * calls this.
         */
        private SubscriptionViewModel subscriptionViewModel() {
            // The arguments are evaluated left to right, so preferences, then a fresh repository,
            // then Analytics. The instance returned by the factory goes through
            // injectSubscriptionViewModel before being handed back, so callers always get the
            // result of that step and never the bare factory instance.
            return injectSubscriptionViewModel(SubscriptionViewModel_Factory.newInstance((IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get(), subscriptionsRepository(), (Analytics) appComponent.provideSegmentProvider.get()));
        }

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

		/**
		 * Created for each injection request of a date-time schedule fragment. It keeps both the root
		 * and the owning subscription activity subcomponent, so it can draw from app-wide and
		 * activity-level bindings.
		 */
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

  private static final class RaffleDrawFragmentSubcomponentImpl implements SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent {
    private final RaffleDrawFragmentSubcomponentImpl raffleDrawFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored. Only the app component and the parent activity
     * subcomponent are kept, and the same fragment is handed in again through inject().
     */
    private RaffleDrawFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl,
        RaffleDrawFragment fragment) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public void inject(RaffleDrawFragment fragment) {
      injectRaffleDrawFragment(fragment);
    }

    /**
     * No caching: each call makes a new EmptyViewModel, so every injected fragment gets its own
     * instance.
     */
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      // The config prefs are fetched from the app component's provider on each call. Whether that
      // yields one shared instance is decided by that provider, not here.
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * All four fields are set before inject returns. The fragment must not read them before its
     * injection runs.
     */
    private RaffleDrawFragment injectRaffleDrawFragment(RaffleDrawFragment instance) {
      // The fragment gets the subscription activity's dispatching injector, so any child it
      // injects is looked up in that activity's map, not in one of its own.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Same wiring as the raffle draw fragment: an empty view model plus app prefs and base config,
  // with children resolved through the subscription activity's injector.
  private static final class PrizeDetailFragmentSubcomponentImpl implements SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent {
    private final PrizeDetailFragmentSubcomponentImpl prizeDetailFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private PrizeDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl,
        PrizeDetailFragment fragment) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public void inject(PrizeDetailFragment fragment) {
      injectPrizeDetailFragment(fragment);
    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private PrizeDetailFragment injectPrizeDetailFragment(PrizeDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // The payment fragment gets a full PaymentViewModel instead of an empty one. Its car, card and
  // service-settings repositories are built new for each injection.
  private static final class SubscriptionPaymentFragmentSubcomponentImpl implements SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent {
    private final SubscriptionPaymentFragmentSubcomponentImpl subscriptionPaymentFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private SubscriptionPaymentFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl,
        SubscriptionPaymentFragment fragment) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    private CarRepository carRepository() {
      // The car, service-settings and card repositories all use the CommonAPIs service from
      // provideApiServiceProvider2. The shop repository below uses the APIs service from
      // provideApiServiceProvider instead.
      return new CarRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context(), (CityDao) appComponent.provideCityDaoProvider.get());
    }

    private ServiceSettingsRepository serviceSettingsRepository() {
      return new ServiceSettingsRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context());
    }

    private CardRepository cardRepository() {
      // Unlike the other two repositories, the card repository also needs the prefs and base
      // config, not only the API service.
      return new CardRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get(), appComponent.baseConfig());
    }

    /**
     * Every call builds a new view model with three new repositories. The prefs reach it twice:
     * once as a constructor argument and once more through injectConfigPrefs below.
     */
    private PaymentViewModel paymentViewModel() {
      return injectPaymentViewModel(PaymentViewModel_Factory.newInstance(carRepository(), serviceSettingsRepository(), cardRepository(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get()));
    }

    @Override
    public void inject(SubscriptionPaymentFragment fragment) {
      injectSubscriptionPaymentFragment(fragment);
    }

    private PaymentViewModel injectPaymentViewModel(PaymentViewModel instance) {
      // Config prefs are injected into the view model after construction, as for every view model
      // built in this file.
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SubscriptionPaymentFragment injectSubscriptionPaymentFragment(
        SubscriptionPaymentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, paymentViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // The list fragment's view model depends on the subscription activity's repository. That is why
  // this subcomponent keeps a reference to the activity subcomponent and not only to the app
  // component.
  private static final class ListSubscribedFragmentSubcomponentImpl implements SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease.ListSubscribedFragmentSubcomponent {
    private final ListSubscribedFragmentSubcomponentImpl listSubscribedFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private ListSubscribedFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl,
        ListSubscribedFragment fragment) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    private MySubscriptionViewModel mySubscriptionViewModel() {
      // The repository comes from the parent activity subcomponent rather than being built here.
      // Whether fragments share it depends on that method.
      return injectMySubscriptionViewModel(MySubscriptionViewModel_Factory.newInstance(subscriptionActivitySubcomponentImpl.subscriptionsRepository()));
    }

    @Override
    public void inject(ListSubscribedFragment fragment) {
      injectListSubscribedFragment(fragment);
    }

    private MySubscriptionViewModel injectMySubscriptionViewModel(
        MySubscriptionViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private ListSubscribedFragment injectListSubscribedFragment(ListSubscribedFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, mySubscriptionViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Scope for the shop screen. The shop's five fragments are registered only here, so they can be
  // injected only through this activity's injector, never through the app-wide one.
  private static final class ShopActivitySubcomponentImpl implements ActivityModule_ContributeShopActivity.ShopActivitySubcomponent {
    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl = this;

    /**
     * Subcomponent for one ShopActivity injection. It owns the factory providers for the five shop
     * fragments, which makes it the parent of their subcomponents.
     */
    private Provider<ShopModule_ContributeProductDetailFragment$app_stagingRelease.ProductDetailFragmentSubcomponent.Factory> productDetailFragmentSubcomponentFactoryProvider;

    private Provider<ShopModule_ContributeShopHomeFragment$app_stagingRelease.ShopHomeFragmentSubcomponent.Factory> shopHomeFragmentSubcomponentFactoryProvider;

    private Provider<ShopModule_ContributeSpecialProductsFragment$app_stagingRelease.SpecialProductsFragmentSubcomponent.Factory> specialProductsFragmentSubcomponentFactoryProvider;

    private Provider<ShopModule_ContributeShopPaymentFragment$app_stagingRelease.ShopPaymentFragmentSubcomponent.Factory> shopPaymentFragmentSubcomponentFactoryProvider;

    private Provider<ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease.ShopOrderDetailFragmentSubcomponent.Factory> shopOrderDetailFragmentSubcomponentFactoryProvider;

    private final DaggerAppComponent appComponent;

    /**
     * initialize() must run in the constructor because the five fragment provider fields are not
     * final and are still null until it assigns them. Everything that reads them, the injector map
     * above all, depends on that.
     */
    private ShopActivitySubcomponentImpl(DaggerAppComponent appComponent, ShopActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    /**
     * A new ShopRepository is created on every call. Each ShopViewModel therefore gets its own
     * repository over the shared APIs service.
     */
    private ShopRepository shopRepository() {
      return new ShopRepository((APIs) appComponent.provideApiServiceProvider.get());
    }

    // Injector factories of every app-wide screen and dialog, plus the shop's own fragments
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The map has 40 entries: 24 activities and 11 dialogs from the app component, plus this
      // shop's 5 fragments, which is the builder's expected size. ImmutableMap rejects duplicate
      // keys and null values when built. A class listed twice therefore fails here, and so does a
      // shop-fragment provider read before initialize() has assigned it. The raw Provider casts
      // are needed because each specific factory provider is not assignable to
      // Provider<AndroidInjector.Factory<?>>; the class-level unchecked and rawtypes suppression
      // covers them.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(40).put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider).put(TrackingOrderActivity.class, (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider).put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider).put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider).put(OutAppNotificationActivity.class, (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider).put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider).put(YourNinjaDetailsActivity.class, (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider).put(OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider).put(NotificationDetailsActivity.class, (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider).put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider).put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider).put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider).put(FeedbackCompleteActivity.class, (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider).put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider).put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider).put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider).put(TopUpsPaymentActivity.class, (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider).put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider).put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider).put(SendReviewFragmentDialog.class, (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider).put(SelectCardFragmentDialog.class, (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider).put(ServiceInfoFragmentDialog.class, (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider).put(ListCarDialogFragment.class, (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider).put(CancelOrderWithReasonDialog.class, (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider).put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider).put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider).put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider).put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider).put(SubscriptionTopUpDialog.class, (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider).put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider).put(ProductDetailFragment.class, (Provider) productDetailFragmentSubcomponentFactoryProvider).put(ShopHomeFragment.class, (Provider) shopHomeFragmentSubcomponentFactoryProvider).put(SpecialProductsFragment.class, (Provider) specialProductsFragmentSubcomponentFactoryProvider).put(ShopPaymentFragment.class, (Provider) shopPaymentFragmentSubcomponentFactoryProvider).put(ShopOrderDetailFragment.class, (Provider) shopOrderDetailFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Serves as the fragment injector for this activity's children, combining app-wide entries
     * with the shop fragments.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A fresh injector and a fresh map are built on every call, so nothing is cached between
      // fragments. The second map is always empty, so lookups go by class only. A class with no
      // entry above cannot be injected through this injector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Each call yields a new ShopViewModel, built on a new repository and then member-injected.
     */
    private ShopViewModel shopViewModel() {
      return injectShopViewModel(ShopViewModel_Factory.newInstance(shopRepository()));
    }

    /**
     * Every provider here returns a new factory on each get(); nothing is cached. Each factory is
     * handed this activity subcomponent, so the fragment subcomponents it creates share the
     * activity's bindings. The assignments do not read one another, so their order does not
     * matter.
     */
    private void initialize(final ShopActivity shopActivity) {
      this.productDetailFragmentSubcomponentFactoryProvider = new Provider<ShopModule_ContributeProductDetailFragment$app_stagingRelease.ProductDetailFragmentSubcomponent.Factory>() {
        @Override
        public ShopModule_ContributeProductDetailFragment$app_stagingRelease.ProductDetailFragmentSubcomponent.Factory get() {
          // The app component and this activity subcomponent are passed explicitly, since the
          // factory cannot reach them otherwise.
          return new ProductDetailFragmentSubcomponentFactory(appComponent, shopActivitySubcomponentImpl);
        }
      };
      this.shopHomeFragmentSubcomponentFactoryProvider = new Provider<ShopModule_ContributeShopHomeFragment$app_stagingRelease.ShopHomeFragmentSubcomponent.Factory>() {
        @Override
        public ShopModule_ContributeShopHomeFragment$app_stagingRelease.ShopHomeFragmentSubcomponent.Factory get() {
          return new ShopHomeFragmentSubcomponentFactory(appComponent, shopActivitySubcomponentImpl);
        }
      };
      this.specialProductsFragmentSubcomponentFactoryProvider = new Provider<ShopModule_ContributeSpecialProductsFragment$app_stagingRelease.SpecialProductsFragmentSubcomponent.Factory>() {
        @Override
        public ShopModule_ContributeSpecialProductsFragment$app_stagingRelease.SpecialProductsFragmentSubcomponent.Factory get() {
          return new SpecialProductsFragmentSubcomponentFactory(appComponent, shopActivitySubcomponentImpl);
        }
      };
      this.shopPaymentFragmentSubcomponentFactoryProvider = new Provider<ShopModule_ContributeShopPaymentFragment$app_stagingRelease.ShopPaymentFragmentSubcomponent.Factory>() {
        @Override
        public ShopModule_ContributeShopPaymentFragment$app_stagingRelease.ShopPaymentFragmentSubcomponent.Factory get() {
          return new ShopPaymentFragmentSubcomponentFactory(appComponent, shopActivitySubcomponentImpl);
        }
      };
      this.shopOrderDetailFragmentSubcomponentFactoryProvider = new Provider<ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease.ShopOrderDetailFragmentSubcomponent.Factory>() {
        @Override
        public ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease.ShopOrderDetailFragmentSubcomponent.Factory get() {
          return new ShopOrderDetailFragmentSubcomponentFactory(appComponent, shopActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(ShopActivity activity) {
      injectShopActivity(activity);
    }

    private ShopViewModel injectShopViewModel(ShopViewModel instance) {
      // Members are injected only after the factory has built the instance, so the view model's
      // constructor cannot read configPrefs yet. Anything that needs it must wait until after
      // injection.
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The android injector is set first, so the activity can inject its fragments once its own
     * injection is complete.
     */
    private ShopActivity injectShopActivity(ShopActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, shopViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      // Only ShopActivity receives AppPrefs among the activities here. FeedbackCompleteActivity
      // does not.
      BaseActivity_MembersInjector.injectAppPrefs(instance, (AppPrefs) appComponent.provideAppPrefsProvider.get());
      return instance;
    }
  }

  /**
   * One instance serves a single ShopOrderDetailFragment injection. The fragment argument is not
   * retained. Only the app and shop-activity subcomponents are kept.
   */
  private static final class ShopOrderDetailFragmentSubcomponentImpl
      implements ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease.ShopOrderDetailFragmentSubcomponent {

    private final ShopOrderDetailFragmentSubcomponentImpl shopOrderDetailFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl;

    private ShopOrderDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ShopActivitySubcomponentImpl shopActivitySubcomponentImpl,
          ShopOrderDetailFragment shopOrderDetailFragment) {
      this.appComponent = appComponent;
      this.shopActivitySubcomponentImpl = shopActivitySubcomponentImpl;


    }

    /**
     * A new view model is created on every call. Injecting the same fragment twice gives it two
     * different instances.
     */
    private OrderDetailViewModel orderDetailViewModel() {
      return injectOrderDetailViewModel(OrderDetailViewModel_Factory.newInstance());
    }

    @Override
    public void inject(ShopOrderDetailFragment fragment) {
      injectShopOrderDetailFragment(fragment);
    }

    private OrderDetailViewModel injectOrderDetailViewModel(OrderDetailViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private ShopOrderDetailFragment injectShopOrderDetailFragment(ShopOrderDetailFragment instance) {
      // The fragment gets the shop activity's injector rather than the app component's, so child
      // fragments it injects resolve against the shop activity subcomponent's bindings. All four
      // fragment subcomponents here keep that pairing.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, shopActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, orderDetailViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      // Only the shop fragments that are injected through BaseShopFragment_MembersInjector receive
      // Analytics.
      BaseShopFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ShopPaymentFragment. It reuses PaymentViewModel and its repositories from the
   * common order-booking feature.
   */
  private static final class ShopPaymentFragmentSubcomponentImpl
      implements ShopModule_ContributeShopPaymentFragment$app_stagingRelease.ShopPaymentFragmentSubcomponent {

    private final ShopPaymentFragmentSubcomponentImpl shopPaymentFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl;

    private ShopPaymentFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ShopActivitySubcomponentImpl shopActivitySubcomponentImpl,
          ShopPaymentFragment shopPaymentFragment) {
      this.appComponent = appComponent;
      this.shopActivitySubcomponentImpl = shopActivitySubcomponentImpl;


    }

    /**
     * Each call builds a new repository, so every paymentViewModel() call creates three
     * repositories. No repository is shared between two payment fragment injections.
     */
    private CarRepository carRepository() {
      // Car, service-settings and card repositories all use provideApiServiceProvider2
      // (CommonAPIs). ProductRepository uses provideApiServiceProvider (APIs). Swapping the two
      // yields a ClassCastException at the cast.
      return new CarRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context(), (CityDao) appComponent.provideCityDaoProvider.get());
    }

    private ServiceSettingsRepository serviceSettingsRepository() {
      return new ServiceSettingsRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context());
    }

    private CardRepository cardRepository() {
      // CardRepository also takes the configuration prefs and the base config from the app
      // component, in addition to the API service.
      return new CardRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get(), appComponent.baseConfig());
    }

    private PaymentViewModel paymentViewModel() {
      // PaymentViewModel receives the configuration prefs twice: once as a constructor argument
      // and again through member injection. Whether both are the same object depends on the scope
      // of provideManagerPrefsProvider.
      return injectPaymentViewModel(PaymentViewModel_Factory.newInstance(carRepository(), serviceSettingsRepository(), cardRepository(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get()));
    }

    @Override
    public void inject(ShopPaymentFragment fragment) {
      injectShopPaymentFragment(fragment);
    }

    private PaymentViewModel injectPaymentViewModel(PaymentViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * This fragment gets no Analytics, unlike the other shop fragments here. Code in it cannot
     * assume an analytics field was set by this subcomponent.
     */
    private ShopPaymentFragment injectShopPaymentFragment(ShopPaymentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, shopActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, paymentViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for SpecialProductsFragment, parented by the shop activity subcomponent.
   */
  private static final class SpecialProductsFragmentSubcomponentImpl
      implements ShopModule_ContributeSpecialProductsFragment$app_stagingRelease.SpecialProductsFragmentSubcomponent {

    private final SpecialProductsFragmentSubcomponentImpl specialProductsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl;

    private SpecialProductsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ShopActivitySubcomponentImpl shopActivitySubcomponentImpl,
          SpecialProductsFragment specialProductsFragment) {
      this.appComponent = appComponent;
      this.shopActivitySubcomponentImpl = shopActivitySubcomponentImpl;


    }

    /**
     * This duplicates ShopHomeFragmentSubcomponentImpl.productRepository(). Each subcomponent
     * builds its own ProductRepository, so the two fragments never share one.
     */
    private ProductRepository productRepository() {
      return new ProductRepository((APIs) appComponent.provideApiServiceProvider.get());
    }

    /**
     * SpecialProductsFragment is given a ShopHomeViewModel, not a view model of its own type. It
     * is a fresh instance, separate from the one ShopHomeFragment receives.
     */
    private ShopHomeViewModel shopHomeViewModel() {
      return injectShopHomeViewModel(ShopHomeViewModel_Factory.newInstance(appComponent.context(), productRepository()));
    }

    @Override
    public void inject(SpecialProductsFragment fragment) {
      injectSpecialProductsFragment(fragment);
    }

    private ShopHomeViewModel injectShopHomeViewModel(ShopHomeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SpecialProductsFragment injectSpecialProductsFragment(SpecialProductsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, shopActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, shopHomeViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      BaseShopFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ShopHomeFragment, parented by the shop activity subcomponent.
   */
  private static final class ShopHomeFragmentSubcomponentImpl
      implements ShopModule_ContributeShopHomeFragment$app_stagingRelease.ShopHomeFragmentSubcomponent {

    private final ShopHomeFragmentSubcomponentImpl shopHomeFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl;

    private ShopHomeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ShopActivitySubcomponentImpl shopActivitySubcomponentImpl,
          ShopHomeFragment shopHomeFragment) {
      this.appComponent = appComponent;
      this.shopActivitySubcomponentImpl = shopActivitySubcomponentImpl;


    }

    private ProductRepository productRepository() {
      return new ProductRepository((APIs) appComponent.provideApiServiceProvider.get());
    }

    private ShopHomeViewModel shopHomeViewModel() {
      // The context comes from the app component, not from the fragment or activity being
      // injected.
      return injectShopHomeViewModel(ShopHomeViewModel_Factory.newInstance(appComponent.context(), productRepository()));
    }

    @Override
    public void inject(ShopHomeFragment fragment) {
      injectShopHomeFragment(fragment);
    }

    private ShopHomeViewModel injectShopHomeViewModel(ShopHomeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private ShopHomeFragment injectShopHomeFragment(ShopHomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, shopActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, shopHomeViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      BaseShopFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ProductDetailFragment. Its view model is built with no constructor arguments,
   * so configPrefs, set afterwards, is its only injected dependency.
   */
  private static final class ProductDetailFragmentSubcomponentImpl
      implements ShopModule_ContributeProductDetailFragment$app_stagingRelease.ProductDetailFragmentSubcomponent {

    private final ProductDetailFragmentSubcomponentImpl productDetailFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl;

    private ProductDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ShopActivitySubcomponentImpl shopActivitySubcomponentImpl,
          ProductDetailFragment productDetailFragment) {
      this.appComponent = appComponent;
      this.shopActivitySubcomponentImpl = shopActivitySubcomponentImpl;


    }

    private ProductDetailViewModel productDetailViewModel() {
      return injectProductDetailViewModel(ProductDetailViewModel_Factory.newInstance());
    }

    @Override
    public void inject(ProductDetailFragment fragment) {
      injectProductDetailFragment(fragment);
    }

    private ProductDetailViewModel injectProductDetailViewModel(ProductDetailViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private ProductDetailFragment injectProductDetailFragment(ProductDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, shopActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, productDetailViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      BaseShopFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for FeedbackCompleteActivity. It injects an EmptyViewModel, so the activity
   * receives a view model carrying only the configuration prefs.
   */
  private static final class FeedbackCompleteActivitySubcomponentImpl
      implements ActivityModule_ContributeFeedbackCompleteActivity.FeedbackCompleteActivitySubcomponent {

    private final FeedbackCompleteActivitySubcomponentImpl feedbackCompleteActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private FeedbackCompleteActivitySubcomponentImpl(DaggerAppComponent appComponent,
        FeedbackCompleteActivity feedbackCompleteActivity) {
      this.appComponent = appComponent;


    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(FeedbackCompleteActivity activity) {
      injectFeedbackCompleteActivity(activity);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private FeedbackCompleteActivity injectFeedbackCompleteActivity(FeedbackCompleteActivity instance) {
      // Unlike ShopActivity, this activity's injector comes straight from the app component,
      // because it has no activity subcomponent of its own that binds fragments.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, emptyViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the order-booking activity. It holds factory providers for five fragments
   * whose subcomponent types are declared in the common module.
   */
  private static final class BookOrderActivitySubcomponentImpl
      implements ActivityModule_ContributeBookOrderActivity.BookOrderActivitySubcomponent {

    /**
     * Subcomponent built for one BookOrderActivity injection. It adds the ten booking-flow
     * fragment injectors on top of the app-level ones and builds the activity's OrderViewModel.
     * The class is static, so every link to the root graph goes through the explicit appComponent
     * field.
     */
    /**
     * The module method is named ContributeListServiceFragment, while the subcomponent is
     * BookOrderDetailsFragmentSubcomponent. Search by both names when tracing this binding.
     */
    private Provider<BookOrderModule_ContributeListServiceFragment$common_stagingRelease.BookOrderDetailsFragmentSubcomponent.Factory> bookOrderDetailsFragmentSubcomponentFactoryProvider;

    private Provider<BookOrderModule_ContributeCarWashFragment$common_stagingRelease.CarWashFragmentSubcomponent.Factory> carWashFragmentSubcomponentFactoryProvider;

    private Provider<BookOrderModule_ContributeDonateFragment$common_stagingRelease.DonateFragmentSubcomponent.Factory> donateFragmentSubcomponentFactoryProvider;

    private Provider<BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease.MaintenanceFragmentSubcomponent.Factory> maintenanceFragmentSubcomponentFactoryProvider;

    private Provider<BookOrderModule_ContributeCompleteFragment$common_stagingRelease.OrderCompleteFragmentSubcomponent.Factory> orderCompleteFragmentSubcomponentFactoryProvider;

        /**
         * Passed to each fragment subcomponent factory, so fragments injected under this activity
         * can call back into its binding methods, such as subscriptionsRepository().
         */
        private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl =
                this;
        private final DaggerAppComponent appComponent;

        private Provider<BookOrderModule_ContributePaymentFragment$common_stagingRelease.OrderPaymentFragmentSubcomponent.Factory>
                orderPaymentFragmentSubcomponentFactoryProvider;

        private Provider<BookOrderModule_ContributeScheduleFragment$common_stagingRelease.ScheduleForLaterFragmentSubcomponent.Factory>
                scheduleForLaterFragmentSubcomponentFactoryProvider;

        private Provider<BookOrderModule_ContributeTintingFragment$common_stagingRelease.TintingFragmentSubcomponent.Factory>
                tintingFragmentSubcomponentFactoryProvider;

        private Provider<BookOrderModule_ContributeSetupFixScheduleFragment$common_stagingRelease.SetupScheduleListFragmentSubcomponent.Factory>
                setupScheduleListFragmentSubcomponentFactoryProvider;

        private Provider<BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease.SelectDateTimeFragmentSubcomponent.Factory>
                selectDateTimeFragmentSubcomponentFactoryProvider;

        /**
         * The activity argument is only forwarded to initialize and is not kept as a field. The
         * component reference must be assigned before initialize runs, because the providers
         * created there read it.
         */
        private BookOrderActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                  BookOrderActivity bookOrderActivityArg) {
            this.appComponent = appComponent;

            initialize(bookOrderActivityArg);
        }

        /**
         * The unchecked warning is suppressed here to match the raw Provider casts used when these
         * providers are put into the injector map. Each provider builds a new factory on every
         * get() and caches nothing.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final BookOrderActivity bookOrderActivityArg) {
            // Every fragment factory gets both the root component and this activity subcomponent.
            // That is how fragment-level bindings resolve against the same parent graph the
            // activity used.
            this.orderCompleteFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeCompleteFragment$common_stagingRelease.OrderCompleteFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeCompleteFragment$common_stagingRelease.OrderCompleteFragmentSubcomponent.Factory
                        get() {
                            return new OrderCompleteFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.orderPaymentFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributePaymentFragment$common_stagingRelease.OrderPaymentFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributePaymentFragment$common_stagingRelease.OrderPaymentFragmentSubcomponent.Factory
                        get() {
                            return new OrderPaymentFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.bookOrderDetailsFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeListServiceFragment$common_stagingRelease.BookOrderDetailsFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeListServiceFragment$common_stagingRelease.BookOrderDetailsFragmentSubcomponent.Factory
                        get() {
                            return new BookOrderDetailsFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.scheduleForLaterFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeScheduleFragment$common_stagingRelease.ScheduleForLaterFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeScheduleFragment$common_stagingRelease.ScheduleForLaterFragmentSubcomponent.Factory
                        get() {
                            return new ScheduleForLaterFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.carWashFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeCarWashFragment$common_stagingRelease.CarWashFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeCarWashFragment$common_stagingRelease.CarWashFragmentSubcomponent.Factory
                        get() {
                            return new CarWashFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.tintingFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeTintingFragment$common_stagingRelease.TintingFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeTintingFragment$common_stagingRelease.TintingFragmentSubcomponent.Factory
                        get() {
                            return new TintingFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.donateFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeDonateFragment$common_stagingRelease.DonateFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeDonateFragment$common_stagingRelease.DonateFragmentSubcomponent.Factory
                        get() {
                            return new DonateFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.maintenanceFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease.MaintenanceFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease.MaintenanceFragmentSubcomponent.Factory
                        get() {
                            return new MaintenanceFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.setupScheduleListFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeSetupFixScheduleFragment$common_stagingRelease.SetupScheduleListFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeSetupFixScheduleFragment$common_stagingRelease.SetupScheduleListFragmentSubcomponent.Factory
                        get() {
                            return new SetupScheduleListFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.selectDateTimeFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease.SelectDateTimeFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease.SelectDateTimeFragmentSubcomponent.Factory
                        get() {
                            return new SelectDateTimeFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
        }

        /**
         * Entry point called when the activity injects itself. All field assignment happens in
         * injectBookOrderActivity.
         */
        @Override
        public void inject(BookOrderActivity activity) {
            injectBookOrderActivity(activity);
        }

        /**
         * The only member injected into MapViewModel here is the configuration prefs from the root
         * component. Constructor arguments are supplied separately in mapViewModel().
         */
        private MapViewModel injectMapViewModel(MapViewModel instance) {
            TemplateViewModel_MembersInjector
                    .injectConfigPrefs(instance,
                            (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        /**
         * Same member injection as for MapViewModel. It runs after OrderViewModel_Factory has
         * built the instance with its constructor arguments.
         */
        private OrderViewModel injectOrderViewModel(OrderViewModel instance) {
            TemplateViewModel_MembersInjector
                    .injectConfigPrefs(instance,
                            (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        /**
         * Fills the activity's fields in order: fragment injector, view model, configuration
         * prefs, base config and prefs. Each call to orderViewModel() builds a whole new view
         * model graph, so this method creates one per injected activity. The prefs provider is
         * queried twice, once for the template field and once for the activity's own field.
         */
        private BookOrderActivity injectBookOrderActivity(BookOrderActivity instance) {
            DaggerAppCompatActivity_MembersInjector
                    .injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            TemplateActivity_MembersInjector.injectViewModel(instance, orderViewModel());
            TemplateActivity_MembersInjector
                    .injectConfigurationPrefs(instance,
                            (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            BookOrderActivity_MembersInjector
                    .injectBaseConfig(instance, appComponent.baseConfig());
            BookOrderActivity_MembersInjector
                    .injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        /**
         * Class-keyed injector map that the dispatching injector searches when a fragment or
         * dialog asks to be injected. The expected size of 45 is 35 app-level entries (24
         * activities and 11 dialogs) plus this subcomponent's 10 booking fragments. Guava's
         * builder throws when build() sees the same key twice. A class added here that is already
         * present would therefore fail every time this activity is injected. The raw Provider
         * casts let the typed factory providers fit the wildcard value type.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
                    45)
                    .put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider)
                    .put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider)
                    .put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider)
                    .put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider)
                    .put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider)
                    .put(TrackingOrderActivity.class,
                            (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider)
                    .put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider)
                    .put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider)
                    .put(ChatMessageActivity.class,
                            (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider)
                    .put(OutAppNotificationActivity.class,
                            (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider)
                    .put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider)
                    .put(YourNinjaDetailsActivity.class,
                            (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider)
                    .put(OrderDetailsActivity.class,
                            (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider)
                    .put(NotificationDetailsActivity.class,
                            (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider)
                    .put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider)
                    .put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider)
                    .put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider)
                    .put(FeedbackCompleteActivity.class,
                            (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider)
                    .put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider)
                    .put(SubscriptionActivity.class,
                            (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider)
                    .put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider)
                    .put(TopUpsPaymentActivity.class,
                            (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider)
                    .put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider)
                    .put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider)
                    .put(SendReviewFragmentDialog.class,
                            (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider)
                    .put(SelectCardFragmentDialog.class,
                            (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider)
                    .put(ServiceInfoFragmentDialog.class,
                            (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider)
                    .put(ListCarDialogFragment.class,
                            (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider)
                    .put(CancelOrderWithReasonDialog.class,
                            (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider)
                    .put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider)
                    .put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider)
                    .put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider)
                    .put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider)
                    .put(SubscriptionTopUpDialog.class,
                            (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider)
                    .put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider)
                    .put(OrderCompleteFragment.class,
                            (Provider) orderCompleteFragmentSubcomponentFactoryProvider)
                    .put(OrderPaymentFragment.class,
                            (Provider) orderPaymentFragmentSubcomponentFactoryProvider)
                    .put(BookOrderDetailsFragment.class,
                            (Provider) bookOrderDetailsFragmentSubcomponentFactoryProvider)
                    .put(ScheduleForLaterFragment.class,
                            (Provider) scheduleForLaterFragmentSubcomponentFactoryProvider)
                    .put(CarWashFragment.class, (Provider) carWashFragmentSubcomponentFactoryProvider)
                    .put(TintingFragment.class, (Provider) tintingFragmentSubcomponentFactoryProvider)
                    .put(DonateFragment.class, (Provider) donateFragmentSubcomponentFactoryProvider)
                    .put(MaintenanceFragment.class, (Provider) maintenanceFragmentSubcomponentFactoryProvider)
                    .put(SetupScheduleListFragment.class,
                            (Provider) setupScheduleListFragmentSubcomponentFactoryProvider)
                    .put(SelectDateTimeFragment.class,
                            (Provider) selectDateTimeFragmentSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Builds a new DispatchingAndroidInjector, and with it the full map, on each call. The
         * second, string-keyed map is empty, so lookups depend only on the class keys above. Any
         * fragment class missing from the class map cannot be injected under this activity.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory
                    .newInstance(
                            mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                            ImmutableMap.of());
        }

        /**
         * Builds a new repository on each call, using the root component's API service and base
         * config. Nothing here caches it, so every OrderViewModel gets its own instance.
         */
        private BookOrderRepository bookOrderRepository() {
            return new BookOrderRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(),
                    appComponent.baseConfig());
        }

        /**
         * Uses the same API service provider as the other repositories. A new instance is created
         * per call.
         */
        private MapRepository mapRepository() {
            return new MapRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get());
        }

        /**
         * Built fresh each time orderViewModel() runs and passed into it as a constructor
         * argument. MapViewModel is not looked up from any existing owner here.
         */
        private MapViewModel mapViewModel() {
            return injectMapViewModel(
                    MapViewModel_Factory.newInstance(appComponent.context(), mapRepository()));
        }

        /**
         * Not private in effect for nested classes of this component. The date-time fragment
         * subcomponent calls it through its parent reference, so each of its view models gets a
         * new repository rather than the one OrderViewModel holds.
         */
        private SubscriptionsRepository subscriptionsRepository() {
            return new SubscriptionsRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get());
        }

        /**
         * The arguments must stay in the order OrderViewModel_Factory.newInstance declares:
         * booking repository, map view model, base config, analytics client, subscriptions
         * repository. Calling this method creates five new objects and reuses only what the root
         * providers return.
         */
        private OrderViewModel orderViewModel() {
            return injectOrderViewModel(OrderViewModel_Factory.newInstance(bookOrderRepository(),
                    mapViewModel(), appComponent.baseConfig(), (Analytics) appComponent.provideSegmentProvider.get(),
                    subscriptionsRepository()));
        }
  }

    /**
     * Subcomponent for one SelectDateTimeFragment injection inside a booking activity. It keeps a
     * link to its parent activity subcomponent so it can build repositories through the parent.
     * The fragment argument is not stored as a field.
     */
    private static final class SelectDateTimeFragmentSubcomponentImpl implements
            BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease.SelectDateTimeFragmentSubcomponent {

        /**
         * Self-reference kept the same way as in the activity subcomponent. It gives any anonymous
         * provider inside this class an explicit handle on this instance.
         */
        private final SelectDateTimeFragmentSubcomponentImpl selectDateTimeFragmentSubcomponentImpl =
                this;
        /**
         * Injects SelectDateTimeFragment. Its view model is a TimeScheduleViewModel, and its child
         * injector comes from the book-order activity.
         */
        private final DaggerAppComponent appComponent;

        private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

        /**
         * The parent subcomponent must be the one that created this factory. Otherwise the
         * fragment would resolve its bindings against a different activity graph.
         */
        private SelectDateTimeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                                                       BookOrderActivitySubcomponentImpl
                                                               bookOrderActivitySubcomponentImpl,
                                                       SelectDateTimeFragment selectDateTimeFragmentArg) {
            this.appComponent = appComponent;
            this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
        }

        /**
         * Entry point called when the fragment injects itself. The work is done in
         * injectSelectDateTimeFragment.
         */
        @Override
        public void inject(SelectDateTimeFragment fragment) {
            injectSelectDateTimeFragment(fragment);
        }

        /**
         * Each call builds a new TimeScheduleViewModel with its own subscriptions repository,
         * obtained through the parent activity subcomponent. Member injection runs after
         * construction.
         */
        private TimeScheduleViewModel timeScheduleViewModel() {
            return injectTimeScheduleViewModel(TimeScheduleViewModel_Factory
                    .newInstance(bookOrderActivitySubcomponentImpl.subscriptionsRepository()));
        }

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
     * Injects one OrderPaymentFragment. Its child injector comes from the enclosing book-order
     * activity subcomponent, so anything the fragment injects in turn resolves against that
     * activity's map.
     */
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

    /**
     * A new PaymentViewModel is built on every call; nothing here caches it. Config prefs are set
     * only after the constructor returns, so the view model's constructor must not rely on them.
     */
    private PaymentViewModel paymentViewModel() {
      return injectPaymentViewModel(PaymentViewModel_Factory.newInstance(carRepository(), serviceSettingsRepository(), cardRepository(), appComponent.provideManagerPrefsProvider.get()));
    }

    @Override
    public void inject(OrderPaymentFragment fragment) {
      injectOrderPaymentFragment(fragment);
    }

    private PaymentViewModel injectPaymentViewModel(PaymentViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The fragment receives its own view model instance, created just for this injection, plus
     * prefs and base config from the app component.
     */
    private OrderPaymentFragment injectOrderPaymentFragment(OrderPaymentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, bookOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, paymentViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Injects one OrderCompleteFragment under the book-order activity. The fragment instance passed
   * to the constructor is not stored.
   */
  private static final class OrderCompleteFragmentSubcomponentImpl implements BookOrderModule_ContributeCompleteFragment$common_stagingRelease.OrderCompleteFragmentSubcomponent {
    private final OrderCompleteFragmentSubcomponentImpl orderCompleteFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

    private OrderCompleteFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl,
        OrderCompleteFragment orderCompleteFragment) {

          this.appComponent = appComponent;
          this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;


    }

    /**
     * EmptyViewModel has no constructor dependencies. Like the other view models, it still gets
     * config prefs injected after it is built.
     */
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(OrderCompleteFragment fragment) {
      injectOrderCompleteFragment(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * This differs from the payment fragment only in the analytics member, which is set through
     * the BaseOrderFragment injector from provideSegmentProvider.
     */
    private OrderCompleteFragment injectOrderCompleteFragment(OrderCompleteFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, bookOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      BaseOrderFragment_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Injects RecoveryActivity and owns the factory providers for the three fragments that can be
   * injected inside it.
   */
  private static final class RecoveryActivitySubcomponentImpl implements ActivityModule_ContributeRecoveryActivity.RecoveryActivitySubcomponent {
    private final RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

    private Provider<RecoveryModule_ContributePickupLocationFragment$common_stagingRelease.PickupLocationFragmentSubcomponent.Factory> pickupLocationFragmentSubcomponentFactoryProvider;

    private Provider<RecoveryModule_ContributeRecoveryServiceFragment$common_stagingRelease.RecoveryServicesFragmentSubcomponent.Factory> recoveryServicesFragmentSubcomponentFactoryProvider;

    /**
     * initialize runs before the constructor returns, so the three fragment provider fields are
     * set before any injector map can be built from them.
     */
    private RecoveryActivitySubcomponentImpl(DaggerAppComponent appComponent,
        RecoveryActivity instance) {
      this.appComponent = appComponent;

      initialize(instance);

    }

    /**
     * This map is keyed by the class being injected. The expected size of 38 matches the entries
     * below: 24 activities, 11 dialogs and 3 recovery-scoped fragments. The size is only a
     * capacity hint, but it should follow the entry count. The raw Provider casts are needed
     * because a provider of a specific subcomponent factory is not assignable to a provider of
     * AndroidInjector.Factory under Java generics. ImmutableMap rejects null values and build()
     * rejects duplicate keys, so every provider field must already be set, and a class may appear
     * only once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(38)
          .put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider)
          .put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider)
          .put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider)
          .put(TrackingOrderActivity.class, (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider)
          .put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider)
          .put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider)
          .put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider)
          .put(OutAppNotificationActivity.class, (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider)
          .put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider)
          .put(YourNinjaDetailsActivity.class, (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider)
          .put(OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider)
          .put(NotificationDetailsActivity.class, (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider)
          .put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider)
          .put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider)
          .put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider)
          .put(FeedbackCompleteActivity.class, (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider)
          .put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider)
          .put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider)
          .put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider)
          .put(TopUpsPaymentActivity.class, (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider)
          .put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider)
          .put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider)
          .put(SendReviewFragmentDialog.class, (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider)
          .put(SelectCardFragmentDialog.class, (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider)
          .put(ServiceInfoFragmentDialog.class, (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider)
          .put(ListCarDialogFragment.class, (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider)
          .put(CancelOrderWithReasonDialog.class, (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider)
          .put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider)
          .put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider)
          .put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider)
          .put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider)
          .put(SubscriptionTopUpDialog.class, (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider)
          .put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider)
          .put(MapFragment.class, (Provider) mapFragmentSubcomponentFactoryProvider)
          .put(PickupLocationFragment.class, (Provider) pickupLocationFragmentSubcomponentFactoryProvider)
          .put(RecoveryServicesFragment.class, (Provider) recoveryServicesFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * A fresh map and DispatchingAndroidInjector are built on each call. The activity and each of
     * its fragments therefore get separate injector instances with identical contents. The second,
     * empty map means no injector factories are registered by class name.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * A new AddressRepository is created on each call, so the activity's view model and the pickup
     * fragment's view model never share one.
     */
    private AddressRepository addressRepository() {
      return new AddressRepository(appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    /**
     * This is also uncached. RecoveryViewModel and RecoveryServiceViewModel each receive their own
     * ServiceSettingsRepository.
     */
    private ServiceSettingsRepository serviceSettingsRepository() {
      return new ServiceSettingsRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context());
    }

    /**
     * Unlike the API service and context, the city DAO comes from a provider on the app component.
     */
    private CarRepository carRepository() {
      return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
    }

    /**
     * Three repositories are created here for this view model alone.
     */
    private RecoveryViewModel recoveryViewModel() {
      return injectRecoveryViewModel(RecoveryViewModel_Factory.newInstance(appComponent.context(), addressRepository(), serviceSettingsRepository(), carRepository()));
    }

    /**
     * Each provider hands out a new factory on every get(). recoveryActivitySubcomponentImpl is
     * read when get() runs, and by then the field initializer has already set it to this instance.
     */
    private void initialize(final RecoveryActivity instance) {
      this.mapFragmentSubcomponentFactoryProvider = new Provider<MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory>() {
        @Override
        public MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory get(
            ) {
          return new MM_CMF$_R3_MapFragmentSubcomponentFactory(appComponent, recoveryActivitySubcomponentImpl);
        }
      };
      this.pickupLocationFragmentSubcomponentFactoryProvider = new Provider<RecoveryModule_ContributePickupLocationFragment$common_stagingRelease.PickupLocationFragmentSubcomponent.Factory>() {
        @Override
        public RecoveryModule_ContributePickupLocationFragment$common_stagingRelease.PickupLocationFragmentSubcomponent.Factory get(
            ) {
          return new PickupLocationFragmentSubcomponentFactory(appComponent, recoveryActivitySubcomponentImpl);
        }
      };
      this.recoveryServicesFragmentSubcomponentFactoryProvider = new Provider<RecoveryModule_ContributeRecoveryServiceFragment$common_stagingRelease.RecoveryServicesFragmentSubcomponent.Factory>() {
        @Override
        public RecoveryModule_ContributeRecoveryServiceFragment$common_stagingRelease.RecoveryServicesFragmentSubcomponent.Factory get(
            ) {
          return new RecoveryServicesFragmentSubcomponentFactory(appComponent, recoveryActivitySubcomponentImpl);
        }
      };

    }

    @Override
    public void inject(RecoveryActivity activity) {
      injectRecoveryActivity(activity);
    }

    private RecoveryViewModel injectRecoveryViewModel(RecoveryViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The android injector is set first, and it includes the fragment factories for this activity.
     * Both prefs members are read from provideManagerPrefsProvider. Whether they receive the same
     * object depends on how that provider is scoped.
     */
    private RecoveryActivity injectRecoveryActivity(RecoveryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, recoveryViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      RecoveryActivity_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Injects RecoveryServicesFragment within RecoveryActivity. The fragment instance passed to the
   * constructor is not stored.
   */
  private static final class RecoveryServicesFragmentSubcomponentImpl implements RecoveryModule_ContributeRecoveryServiceFragment$common_stagingRelease.RecoveryServicesFragmentSubcomponent {
    private final RecoveryServicesFragmentSubcomponentImpl recoveryServicesFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl;

    private RecoveryServicesFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl,
        RecoveryServicesFragment recoveryServicesFragment) {

          this.appComponent = appComponent;
          this.recoveryActivitySubcomponentImpl = recoveryActivitySubcomponentImpl;


    }

    /**
     * The repository comes from the recovery activity subcomponent, but that method builds a new
     * one on each call.
     */
    private RecoveryServiceViewModel recoveryServiceViewModel() {
      return injectRecoveryServiceViewModel(RecoveryServiceViewModel_Factory.newInstance(recoveryActivitySubcomponentImpl.serviceSettingsRepository()));
    }

    @Override
    public void inject(RecoveryServicesFragment fragment) {
      injectRecoveryServicesFragment(fragment);
    }

    private RecoveryServiceViewModel injectRecoveryServiceViewModel(RecoveryServiceViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private RecoveryServicesFragment injectRecoveryServicesFragment(RecoveryServicesFragment instance) {
      // The fragment shares the activity's injector map, so it can resolve the map, pickup and
      // recovery-service fragments, but through a newly built injector.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, recoveryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, recoveryServiceViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Injects PickupLocationFragment within RecoveryActivity. The fragment instance passed to the
   * constructor is not stored.
   */
  private static final class PickupLocationFragmentSubcomponentImpl implements RecoveryModule_ContributePickupLocationFragment$common_stagingRelease.PickupLocationFragmentSubcomponent {
    private final PickupLocationFragmentSubcomponentImpl pickupLocationFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl;

    private PickupLocationFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl,
        PickupLocationFragment pickupLocationFragment) {

          this.appComponent = appComponent;
          this.recoveryActivitySubcomponentImpl = recoveryActivitySubcomponentImpl;


    }

    private AddressViewModel addressViewModel() {
      // Manager prefs reach AddressViewModel twice: once as a constructor argument and again
      // through injectConfigPrefs after construction.
      return injectAddressViewModel(AddressViewModel_Factory.newInstance(appComponent.provideManagerPrefsProvider.get(), recoveryActivitySubcomponentImpl.addressRepository()));
    }

    @Override
    public void inject(PickupLocationFragment fragment) {
      injectPickupLocationFragment(fragment);
    }

    private AddressViewModel injectAddressViewModel(AddressViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private PickupLocationFragment injectPickupLocationFragment(PickupLocationFragment instance) {
      // As with the other recovery fragments, the child injector is a new copy built from the
      // recovery activity's map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, recoveryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, addressViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Subcomponent for MapFragment, created under the RecoveryActivity subcomponent. It holds that
  // parent so the fragment's injector resolves against the activity's bindings.
  /**
   * Holds the app component and the recovery activity subcomponent it belongs to.
   */
  private static final class MM_CMF$_R3_MapFragmentSubcomponentImpl implements MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent {
    private final MM_CMF$_R3_MapFragmentSubcomponentImpl mM_CMF$_R3_MapFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl;
    private MM_CMF$_R3_MapFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl, MapFragment fragment) {
      this.appComponent = appComponent;
      this.recoveryActivitySubcomponentImpl = recoveryActivitySubcomponentImpl;
    }

    private MapRepository mapRepository() {
      // A new MapRepository is created on each call. Nothing here caches it, so each MapViewModel
      // gets its own repository around the API service.
      return new MapRepository(appComponent.provideApiServiceProvider2.get());
    }

    private MapViewModel mapViewModel() {
      // The view model is built first and its members are injected second. This order is what
      // leaves config prefs unavailable during construction.
      return injectMapViewModel(MapViewModel_Factory.newInstance(appComponent.context(), mapRepository()));
    }

    @Override
    public void inject(MapFragment mapFragment) {
      injectMapFragment(mapFragment);
    }

    private MapViewModel injectMapViewModel(MapViewModel instance) {
      // Config prefs are set by field injection after the constructor has returned. MapViewModel's
      // constructor must not read them, because they are still unset at that point.
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MapFragment injectMapFragment(MapFragment instance) {
      // Fragments and dialogs nested under MapFragment are looked up through the RecoveryActivity
      // subcomponent's dispatcher, not through a map of MapFragment's own.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, recoveryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Every injection builds a new view model. Injecting the same fragment again replaces its
      // view model rather than reusing the old one.
      BaseFragment_MembersInjector.injectViewModel(instance, mapViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      // The base config comes from the app component and is set last, after the view model and
      // prefs.
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Subcomponent for MyOrderActivity. It adds the three order-list fragment factories to the
  // app-level injector map and injects the activity.
  private static final class MyOrderActivitySubcomponentImpl implements ActivityModule_ContributeMyOrderActivity.MyOrderActivitySubcomponent {
    private final DaggerAppComponent appComponent;
    /**
     * This self-reference lets the anonymous providers in initialize() pass this subcomponent to
     * the child factories.
     */
    private final MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl = this;
    private Provider<MyOrderModule_ContributePagingOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent.Factory> singleOrderTypeFragmentSubcomponentFactoryProvider;
    private Provider<MyOrderModule_ContributeSpecialOrdersFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent.Factory> multiOrderTypeFragmentSubcomponentFactoryProvider;
    private Provider<MyOrderModule_ContributeScheduleOrdersFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent.Factory> scheduleOrdersFragmentSubcomponentFactoryProvider;
    private MyOrderActivitySubcomponentImpl(DaggerAppComponent appComponent,
        MyOrderActivity activity) {
      this.appComponent = appComponent;

      // This must stay in the constructor. It fills the three fragment factory providers that the
      // injector map reads, so they are set before inject() can run.
      initialize(activity);

    }

    /**
     * A new map is built on every call, reading the provider fields at that moment. Any call
     * before initialize() would put null values, which ImmutableMap rejects with a
     * NullPointerException.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Keys are the classes this activity and its fragments may inject: 35 app-level entries plus
      // this activity's three order-list fragments, 38 in all, matching the expected size. The
      // size is only a sizing hint, but ImmutableMap throws at build() if a class is put twice, so
      // each new screen needs exactly one entry here.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(38).put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider).put(TrackingOrderActivity.class, (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider).put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider).put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider).put(OutAppNotificationActivity.class, (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider).put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider).put(YourNinjaDetailsActivity.class, (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider).put(OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider).put(NotificationDetailsActivity.class, (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider).put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider).put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider).put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider).put(FeedbackCompleteActivity.class, (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider).put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider).put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider).put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider).put(TopUpsPaymentActivity.class, (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider).put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider).put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider).put(SendReviewFragmentDialog.class, (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider).put(SelectCardFragmentDialog.class, (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider).put(ServiceInfoFragmentDialog.class, (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider).put(ListCarDialogFragment.class, (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider).put(CancelOrderWithReasonDialog.class, (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider).put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider).put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider).put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider).put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider).put(SubscriptionTopUpDialog.class, (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider).put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider).put(SingleOrderTypeFragment.class, (Provider) singleOrderTypeFragmentSubcomponentFactoryProvider).put(MultiOrderTypeFragment.class, (Provider) multiOrderTypeFragmentSubcomponentFactoryProvider).put(ScheduleOrdersFragment.class, (Provider) scheduleOrdersFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is for keys given as class-name strings and is left empty. A type found in
      // neither map makes DispatchingAndroidInjector.inject throw IllegalArgumentException instead
      // of skipping it.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * A new EmptyViewModel is created on each call, with its config prefs injected before it is
     * returned.
     */
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyOrderActivity activity) {
      // Each get() returns a new factory that holds this activity subcomponent. Fragments created
      // through it therefore reach the activity's injector map, not only the app-level one.
      this.singleOrderTypeFragmentSubcomponentFactoryProvider = new Provider<MyOrderModule_ContributePagingOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent.Factory>() {
        @Override
        public MyOrderModule_ContributePagingOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent.Factory get(
            ) {
          return new MOM_CPOF$_R_SingleOrderTypeFragmentSubcomponentFactory(appComponent, myOrderActivitySubcomponentImpl);
        }
      };
      this.multiOrderTypeFragmentSubcomponentFactoryProvider = new Provider<MyOrderModule_ContributeSpecialOrdersFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent.Factory>() {
        @Override
        public MyOrderModule_ContributeSpecialOrdersFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent.Factory get(
            ) {
          return new MOM_CSOF$_R_MultiOrderTypeFragmentSubcomponentFactory(appComponent, myOrderActivitySubcomponentImpl);
        }
      };
      this.scheduleOrdersFragmentSubcomponentFactoryProvider = new Provider<MyOrderModule_ContributeScheduleOrdersFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent.Factory>() {
        @Override
        public MyOrderModule_ContributeScheduleOrdersFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent.Factory get(
            ) {
          return new MOM_CSOF$_R_ScheduleOrdersFragmentSubcomponentFactory(appComponent, myOrderActivitySubcomponentImpl);
        }
      };

    }

    @Override
    public void inject(MyOrderActivity myOrderActivity) {
      injectMyOrderActivity(myOrderActivity);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MyOrderActivity injectMyOrderActivity(MyOrderActivity instance) {
      // The activity receives a dispatcher that knows its three fragments. The fragments are
      // injected only later, when their subcomponents run, so these factories must exist before
      // the activity attaches them.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // This activity gets the EmptyViewModel. Its only dependency is config prefs, set after
      // construction.
      TemplateActivity_MembersInjector.injectViewModel(instance, emptyViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      // App prefs are injected last, after the base template members. All three values come from
      // app-level providers.
      BaseActivity_MembersInjector.injectAppPrefs(instance, appComponent.provideAppPrefsProvider.get());
      return instance;
    }
  }

  // Subcomponent for ScheduleOrdersFragment, a child of the MyOrderActivity subcomponent.
  private static final class MOM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl implements MyOrderModule_ContributeScheduleOrdersFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent {
    private final DaggerAppComponent appComponent;
    private final MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl;
    private final MOM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl mOM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl = this;
    private MOM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl,
        ScheduleOrdersFragment fragment) {
      this.appComponent = appComponent;
      this.myOrderActivitySubcomponentImpl = myOrderActivitySubcomponentImpl;
    }

    /**
     * Wraps the same API service provider that MapRepository uses and is not cached here.
     */
    private SubscriptionsRepository subscriptionsRepository() {
      return new SubscriptionsRepository(appComponent.provideApiServiceProvider2.get());
    }

    private ScheduleOrdersViewModel scheduleOrdersViewModel() {
      // The service repository comes from the app-level provider. The subscriptions repository is
      // created here, new for each view model.
      return injectScheduleOrdersViewModel(ScheduleOrdersViewModel_Factory.newInstance(appComponent.serviceRepositoryProvider.get(), subscriptionsRepository()));
    }

    @Override
    public void inject(ScheduleOrdersFragment scheduleOrdersFragment) {
      injectScheduleOrdersFragment(scheduleOrdersFragment);
    }

    private ScheduleOrdersViewModel injectScheduleOrdersViewModel(ScheduleOrdersViewModel instance
        ) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private ScheduleOrdersFragment injectScheduleOrdersFragment(ScheduleOrdersFragment instance) {
      // The fragment's own injector delegates to the enclosing MyOrderActivity's dispatcher. Any
      // fragment or dialog attached under it must therefore appear in that activity's 38-entry
      // map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, myOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, scheduleOrdersViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Subcomponent for MultiOrderTypeFragment, a child of the MyOrderActivity subcomponent.
  private static final class MOM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl implements MyOrderModule_ContributeSpecialOrdersFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent {
    private final DaggerAppComponent appComponent;
    private final MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl;
    private final MOM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl mOM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl = this;
    private MOM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl,
        MultiOrderTypeFragment fragment) {
      this.appComponent = appComponent;
      this.myOrderActivitySubcomponentImpl = myOrderActivitySubcomponentImpl;
    }

    private MultiOrderTypeViewModel multiOrderTypeViewModel() {
      // Only the service repository is needed. Config prefs are added afterwards by member
      // injection.
      return injectMultiOrderTypeViewModel(MultiOrderTypeViewModel_Factory.newInstance(appComponent.serviceRepositoryProvider.get()));
    }

    @Override
    public void inject(MultiOrderTypeFragment multiOrderTypeFragment) {
      injectMultiOrderTypeFragment(multiOrderTypeFragment);
    }

    private MultiOrderTypeViewModel injectMultiOrderTypeViewModel(MultiOrderTypeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MultiOrderTypeFragment injectMultiOrderTypeFragment(MultiOrderTypeFragment instance) {
      // The fragment's injector delegates to the activity's dispatcher, the same as its two
      // sibling fragments.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, myOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, multiOrderTypeViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Subcomponent for SingleOrderTypeFragment, a child of the MyOrderActivity subcomponent.
  private static final class MOM_CPOF$_R_SingleOrderTypeFragmentSubcomponentImpl implements MyOrderModule_ContributePagingOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent {
    private final DaggerAppComponent appComponent;
    private final MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl;
    private final MOM_CPOF$_R_SingleOrderTypeFragmentSubcomponentImpl mOM_CPOF$_R_SingleOrderTypeFragmentSubcomponentImpl = this;
    private MOM_CPOF$_R_SingleOrderTypeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl,
        SingleOrderTypeFragment fragment) {
      this.appComponent = appComponent;
      this.myOrderActivitySubcomponentImpl = myOrderActivitySubcomponentImpl;
    }

    private SingleOrderTypeViewModel singleOrderTypeViewModel() {
      // Takes the app-level service repository. Config prefs are added after construction.
      return injectSingleOrderTypeViewModel(SingleOrderTypeViewModel_Factory.newInstance(appComponent.serviceRepositoryProvider.get()));
    }

    @Override
    public void inject(SingleOrderTypeFragment singleOrderTypeFragment) {
      injectSingleOrderTypeFragment(singleOrderTypeFragment);
    }

    private SingleOrderTypeViewModel injectSingleOrderTypeViewModel(SingleOrderTypeViewModel instance
        ) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SingleOrderTypeFragment injectSingleOrderTypeFragment(SingleOrderTypeFragment instance) {
      // As with its siblings, children of this fragment resolve through the MyOrderActivity map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, myOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, singleOrderTypeViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for one NotificationDetailsActivity injection. The view model is created per
   * inject() call and is not shared with other screens.
   */
  private static final class NotificationDetailsActivitySubcomponentImpl implements ActivityModule_ContributeNotificationActivity.NotificationDetailsActivitySubcomponent {
    private final NotificationDetailsActivitySubcomponentImpl notificationDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private NotificationDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent, NotificationDetailsActivity activity) {
      this.appComponent = appComponent;
    }

    private NotificationListViewModel notificationListViewModel() {
      // The repository comes from the app-level provider, while the view model wrapped around it
      // is new each time.
      return injectNotificationListViewModel(NotificationListViewModel_Factory.newInstance(appComponent.notificationRepositoryProvider.get()));
    }

    @Override
    public void inject(NotificationDetailsActivity activity) {
      injectNotificationDetailsActivity(activity);
    }

    private NotificationListViewModel injectNotificationListViewModel(
        NotificationListViewModel instance) {
      // Config prefs are set only after the constructor returns, so they are not available inside
      // the view model's constructor.
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private NotificationDetailsActivity injectNotificationDetailsActivity(
        NotificationDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The view model is created during injection, so a second inject() on the same activity
      // replaces its view model with a new instance.
      TemplateActivity_MembersInjector.injectViewModel(instance, notificationListViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for OrderDetailsActivity. It builds its own BookOrderRepository and
   * NotificationListViewModel, and neither is shared with other activities or earlier injections.
   */
  private static final class OrderDetailsActivitySubcomponentImpl implements ActivityModule_ContributeOrderDetailsActivity.OrderDetailsActivitySubcomponent {
    private final OrderDetailsActivitySubcomponentImpl orderDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private OrderDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent, OrderDetailsActivity activity) {
      this.appComponent = appComponent;
    }

    private BookOrderRepository bookOrderRepository() {
      // A new repository on every call: two calls give two separate instances over the same API
      // service and config.
      return new BookOrderRepository(appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    private NotificationListViewModel notificationListViewModel() {
      return injectNotificationListViewModel(NotificationListViewModel_Factory.newInstance(appComponent.notificationRepositoryProvider.get()));
    }

    private OrderDetailsViewModel orderDetailsViewModel() {
      // The NotificationListViewModel passed here is a fresh instance, separate from the one any
      // other screen holds.
      return injectOrderDetailsViewModel(OrderDetailsViewModel_Factory.newInstance(bookOrderRepository(), appComponent.provideSegmentProvider.get(), notificationListViewModel()));
    }

    @Override
    public void inject(OrderDetailsActivity activity) {
      injectOrderDetailsActivity(activity);
    }

    private NotificationListViewModel injectNotificationListViewModel(
        NotificationListViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private OrderDetailsViewModel injectOrderDetailsViewModel(OrderDetailsViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, orderDetailsViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for YourNinjaDetailsActivity. The NinjaRepository is built once per view model
   * and is not kept by the subcomponent.
   */
  private static final class YourNinjaDetailsActivitySubcomponentImpl implements ActivityModule_ContributeNinjaDetailsActivity.YourNinjaDetailsActivitySubcomponent {
    private final YourNinjaDetailsActivitySubcomponentImpl yourNinjaDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private YourNinjaDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent, YourNinjaDetailsActivity activity) {
      this.appComponent = appComponent;
    }

    private NinjaRepository ninjaRepository() {
      return new NinjaRepository(appComponent.provideApiServiceProvider2.get());
    }

    private NinjaDetailsViewModel ninjaDetailsViewModel() {
      return injectNinjaDetailsViewModel(NinjaDetailsViewModel_Factory.newInstance(ninjaRepository()));
    }

    @Override
    public void inject(YourNinjaDetailsActivity activity) {
      injectYourNinjaDetailsActivity(activity);
    }

    private NinjaDetailsViewModel injectNinjaDetailsViewModel(NinjaDetailsViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private YourNinjaDetailsActivity injectYourNinjaDetailsActivity(
        YourNinjaDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, ninjaDetailsViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for AddressActivity. It differs from its sibling activity subcomponents by owning
   * a dispatching injector and a child factory for MapFragment.
   */
  private static final class AddressActivitySubcomponentImpl implements ActivityModule_ContributeConfirmLocationActivity.AddressActivitySubcomponent {
    private final AddressActivitySubcomponentImpl addressActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

    private AddressActivitySubcomponentImpl(DaggerAppComponent appComponent, AddressActivity activity) {
      this.appComponent = appComponent;
      // Must run inside the constructor. The map built for this activity reads
      // mapFragmentSubcomponentFactoryProvider, which stays null until initialize() assigns it.
      initialize(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Keyed by class: the 35 app-level entries plus MapFragment, which is why the expected size
      // is 36. MapFragment appears only in this map, so a MapFragment can be injected only through
      // the injector built here. ImmutableMap's build() throws IllegalArgumentException on a
      // duplicate key, and put rejects null values, so every provider field read here must already
      // be assigned.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(36).put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider).put(TrackingOrderActivity.class, (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider).put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider).put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider).put(OutAppNotificationActivity.class, (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider).put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider).put(YourNinjaDetailsActivity.class, (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider).put(OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider).put(NotificationDetailsActivity.class, (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider).put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider).put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider).put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider).put(FeedbackCompleteActivity.class, (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider).put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider).put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider).put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider).put(TopUpsPaymentActivity.class, (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider).put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider).put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider).put(SendReviewFragmentDialog.class, (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider).put(SelectCardFragmentDialog.class, (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider).put(ServiceInfoFragmentDialog.class, (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider).put(ListCarDialogFragment.class, (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider).put(CancelOrderWithReasonDialog.class, (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider).put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider).put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider).put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider).put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider).put(SubscriptionTopUpDialog.class, (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider).put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider).put(MapFragment.class, (Provider) mapFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new map and a new dispatching injector on every call; nothing is cached. Each
     * injected AddressActivity and MapFragment therefore holds its own instance. The string-keyed
     * map is empty, so lookups succeed only by class.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private AddressRepository addressRepository() {
      return new AddressRepository(appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    private AddressViewModel addressViewModel() {
      // Prefs reach this view model twice: once as a constructor argument and again through
      // injectConfigPrefs below. Both come from the same provider.
      return injectAddressViewModel(AddressViewModel_Factory.newInstance(appComponent.provideManagerPrefsProvider.get(), addressRepository()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddressActivity activity) {
      // Each get() returns a new factory bound to this activity subcomponent. This is how
      // MapFragment subcomponents reach this activity's injector as well as the app-level
      // providers.
      this.mapFragmentSubcomponentFactoryProvider = new Provider<MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory>() {
        @Override
        public MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory get() {
          return new MM_CMF$_R2_MapFragmentSubcomponentFactory(appComponent, addressActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(AddressActivity activity) {
      injectAddressActivity(activity);
    }

    private AddressViewModel injectAddressViewModel(AddressViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private AddressActivity injectAddressActivity(AddressActivity instance) {
      // Unlike the sibling activities, this one receives its own dispatching injector instead of
      // the app-level one. That injector is the one holding the MapFragment entry, so fragments
      // hosted here depend on it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, addressViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      // The AddressActivity fields are filled in addition to the TemplateActivity ones. Prefs come
      // from the same provider as the configuration prefs above.
      AddressActivity_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      AddressActivity_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      AddressActivity_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Child of AddressActivitySubcomponentImpl. It keeps that parent to reuse its dispatching
   * injector, and reads every other binding from the app component.
   */
  private static final class MM_CMF$_R2_MapFragmentSubcomponentImpl implements MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent {
    private final MM_CMF$_R2_MapFragmentSubcomponentImpl mM_CMF$_R2_MapFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final AddressActivitySubcomponentImpl addressActivitySubcomponentImpl;

    private MM_CMF$_R2_MapFragmentSubcomponentImpl(DaggerAppComponent appComponent, AddressActivitySubcomponentImpl addressActivitySubcomponentImpl, MapFragment fragment) {
      this.appComponent = appComponent;
      this.addressActivitySubcomponentImpl = addressActivitySubcomponentImpl;
    }

    private MapRepository mapRepository() {
      return new MapRepository(appComponent.provideApiServiceProvider2.get());
    }

    private MapViewModel mapViewModel() {
      // Unlike the other view models here, this one also takes the app-level context.
      return injectMapViewModel(MapViewModel_Factory.newInstance(appComponent.context(), mapRepository()));
    }

    @Override
    public void inject(MapFragment fragment) {
      injectMapFragment(fragment);
    }

    private MapViewModel injectMapViewModel(MapViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MapFragment injectMapFragment(MapFragment instance) {
      // The fragment's injector comes from the enclosing AddressActivity subcomponent, so anything
      // injected from inside the fragment resolves against the same class map, including
      // MapFragment itself.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, addressActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, mapViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for OutAppNotificationActivity. It fills BaseOutAppActivity and
   * OutAppNotificationActivity fields rather than TemplateActivity ones, and its view model is a
   * BaseOrderViewModel built with a fresh repository and notification list view model.
   */
  private static final class OutAppNotificationActivitySubcomponentImpl implements ActivityModule_ContributeOutAppNotificationActivity.OutAppNotificationActivitySubcomponent {
    private final OutAppNotificationActivitySubcomponentImpl outAppNotificationActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private OutAppNotificationActivitySubcomponentImpl(DaggerAppComponent appComponent, OutAppNotificationActivity activity) {
      this.appComponent = appComponent;
    }

    private BookOrderRepository bookOrderRepository() {
      return new BookOrderRepository(appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    private NotificationListViewModel notificationListViewModel() {
      return injectNotificationListViewModel(NotificationListViewModel_Factory.newInstance(appComponent.notificationRepositoryProvider.get()));
    }

    private BaseOrderViewModel baseOrderViewModel() {
      return injectBaseOrderViewModel(BaseOrderViewModel_Factory.newInstance(bookOrderRepository(), appComponent.provideSegmentProvider.get(), notificationListViewModel()));
    }

    @Override
    public void inject(OutAppNotificationActivity activity) {
      injectOutAppNotificationActivity(activity);
    }

    private NotificationListViewModel injectNotificationListViewModel(
        NotificationListViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private BaseOrderViewModel injectBaseOrderViewModel(BaseOrderViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private OutAppNotificationActivity injectOutAppNotificationActivity(
        OutAppNotificationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseOutAppActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      OutAppNotificationActivity_MembersInjector.injectViewModel(instance, baseOrderViewModel());
      // Prefs are written to two fields, here and in the configuration prefs above; both come from
      // the same provider.
      OutAppNotificationActivity_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Injects ChatMessageActivity, building a new ChatMessageViewModel for each injection.
   */
  private static final class ChatMessageActivitySubcomponentImpl implements ActivityModule_ContributeChatMessageActivity.ChatMessageActivitySubcomponent {
    private final ChatMessageActivitySubcomponentImpl chatMessageActivitySubcomponentImpl = this;
    
    private final DaggerAppComponent appComponent;
    private ChatMessageActivitySubcomponentImpl(DaggerAppComponent appComponent, ChatMessageActivity activity) {
        this.appComponent = appComponent;
    }
    
    /**
     * Not cached. Every call constructs a view model from the shared service repository, then
     * field-injects its prefs.
     */
    private ChatMessageViewModel chatMessageViewModel() {
      return injectChatMessageViewModel(ChatMessageViewModel_Factory.newInstance(appComponent.serviceRepositoryProvider.get()));
    }

    @Override
    public void inject(ChatMessageActivity activity) {
      injectChatMessageActivity(activity);
    }

    /**
     * Constructor injection happens first; config prefs are set afterwards, so they are not
     * available inside the view model's constructor.
     */
    private ChatMessageViewModel injectChatMessageViewModel(ChatMessageViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private ChatMessageActivity injectChatMessageActivity(ChatMessageActivity instance) {
      // ChatMessageActivity gets the app-level dispatcher, so its fragments can only resolve
      // app-level factories. Fragments bound only inside TrackingOrderActivity are not reachable
      // here.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The view model is injected before the configuration and app prefs; all three are set
      // before inject returns.
      TemplateActivity_MembersInjector.injectViewModel(instance, chatMessageViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseActivity_MembersInjector.injectAppPrefs(instance, appComponent.provideAppPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Injects WebViewActivity with an EmptyViewModel. Unlike the chat and promotions activities, no
   * app prefs are injected.
   */
  private static final class WebViewActivitySubcomponentImpl implements ActivityModule_ContributeWebViewActivity.WebViewActivitySubcomponent {
    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl = this;
    
    private final DaggerAppComponent appComponent;
    private WebViewActivitySubcomponentImpl(DaggerAppComponent appComponent, WebViewActivity activity) {
        this.appComponent = appComponent;
    }
    
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    /**
     * Even the empty view model receives config prefs, keeping every view model's prefs field set
     * after injection.
     */
    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, emptyViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Injects PromotionsActivity with a view model backed by a new PromotionRepository.
   */
  private static final class PromotionsActivitySubcomponentImpl implements ActivityModule_ContributePromotionsActivity.PromotionsActivitySubcomponent {
    private final PromotionsActivitySubcomponentImpl promotionsActivitySubcomponentImpl = this;
    
    private final DaggerAppComponent appComponent;
    private PromotionsActivitySubcomponentImpl(DaggerAppComponent appComponent, PromotionsActivity activity) {
        this.appComponent = appComponent;
    }
    
    /**
     * Built per call from provideApiServiceProvider, not provideApiServiceProvider2, which the
     * tracking and map repositories use.
     */
    private PromotionRepository promotionRepository() {
      return new PromotionRepository(appComponent.provideApiServiceProvider.get());
    }

    private AllPromotionsViewModel allPromotionsViewModel() {
      return injectAllPromotionsViewModel(AllPromotionsViewModel_Factory.newInstance(promotionRepository()));
    }

    @Override
    public void inject(PromotionsActivity activity) {
      injectPromotionsActivity(activity);
    }

    private AllPromotionsViewModel injectAllPromotionsViewModel(AllPromotionsViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private PromotionsActivity injectPromotionsActivity(PromotionsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, allPromotionsViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseActivity_MembersInjector.injectAppPrefs(instance, appComponent.provideAppPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Activity-scoped graph that adds fragment factories for TrackingOrderFragment and MapFragment
   * on top of the app-level ones.
   */
  private static final class TrackingOrderActivitySubcomponentImpl implements ActivityModule_ContributeOrderServiceActivity.TrackingOrderActivitySubcomponent {
    private Provider<MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

    private Provider<TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease.TrackingOrderFragmentSubcomponent.Factory> trackingOrderFragmentSubcomponentFactoryProvider;

    private final TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl = this;
    
    private final DaggerAppComponent appComponent;
    private TrackingOrderActivitySubcomponentImpl(DaggerAppComponent appComponent, TrackingOrderActivity activity) {
        this.appComponent = appComponent;
        // Must run in the constructor, before any inject call. The injector map reads the two
        // fragment provider fields, and ImmutableMap rejects null values, so building the map
        // while those fields are unset would throw.
        initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Holds 37 entries: the 35 app-level factories plus TrackingOrderFragment and MapFragment,
      // which only this activity's graph can build. ImmutableMap.build() throws on a duplicate
      // class key, so a class added here and in the app-level map fails at build time. The raw
      // Provider casts are why unchecked warnings are suppressed.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37).put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider).put(TrackingOrderActivity.class, (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider).put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider).put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider).put(OutAppNotificationActivity.class, (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider).put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider).put(YourNinjaDetailsActivity.class, (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider).put(OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider).put(NotificationDetailsActivity.class, (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider).put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider).put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider).put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider).put(FeedbackCompleteActivity.class, (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider).put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider).put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider).put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider).put(TopUpsPaymentActivity.class, (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider).put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider).put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider).put(SendReviewFragmentDialog.class, (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider).put(SelectCardFragmentDialog.class, (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider).put(ServiceInfoFragmentDialog.class, (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider).put(ListCarDialogFragment.class, (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider).put(CancelOrderWithReasonDialog.class, (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider).put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider).put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider).put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider).put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider).put(SubscriptionTopUpDialog.class, (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider).put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider).put(TrackingOrderFragment.class, (Provider) trackingOrderFragmentSubcomponentFactoryProvider).put(MapFragment.class, (Provider) mapFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a fresh map and dispatcher on every call, so nothing is cached between injections.
     * The second map is empty, so lookups rely only on the class-keyed map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New repository per call, backed by the second API service provider.
     */
    private SubscriptionsRepository subscriptionsRepository() {
      return new SubscriptionsRepository(appComponent.provideApiServiceProvider2.get());
    }

    /**
     * Also takes the app's base config alongside the second API service.
     */
    private BookOrderRepository bookOrderRepository() {
      return new BookOrderRepository(appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    private TrackingOrderViewModel trackingOrderViewModel() {
      // Arguments must stay in TrackingOrderViewModel's constructor order: service repository,
      // subscriptions repository, segment, then book-order repository. Each injection builds new
      // repositories, while the service repository and segment come from app-level providers.
      return injectTrackingOrderViewModel(TrackingOrderViewModel_Factory.newInstance(appComponent.serviceRepositoryProvider.get(), subscriptionsRepository(), appComponent.provideSegmentProvider.get(), bookOrderRepository()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TrackingOrderActivity activity) {
        this.trackingOrderFragmentSubcomponentFactoryProvider = new Provider<TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease.TrackingOrderFragmentSubcomponent.Factory>() {
        @Override
        public TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease.TrackingOrderFragmentSubcomponent.Factory get() {
          return new TrackingOrderFragmentSubcomponentFactory(appComponent, trackingOrderActivitySubcomponentImpl);
        }
      }
      ;
        this.mapFragmentSubcomponentFactoryProvider = new Provider<MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory>() {
        @Override
        public MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory get() {
          return new MM_CMF$_R_MapFragmentSubcomponentFactory(appComponent, trackingOrderActivitySubcomponentImpl);
        }
      }
      ;
    }

    @Override
    public void inject(TrackingOrderActivity activity) {
      injectTrackingOrderActivity(activity);
    }

    private TrackingOrderViewModel injectTrackingOrderViewModel(TrackingOrderViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private TrackingOrderActivity injectTrackingOrderActivity(TrackingOrderActivity instance) {
      // The activity gets this subcomponent's dispatcher rather than the app-level one. Without
      // it, TrackingOrderFragment and MapFragment would find no factory when they inject
      // themselves.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, trackingOrderViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * MapFragment subcomponent created under TrackingOrderActivity. It keeps both the root graph and
   * that activity's subcomponent so it can reuse the activity's dispatcher.
   */
  private static final class MM_CMF$_R_MapFragmentSubcomponentImpl implements MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent {
    private final MM_CMF$_R_MapFragmentSubcomponentImpl mM_CMF$_R_MapFragmentSubcomponentImpl = this;
    
    private final DaggerAppComponent appComponent;
    private final TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl;
    private MM_CMF$_R_MapFragmentSubcomponentImpl(DaggerAppComponent appComponent, TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl, MapFragment fragment) {
        this.appComponent = appComponent;
        this.trackingOrderActivitySubcomponentImpl = trackingOrderActivitySubcomponentImpl;
    }
    
    private MapRepository mapRepository() {
      return new MapRepository(appComponent.provideApiServiceProvider2.get());
    }

    /**
     * The view model receives the component's context and a new MapRepository on each injection.
     */
    private MapViewModel mapViewModel() {
      return injectMapViewModel(MapViewModel_Factory.newInstance(appComponent.context(), mapRepository()));
    }

    @Override
    public void inject(MapFragment fragment) {
      injectMapFragment(fragment);
    }

    private MapViewModel injectMapViewModel(MapViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MapFragment injectMapFragment(MapFragment instance) {
      // The fragment shares the tracking activity's dispatcher, so fragments nested inside it
      // resolve against the same 37 entries, including MapFragment and TrackingOrderFragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, trackingOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, mapViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      // Base config is fetched from the root graph on each injection.
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * TrackingOrderFragment subcomponent, also nested under TrackingOrderActivity, injecting an
   * EmptyViewModel.
   */
  private static final class TrackingOrderFragmentSubcomponentImpl implements TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease.TrackingOrderFragmentSubcomponent {
    private final TrackingOrderFragmentSubcomponentImpl trackingOrderFragmentSubcomponentImpl = this;
    
    private final DaggerAppComponent appComponent;
    private final TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl;
    private TrackingOrderFragmentSubcomponentImpl(DaggerAppComponent appComponent, TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl, TrackingOrderFragment fragment) {
        this.appComponent = appComponent;
        this.trackingOrderActivitySubcomponentImpl = trackingOrderActivitySubcomponentImpl;
    }
    
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(TrackingOrderFragment fragment) {
      injectTrackingOrderFragment(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private TrackingOrderFragment injectTrackingOrderFragment(TrackingOrderFragment instance) {
      // Same dispatcher as the parent activity, so nested fragments see the activity-scoped
      // fragment factories and every app-level one.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, trackingOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for one LoginActivity instance. It owns the factory providers for the five login
   * fragments and reads every other binding through appComponent. A new instance is made for each
   * activity it injects.
   */
  /**
   * Login activity graph, holding providers for the login and city-selection fragment factories.
   */
  private static final class LoginActivitySubcomponentImpl implements ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent {
    private Provider<LoginModule_ContributeLoginFragment$app_stagingRelease.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_ContributeSelectCityFragment$app_stagingRelease.SelectCityFragmentSubcomponent.Factory> selectCityFragmentSubcomponentFactoryProvider;
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<LoginModule_ContributeSignUpFragment$app_stagingRelease.SignUpFragmentSubcomponent.Factory> signUpFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_ContributeVerifyCodeFragment$app_stagingRelease.VerifyCodeFragmentSubcomponent.Factory> verifyCodeFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_ContributeSelectCountryFragment$app_stagingRelease.SelectCountryFragmentSubcomponent.Factory> selectCountryFragmentSubcomponentFactoryProvider;

    private LoginActivitySubcomponentImpl(DaggerAppComponent appComponent, LoginActivity loginActivityParam) {
      this.appComponent = appComponent;
      initialize(loginActivityParam);

    }

    /**
     * Builds the class-to-injector-factory lookup used for every injection under the login screen.
     * It holds the 35 app-level activity and dialog entries plus this subcomponent's 5 login
     * fragments, so 35 + 5 = 40, which matches the expected size. Adding or removing an entry
     * should keep that figure in step. A repeated class key makes build() throw
     * IllegalArgumentException. A null provider fails at put().
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Each provider is cast to raw Provider because the stored factory types differ from the
      // map's value type. The class-level SuppressWarnings covers these unchecked casts.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              40)
          .put(
              SplashActivity.class,
              ((Provider) appComponent.splashActivitySubcomponentFactoryProvider))
          .put(
              TutorialActivity.class,
              ((Provider) appComponent.tutorialActivitySubcomponentFactoryProvider))
          .put(
              MainActivity.class,
              ((Provider) appComponent.mainActivitySubcomponentFactoryProvider))
          .put(
              CarActivity.class,
              ((Provider) appComponent.carActivitySubcomponentFactoryProvider))
          .put(
              LoginActivity.class,
              ((Provider) appComponent.loginActivitySubcomponentFactoryProvider))
          .put(
              TrackingOrderActivity.class,
              ((Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider))
          .put(
              PromotionsActivity.class,
              ((Provider) appComponent.promotionsActivitySubcomponentFactoryProvider))
          .put(
              WebViewActivity.class,
              ((Provider) appComponent.webViewActivitySubcomponentFactoryProvider))
          .put(
              ChatMessageActivity.class,
              ((Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider))
          .put(
              OutAppNotificationActivity.class,
              ((Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider))
          .put(
              AddressActivity.class,
              ((Provider) appComponent.addressActivitySubcomponentFactoryProvider))
          .put(
              YourNinjaDetailsActivity.class,
              ((Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider))
          .put(
              OrderDetailsActivity.class,
              ((Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider))
          .put(
              NotificationDetailsActivity.class,
              ((Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider))
          .put(
              MyOrderActivity.class,
              ((Provider) appComponent.myOrderActivitySubcomponentFactoryProvider))
          .put(
              RecoveryActivity.class,
              ((Provider) appComponent.recoveryActivitySubcomponentFactoryProvider))
          .put(
              BookOrderActivity.class,
              ((Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider))
          .put(
              FeedbackCompleteActivity.class,
              ((Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider))
          .put(
              ShopActivity.class,
              ((Provider) appComponent.shopActivitySubcomponentFactoryProvider))
          .put(
              SubscriptionActivity.class,
              ((Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider))
          .put(
              FAQsActivity.class,
              ((Provider) appComponent.fAQsActivitySubcomponentFactoryProvider))
          .put(
              TopUpsPaymentActivity.class,
              ((Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider))
          .put(
              UpdateInfoActivity.class,
              ((Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider))
          .put(
              ViewVideoActivity.class,
              ((Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider))
          .put(
              SendReviewFragmentDialog.class,
              ((Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider))
          .put(
              SelectCardFragmentDialog.class,
              ((Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider))
          .put(
              ServiceInfoFragmentDialog.class,
              ((Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider))
          .put(
              ListCarDialogFragment.class,
              ((Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider))
          .put(
              CancelOrderWithReasonDialog.class,
              ((Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider))
          .put(
              DayScheduleDialog.class,
              ((Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider))
          .put(
              LastUserDialog.class,
              ((Provider) appComponent.lastUserDialogSubcomponentFactoryProvider))
          .put(
              TimeScheduleDialog.class,
              ((Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider))
          .put(
              AddressListDialog.class,
              ((Provider) appComponent.addressListDialogSubcomponentFactoryProvider))
          .put(
              SubscriptionTopUpDialog.class,
              ((Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider))
          .put(
              AddVehicleDialog.class,
              ((Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider))
          .put(
              LoginFragment.class,
              ((Provider) loginFragmentSubcomponentFactoryProvider))
          .put(
              SignUpFragment.class,
              ((Provider) signUpFragmentSubcomponentFactoryProvider))
          .put(
              VerifyCodeFragment.class,
              ((Provider) verifyCodeFragmentSubcomponentFactoryProvider))
          .put(
              SelectCountryFragment.class,
              ((Provider) selectCountryFragmentSubcomponentFactoryProvider))
          .put(
              SelectCityFragment.class,
              ((Provider) selectCityFragmentSubcomponentFactoryProvider))
          .build();
    }

    /**
     * A new map and dispatcher are built on every call, so nothing is cached between the activity
     * and its fragments. The second, string-keyed map is always empty: lookup here is by class
     * only.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * A new EmptyViewModel is created on every call; nothing in this subcomponent keeps it.
     */
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    /**
     * Must run from the constructor, before any inject call. Until it runs, the five fragment
     * provider fields are null, and building the lookup map would fail on them. Each get() returns
     * a new factory bound to this login subcomponent, so fragments created through it can read the
     * login-level providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivity loginActivityParam) {
      this.loginFragmentSubcomponentFactoryProvider =
          new Provider<LoginModule_ContributeLoginFragment$app_stagingRelease.LoginFragmentSubcomponent.Factory>() {
            @Override
            public LoginModule_ContributeLoginFragment$app_stagingRelease.LoginFragmentSubcomponent.Factory get() {
              return new LoginFragmentSubcomponentFactory(appComponent, loginActivitySubcomponentImpl);
            }
          };
      this.signUpFragmentSubcomponentFactoryProvider =
          new Provider<LoginModule_ContributeSignUpFragment$app_stagingRelease.SignUpFragmentSubcomponent.Factory>() {
            @Override
            public LoginModule_ContributeSignUpFragment$app_stagingRelease.SignUpFragmentSubcomponent.Factory get() {
              return new SignUpFragmentSubcomponentFactory(appComponent, loginActivitySubcomponentImpl);
            }
          };
      this.verifyCodeFragmentSubcomponentFactoryProvider =
          new Provider<LoginModule_ContributeVerifyCodeFragment$app_stagingRelease.VerifyCodeFragmentSubcomponent.Factory>() {
            @Override
            public LoginModule_ContributeVerifyCodeFragment$app_stagingRelease.VerifyCodeFragmentSubcomponent.Factory get() {
              return new VerifyCodeFragmentSubcomponentFactory(appComponent, loginActivitySubcomponentImpl);
            }
          };
      this.selectCountryFragmentSubcomponentFactoryProvider =
          new Provider<LoginModule_ContributeSelectCountryFragment$app_stagingRelease.SelectCountryFragmentSubcomponent.Factory>() {
            @Override
            public LoginModule_ContributeSelectCountryFragment$app_stagingRelease.SelectCountryFragmentSubcomponent.Factory get() {
              return new SelectCountryFragmentSubcomponentFactory(appComponent, loginActivitySubcomponentImpl);
            }
          };
      this.selectCityFragmentSubcomponentFactoryProvider =
          new Provider<LoginModule_ContributeSelectCityFragment$app_stagingRelease.SelectCityFragmentSubcomponent.Factory>() {
            @Override
            public LoginModule_ContributeSelectCityFragment$app_stagingRelease.SelectCityFragmentSubcomponent.Factory get() {
              return new LM_CSCF$_R_SelectCityFragmentSubcomponentFactory(appComponent, loginActivitySubcomponentImpl);
            }
          };
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Config prefs are set after construction, so the EmptyViewModel constructor must not rely on
     * them.
     */
    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Members are set from the top of the class hierarchy downward: the Dagger activity base, then
     * TemplateActivity, then BaseActivity, then LoginActivity's own fields. The view model handed
     * to TemplateActivity is a new EmptyViewModel with its config prefs already set. Whether the
     * three provideManagerPrefsProvider.get() calls return one instance depends on that binding's
     * scope.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(
          instance, emptyViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      BaseActivity_MembersInjector.injectAppPrefs(
          instance,
          appComponent.provideAppPrefsProvider.get());
      LoginActivity_MembersInjector.injectPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      LoginActivity_MembersInjector.injectAnalytics(
          instance,
          appComponent.provideSegmentProvider.get());
      LoginActivity_MembersInjector.injectSocketManager(
          instance,
          appComponent.socketManagerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one SelectCityFragment, created as a child of the login subcomponent. It
   * keeps a reference to that parent so the fragment can use the login-level dispatcher.
   */
  private static final class LM_CSCF$_R_SelectCityFragmentSubcomponentImpl implements LoginModule_ContributeSelectCityFragment$app_stagingRelease.SelectCityFragmentSubcomponent {
    private final LM_CSCF$_R_SelectCityFragmentSubcomponentImpl lM_CSCF$_R_SelectCityFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private LM_CSCF$_R_SelectCityFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl, SelectCityFragment instance) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;

    }

    /**
     * A new CarRepository is built for each SelectCityViewModel. It takes the second API service,
     * the app context and the city DAO from the app component.
     */
    private CarRepository carRepository() {
      return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
    }

    /**
     * A new view model is made for each injected fragment. Its config prefs are set before it is
     * returned.
     */
    private SelectCityViewModel selectCityViewModel() {
      return injectSelectCityViewModel(SelectCityViewModel_Factory.newInstance(carRepository()));
    }

    @Override
    public void inject(SelectCityFragment fragment) {
      injectSelectCityFragment(fragment);
    }

    private SelectCityViewModel injectSelectCityViewModel(SelectCityViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The fragment receives the dispatcher from the enclosing login subcomponent, not from the app
     * component. This lets a nested fragment or dialog resolve both the login fragments and the
     * app-level entries. Superclass members are set first, and the view model before prefs and
     * config.
     */
    private SelectCityFragment injectSelectCityFragment(SelectCityFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, loginActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(
          instance, selectCityViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(
          instance,
          appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for one SelectCountryFragment. Like the city subcomponent, it keeps the login
   * subcomponent so the fragment shares the login-level dispatcher.
   */
  private static final class SelectCountryFragmentSubcomponentImpl implements LoginModule_ContributeSelectCountryFragment$app_stagingRelease.SelectCountryFragmentSubcomponent {
    private final SelectCountryFragmentSubcomponentImpl selectCountryFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private SelectCountryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
        SelectCountryFragment instance) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;

    }

    /**
     * The country view model depends only on the app context, then has its config prefs set. A new
     * one is made for each fragment.
     */
    private SelectCountryViewModel selectCountryViewModel() {
      return injectSelectCountryViewModel(SelectCountryViewModel_Factory.newInstance(appComponent.context()));
    }

    @Override
    public void inject(SelectCountryFragment fragment) {
      injectSelectCountryFragment(fragment);
    }

    private SelectCountryViewModel injectSelectCountryViewModel(SelectCountryViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The order matches the city fragment: dispatcher from the login subcomponent, then a new view
     * model, then prefs and base config from the app component.
     */
    private SelectCountryFragment injectSelectCountryFragment(SelectCountryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, loginActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(
          instance, selectCountryViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(
          instance,
          appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for one VerifyCodeFragment under the login subcomponent. Each view model it
   * builds gets its own repositories; none are cached here.
   */
  private static final class VerifyCodeFragmentSubcomponentImpl implements LoginModule_ContributeVerifyCodeFragment$app_stagingRelease.VerifyCodeFragmentSubcomponent {
    private final VerifyCodeFragmentSubcomponentImpl verifyCodeFragmentSubcomponentImpl = this;

    /**
     * Fragment injection goes through the login activity subcomponent's injector, so anything this
     * fragment hosts must be registered in that activity's map. Analytics are injected last, after
     * the base fragment fields.
     */
    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private VerifyCodeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
        VerifyCodeFragment instance) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;

    }

    /**
     * This repository uses provideApiServiceProvider. The map and car repositories use
     * provideApiServiceProvider2. These are separate bindings, and swapping them changes which API
     * service the repository talks to.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(appComponent.provideApiServiceProvider.get(), appComponent.context());
    }

    /**
     * The second API service is used here, the same binding the car repository uses.
     */
    private MapRepository mapRepository() {
      return new MapRepository(appComponent.provideApiServiceProvider2.get());
    }

    private MapViewModel mapViewModel() {
      return injectMapViewModel(MapViewModel_Factory.newInstance(appComponent.context(), mapRepository()));
    }

    /**
     * Builds a new MapViewModel for each VerifyCodeViewModel; no other view model shares it. It
     * already has its config prefs set when passed in. The arguments are evaluated left to right,
     * so the login repository is created before the map view model.
     */
    private VerifyCodeViewModel verifyCodeViewModel() {
      return injectVerifyCodeViewModel(VerifyCodeViewModel_Factory.newInstance(loginRepository(), appComponent.context(), appComponent.provideAppPrefsProvider.get(), mapViewModel(), appComponent.provideSegmentProvider.get()));
    }

    @Override
    public void inject(VerifyCodeFragment fragment) {
      injectVerifyCodeFragment(fragment);
    }

    /**
     * Only config prefs are set here. The context and repository come in through the factory call
     * in mapViewModel().
     */
    private MapViewModel injectMapViewModel(MapViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private VerifyCodeViewModel injectVerifyCodeViewModel(VerifyCodeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private VerifyCodeFragment injectVerifyCodeFragment(VerifyCodeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, loginActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, verifyCodeViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      VerifyCodeFragment_MembersInjector.injectAnalytics(
          instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Scope for a single LoginFragment injection. The repository and view model are created on each
   * inject call and are not shared with other fragments.
   */
  private static final class LoginFragmentSubcomponentImpl
      implements LoginModule_ContributeLoginFragment$app_stagingRelease.LoginFragmentSubcomponent {
    private final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private LoginFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
        LoginFragment fragment) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    /**
     * Creates a new LoginRepository on every call. It uses the first API service binding, while
     * CityRepository below uses the second, so the two are separate bindings.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(appComponent.provideApiServiceProvider.get(), appComponent.context());
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * Config prefs are injected after LoginViewModel_Factory has constructed the instance, so the
     * constructor cannot read them.
     */
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private LoginViewModel loginViewModel() {
      return injectLoginViewModel(LoginViewModel_Factory.newInstance(loginRepository(), appComponent.context()));
    }

    /**
     * The view model passed to BaseFragment is created here, so every injection of a LoginFragment
     * gets its own LoginViewModel and LoginRepository.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, loginActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, loginViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      LoginFragment_MembersInjector.injectAnalytics(
          instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Scope for a single SignUpFragment injection. It needs both a login and a city repository and
   * creates a fresh copy of each per injection.
   */
  private static final class SignUpFragmentSubcomponentImpl
      implements LoginModule_ContributeSignUpFragment$app_stagingRelease.SignUpFragmentSubcomponent {
    private final SignUpFragmentSubcomponentImpl signUpFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private SignUpFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
        SignUpFragment fragment) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    private LoginRepository loginRepository() {
      return new LoginRepository(appComponent.provideApiServiceProvider.get(), appComponent.context());
    }

    /**
     * Unlike LoginRepository, this takes the second API service binding plus the city DAO from the
     * root component.
     */
    private CityRepository cityRepository() {
      return new CityRepository(
          appComponent.provideApiServiceProvider2.get(),
          appComponent.context(),
          appComponent.provideCityDaoProvider.get());
    }

    private SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The argument order (context, login repository, city repository) has to match what
     * SignUpViewModel_Factory.newInstance expects. Config prefs are only set after construction.
     */
    private SignUpViewModel signUpViewModel() {
      return injectSignUpViewModel(SignUpViewModel_Factory.newInstance(appComponent.context(), loginRepository(), cityRepository()));
    }

    @Override
    public void inject(SignUpFragment fragment) {
      injectSignUpFragment(fragment);
    }

    /**
     * The fields are filled in the same order as in the other login fragments: Android injector,
     * view model, prefs, base config, then analytics.
     */
    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, loginActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, signUpViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      SignUpFragment_MembersInjector.injectAnalytics(
          instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for a single CarActivity. It owns the providers for the car flow fragments, which
   * are not visible from the root map.
   */
  private static final class CarActivitySubcomponentImpl
      implements ActivityModule_ContributeCarActivity.CarActivitySubcomponent {
    private Provider<CarModule_ContributeSelectModelYearFragment$common_stagingRelease.SelectModelYearFragmentSubcomponent.Factory>
        selectModelYearFragmentSubcomponentFactoryProvider;

    private Provider<CarModule_ContributeSelectManufacturerFragment$common_stagingRelease.SelectManufacturerFragmentSubcomponent.Factory>
        selectManufacturerFragmentSubcomponentFactoryProvider;

    private Provider<CarModule_ContributePlateCodeFragment$common_stagingRelease.PlateCodeFragmentSubcomponent.Factory>
        plateCodeFragmentSubcomponentFactoryProvider;

    private Provider<CarModule_ContributeEditVehicleFragment$common_stagingRelease.EditVehicleFragmentSubcomponent.Factory>
        editVehicleFragmentSubcomponentFactoryProvider;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * initialize must run before dispatchingAndroidInjectorOfObject is used, because the map reads
     * the four provider fields it assigns.
     */
    private CarActivitySubcomponentImpl(DaggerAppComponent appComponent, CarActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    /**
     * Combines the app-wide activity and dialog factories with the four car fragment factories
     * that exist only in this subcomponent, 39 keys in all (35 from the root plus 4 local). The
     * expected size only presizes the builder, but ImmutableMap.build() throws
     * IllegalArgumentException if the same class is put twice, so each class may appear once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              39)
          .put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider)
          .put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider)
          .put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider)
          .put(
              TrackingOrderActivity.class,
              (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider)
          .put(
              PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider)
          .put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider)
          .put(
              ChatMessageActivity.class,
              (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider)
          .put(
              OutAppNotificationActivity.class,
              (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider)
          .put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider)
          .put(
              YourNinjaDetailsActivity.class,
              (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider)
          .put(
              OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider)
          .put(
              NotificationDetailsActivity.class,
              (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider)
          .put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider)
          .put(
              RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider)
          .put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider)
          .put(
              FeedbackCompleteActivity.class,
              (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider)
          .put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider)
          .put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider)
          .put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider)
          .put(
              TopUpsPaymentActivity.class,
              (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider)
          .put(
              UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider)
          .put(
              ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider)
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
          .put(
              DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider)
          .put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider)
          .put(
              TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider)
          .put(
              AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider)
          .put(
              SubscriptionTopUpDialog.class,
              (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider)
          .put(
              AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider)
          .put(SelectModelYearFragment.class, (Provider) selectModelYearFragmentSubcomponentFactoryProvider)
          .put(
              SelectManufacturerFragment.class,
              (Provider) selectManufacturerFragmentSubcomponentFactoryProvider)
          .put(PlateCodeFragment.class, (Provider) plateCodeFragmentSubcomponentFactoryProvider)
          .put(EditVehicleFragment.class, (Provider) editVehicleFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * A new map and a new injector are built on every call. The second, empty map means no
     * injectors are looked up by class name. A class with no entry in the first map cannot be
     * injected through this injector, so a fragment hosted by CarActivity must be listed above.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    /**
     * Runs from the constructor before any injection. Each provider captures this subcomponent and
     * returns a new factory on every get(), so nothing is cached between fragment injections.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CarActivity activity) {
      this.selectModelYearFragmentSubcomponentFactoryProvider =
          new Provider<CarModule_ContributeSelectModelYearFragment$common_stagingRelease.SelectModelYearFragmentSubcomponent.Factory>() {
            @Override
            public CarModule_ContributeSelectModelYearFragment$common_stagingRelease.SelectModelYearFragmentSubcomponent.Factory get() {
              return new SelectModelYearFragmentSubcomponentFactory(
                  appComponent, carActivitySubcomponentImpl);
            }
          };
      this.selectManufacturerFragmentSubcomponentFactoryProvider =
          new Provider<CarModule_ContributeSelectManufacturerFragment$common_stagingRelease.SelectManufacturerFragmentSubcomponent.Factory>() {
            @Override
            public CarModule_ContributeSelectManufacturerFragment$common_stagingRelease.SelectManufacturerFragmentSubcomponent.Factory get() {
              return new SelectManufacturerFragmentSubcomponentFactory(
                  appComponent, carActivitySubcomponentImpl);
            }
          };
      this.plateCodeFragmentSubcomponentFactoryProvider =
          new Provider<CarModule_ContributePlateCodeFragment$common_stagingRelease.PlateCodeFragmentSubcomponent.Factory>() {
            @Override
            public CarModule_ContributePlateCodeFragment$common_stagingRelease.PlateCodeFragmentSubcomponent.Factory get() {
              return new PlateCodeFragmentSubcomponentFactory(
                  appComponent, carActivitySubcomponentImpl);
            }
          };
      this.editVehicleFragmentSubcomponentFactoryProvider =
          new Provider<CarModule_ContributeEditVehicleFragment$common_stagingRelease.EditVehicleFragmentSubcomponent.Factory>() {
            @Override
            public CarModule_ContributeEditVehicleFragment$common_stagingRelease.EditVehicleFragmentSubcomponent.Factory get() {
              return new EditVehicleFragmentSubcomponentFactory(
                  appComponent, carActivitySubcomponentImpl);
            }
          };
    }

    @Override
    public void inject(CarActivity activity) {
      injectCarActivity(activity);
    }

    /**
     * Config prefs are set after the constructor has returned, so they are not yet available
     * inside the EmptyViewModel constructor.
     */
    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * CarActivity receives this subcomponent's injector rather than the root one, because only
     * this map registers the four car fragments. Its view model is an EmptyViewModel built fresh
     * for each injection.
     */
    private CarActivity injectCarActivity(CarActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, emptyViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(
          instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Scope for a single EditVehicleFragment injection. It reaches root bindings through
   * appComponent and the car activity subcomponent through carActivitySubcomponentImpl.
   */
  private static final class EditVehicleFragmentSubcomponentImpl
      implements CarModule_ContributeEditVehicleFragment$common_stagingRelease.EditVehicleFragmentSubcomponent {
    private final EditVehicleFragmentSubcomponentImpl editVehicleFragmentSubcomponentImpl = this;

    // Injects an EditVehicleFragment through the fragment injector of the enclosing
    // CarActivitySubcomponentImpl.
    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    private EditVehicleFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        CarActivitySubcomponentImpl carActivitySubcomponentImpl,
        EditVehicleFragment fragment) {
      this.appComponent = appComponent;
      this.carActivitySubcomponentImpl = carActivitySubcomponentImpl;
    }

    /**
     * Takes the same inputs as CityRepository (second API service, context, city DAO) and is
     * created anew on each call.
     */
    private CarRepository carRepository() {
      return new CarRepository(
          appComponent.provideApiServiceProvider2.get(),
          appComponent.context(),
          appComponent.provideCityDaoProvider.get());
    }

    /**
     * Unlike the other repositories here, this one takes the base config instead of the context.
     */
    private BookOrderRepository bookOrderRepository() {
      return new BookOrderRepository(
          appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    /**
     * Builds a PlateCodeViewModel with fresh car and book order repositories, while the photo
     * repository comes from a root provider. Config prefs are set only after the constructor has
     * run.
     */
    private PlateCodeViewModel plateCodeViewModel() {
      return injectPlateCodeViewModel(
          PlateCodeViewModel_Factory.newInstance(
              appComponent.context(),
              carRepository(),
              appComponent.photoRepositoryProvider.get(),
              bookOrderRepository()));
    }

    @Override
    public void inject(EditVehicleFragment fragment) {
      injectEditVehicleFragment(fragment);
    }

    /**
     * Like the other view model injectors here, this sets the config prefs only after the instance
     * exists, so they are absent during construction.
     */
    private PlateCodeViewModel injectPlateCodeViewModel(PlateCodeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * EditVehicleFragment is passed to PlateCodeFragment_MembersInjector, so it must be a
     * PlateCodeFragment. It receives the same members, in the same order, as
     * injectPlateCodeFragment.
     */
    private EditVehicleFragment injectEditVehicleFragment(EditVehicleFragment instance) {
      // The fragment's own injector comes from the parent activity subcomponent. Anything this
      // fragment injects is then looked up in the activity's class map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, carActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, plateCodeViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      PlateCodeFragment_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  // Injects a PlateCodeFragment. Each collaborator built here is rebuilt on every call; only the
  // root's providers are shared.
  private static final class PlateCodeFragmentSubcomponentImpl implements CarModule_ContributePlateCodeFragment$common_stagingRelease.PlateCodeFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    private final PlateCodeFragmentSubcomponentImpl plateCodeFragmentSubcomponentImpl = this;

    private PlateCodeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CarActivitySubcomponentImpl carActivitySubcomponentImpl, PlateCodeFragment fragment) {
      this.appComponent = appComponent;
      this.carActivitySubcomponentImpl = carActivitySubcomponentImpl;

    }

    /**
     * Builds a new repository on each call. Two view models never share one CarRepository through
     * this method.
     */
    private CarRepository carRepository() {
      return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
    }

    /**
     * Like carRepository(), this returns a new instance on each call.
     */
    private BookOrderRepository bookOrderRepository() {
      return new BookOrderRepository(appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    /**
     * The instance from newInstance is finished by injectPlateCodeViewModel before it is returned.
     * Its constructor therefore cannot see configPrefs, which is only set afterwards.
     */
    private PlateCodeViewModel plateCodeViewModel() {
      return injectPlateCodeViewModel(PlateCodeViewModel_Factory.newInstance(appComponent.context(), carRepository(), appComponent.photoRepositoryProvider.get(), bookOrderRepository()));
    }

    /**
     * Entry point for the fragment. Every member is set before this returns, so the fragment must
     * call it before reading any of them.
     */
    @Override
    public void inject(PlateCodeFragment fragment) {
      injectPlateCodeFragment(fragment);
    }

    /**
     * Sets configPrefs after construction and returns the same instance, so calls can chain.
     */
    private PlateCodeViewModel injectPlateCodeViewModel(PlateCodeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The view model is injected before prefs and config. The fragment must not rely on prefs or
     * config being present when its view model setter runs.
     */
    private PlateCodeFragment injectPlateCodeFragment(PlateCodeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, carActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, plateCodeViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      PlateCodeFragment_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  // Injects a SelectManufacturerFragment. Unlike the plate-code fragment, it gets no analytics
  // member.
  private static final class SelectManufacturerFragmentSubcomponentImpl implements CarModule_ContributeSelectManufacturerFragment$common_stagingRelease.SelectManufacturerFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    private final SelectManufacturerFragmentSubcomponentImpl selectManufacturerFragmentSubcomponentImpl = this;

    private SelectManufacturerFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CarActivitySubcomponentImpl carActivitySubcomponentImpl, SelectManufacturerFragment fragment) {
      this.appComponent = appComponent;
      this.carActivitySubcomponentImpl = carActivitySubcomponentImpl;

    }

    private CarRepository carRepository() {
      return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
    }

    /**
     * Its view model needs only a CarRepository, and a fresh one is built per call.
     */
    private SelectManufacturerViewModel selectManufacturerViewModel() {
      return injectSelectManufacturerViewModel(SelectManufacturerViewModel_Factory.newInstance(carRepository()));
    }

    @Override
    public void inject(SelectManufacturerFragment fragment) {
      injectSelectManufacturerFragment(fragment);
    }

    private SelectManufacturerViewModel injectSelectManufacturerViewModel(
        SelectManufacturerViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * These are the same base-fragment members as PlateCodeFragment, without injectAnalytics.
     */
    private SelectManufacturerFragment injectSelectManufacturerFragment(
        SelectManufacturerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, carActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, selectManufacturerViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Injects a SelectModelYearFragment. Its view model also receives the application context.
  private static final class SelectModelYearFragmentSubcomponentImpl implements CarModule_ContributeSelectModelYearFragment$common_stagingRelease.SelectModelYearFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    private final SelectModelYearFragmentSubcomponentImpl selectModelYearFragmentSubcomponentImpl = this;

    private SelectModelYearFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CarActivitySubcomponentImpl carActivitySubcomponentImpl, SelectModelYearFragment fragment) {
      this.appComponent = appComponent;
      this.carActivitySubcomponentImpl = carActivitySubcomponentImpl;

    }

    private CarRepository carRepository() {
      return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
    }

    /**
     * Argument order follows the factory's parameters: repository first, then context. Swapping
     * them will not compile.
     */
    private SelectModelYearViewModel selectModelYearViewModel() {
      return injectSelectModelYearViewModel(SelectModelYearViewModel_Factory.newInstance(carRepository(), appComponent.context()));
    }

    @Override
    public void inject(SelectModelYearFragment fragment) {
      injectSelectModelYearFragment(fragment);
    }

    private SelectModelYearViewModel injectSelectModelYearViewModel(
        SelectModelYearViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SelectModelYearFragment injectSelectModelYearFragment(
        SelectModelYearFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, carActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, selectModelYearViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // One instance of this class serves one MainActivity injection. It owns the factory providers
  // for every fragment subcomponent hosted by that activity, so fragments resolve their bindings
  // through it.
  // Scope for MainActivity. Its fragment injector can resolve every root-level activity and dialog
  // factory, plus the twelve fragment factories held in the fields below.
  private static final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private Provider<MainModule_ContributeHomeFragment$app_stagingRelease.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeMyOrderFragment$app_stagingRelease.MyOrderFragmentSubcomponent.Factory> myOrderFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent.Factory> singleOrderTypeFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeScheduleOrderFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent.Factory> scheduleOrdersFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeSpecialOrderFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent.Factory> multiOrderTypeFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributePaymentFragment$app_stagingRelease.PaymentFragmentSubcomponent.Factory> paymentFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeMyRidesFragment$app_stagingRelease.MyRidesFragmentSubcomponent.Factory> myRidesFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeFAQsFragment$app_stagingRelease.FAQsFragmentSubcomponent.Factory> fAQsFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeInviteFriendsFragment$app_stagingRelease.InviteFriendsFragmentSubcomponent.Factory> inviteFriendsFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeContactFragment$app_stagingRelease.ContactFragmentSubcomponent.Factory> contactFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeNotificationFragment$app_stagingRelease.NotificationFragmentSubcomponent.Factory> notificationFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeMySubscriptionFragment$app_stagingRelease.MySubscriptionFragmentSubcomponent.Factory> mySubscriptionFragmentSubcomponentFactoryProvider;

    /**
     * initialize(activity) runs last in the constructor, after appComponent is assigned. Work
     * inside it may read the root's providers.
     */
    private MainActivitySubcomponentImpl(DaggerAppComponent appComponent, MainActivity activity) {
      this.appComponent = appComponent;

      initialize(activity);

    }

    /**
     * The declared type is Map but the value is an ImmutableMap. Callers must not mutate it,
     * because put or remove throws UnsupportedOperationException.
     */
    @SuppressWarnings("MixedMutabilityReturnType")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The expected size of 47 matches the entries: 24 activities, 11 dialogs and 12 fragments.
      // It is only a sizing hint, so a wrong count still works. A duplicate key makes build()
      // throw IllegalArgumentException, so each class may appear only once. ImmutableMap rejects
      // null values, so every fragment factory field read here must already be set when this runs.
      // The raw Provider casts are needed because generics are invariant: a Provider of a specific
      // subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>. The class-level
      // suppressions exist for these casts.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(47).put(SplashActivity.class, ((Provider) appComponent.splashActivitySubcomponentFactoryProvider)).put(TutorialActivity.class, ((Provider) appComponent.tutorialActivitySubcomponentFactoryProvider)).put(MainActivity.class, ((Provider) appComponent.mainActivitySubcomponentFactoryProvider)).put(CarActivity.class, ((Provider) appComponent.carActivitySubcomponentFactoryProvider)).put(LoginActivity.class, ((Provider) appComponent.loginActivitySubcomponentFactoryProvider)).put(TrackingOrderActivity.class, ((Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider)).put(PromotionsActivity.class, ((Provider) appComponent.promotionsActivitySubcomponentFactoryProvider)).put(WebViewActivity.class, ((Provider) appComponent.webViewActivitySubcomponentFactoryProvider)).put(ChatMessageActivity.class, ((Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider)).put(OutAppNotificationActivity.class, ((Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider)).put(AddressActivity.class, ((Provider) appComponent.addressActivitySubcomponentFactoryProvider)).put(YourNinjaDetailsActivity.class, ((Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider)).put(OrderDetailsActivity.class, ((Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider)).put(NotificationDetailsActivity.class, ((Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider)).put(MyOrderActivity.class, ((Provider) appComponent.myOrderActivitySubcomponentFactoryProvider)).put(RecoveryActivity.class, ((Provider) appComponent.recoveryActivitySubcomponentFactoryProvider)).put(BookOrderActivity.class, ((Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider)).put(FeedbackCompleteActivity.class, ((Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider)).put(ShopActivity.class, ((Provider) appComponent.shopActivitySubcomponentFactoryProvider)).put(SubscriptionActivity.class, ((Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider)).put(FAQsActivity.class, ((Provider) appComponent.fAQsActivitySubcomponentFactoryProvider)).put(TopUpsPaymentActivity.class, ((Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider)).put(UpdateInfoActivity.class, ((Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider)).put(ViewVideoActivity.class, ((Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider)).put(SendReviewFragmentDialog.class, ((Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider)).put(SelectCardFragmentDialog.class, ((Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider)).put(ServiceInfoFragmentDialog.class, ((Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider)).put(ListCarDialogFragment.class, ((Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider)).put(CancelOrderWithReasonDialog.class, ((Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider)).put(DayScheduleDialog.class, ((Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider)).put(LastUserDialog.class, ((Provider) appComponent.lastUserDialogSubcomponentFactoryProvider)).put(TimeScheduleDialog.class, ((Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider)).put(AddressListDialog.class, ((Provider) appComponent.addressListDialogSubcomponentFactoryProvider)).put(SubscriptionTopUpDialog.class, ((Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider)).put(AddVehicleDialog.class, ((Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider)).put(HomeFragment.class, ((Provider) homeFragmentSubcomponentFactoryProvider)).put(MyOrderFragment.class, ((Provider) myOrderFragmentSubcomponentFactoryProvider)).put(SingleOrderTypeFragment.class, ((Provider) singleOrderTypeFragmentSubcomponentFactoryProvider)).put(ScheduleOrdersFragment.class, ((Provider) scheduleOrdersFragmentSubcomponentFactoryProvider)).put(MultiOrderTypeFragment.class, ((Provider) multiOrderTypeFragmentSubcomponentFactoryProvider)).put(PaymentFragment.class, ((Provider) paymentFragmentSubcomponentFactoryProvider)).put(MyRidesFragment.class, ((Provider) myRidesFragmentSubcomponentFactoryProvider)).put(FAQsFragment.class, ((Provider) fAQsFragmentSubcomponentFactoryProvider)).put(InviteFriendsFragment.class, ((Provider) inviteFriendsFragmentSubcomponentFactoryProvider)).put(ContactFragment.class, ((Provider) contactFragmentSubcomponentFactoryProvider)).put(NotificationFragment.class, ((Provider) notificationFragmentSubcomponentFactoryProvider)).put(MySubscriptionFragment.class, ((Provider) mySubscriptionFragmentSubcomponentFactoryProvider)).build();
    }

    /**
     * A new map and a new injector are built on every call, and nothing is cached. Each injected
     * fragment gets its own DispatchingAndroidInjector with identical contents.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second argument is the map keyed by class name. It is empty, so lookups succeed only
      // through the Class keys above. A type absent from that map cannot be injected through this
      // injector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Each call builds a new repository; nothing here is cached. One MainActivity injection calls
     * this twice (once via mainViewModel, once via baseOrderViewModel), so the activity ends up
     * with two separate BookOrderRepository instances.
     */
    private BookOrderRepository bookOrderRepository() {
      // Book order, car, map and subscription repositories take provideApiServiceProvider2, while
      // login and language take provideApiServiceProvider. Swapping the two hands the repository a
      // different API service binding.
      return new BookOrderRepository(appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    private CarRepository carRepository() {
      return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
    }

    /**
     * Also built fresh on each call, through splashViewModel.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(appComponent.provideApiServiceProvider.get(), appComponent.context());
    }

    private LanguageRepository languageRepository() {
      return new LanguageRepository(appComponent.provideApiServiceProvider.get());
    }

    private MapRepository mapRepository() {
      return new MapRepository(appComponent.provideApiServiceProvider2.get());
    }

    private MapViewModel mapViewModel() {
      return injectMapViewModel(MapViewModel_Factory.newInstance(appComponent.context(), mapRepository()));
    }

    /**
     * Builds its own MapViewModel. A SplashViewModel made here is a separate instance from any
     * other SplashViewModel.
     */
    private SplashViewModel splashViewModel() {
      return injectSplashViewModel(SplashViewModel_Factory.newInstance(appComponent.context(), loginRepository(), languageRepository(), appComponent.provideManagerPrefsProvider.get(), appComponent.provideAppPrefsProvider.get(), mapViewModel(), appComponent.provideSegmentProvider.get()));
    }

    /**
     * Builds a new SplashViewModel, and with it a new MapViewModel, each time it is called. One
     * injection therefore creates five view models (Main, Splash, Map, BaseOrder,
     * NotificationList) and six repositories.
     */
    private MainViewModel mainViewModel() {
      return injectMainViewModel(MainViewModel_Factory.newInstance(appComponent.context(), appComponent.provideApiServiceProvider.get(), bookOrderRepository(), carRepository(), appComponent.socketManagerProvider.get(), appComponent.provideManagerPrefsProvider.get(), splashViewModel()));
    }

    private NotificationListViewModel notificationListViewModel() {
      return injectNotificationListViewModel(NotificationListViewModel_Factory.newInstance(appComponent.notificationRepositoryProvider.get()));
    }

    /**
     * The NotificationListViewModel passed in is created here for this view model and is not
     * shared with notification fragments.
     */
    private BaseOrderViewModel baseOrderViewModel() {
      return injectBaseOrderViewModel(BaseOrderViewModel_Factory.newInstance(bookOrderRepository(), appComponent.provideSegmentProvider.get(), notificationListViewModel()));
    }

    /**
     * Providers are anonymous classes, so no fragment factory exists until a fragment asks for
     * one. Each get() returns a new factory bound to this activity subcomponent. The activity
     * parameter is not read.
     */
    private void initialize(final MainActivity activity) {
      this.homeFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeHomeFragment$app_stagingRelease.HomeFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeHomeFragment$app_stagingRelease.HomeFragmentSubcomponent.Factory get() {
          // Passing mainActivitySubcomponentImpl lets the fragment subcomponent reach
          // activity-level bindings such as the activity's dispatching injector.
          return new HomeFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.myOrderFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeMyOrderFragment$app_stagingRelease.MyOrderFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeMyOrderFragment$app_stagingRelease.MyOrderFragmentSubcomponent.Factory get() {
          return new MyOrderFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.singleOrderTypeFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent.Factory get() {
          return new MM_COF$_R_SingleOrderTypeFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.scheduleOrdersFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeScheduleOrderFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeScheduleOrderFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent.Factory get() {
          return new MM_CSOF$_R_ScheduleOrdersFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.multiOrderTypeFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeSpecialOrderFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeSpecialOrderFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent.Factory get() {
          return new MM_CSOF$_R_MultiOrderTypeFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.paymentFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributePaymentFragment$app_stagingRelease.PaymentFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributePaymentFragment$app_stagingRelease.PaymentFragmentSubcomponent.Factory get() {
          return new PaymentFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.myRidesFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeMyRidesFragment$app_stagingRelease.MyRidesFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeMyRidesFragment$app_stagingRelease.MyRidesFragmentSubcomponent.Factory get() {
          return new MyRidesFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.fAQsFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeFAQsFragment$app_stagingRelease.FAQsFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeFAQsFragment$app_stagingRelease.FAQsFragmentSubcomponent.Factory get() {
          return new FAQsFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.inviteFriendsFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeInviteFriendsFragment$app_stagingRelease.InviteFriendsFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeInviteFriendsFragment$app_stagingRelease.InviteFriendsFragmentSubcomponent.Factory get() {
          return new InviteFriendsFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.contactFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeContactFragment$app_stagingRelease.ContactFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeContactFragment$app_stagingRelease.ContactFragmentSubcomponent.Factory get() {
          return new ContactFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.notificationFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeNotificationFragment$app_stagingRelease.NotificationFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeNotificationFragment$app_stagingRelease.NotificationFragmentSubcomponent.Factory get() {
          return new NotificationFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.mySubscriptionFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeMySubscriptionFragment$app_stagingRelease.MySubscriptionFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeMySubscriptionFragment$app_stagingRelease.MySubscriptionFragmentSubcomponent.Factory get() {
          return new MySubscriptionFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Entry point for activity injection. Every call builds a new view-model graph, so injecting
     * the same activity twice replaces its view models with new ones.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Field injection runs only after the constructor returns, so configPrefs is not yet set while
     * MapViewModel's constructor runs. The same holds for the other inject…ViewModel methods.
     */
    private MapViewModel injectMapViewModel(MapViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MainViewModel injectMainViewModel(MainViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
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
     * Fields are set from the most basic class upward: DaggerAppCompatActivity, then
     * TemplateActivity, then BaseActivity, then MainActivity. Code in the activity should not rely
     * on these fields before injection has finished.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // The dispatching injector is set first so fragments attached to this activity can find
      // their subcomponent factories.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, mainViewModel());
      // provideManagerPrefsProvider.get() is called again for each field that needs it. Whether
      // those calls return the same object depends on how that provider is scoped.
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseActivity_MembersInjector.injectAppPrefs(instance, appComponent.provideAppPrefsProvider.get());
      MainActivity_MembersInjector.injectOrderViewModel(instance, baseOrderViewModel());
      MainActivity_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      MainActivity_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  // Subcomponent for NotificationFragment. It holds factory providers for the nested list and
  // details fragments, so those children inject through this fragment, not directly through the
  // activity.
  private static final class NotificationFragmentSubcomponentImpl implements MainModule_ContributeNotificationFragment$app_stagingRelease.NotificationFragmentSubcomponent {
    private final NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private Provider<NotificationModule_ContributeNotificationListFragment$common_stagingRelease.NotificationListFragmentSubcomponent.Factory> notificationListFragmentSubcomponentFactoryProvider;

    private Provider<NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease.NotificationDetailsFragmentSubcomponent.Factory> notificationDetailsFragmentSubcomponentFactoryProvider;

    /**
     * Subcomponent for the notification fragment inside the main activity. Unlike the contact and
     * invite fragments, it owns factories for its own children, the list and details fragments. Its
     * injector map holds the application and main activity entries plus those two.
     */
    /**
     * Both references are assigned before initialize runs, so anything it sets up can use them.
     */
    private NotificationFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NotificationFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragment);
    }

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

  // Subcomponent for MySubscriptionFragment. It has no child fragment factories and no initialize
  // step; everything is built when inject is called.
  private static final class MySubscriptionFragmentSubcomponentImpl implements MainModule_ContributeMySubscriptionFragment$app_stagingRelease.MySubscriptionFragmentSubcomponent {
    private final MySubscriptionFragmentSubcomponentImpl mySubscriptionFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MySubscriptionFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MySubscriptionFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Creates a new repository on every call; each fragment injection gets its own.
     */
    private SubscriptionsRepository subscriptionsRepository() {
      return new SubscriptionsRepository(appComponent.provideApiServiceProvider2.get());
    }

    /**
     * Goes through injectMySubscriptionViewModel so configPrefs is set before the fragment
     * receives the view model.
     */
    private MySubscriptionViewModel mySubscriptionViewModel() {
      return injectMySubscriptionViewModel(MySubscriptionViewModel_Factory.newInstance(subscriptionsRepository()));
    }

    @Override
    public void inject(MySubscriptionFragment fragment) {
      injectMySubscriptionFragment(fragment);
    }

    private MySubscriptionViewModel injectMySubscriptionViewModel(MySubscriptionViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Field order again runs from the base class up: DaggerFragment first, then BaseFragment.
     */
    private MySubscriptionFragment injectMySubscriptionFragment(MySubscriptionFragment instance) {
      // Uses the activity subcomponent's dispatching injector, so child fragments of this fragment
      // resolve through the activity's factories.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, mySubscriptionViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      // baseConfig comes from the application component and is not created per fragment here.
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
        /**
         * Inside the anonymous providers in initialize, `this` means the provider, so this field is
         * how they pass the notification fragment's subcomponent to the child factories.
         */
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

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private FAQsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FAQsFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragment);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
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
          .put(FAQsQuestionFragment.class, (Provider) fAQsQuestionFragmentSubcomponentFactoryProvider)
          .put(FAQsAnswerFragment.class, (Provider) fAQsAnswerFragmentSubcomponentFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @SuppressWarnings("unchecked")
    private void initialize(FAQsFragment fragment) {
      this.fAQsAnswerFragmentSubcomponentFactoryProvider =
          new Provider<FAQsModule_ContributeAnswerFragment$app_stagingRelease.FAQsAnswerFragmentSubcomponent.Factory>() {
            @Override
            public FAQsModule_ContributeAnswerFragment$app_stagingRelease.FAQsAnswerFragmentSubcomponent.Factory get() {
              return new FAQsAnswerFragmentSubcomponentFactory(
                  appComponent,
                  mainActivitySubcomponentImpl,
                  fAQsFragmentSubcomponentImpl);
            }
          };
      this.fAQsQuestionFragmentSubcomponentFactoryProvider =
          new Provider<FAQsModule_ContributeQuestionFragment$app_stagingRelease.FAQsQuestionFragmentSubcomponent.Factory>() {
            @Override
            public FAQsModule_ContributeQuestionFragment$app_stagingRelease.FAQsQuestionFragmentSubcomponent.Factory get() {
              return new FAQsQuestionFragmentSubcomponentFactory(
                  appComponent,
                  mainActivitySubcomponentImpl,
                  fAQsFragmentSubcomponentImpl);
            }
          };
    }

    @Override
    public void inject(FAQsFragment fragment) {
      injectFAQsFragment(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private FAQsFragment injectFAQsFragment(FAQsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(
          instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  private static final class FAQsAnswerFragmentSubcomponentImpl
      implements FAQsModule_ContributeAnswerFragment$app_stagingRelease.FAQsAnswerFragmentSubcomponent {
    private final FAQsAnswerFragmentSubcomponentImpl fAQsAnswerFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final FAQsFragmentSubcomponentImpl fAQsFragmentSubcomponentImpl;

    private FAQsAnswerFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        FAQsFragmentSubcomponentImpl fAQsFragmentSubcomponentImpl,
        FAQsAnswerFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.fAQsFragmentSubcomponentImpl = fAQsFragmentSubcomponentImpl;
    }

    private com.bellavex.customer.ui.settings.faqs.FAQsViewModel fAQsViewModel() {
      return injectFAQsViewModel(
          com.bellavex.customer.ui.settings.faqs.FAQsViewModel_Factory.newInstance(
              (FAQsRepository) appComponent.fAQsRepositoryProvider.get()));
    }

    @Override
    public void inject(FAQsAnswerFragment fragment) {
      injectFAQsAnswerFragment(fragment);
    }

    private com.bellavex.customer.ui.settings.faqs.FAQsViewModel injectFAQsViewModel(
        com.bellavex.customer.ui.settings.faqs.FAQsViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private FAQsAnswerFragment injectFAQsAnswerFragment(FAQsAnswerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, fAQsFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, fAQsViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  private static final class FAQsQuestionFragmentSubcomponentImpl
      implements FAQsModule_ContributeQuestionFragment$app_stagingRelease.FAQsQuestionFragmentSubcomponent {
    private final FAQsQuestionFragmentSubcomponentImpl fAQsQuestionFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final FAQsFragmentSubcomponentImpl fAQsFragmentSubcomponentImpl;

    private FAQsQuestionFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        FAQsFragmentSubcomponentImpl fAQsFragmentSubcomponentImpl,
        FAQsQuestionFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.fAQsFragmentSubcomponentImpl = fAQsFragmentSubcomponentImpl;
    }

    private com.bellavex.customer.ui.settings.faqs.FAQsViewModel fAQsViewModel() {
      return injectFAQsViewModel(
          com.bellavex.customer.ui.settings.faqs.FAQsViewModel_Factory.newInstance(
              (FAQsRepository) appComponent.fAQsRepositoryProvider.get()));
    }

    @Override
    public void inject(FAQsQuestionFragment fragment) {
      injectFAQsQuestionFragment(fragment);
    }

    private com.bellavex.customer.ui.settings.faqs.FAQsViewModel injectFAQsViewModel(
        com.bellavex.customer.ui.settings.faqs.FAQsViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private FAQsQuestionFragment injectFAQsQuestionFragment(FAQsQuestionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, fAQsFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, fAQsViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  private static final class MyRidesFragmentSubcomponentImpl
      implements MainModule_ContributeMyRidesFragment$app_stagingRelease.MyRidesFragmentSubcomponent {
    private final MyRidesFragmentSubcomponentImpl myRidesFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MyRidesFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        MyRidesFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    private CarRepository carRepository() {
      return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
    }

    private MyRideViewModel myRideViewModel() {
      return injectMyRideViewModel(MyRideViewModel_Factory.newInstance(carRepository()));
    }

    @Override
    public void inject(MyRidesFragment fragment) {
      injectMyRidesFragment(fragment);
    }

    private MyRideViewModel injectMyRideViewModel(MyRideViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MyRidesFragment injectMyRidesFragment(MyRidesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, myRideViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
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

  /**
   * Tutorial activity subcomponent. Its three fragment factory providers are non-final because
   * they are assigned in initialize, not where they are declared.
   */
  private static final class TutorialActivitySubcomponentImpl
      implements ActivityModule_TutorialActivity$app_stagingRelease.TutorialActivitySubcomponent {
    private Provider<
            TutorialModule_ContributeTutorialOneFragment.TutorialOneFragmentSubcomponent.Factory>
        tutorialOneFragmentSubcomponentFactoryProvider;

    private Provider<
            TutorialModule_ContributeTutorialThreeFragment.TutorialThreeFragmentSubcomponent
                .Factory>
        tutorialThreeFragmentSubcomponentFactoryProvider;

    private Provider<
            TutorialModule_ContributeTutorialTwoFragment.TutorialTwoFragmentSubcomponent.Factory>
        tutorialTwoFragmentSubcomponentFactoryProvider;

    /**
     * Self reference, used inside the anonymous providers, where a bare this would point at the
     * anonymous class.
     */
    private final TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private TutorialActivitySubcomponentImpl(DaggerAppComponent appComponent, TutorialActivity activity) {
      this.appComponent=appComponent;
      // appComponent is set on the line above, before initialize runs. Anything initialize reads
      // from it depends on keeping that order.
      initialize(activity);
    }

    // Subcomponent for one TutorialActivity injection. It adds the three tutorial fragment factories
    // on top of the app-level ones.
    /**
     * This map is what lets fragments hosted by TutorialActivity find their subcomponent
     * factories. It repeats every app-level entry because a DispatchingAndroidInjector only looks
     * in the maps it was given, with no parent lookup.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The expected size of 38 matches the puts exactly: 35 entries re-exported from the app
      // component plus the three tutorial fragments. Add or remove a binding in both places or the
      // builder has to resize. ImmutableMap rejects duplicate keys when build() runs, so
      // registering a class twice throws during injection rather than when the app starts.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(38).put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider).put(TrackingOrderActivity.class, (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider).put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider).put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider).put(OutAppNotificationActivity.class, (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider).put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider).put(YourNinjaDetailsActivity.class, (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider).put(OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider).put(NotificationDetailsActivity.class, (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider).put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider).put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider).put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider).put(FeedbackCompleteActivity.class, (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider).put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider).put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider).put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider).put(TopUpsPaymentActivity.class, (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider).put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider).put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider).put(SendReviewFragmentDialog.class, (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider).put(SelectCardFragmentDialog.class, (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider).put(ServiceInfoFragmentDialog.class, (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider).put(ListCarDialogFragment.class, (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider).put(CancelOrderWithReasonDialog.class, (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider).put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider).put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider).put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider).put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider).put(SubscriptionTopUpDialog.class, (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider).put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider).put(TutorialOneFragment.class, (Provider) tutorialOneFragmentSubcomponentFactoryProvider).put(TutorialTwoFragment.class, (Provider) tutorialTwoFragmentSubcomponentFactoryProvider).put(TutorialThreeFragment.class, (Provider) tutorialThreeFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new map and a new injector are built on every call. The tutorial activity and each
     * tutorial fragment all call this, so none of them share one dispatcher instance.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second argument is the map keyed by class name. It is always empty here, so lookup
      // goes only through the class-keyed map above.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private TutorialRepository tutorialRepository() {
      // The provider result is cast to the customer APIs type, while MapRepository uses
      // provideApiServiceProvider2 cast to CommonAPIs. The two providers are not interchangeable.
      return new TutorialRepository((APIs) appComponent.provideApiServiceProvider.get(),appComponent.context());
    }

    private LanguageRepository languageRepository() {
      return new LanguageRepository((APIs) appComponent.provideApiServiceProvider.get());
    }

    /**
     * The view model and both repositories are built fresh on every injection. Nothing here caches
     * them.
     */
    private TutorialViewModel tutorialViewModel() {
      return injectTutorialViewModel(TutorialViewModel_Factory.newInstance(appComponent.context(), tutorialRepository(), languageRepository()));
    }

    /**
     * tutorialActivityParam is not stored. The three providers are set up once per subcomponent,
     * and they must be set before any injector map reads these fields, or those entries would be
     * null.
     */
    private void initialize(final TutorialActivity tutorialActivityParam) {
      this.tutorialOneFragmentSubcomponentFactoryProvider = new Provider<TutorialModule_ContributeTutorialOneFragment.TutorialOneFragmentSubcomponent.Factory>() {
        @Override
        public TutorialModule_ContributeTutorialOneFragment.TutorialOneFragmentSubcomponent.Factory get() {
          // Each get() returns a new factory holding this subcomponent, so fragment subcomponents
          // built later still reach the tutorial activity's bindings.
          return new TutorialOneFragmentSubcomponentFactory(appComponent, tutorialActivitySubcomponentImpl);
        }
      };
      this.tutorialTwoFragmentSubcomponentFactoryProvider = new Provider<TutorialModule_ContributeTutorialTwoFragment.TutorialTwoFragmentSubcomponent.Factory>() {
        @Override
        public TutorialModule_ContributeTutorialTwoFragment.TutorialTwoFragmentSubcomponent.Factory get() {
          return new TutorialTwoFragmentSubcomponentFactory(appComponent, tutorialActivitySubcomponentImpl);
        }
      };
      this.tutorialThreeFragmentSubcomponentFactoryProvider = new Provider<TutorialModule_ContributeTutorialThreeFragment.TutorialThreeFragmentSubcomponent.Factory>() {
        @Override
        public TutorialModule_ContributeTutorialThreeFragment.TutorialThreeFragmentSubcomponent.Factory get() {
          return new TutorialThreeFragmentSubcomponentFactory(appComponent, tutorialActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(TutorialActivity activity) {
      injectTutorialActivity(activity);
    }

    /**
     * View models receive config prefs by member injection after construction, so the constructor
     * cannot use them.
     */
    private TutorialViewModel injectTutorialViewModel(TutorialViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Fills the activity's fields: the android injector, a new TutorialViewModel, configuration
     * prefs and app prefs. Each prefs value comes from its own get() call, so it is one shared
     * instance only if that provider returns one.
     */
    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, tutorialViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseActivity_MembersInjector.injectAppPrefs(instance, (AppPrefs) appComponent.provideAppPrefsProvider.get());
      return instance;
    }
  }

  private static final class HomeFragmentSubcomponentImpl
      implements MainModule_ContributeHomeFragment$app_stagingRelease.HomeFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final HomeFragmentSubcomponentImpl homeFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored. Only the two parent references are kept, and every
     * dependency is resolved through them when inject runs.
     */
    private HomeFragmentSubcomponentImpl(DaggerAppComponent appComponent,MainActivitySubcomponentImpl mainActivitySubcomponentImpl, HomeFragment homeFragment) {
      this.appComponent=appComponent;
      this.mainActivitySubcomponentImpl=mainActivitySubcomponentImpl;
    }

    /**
     * Nothing here caches the result. Each call builds a new repository, and the repositories
     * built by separate calls share only what provideApiServiceProvider returns.
     */
    private PromotionRepository promotionRepository() {
      // provideApiServiceProvider is cast to APIs. provideApiServiceProvider2, used for
      // SubscriptionsRepository, is cast to CommonAPIs instead.
      return new PromotionRepository((APIs) appComponent.provideApiServiceProvider.get());
    }

    private ProductRepository productRepository() {
      return new ProductRepository((APIs) appComponent.provideApiServiceProvider.get());
    }

    /**
     * The arguments follow HomeViewModel_Factory.newInstance's parameter order: context, service
     * repository, promotion, product, map view model, app prefs. Config prefs are set only after
     * construction, so the HomeViewModel constructor cannot use them.
     */
    private HomeViewModel homeViewModel() {
      return injectHomeViewModel(
          HomeViewModel_Factory.newInstance(
              appComponent.context(),
              (ServiceRepository) appComponent.serviceRepositoryProvider.get(),
              promotionRepository(),
              productRepository(),
              mainActivitySubcomponentImpl.mapViewModel(),
              (AppPrefs) appComponent.provideAppPrefsProvider.get()));
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    /**
     * Sets the TemplateViewModel config prefs on an already constructed view model, then returns
     * that same instance so calls can be chained.
     */
    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The view model passed to injectViewModel has already had its config prefs set inside
     * homeViewModel. The fragment never receives a view model that is only partly injected.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, homeViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      // mapViewModel() is called a second time here. HomeViewModel and the fragment hold the same
      // map view model only if that method returns the same instance on each call.
      HomeFragment_MembersInjector.injectMapViewModel(
          instance, mainActivitySubcomponentImpl.mapViewModel());
      // Config prefs reach this fragment twice, through the BaseFragment field and through
      // HomeFragment's own field. Both values come from provideManagerPrefsProvider.
      HomeFragment_MembersInjector.injectConfigPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for SingleOrderTypeFragment. Its view model depends only on ServiceRepository
   * plus member-injected config prefs.
   */
  private static final class MM_COF$_R_SingleOrderTypeFragmentSubcomponentImpl
      implements
          MainModule_ContributeOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MM_COF$_R_SingleOrderTypeFragmentSubcomponentImpl
        mM_COF$_R_SingleOrderTypeFragmentSubcomponentImpl = this;

    private MM_COF$_R_SingleOrderTypeFragmentSubcomponentImpl(DaggerAppComponent appComponent,MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SingleOrderTypeFragment singleOrderTypeFragment) {
      this.appComponent=appComponent;
      this.mainActivitySubcomponentImpl=mainActivitySubcomponentImpl;
    }

    /**
     * A new view model is created on every call. Nothing in this subcomponent keeps it between
     * inject calls.
     */
    private SingleOrderTypeViewModel singleOrderTypeViewModel() {
      return injectSingleOrderTypeViewModel(
          SingleOrderTypeViewModel_Factory.newInstance(
              (ServiceRepository) appComponent.serviceRepositoryProvider.get()));
    }

    @Override
    public void inject(SingleOrderTypeFragment singleOrderTypeFragment) {
      injectSingleOrderTypeFragment(singleOrderTypeFragment);
    }

    private SingleOrderTypeViewModel injectSingleOrderTypeViewModel(
        SingleOrderTypeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SingleOrderTypeFragment injectSingleOrderTypeFragment(
        SingleOrderTypeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, singleOrderTypeViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for MultiOrderTypeFragment. It has the same dependency set as the single order
   * type subcomponent.
   */
  private static final class MM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl
      implements
          MainModule_ContributeSpecialOrderFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl
        mM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl = this;

    private MM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl(DaggerAppComponent appComponent,MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MultiOrderTypeFragment multiOrderTypeFragment) {
      this.appComponent=appComponent;
      this.mainActivitySubcomponentImpl=mainActivitySubcomponentImpl;
    }

    private MultiOrderTypeViewModel multiOrderTypeViewModel() {
      return injectMultiOrderTypeViewModel(
          MultiOrderTypeViewModel_Factory.newInstance(
              (ServiceRepository) appComponent.serviceRepositoryProvider.get()));
    }

    @Override
    public void inject(MultiOrderTypeFragment multiOrderTypeFragment) {
      injectMultiOrderTypeFragment(multiOrderTypeFragment);
    }

    private MultiOrderTypeViewModel injectMultiOrderTypeViewModel(
        MultiOrderTypeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MultiOrderTypeFragment injectMultiOrderTypeFragment(MultiOrderTypeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, multiOrderTypeViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for ScheduleOrdersFragment. Unlike the other order lists, it also needs
   * SubscriptionsRepository.
   */
  private static final class MM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl
      implements
          MainModule_ContributeScheduleOrderFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl
        mM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl = this;

    private MM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl(DaggerAppComponent appComponent,MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ScheduleOrdersFragment scheduleOrdersFragment) {
      this.appComponent=appComponent;
      this.mainActivitySubcomponentImpl=mainActivitySubcomponentImpl;
    }

    private SubscriptionsRepository subscriptionsRepository() {
      // Uses provideApiServiceProvider2 cast to CommonAPIs, not the APIs provider used by the
      // other repositories.
      return new SubscriptionsRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get());
    }

    /**
     * The argument order, service repository first and subscriptions repository second, must match
     * ScheduleOrdersViewModel_Factory.newInstance.
     */
    private ScheduleOrdersViewModel scheduleOrdersViewModel() {
      return injectScheduleOrdersViewModel(
          ScheduleOrdersViewModel_Factory.newInstance(
              (ServiceRepository) appComponent.serviceRepositoryProvider.get(),
              subscriptionsRepository()));
    }

    @Override
    public void inject(ScheduleOrdersFragment scheduleOrdersFragment) {
      injectScheduleOrdersFragment(scheduleOrdersFragment);
    }

    private ScheduleOrdersViewModel injectScheduleOrdersViewModel(
        ScheduleOrdersViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private ScheduleOrdersFragment injectScheduleOrdersFragment(ScheduleOrdersFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, scheduleOrdersViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for MyOrderFragment. It uses the parent references only, for the android
   * injector, prefs and base config.
   */
  private static final class MyOrderFragmentSubcomponentImpl
      implements MainModule_ContributeMyOrderFragment$app_stagingRelease.MyOrderFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MyOrderFragmentSubcomponentImpl myOrderFragmentSubcomponentImpl = this;

    private MyOrderFragmentSubcomponentImpl(DaggerAppComponent appComponent,MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MyOrderFragment myOrderFragment) {
      this.appComponent=appComponent;
      this.mainActivitySubcomponentImpl=mainActivitySubcomponentImpl;
    }

    private MyOrderViewModel myOrderViewModel() {
      // MyOrderViewModel takes no constructor arguments. Its only dependency, config prefs, is set
      // afterwards by injectMyOrderViewModel.
      return injectMyOrderViewModel(MyOrderViewModel_Factory.newInstance());
    }

    @Override
    public void inject(MyOrderFragment myOrderFragment) {
      injectMyOrderFragment(myOrderFragment);
    }

    private MyOrderViewModel injectMyOrderViewModel(MyOrderViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MyOrderFragment injectMyOrderFragment(MyOrderFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, myOrderViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  private static final class PaymentFragmentSubcomponentImpl
      implements MainModule_ContributePaymentFragment$app_stagingRelease.PaymentFragmentSubcomponent {
    private final PaymentFragmentSubcomponentImpl paymentFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PaymentFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, PaymentFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    private CardRepository cardRepository() {
      return new CardRepository(appComponent.provideApiServiceProvider2.get(), appComponent.provideManagerPrefsProvider.get(), appComponent.baseConfig());
    }

    /**
     * PaymentViewModel receives config prefs twice: once as a constructor argument, and again
     * through TemplateViewModel member injection in injectPaymentViewModel.
     */
    private com.bellavex.customer.ui.payment.PaymentViewModel paymentViewModel() {
      return injectPaymentViewModel(
          com.bellavex.customer.ui.payment.PaymentViewModel_Factory.newInstance(
              cardRepository(),
              (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get()));
    }

    @Override
    public void inject(PaymentFragment paymentFragment) {
      injectPaymentFragment(paymentFragment);
    }

    private com.bellavex.customer.ui.payment.PaymentViewModel injectPaymentViewModel(
        com.bellavex.customer.ui.payment.PaymentViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Same step order as the other fragments: android injector, fully injected view model, prefs,
     * base config.
     */
    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, paymentViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Subcomponent for one TutorialTwoFragment injection. The fragment instance is accepted but not
  // kept.
  private static final class TutorialTwoFragmentSubcomponentImpl implements TutorialModule_ContributeTutorialTwoFragment.TutorialTwoFragmentSubcomponent {
    private final TutorialTwoFragmentSubcomponentImpl tutorialTwoFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl;

    private TutorialTwoFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl,
        TutorialTwoFragment fragmentParam) {
      this.appComponent = appComponent;
      this.tutorialActivitySubcomponentImpl = tutorialActivitySubcomponentImpl;

    }

    /**
     * Each injected fragment gets its own EmptyViewModel with config prefs already set.
     */
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(TutorialTwoFragment fragment) {
      injectTutorialTwoFragment(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Sets the injector, the view model, the prefs and the base config. The One and Three fragment
     * subcomponents below do the same.
     */
    private TutorialTwoFragment injectTutorialTwoFragment(TutorialTwoFragment instance) {
      // The tutorial activity's injector is used, not the app's, so anything this fragment injects
      // can also resolve the three tutorial fragment factories.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, tutorialActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  private static final class TutorialThreeFragmentSubcomponentImpl implements TutorialModule_ContributeTutorialThreeFragment.TutorialThreeFragmentSubcomponent {
    private final TutorialThreeFragmentSubcomponentImpl tutorialThreeFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl;

    private TutorialThreeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl,
        TutorialThreeFragment fragmentParam) {
      this.appComponent = appComponent;
      this.tutorialActivitySubcomponentImpl = tutorialActivitySubcomponentImpl;

    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(TutorialThreeFragment fragment) {
      injectTutorialThreeFragment(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private TutorialThreeFragment injectTutorialThreeFragment(TutorialThreeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, tutorialActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  private static final class TutorialOneFragmentSubcomponentImpl implements TutorialModule_ContributeTutorialOneFragment.TutorialOneFragmentSubcomponent {
    private final TutorialOneFragmentSubcomponentImpl tutorialOneFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl;

    private TutorialOneFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl,
        TutorialOneFragment fragmentParam) {
      this.appComponent = appComponent;
      this.tutorialActivitySubcomponentImpl = tutorialActivitySubcomponentImpl;

    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(TutorialOneFragment fragment) {
      injectTutorialOneFragment(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private TutorialOneFragment injectTutorialOneFragment(TutorialOneFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, tutorialActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Subcomponent for one SplashActivity injection. It has no child fragment factories of its own.
  private static final class SplashActivitySubcomponentImpl implements ActivityModule_LauncherActivity$app_stagingRelease.SplashActivitySubcomponent {
    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SplashActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SplashActivity splashActivityParam) {
      this.appComponent = appComponent;

    }

    private LoginRepository loginRepository() {
      return new LoginRepository((APIs) appComponent.provideApiServiceProvider.get(),appComponent.context());
    }

    private LanguageRepository languageRepository() {
      return new LanguageRepository((APIs) appComponent.provideApiServiceProvider.get());
    }

    private MapRepository mapRepository() {
      return new MapRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get());
    }

    private MapViewModel mapViewModel() {
      return injectMapViewModel(MapViewModel_Factory.newInstance(appComponent.context(), mapRepository()));
    }

    private SplashViewModel splashViewModel() {
      // The splash view model gets its own new MapViewModel, backed by a new MapRepository, so it
      // shares no map state with other screens. Analytics and both prefs come from app-level
      // providers.
      return injectSplashViewModel(SplashViewModel_Factory.newInstance(appComponent.context(), loginRepository(), languageRepository(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get(), (AppPrefs) appComponent.provideAppPrefsProvider.get(), mapViewModel(), (Analytics) appComponent.provideSegmentProvider.get()));
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private MapViewModel injectMapViewModel(MapViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The splash screen gets the app-level injector. Its fragments can therefore resolve only
      // the app-level entries and never the tutorial fragments.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, splashViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseActivity_MembersInjector.injectAppPrefs(instance, (AppPrefs) appComponent.provideAppPrefsProvider.get());
      // Configuration prefs go into the activity twice: once through TemplateActivity's member and
      // once through SplashActivity's own prefs member. The two are the same object only if
      // provideManagerPrefsProvider returns a shared instance.
      SplashActivity_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      SplashActivity_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  // Factory for AddVehicleDialog subcomponents. It holds only the root component, so every dialog
  // injection resolves against app-level bindings.
  private static final class AddVehicleDialogSubcomponentFactory implements DialogModule_ProvideAddVehicleDialog.AddVehicleDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AddVehicleDialogSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DialogModule_ProvideAddVehicleDialog.AddVehicleDialogSubcomponent create(AddVehicleDialog instance) {
      // A null dialog fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new AddVehicleDialogSubcomponentImpl(appComponent, instance);
    }
  }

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

  /**
   * Builds a subcomponent for one AddressActivity, registered under the
   * ActivityModule_ContributeConfirmLocationActivity binding. It needs nothing but the root
   * component.
   */
  private static final class AddressActivitySubcomponentFactory implements ActivityModule_ContributeConfirmLocationActivity.AddressActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * The constructor is private, so only code inside DaggerAppComponent can make one of these
     * factories.
     */
    private AddressActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeConfirmLocationActivity.AddressActivitySubcomponent create(
        AddressActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent object exists.
      Preconditions.checkNotNull(activity);
      // Nothing is cached. Every call returns a new subcomponent, so two activity instances never
      // share one.
      return new AddressActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Same pattern as the address factory: it needs only the root component and is keyed by
   * OutAppNotificationActivity.
   */
  private static final class OutAppNotificationActivitySubcomponentFactory implements ActivityModule_ContributeOutAppNotificationActivity.OutAppNotificationActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OutAppNotificationActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeOutAppNotificationActivity.OutAppNotificationActivitySubcomponent create(
        OutAppNotificationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OutAppNotificationActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Top-level factory for ChatMessageActivity. No parent subcomponent is involved.
   */
  private static final class ChatMessageActivitySubcomponentFactory implements ActivityModule_ContributeChatMessageActivity.ChatMessageActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ChatMessageActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeChatMessageActivity.ChatMessageActivitySubcomponent create(
        ChatMessageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChatMessageActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Top-level factory for the WebViewActivity from the common package, registered through this
   * app's ActivityModule.
   */
  private static final class WebViewActivitySubcomponentFactory implements ActivityModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WebViewActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeWebViewActivity.WebViewActivitySubcomponent create(
        WebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebViewActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Top-level factory for PromotionsActivity.
   */
  private static final class PromotionsActivitySubcomponentFactory implements ActivityModule_ContributePromotionsActivity.PromotionsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PromotionsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributePromotionsActivity.PromotionsActivitySubcomponent create(
        PromotionsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PromotionsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Map fragment factory bound to one tracking-order activity subcomponent. Every MapFragment it
   * builds for is placed under that same parent.
   */
  private static final class MM_CMF$_R_MapFragmentSubcomponentFactory implements MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * This parent is fixed at construction and never reassigned. A factory instance therefore
     * serves exactly one activity subcomponent.
     */
    private final TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl;

    private MM_CMF$_R_MapFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.trackingOrderActivitySubcomponentImpl = trackingOrderActivitySubcomponentImpl;
    }

    @Override
    public MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent create(
        MapFragment fragment) {
      // A null fragment fails here, and the held parent references are left untouched.
      Preconditions.checkNotNull(fragment);
      // Arguments run from the outermost graph to the innermost: root, then activity, then the
      // fragment being bound.
      return new MM_CMF$_R_MapFragmentSubcomponentImpl(appComponent, trackingOrderActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Fragment factory under the tracking-order activity, keyed by TrackingOrderFragment. It has the
   * same two-level shape as the map factory above.
   */
  private static final class TrackingOrderFragmentSubcomponentFactory implements TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease.TrackingOrderFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl;

    private TrackingOrderFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.trackingOrderActivitySubcomponentImpl = trackingOrderActivitySubcomponentImpl;
    }

    @Override
    public TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease.TrackingOrderFragmentSubcomponent create(
        TrackingOrderFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Every TrackingOrderFragment created through this factory shares the one activity
      // subcomponent held in the field.
      return new TrackingOrderFragmentSubcomponentImpl(appComponent, trackingOrderActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Registered under ActivityModule_ContributeOrderServiceActivity, yet it binds
   * TrackingOrderActivity. Go by the binding types, not the module method name.
   */
  private static final class TrackingOrderActivitySubcomponentFactory implements ActivityModule_ContributeOrderServiceActivity.TrackingOrderActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TrackingOrderActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeOrderServiceActivity.TrackingOrderActivitySubcomponent create(
        TrackingOrderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TrackingOrderActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Binds SelectCityFragment from the common user_info package, but only under the login activity
   * subcomponent given at construction.
   */
  private static final class LM_CSCF$_R_SelectCityFragmentSubcomponentFactory implements LoginModule_ContributeSelectCityFragment$app_stagingRelease.SelectCityFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private LM_CSCF$_R_SelectCityFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public LoginModule_ContributeSelectCityFragment$app_stagingRelease.SelectCityFragmentSubcomponent create(
        SelectCityFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Order is root, login activity, then fragment, matching the nesting depth.
      return new LM_CSCF$_R_SelectCityFragmentSubcomponentImpl(appComponent, loginActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * One of several login-flow fragment factories. Each holds the same kind of
   * LoginActivitySubcomponentImpl parent and differs only in the fragment type it accepts.
   */
  private static final class SelectCountryFragmentSubcomponentFactory implements LoginModule_ContributeSelectCountryFragment$app_stagingRelease.SelectCountryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private SelectCountryFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public LoginModule_ContributeSelectCountryFragment$app_stagingRelease.SelectCountryFragmentSubcomponent create(
        SelectCountryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectCountryFragmentSubcomponentImpl(appComponent, loginActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for VerifyCodeFragment inside the login flow. It needs the login activity subcomponent
   * as its parent.
   */
  private static final class VerifyCodeFragmentSubcomponentFactory implements LoginModule_ContributeVerifyCodeFragment$app_stagingRelease.VerifyCodeFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private VerifyCodeFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public LoginModule_ContributeVerifyCodeFragment$app_stagingRelease.VerifyCodeFragmentSubcomponent create(
        VerifyCodeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VerifyCodeFragmentSubcomponentImpl(appComponent, loginActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for SignUpFragment inside the login flow, with the same parent as the other login
   * fragment factories.
   */
  private static final class SignUpFragmentSubcomponentFactory implements LoginModule_ContributeSignUpFragment$app_stagingRelease.SignUpFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private SignUpFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public LoginModule_ContributeSignUpFragment$app_stagingRelease.SignUpFragmentSubcomponent create(
        SignUpFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SignUpFragmentSubcomponentImpl(appComponent, loginActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for LoginFragment. The fragment type and the module method name match here.
   */
  private static final class LoginFragmentSubcomponentFactory implements LoginModule_ContributeLoginFragment$app_stagingRelease.LoginFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private LoginFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public LoginModule_ContributeLoginFragment$app_stagingRelease.LoginFragmentSubcomponent create(
        LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(appComponent, loginActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Top-level factory for LoginActivity. Its subcomponent is the parent that the login fragment
   * factories above expect.
   */
  private static final class LoginActivitySubcomponentFactory implements ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LoginActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent create(
        LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Car-flow fragment factory. The fragment type comes from the common car package, and the parent
   * is a CarActivitySubcomponentImpl.
   */
  private static final class EditVehicleFragmentSubcomponentFactory implements CarModule_ContributeEditVehicleFragment$common_stagingRelease.EditVehicleFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    private EditVehicleFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        CarActivitySubcomponentImpl carActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.carActivitySubcomponentImpl = carActivitySubcomponentImpl;
    }

    @Override
    public CarModule_ContributeEditVehicleFragment$common_stagingRelease.EditVehicleFragmentSubcomponent create(
        EditVehicleFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // All EditVehicleFragment instances created here share the car activity subcomponent held by
      // this factory.
      return new EditVehicleFragmentSubcomponentImpl(appComponent, carActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for PlateCodeFragment under the car activity subcomponent.
   */
  private static final class PlateCodeFragmentSubcomponentFactory implements CarModule_ContributePlateCodeFragment$common_stagingRelease.PlateCodeFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    private PlateCodeFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        CarActivitySubcomponentImpl carActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.carActivitySubcomponentImpl = carActivitySubcomponentImpl;
    }

    @Override
    public CarModule_ContributePlateCodeFragment$common_stagingRelease.PlateCodeFragmentSubcomponent create(
        PlateCodeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlateCodeFragmentSubcomponentImpl(appComponent, carActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for SelectManufacturerFragment under the car activity subcomponent.
   */
  private static final class SelectManufacturerFragmentSubcomponentFactory implements CarModule_ContributeSelectManufacturerFragment$common_stagingRelease.SelectManufacturerFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    private SelectManufacturerFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        CarActivitySubcomponentImpl carActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.carActivitySubcomponentImpl = carActivitySubcomponentImpl;
    }

    @Override
    public CarModule_ContributeSelectManufacturerFragment$common_stagingRelease.SelectManufacturerFragmentSubcomponent create(
        SelectManufacturerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectManufacturerFragmentSubcomponentImpl(appComponent, carActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for SelectModelYearFragment under the car activity subcomponent.
   */
  private static final class SelectModelYearFragmentSubcomponentFactory implements CarModule_ContributeSelectModelYearFragment$common_stagingRelease.SelectModelYearFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    private SelectModelYearFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        CarActivitySubcomponentImpl carActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.carActivitySubcomponentImpl = carActivitySubcomponentImpl;
    }

    @Override
    public CarModule_ContributeSelectModelYearFragment$common_stagingRelease.SelectModelYearFragmentSubcomponent create(
        SelectModelYearFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectModelYearFragmentSubcomponentImpl(appComponent, carActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Top-level factory for CarActivity. It takes only the root component.
   */
  private static final class CarActivitySubcomponentFactory implements ActivityModule_ContributeCarActivity.CarActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CarActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeCarActivity.CarActivitySubcomponent create(CarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CarActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Fragment factory under a MainActivitySubcomponentImpl, keyed by MySubscriptionFragment.
   */
  private static final class MySubscriptionFragmentSubcomponentFactory implements MainModule_ContributeMySubscriptionFragment$app_stagingRelease.MySubscriptionFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MySubscriptionFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainModule_ContributeMySubscriptionFragment$app_stagingRelease.MySubscriptionFragmentSubcomponent create(
        MySubscriptionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MySubscriptionFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Three-level factory: root, main activity, then the notification fragment subcomponent. A
   * details fragment built here sits below both of the parents it holds.
   */
  private static final class NotificationDetailsFragmentSubcomponentFactory implements NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease.NotificationDetailsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl;

    /**
     * The two parent arguments should belong to one chain, with the notification fragment
     * subcomponent created under this same main activity subcomponent. The constructor does not
     * check this.
     */
    private NotificationDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,

        NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.notificationFragmentSubcomponentImpl = notificationFragmentSubcomponentImpl;
    }

    @Override
    public NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease.NotificationDetailsFragmentSubcomponent create(
        NotificationDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Outermost first: root, main activity, notification fragment, then the
      // NotificationDetailsFragment being bound.
      return new NotificationDetailsFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, notificationFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * Same three-level shape as the details factory, but keyed by NotificationListFragment.
   */
  private static final class NotificationListFragmentSubcomponentFactory implements NotificationModule_ContributeNotificationListFragment$common_stagingRelease.NotificationListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl;

    private NotificationListFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,

        NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.notificationFragmentSubcomponentImpl = notificationFragmentSubcomponentImpl;
    }

    @Override
    public NotificationModule_ContributeNotificationListFragment$common_stagingRelease.NotificationListFragmentSubcomponent create(
        NotificationListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The list fragment receives the same pair of parents as the details fragment. Both
      // therefore see one shared notification fragment subcomponent when built from the same
      // factories.
      return new NotificationListFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, notificationFragmentSubcomponentImpl, fragment);
    }
  }

    /**
     * Collects the one required input, the Application, before the component can be built.
     */
    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public Builder application(Application application) {
            // A null Application fails here with a NullPointerException, at the call that passed
            // it, rather than later during injection.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // If application(...) was never called, this throws an IllegalStateException, so a
            // component is never built without its Application.
            Preconditions.checkBuilderRequirement(application, Application.class);
            // Each build creates fresh AppModule, NetworkModule, ConfigModule and DBModule
            // instances, so two built components share no module state. The argument order must
            // match the component constructor.
            return new DaggerAppComponent(new AppModule(), new NetworkModule(), new ConfigModule(), new DBModule(), application);}
  }

    /**
     * Builds the MainActivity subcomponent. It holds only the root component, so MainActivity is a
     * direct child of the app graph.
     */
    private static final class MainActivitySubcomponentFactory implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private MainActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityModule_ContributeMainActivity.MainActivitySubcomponent create(
            MainActivity activity) {
            // A null activity is rejected here, before any subcomponent exists.
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponentImpl(appComponent, activity);
        }
  }

    /**
     * Every fragment factory tied to MainActivitySubcomponentImpl builds children of one specific
     * MainActivity subcomponent. Fragments created through it see that activity's bindings, not
     * those of another MainActivity instance.
     */
    private static final class NotificationFragmentSubcomponentFactory implements MainModule_ContributeNotificationFragment$app_stagingRelease.NotificationFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        /**
         * This is the parent activity subcomponent that the fragment subcomponent is created
         * under.
         */
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private NotificationFragmentSubcomponentFactory(DaggerAppComponent appComponent,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MainModule_ContributeNotificationFragment$app_stagingRelease.NotificationFragmentSubcomponent create(
            NotificationFragment fragment) {
            // As in every create method here, a null fragment fails immediately with a
            // NullPointerException.
            Preconditions.checkNotNull(fragment);
            return new NotificationFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, fragment);
        }
  }

    /**
     * The contact fragment subcomponent is created under the MainActivity subcomponent and
     * receives the fragment instance passed to create.
     */
    private static final class ContactFragmentSubcomponentFactory implements MainModule_ContributeContactFragment$app_stagingRelease.ContactFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ContactFragmentSubcomponentFactory(DaggerAppComponent appComponent,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MainModule_ContributeContactFragment$app_stagingRelease.ContactFragmentSubcomponent create(
            ContactFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ContactFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, fragment);
        }
  }

    /**
     * The InviteFriendsFragment subcomponent is a child of the MainActivity subcomponent it was
     * created from.
     */
    private static final class InviteFriendsFragmentSubcomponentFactory implements MainModule_ContributeInviteFriendsFragment$app_stagingRelease.InviteFriendsFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private InviteFriendsFragmentSubcomponentFactory(DaggerAppComponent appComponent,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MainModule_ContributeInviteFriendsFragment$app_stagingRelease.InviteFriendsFragmentSubcomponent create(
            InviteFriendsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new InviteFriendsFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, fragment);
        }
  }

    /**
     * The FAQsFragment subcomponent is itself the parent of the answer and question subcomponents
     * defined next.
     */
    private static final class FAQsFragmentSubcomponentFactory implements MainModule_ContributeFAQsFragment$app_stagingRelease.FAQsFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private FAQsFragmentSubcomponentFactory(DaggerAppComponent appComponent,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MainModule_ContributeFAQsFragment$app_stagingRelease.FAQsFragmentSubcomponent create(
            FAQsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FAQsFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, fragment);
        }
  }

    /**
     * This is a third-level child: root, then MainActivity, then FAQsFragment, then
     * FAQsAnswerFragment. It needs all three ancestors because its subcomponent may draw on
     * bindings from any of them.
     */
    private static final class FAQsAnswerFragmentSubcomponentFactory implements FAQsModule_ContributeAnswerFragment$app_stagingRelease.FAQsAnswerFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * This is the FAQsFragment subcomponent that answer fragments are nested under. Answer
         * fragments can only be created through a factory holding a FAQsFragment subcomponent.
         */
        private final FAQsFragmentSubcomponentImpl fAQsFragmentSubcomponentImpl;

        private FAQsAnswerFragmentSubcomponentFactory(DaggerAppComponent appComponent,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
            FAQsFragmentSubcomponentImpl fAQsFragmentSubcomponentImpl) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.fAQsFragmentSubcomponentImpl = fAQsFragmentSubcomponentImpl;
        }

        @Override
        public FAQsModule_ContributeAnswerFragment$app_stagingRelease.FAQsAnswerFragmentSubcomponent create(
            FAQsAnswerFragment fragment) {
            // The ancestors are passed in the same order as they are held: root, activity, then
            // FAQs fragment.
            Preconditions.checkNotNull(fragment);
            return new FAQsAnswerFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, fAQsFragmentSubcomponentImpl, fragment);
        }
  }

    /**
     * This mirrors the answer factory. Question fragments are likewise nested under a FAQsFragment
     * subcomponent rather than directly under MainActivity.
     */
    private static final class FAQsQuestionFragmentSubcomponentFactory implements FAQsModule_ContributeQuestionFragment$app_stagingRelease.FAQsQuestionFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final FAQsFragmentSubcomponentImpl fAQsFragmentSubcomponentImpl;

        private FAQsQuestionFragmentSubcomponentFactory(DaggerAppComponent appComponent,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
            FAQsFragmentSubcomponentImpl fAQsFragmentSubcomponentImpl) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.fAQsFragmentSubcomponentImpl = fAQsFragmentSubcomponentImpl;
        }

        @Override
        public FAQsModule_ContributeQuestionFragment$app_stagingRelease.FAQsQuestionFragmentSubcomponent create(
            FAQsQuestionFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FAQsQuestionFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, fAQsFragmentSubcomponentImpl, fragment);
        }
  }

    /**
     * The MyOrderFragment subcomponent is a child of MainActivity. Its order-list siblings are
     * built by the MM_ factories that follow.
     */
    private static final class MyOrderFragmentSubcomponentFactory implements MainModule_ContributeMyOrderFragment$app_stagingRelease.MyOrderFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private MyOrderFragmentSubcomponentFactory(DaggerAppComponent appComponent,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MainModule_ContributeMyOrderFragment$app_stagingRelease.MyOrderFragmentSubcomponent create(
            MyOrderFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MyOrderFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, fragment);
        }
  }

    /**
     * This factory implements the ContributeOrderFragment factory interface but builds the
     * subcomponent for SingleOrderTypeFragment. Look it up by the fragment type, not by the module
     * method name.
     */
    private static final class MM_COF$_R_SingleOrderTypeFragmentSubcomponentFactory implements MainModule_ContributeOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private MM_COF$_R_SingleOrderTypeFragmentSubcomponentFactory(DaggerAppComponent appComponent,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MainModule_ContributeOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent create(
            SingleOrderTypeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MM_COF$_R_SingleOrderTypeFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, fragment);
        }
  }

    /**
     * This implements the ContributeScheduleOrderFragment factory and builds for
     * ScheduleOrdersFragment. It shares the MM_CSOF$_R_ prefix with the MultiOrderTypeFragment
     * factory below, but it belongs to a different factory interface.
     */
    private static final class MM_CSOF$_R_ScheduleOrdersFragmentSubcomponentFactory implements MainModule_ContributeScheduleOrderFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private MM_CSOF$_R_ScheduleOrdersFragmentSubcomponentFactory(DaggerAppComponent appComponent,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MainModule_ContributeScheduleOrderFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent create(
            ScheduleOrdersFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, fragment);
        }
  }

    /**
     * This implements the ContributeSpecialOrderFragment factory and builds for
     * MultiOrderTypeFragment. Despite the shared prefix, it is not interchangeable with the
     * ScheduleOrdersFragment factory above.
     */
    private static final class MM_CSOF$_R_MultiOrderTypeFragmentSubcomponentFactory implements MainModule_ContributeSpecialOrderFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private MM_CSOF$_R_MultiOrderTypeFragmentSubcomponentFactory(DaggerAppComponent appComponent,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MainModule_ContributeSpecialOrderFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent create(
            MultiOrderTypeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, fragment);
        }
  }

    /**
     * The payment fragment subcomponent is a child of MainActivity, created only through a
     * MainActivity subcomponent.
     */
    private static final class PaymentFragmentSubcomponentFactory implements MainModule_ContributePaymentFragment$app_stagingRelease.PaymentFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private PaymentFragmentSubcomponentFactory(DaggerAppComponent appComponent,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MainModule_ContributePaymentFragment$app_stagingRelease.PaymentFragmentSubcomponent create(
            PaymentFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PaymentFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, fragment);
        }
  }

    /**
     * HomeFragment is contributed through MainModule, so it is created under the MainActivity
     * subcomponent.
     */
    private static final class HomeFragmentSubcomponentFactory implements MainModule_ContributeHomeFragment$app_stagingRelease.HomeFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private HomeFragmentSubcomponentFactory(DaggerAppComponent appComponent,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MainModule_ContributeHomeFragment$app_stagingRelease.HomeFragmentSubcomponent create(
            HomeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new HomeFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, fragment);
        }
  }

    /**
     * The MyRidesFragment subcomponent is also a child of MainActivity. It has no link to the Home
     * subcomponent.
     */
    private static final class MyRidesFragmentSubcomponentFactory implements MainModule_ContributeMyRidesFragment$app_stagingRelease.MyRidesFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private MyRidesFragmentSubcomponentFactory(DaggerAppComponent appComponent,
            MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MainModule_ContributeMyRidesFragment$app_stagingRelease.MyRidesFragmentSubcomponent create(
            MyRidesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MyRidesFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, fragment);
        }
  }

    /**
     * TutorialActivity is a direct child of the root, a sibling of MainActivity. Bindings scoped
     * to MainActivity are not visible to it.
     */
    private static final class TutorialActivitySubcomponentFactory implements ActivityModule_TutorialActivity$app_stagingRelease.TutorialActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private TutorialActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityModule_TutorialActivity$app_stagingRelease.TutorialActivitySubcomponent create(
            TutorialActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TutorialActivitySubcomponentImpl(appComponent, activity);
        }
  }

    /**
     * The LauncherActivity factory interface produces the SplashActivity subcomponent. It holds
     * only the root component, so the splash screen sees app-level bindings only.
     */
    private static final class SplashActivitySubcomponentFactory implements ActivityModule_LauncherActivity$app_stagingRelease.SplashActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private SplashActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityModule_LauncherActivity$app_stagingRelease.SplashActivitySubcomponent create(
            SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashActivitySubcomponentImpl(appComponent, activity);
        }
  }

    /**
     * Tutorial fragments are nested under TutorialActivitySubcomponentImpl, not MainActivity. They
     * can only be created from within a TutorialActivity subcomponent.
     */
    private static final class TutorialOneFragmentSubcomponentFactory implements TutorialModule_ContributeTutorialOneFragment.TutorialOneFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        /**
         * This is the tutorial activity subcomponent the page fragment is created under. Each
         * tutorial activity instance gets its own set of page subcomponents.
         */
        private final TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl;

        private TutorialOneFragmentSubcomponentFactory(DaggerAppComponent appComponent,
            TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.tutorialActivitySubcomponentImpl = tutorialActivitySubcomponentImpl;
        }

        @Override
        public TutorialModule_ContributeTutorialOneFragment.TutorialOneFragmentSubcomponent create(
            TutorialOneFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new TutorialOneFragmentSubcomponentImpl(appComponent, tutorialActivitySubcomponentImpl, fragment);
        }
  }

    /**
     * The second tutorial page follows the same nesting as the first. Only the fragment type
     * differs.
     */
    private static final class TutorialTwoFragmentSubcomponentFactory implements TutorialModule_ContributeTutorialTwoFragment.TutorialTwoFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl;

        private TutorialTwoFragmentSubcomponentFactory(DaggerAppComponent appComponent,
            TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.tutorialActivitySubcomponentImpl = tutorialActivitySubcomponentImpl;
        }

        @Override
        public TutorialModule_ContributeTutorialTwoFragment.TutorialTwoFragmentSubcomponent create(
            TutorialTwoFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new TutorialTwoFragmentSubcomponentImpl(appComponent, tutorialActivitySubcomponentImpl, fragment);
        }
  }

    /**
     * The third tutorial page also hangs off the tutorial activity subcomponent and sees no
     * MainActivity bindings.
     */
    private static final class TutorialThreeFragmentSubcomponentFactory implements TutorialModule_ContributeTutorialThreeFragment.TutorialThreeFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl;

        private TutorialThreeFragmentSubcomponentFactory(DaggerAppComponent appComponent,
            TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.tutorialActivitySubcomponentImpl = tutorialActivitySubcomponentImpl;
        }

        @Override
        public TutorialModule_ContributeTutorialThreeFragment.TutorialThreeFragmentSubcomponent create(
            TutorialThreeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new TutorialThreeFragmentSubcomponentImpl(appComponent, tutorialActivitySubcomponentImpl, fragment);
        }
  }

  /**
   * Per-activity graph for RaffleDrawActivity, with one factory provider for each fragment that
   * RaffleDrawModule contributes.
   */
  private static final class RaffleDrawActivitySubcomponentImpl implements ActivityModule_ContributeRaffleDrawActivity.RaffleDrawActivitySubcomponent {
    private Provider<RaffleDrawModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent.Factory> raffleDrawFragmentSubcomponentFactoryProvider;

    private Provider<RaffleDrawModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent.Factory> prizeDetailFragmentSubcomponentFactoryProvider;

    private Provider<RaffleDrawModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent.Factory> mySubscriptionDetailFragmentSubcomponentFactoryProvider;

    private Provider<RaffleDrawModule_ContributeSubscriptionsDetailFragment$common_stagingRelease.SubscriptionInfoFragmentSubcomponent.Factory> subscriptionInfoFragmentSubcomponentFactoryProvider;

    private Provider<RaffleDrawModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent.Factory> subscriptionPaymentFragmentSubcomponentFactoryProvider;

    private final RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private RaffleDrawActivitySubcomponentImpl(DaggerAppComponent appComponent, RaffleDrawActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(41).put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider).put(TrackingOrderActivity.class, (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider).put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider).put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider).put(OutAppNotificationActivity.class, (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider).put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider).put(YourNinjaDetailsActivity.class, (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider).put(OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider).put(NotificationDetailsActivity.class, (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider).put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider).put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider).put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider).put(FeedbackCompleteActivity.class, (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider).put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider).put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider).put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider).put(TopUpsPaymentActivity.class, (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider).put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider).put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider).put(SendReviewFragmentDialog.class, (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider).put(SelectCardFragmentDialog.class, (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider).put(ServiceInfoFragmentDialog.class, (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider).put(ListCarDialogFragment.class, (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider).put(CancelOrderWithReasonDialog.class, (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider).put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider).put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider).put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider).put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider).put(SubscriptionTopUpDialog.class, (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider).put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider).put(RaffleDrawActivity.class, (Provider) appComponent.raffleDrawActivitySubcomponentFactoryProvider).put(RaffleDrawFragment.class, (Provider) raffleDrawFragmentSubcomponentFactoryProvider).put(PrizeDetailFragment.class, (Provider) prizeDetailFragmentSubcomponentFactoryProvider).put(MySubscriptionDetailFragment.class, (Provider) mySubscriptionDetailFragmentSubcomponentFactoryProvider).put(SubscriptionInfoFragment.class, (Provider) subscriptionInfoFragmentSubcomponentFactoryProvider).put(SubscriptionPaymentFragment.class, (Provider) subscriptionPaymentFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private RaffleDrawViewModel raffleDrawViewModel() {
      return injectRaffleDrawViewModel(RaffleDrawViewModel_Factory.newInstance());
    }

    private void initialize(final RaffleDrawActivity activity) {
      this.raffleDrawFragmentSubcomponentFactoryProvider = new Provider<RaffleDrawModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent.Factory>() {
        @Override
        public RaffleDrawModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent.Factory get() {
          return new RDM_CRDF$_R_RaffleDrawFragmentSubcomponentFactory(appComponent, raffleDrawActivitySubcomponentImpl);
        }
      };
      this.prizeDetailFragmentSubcomponentFactoryProvider = new Provider<RaffleDrawModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent.Factory>() {
        @Override
        public RaffleDrawModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent.Factory get() {
          return new RDM_CPDF$_R_PrizeDetailFragmentSubcomponentFactory(appComponent, raffleDrawActivitySubcomponentImpl);
        }
      };
      this.mySubscriptionDetailFragmentSubcomponentFactoryProvider = new Provider<RaffleDrawModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent.Factory>() {
        @Override
        public RaffleDrawModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent.Factory get() {
          return new RDM_CSDF$_R_MySubscriptionDetailFragmentSubcomponentFactory(appComponent, raffleDrawActivitySubcomponentImpl);
        }
      };
      this.subscriptionInfoFragmentSubcomponentFactoryProvider = new Provider<RaffleDrawModule_ContributeSubscriptionsDetailFragment$common_stagingRelease.SubscriptionInfoFragmentSubcomponent.Factory>() {
        @Override
        public RaffleDrawModule_ContributeSubscriptionsDetailFragment$common_stagingRelease.SubscriptionInfoFragmentSubcomponent.Factory get() {
          return new SubscriptionInfoFragmentSubcomponentFactory(appComponent, raffleDrawActivitySubcomponentImpl);
        }
      };
      this.subscriptionPaymentFragmentSubcomponentFactoryProvider = new Provider<RaffleDrawModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent.Factory>() {
        @Override
        public RaffleDrawModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent.Factory get() {
          return new RDM_CSPF$_R_SubscriptionPaymentFragmentSubcomponentFactory(appComponent, raffleDrawActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(RaffleDrawActivity activity) {
      injectRaffleDrawActivity(activity);
    }

    private RaffleDrawViewModel injectRaffleDrawViewModel(RaffleDrawViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private RaffleDrawActivity injectRaffleDrawActivity(RaffleDrawActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, raffleDrawViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  private static final class RaffleDrawActivitySubcomponentFactory implements ActivityModule_ContributeRaffleDrawActivity.RaffleDrawActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private RaffleDrawActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeRaffleDrawActivity.RaffleDrawActivitySubcomponent create(
        RaffleDrawActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RaffleDrawActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class RDM_CRDF$_R_RaffleDrawFragmentSubcomponentImpl implements RaffleDrawModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent {
    private final RDM_CRDF$_R_RaffleDrawFragmentSubcomponentImpl raffleDrawFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl;

    private RDM_CRDF$_R_RaffleDrawFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl,
        RaffleDrawFragment fragment) {
      this.appComponent = appComponent;
      this.raffleDrawActivitySubcomponentImpl = raffleDrawActivitySubcomponentImpl;
    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(RaffleDrawFragment fragment) {
      injectRaffleDrawFragment(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private RaffleDrawFragment injectRaffleDrawFragment(RaffleDrawFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, raffleDrawActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  private static final class RDM_CRDF$_R_RaffleDrawFragmentSubcomponentFactory implements RaffleDrawModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl;

    private RDM_CRDF$_R_RaffleDrawFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.raffleDrawActivitySubcomponentImpl = raffleDrawActivitySubcomponentImpl;
    }

    @Override
    public RaffleDrawModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent create(
        RaffleDrawFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RDM_CRDF$_R_RaffleDrawFragmentSubcomponentImpl(appComponent, raffleDrawActivitySubcomponentImpl, instance);
    }
  }

  private static final class RDM_CPDF$_R_PrizeDetailFragmentSubcomponentImpl implements RaffleDrawModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent {
    private final RDM_CPDF$_R_PrizeDetailFragmentSubcomponentImpl prizeDetailFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl;

    private RDM_CPDF$_R_PrizeDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl,
        PrizeDetailFragment fragment) {
      this.appComponent = appComponent;
      this.raffleDrawActivitySubcomponentImpl = raffleDrawActivitySubcomponentImpl;
    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(PrizeDetailFragment fragment) {
      injectPrizeDetailFragment(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private PrizeDetailFragment injectPrizeDetailFragment(PrizeDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, raffleDrawActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  private static final class RDM_CPDF$_R_PrizeDetailFragmentSubcomponentFactory implements RaffleDrawModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl;

    private RDM_CPDF$_R_PrizeDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.raffleDrawActivitySubcomponentImpl = raffleDrawActivitySubcomponentImpl;
    }

    @Override
    public RaffleDrawModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent create(
        PrizeDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RDM_CPDF$_R_PrizeDetailFragmentSubcomponentImpl(appComponent, raffleDrawActivitySubcomponentImpl, instance);
    }
  }

  private static final class RDM_CSDF$_R_MySubscriptionDetailFragmentSubcomponentImpl implements RaffleDrawModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent {
    private final RDM_CSDF$_R_MySubscriptionDetailFragmentSubcomponentImpl mySubscriptionDetailFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl;

    private RDM_CSDF$_R_MySubscriptionDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl,
        MySubscriptionDetailFragment fragment) {
      this.appComponent = appComponent;
      this.raffleDrawActivitySubcomponentImpl = raffleDrawActivitySubcomponentImpl;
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

    private MySubscriptionDetailFragment injectMySubscriptionDetailFragment(MySubscriptionDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, raffleDrawActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      BaseSubscriptionFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  private static final class RDM_CSDF$_R_MySubscriptionDetailFragmentSubcomponentFactory implements RaffleDrawModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl;

    private RDM_CSDF$_R_MySubscriptionDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.raffleDrawActivitySubcomponentImpl = raffleDrawActivitySubcomponentImpl;
    }

    @Override
    public RaffleDrawModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent create(
        MySubscriptionDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RDM_CSDF$_R_MySubscriptionDetailFragmentSubcomponentImpl(appComponent, raffleDrawActivitySubcomponentImpl, instance);
    }
  }

  private static final class SubscriptionInfoFragmentSubcomponentImpl implements RaffleDrawModule_ContributeSubscriptionsDetailFragment$common_stagingRelease.SubscriptionInfoFragmentSubcomponent {
    private final SubscriptionInfoFragmentSubcomponentImpl subscriptionInfoFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl;

    private SubscriptionInfoFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl,
        SubscriptionInfoFragment fragment) {
      this.appComponent = appComponent;
      this.raffleDrawActivitySubcomponentImpl = raffleDrawActivitySubcomponentImpl;
    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(SubscriptionInfoFragment fragment) {
      injectSubscriptionInfoFragment(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SubscriptionInfoFragment injectSubscriptionInfoFragment(SubscriptionInfoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, raffleDrawActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  private static final class SubscriptionInfoFragmentSubcomponentFactory implements RaffleDrawModule_ContributeSubscriptionsDetailFragment$common_stagingRelease.SubscriptionInfoFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl;

    private SubscriptionInfoFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.raffleDrawActivitySubcomponentImpl = raffleDrawActivitySubcomponentImpl;
    }

    @Override
    public RaffleDrawModule_ContributeSubscriptionsDetailFragment$common_stagingRelease.SubscriptionInfoFragmentSubcomponent create(
        SubscriptionInfoFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SubscriptionInfoFragmentSubcomponentImpl(appComponent, raffleDrawActivitySubcomponentImpl, instance);
    }
  }

  private static final class RDM_CSPF$_R_SubscriptionPaymentFragmentSubcomponentImpl implements RaffleDrawModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent {
    private final RDM_CSPF$_R_SubscriptionPaymentFragmentSubcomponentImpl subscriptionPaymentFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl;

    private RDM_CSPF$_R_SubscriptionPaymentFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl,
        SubscriptionPaymentFragment fragment) {
      this.appComponent = appComponent;
      this.raffleDrawActivitySubcomponentImpl = raffleDrawActivitySubcomponentImpl;
    }

    private CarRepository carRepository() {
      return new CarRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context(), (CityDao) appComponent.provideCityDaoProvider.get());
    }

    private ServiceSettingsRepository serviceSettingsRepository() {
      return new ServiceSettingsRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context());
    }

    private CardRepository cardRepository() {
      return new CardRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get(), appComponent.baseConfig());
    }

    private PaymentViewModel paymentViewModel() {
      return injectPaymentViewModel(PaymentViewModel_Factory.newInstance(carRepository(), serviceSettingsRepository(), cardRepository(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get()));
    }

    @Override
    public void inject(SubscriptionPaymentFragment fragment) {
      injectSubscriptionPaymentFragment(fragment);
    }

    private PaymentViewModel injectPaymentViewModel(PaymentViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SubscriptionPaymentFragment injectSubscriptionPaymentFragment(SubscriptionPaymentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, raffleDrawActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, paymentViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  private static final class RDM_CSPF$_R_SubscriptionPaymentFragmentSubcomponentFactory implements RaffleDrawModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl;

    private RDM_CSPF$_R_SubscriptionPaymentFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        RaffleDrawActivitySubcomponentImpl raffleDrawActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.raffleDrawActivitySubcomponentImpl = raffleDrawActivitySubcomponentImpl;
    }

    @Override
    public RaffleDrawModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent create(
        SubscriptionPaymentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RDM_CSPF$_R_SubscriptionPaymentFragmentSubcomponentImpl(appComponent, raffleDrawActivitySubcomponentImpl, instance);
    }
  }
}
