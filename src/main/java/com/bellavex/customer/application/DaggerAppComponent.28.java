package com.bellavex.customer.application;

import android.app.Application;
import com.bellavex.common.data.db.DBModule;
import com.bellavex.common.data.network.NetworkModule;
import com.bellavex.common.di.ConfigModule;
import com.bellavex.common.feature.notification.NotificationFragment;
import com.bellavex.customer.di.ActivityModule_ContributeMainActivity;
import com.bellavex.customer.di.ActivityModule_LauncherActivity$app_stagingRelease;
import com.bellavex.customer.di.ActivityModule_TutorialActivity$app_stagingRelease;
import com.bellavex.customer.ui.home.HomeFragment;
import com.bellavex.customer.ui.home.my_rides.MyRidesFragment;
import com.bellavex.customer.ui.main.MainActivity;
import com.bellavex.customer.ui.main.MainModule_ContributeContactFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeFAQsFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeHomeFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeInviteFriendsFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeMyOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeMyRidesFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeNotificationFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributePaymentFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeScheduleOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeSpecialOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.order.list.main.MyOrderFragment;
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeFragment;
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersFragment;
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeFragment;
import com.bellavex.customer.ui.payment.PaymentFragment;
import com.bellavex.customer.ui.settings.contact.ContactFragment;
import com.bellavex.customer.ui.settings.faqs.FAQsFragment;
import com.bellavex.customer.ui.settings.faqs.FAQsModule_ContributeAnswerFragment$app_stagingRelease;
import com.bellavex.customer.ui.settings.faqs.FAQsModule_ContributeQuestionFragment$app_stagingRelease;
import com.bellavex.customer.ui.settings.faqs.answer.FAQsAnswerFragment;
import com.bellavex.customer.ui.settings.faqs.question.FAQsQuestionFragment;
import com.bellavex.customer.ui.settings.invitation.InviteFriendsFragment;
import com.bellavex.customer.ui.splash.SplashActivity;
import com.bellavex.customer.ui.tutorial.TutorialActivity;
import com.bellavex.customer.ui.tutorial.TutorialModule_ContributeTutorialOneFragment;
import com.bellavex.customer.ui.tutorial.TutorialModule_ContributeTutorialThreeFragment;
import com.bellavex.customer.ui.tutorial.TutorialModule_ContributeTutorialTwoFragment;
import com.bellavex.customer.ui.tutorial.TutorialOneFragment;
import com.bellavex.customer.ui.tutorial.TutorialThreeFragment;
import com.bellavex.customer.ui.tutorial.TutorialTwoFragment;
import dagger.internal.Preconditions;

/**
 * Root of the injection graph for the customer app. Activity subcomponents hang off this
 * component, and fragment subcomponents hang off their activity's subcomponent. Each factory below
 * carries references to every ancestor so its product can reach their bindings.
 */
public final class DaggerAppComponent implements AppComponent {
    private final Application application;

    /**
     * The factories are static nested classes with no implicit outer reference, so the component
     * hands itself to them through this field.
     */
    private final DaggerAppComponent appComponent = this;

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

}
