/*
 * Lets the user choose which services a subscription schedule includes, then saves the schedule
 * and returns to the subscription detail screen. initViewModel takes the current schedule from the
 * shared baseViewModel, attaches the subscription's packages to it and hands it to viewModel. Each
 * scheduleObs emission then rebuilds the service rows through setServices. The adapter's selection
 * callback writes the chosen services back through viewModel.onScheduleData. A FAQ list loads
 * alongside, with a shimmer shown until the questions arrive.
 */
package com.bellavex.common.feature.subscription.schedule

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.customize.subscription.ScheduleSubSettingsView
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.faq.FAQsActivity
import com.bellavex.common.feature.faq.FAQsQuestionAdapter
import com.bellavex.common.feature.faq.FAQsQuestionAndAnswerAdapter
import com.bellavex.common.feature.order.book.service.carwash.ServiceInfoFragmentDialog
import com.bellavex.common.feature.subscription.BaseSubscriptionFragment
import com.bellavex.common.feature.subscription.adapter.ServiceSubscriptionAdapter
import com.bellavex.common.model.FAQQuestion
import com.bellavex.common.model.Service
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.view.GridSpacingItemDecoration
import kotlinx.android.synthetic.main.fragment_select_services.view.*

class SelectServicesMySubsFragment : BaseSubscriptionFragment<ScheduleEditViewModel>(),FAQsQuestionAdapter.OnFAQsQuestionClickListener {
    private val questionAdapter: FAQsQuestionAndAnswerAdapter by lazy { FAQsQuestionAndAnswerAdapter() }
    private var mSerViceAdapter: ServiceSubscriptionAdapter? = null
    // Set by setServices. The selection callback reads it, so a selection made before the first
    // schedule emission would throw UninitializedPropertyAccessException.
    private lateinit var data: Subscription.SubscriptionSchedule
    // Ensures the isAddMore branch of the schedule observer is taken at most once, on the first
    // emission.
    private var isFirst = true
    // Set by the subscription observer when the stored schedule's packages differ from the
    // viewModel's. While it is true, every schedule emission goes through autoSelectDefault.
    var isAddTopUp = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_select_services
    }

    override fun initView() {
        super.initView()
        getParentActivity().onChangeCartBottomBarStage(getDefault(this::class.simpleName))
        // initRecv must run before initViewModel, because setServices fills the adapter created
        // there and skips filling it when the adapter is null.
        initRecv()
        initViewModel()
    }

    private fun initRecv() {
        view!!.rv_service?.let { rv ->
            rv.layoutManager =
                LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
            mSerViceAdapter =
                ServiceSubscriptionAdapter(ArrayList(), true, {
                    // Rebuilds the whole selection from every adapter row rather than toggling one
                    // item, so the saved list always matches the rows that are checked.
                    val selected = ArrayList<Service>()
                    mSerViceAdapter?.mServices?.filter {
                        it.isSelected && it.service != null
                    }?.forEach { selected.add(it.service!!) }
                    data.services = selected
                    viewModel.onScheduleData(data)
                }, {
                    ServiceInfoFragmentDialog(it).show(childFragmentManager, null)
                }, prefs)
            rv.adapter = mSerViceAdapter
        }
        view!!.rvFaqQuestion?.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            // Single column with 18dp spacing, converted to pixels.
            val decoration = GridSpacingItemDecoration(1, Utils.convertDpToPx(18), true)
            rv.addItemDecoration(decoration)
            rv.adapter = questionAdapter
        }
    }

    private fun setServices(data: Subscription.SubscriptionSchedule) {
        this.data = data
        var slug: String? = null
        val subServices =
            copyObject(data.packages, Array<Subscription.SubscriptionService>::class.java)
        val services: ArrayList<Subscription.SubscriptionService> = ArrayList()
        subServices.forEach {
            // Packages whose service has no slug are dropped and never shown.
            if (it.service?.slug != null) {
                services.add(it)
            }
        }
        services.forEach {
            val scheduleCurrent = viewModel.scheduleObs.value
            // A row is selected only when its slug matches a service already in the current
            // schedule. slug keeps the otId of the first selected row in list order.
            val item = scheduleCurrent?.services?.find { item -> item.slug == it.service?.slug }
            it.isSelected = item != null
            it.service?.isShowIncludeDesc = item != null && getDefault(item.isShowIncludeDesc)
            if (it.isSelected && slug == null) {
                slug = it.service?.otId
            }
        }
        // Only services sharing the first selected service's otId stay selectable
        services.forEach {
            // Example: rows A (otId x, selected), B (otId y) and C (otId x) give slug x. B is then
            // unselected and disabled, while A and C stay enabled.
            if (slug != null && it.service?.otId != slug) {
                it.isSelected = false
                it.isDisabled = true
            } else {
                // Also reached when slug is null, so every row is enabled when nothing is
                // selected.
                it.isDisabled = false
            }
        }
        mSerViceAdapter?.let {
            it.mServices.clear()
            it.mServices.addAll(services)
            it.notifyDataSetChanged()
        }
        val first = baseViewModel.requestedScheduleData?.first
        val consumedService = services.filter { item ->
            !item.isSelected && (item.remaining ?: item.defaultRemaining)  <= 0
        }
        setConsumedService(consumedService, getDefault(first?.subName))
        // view!! throws once the fragment's view is gone; runCatching swallows that failure.
        runCatching {
            // Next is enabled only when at least one row is selected.
            view!!.btn_next?.isEnabled = services.any {
                    service -> service.isSelected
            }
        }
    }

    private fun getSelectedService(): ArrayList<Service> {
        val selected = ArrayList<Service>()
        mSerViceAdapter?.mServices?.filter {
            it.isSelected && it.service != null
        }?.forEach { selected.add(it.service!!) }
        return selected
    }

    override fun setEvent() {
        super.setEvent()
        view!!.btn_next?.setOnClickListener {
            // Runs after the save: it confirms the schedule, clears its edit flag and the
            // requested schedule data, then pops back to the detail screen. If that screen is not
            // on the back stack, popBackStack returns false and the activity finishes.
            viewModel.saveSchedule {
                baseViewModel.findSchedule()?.let { schedule ->
                    schedule.isConfirmed = true
                    if (getDefault(schedule.isEditSchedule)) {
                        schedule.isEditSchedule = false
                    }
                }
                baseViewModel.setCurrentRequestedScheduleData(null)
                if (!navController.popBackStack(R.id.detailSubscriptionFragment, false)) {
                    getParentActivity().finish()
                }
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.getQuestions()

        baseViewModel.findSchedule()?.let {
            copyObject(it, Subscription.SubscriptionSchedule::class.java)?.let { schedule ->
                schedule.packages = baseViewModel.subscriptionObs.value?.packages?:ArrayList()
                viewModel.setScheduleData(schedule)

                // Both observers are registered only when a schedule is found and copied.
                // Otherwise the service list stays empty.
                viewModel.scheduleObs.observe(viewLifecycleOwner) {
                    // Both branches currently end in setServices, so they render the same way.
                    if ((isFirst && getDefault(it.isAddMore)) || isAddTopUp) {
                        isFirst = false
                        autoSelectDefault(it)
                    } else {
                        setServices(it)
                    }
                }

                baseViewModel.subscriptionObs.observe(viewLifecycleOwner, Observer { subscription ->
                    subscription?.let { data ->
                        viewModel.onSubscriptionChangeData(data)
                        // Looks up the car by getCompareId and the schedule by id. If either is
                        // missing, packages is null, and isAddTopUp becomes true whenever the
                        // viewModel's packages are non-null. The flag only affects later schedule
                        // emissions.
                        val packages = data.cars?.find { it.getCompareId() == viewModel.scheduleObs.value?.carId }?.schedules?.find {
                            it.id == viewModel.scheduleObs.value?.id
                        }?.packages
                        isAddTopUp = packages != viewModel.scheduleObs.value?.packages
                    }
                })
            }
        }

        viewModel.questionsObs.observe(viewLifecycleOwner, Observer {
            questionAdapter.updateAdapter(it)
            // The shimmer is started below, after this observer is registered, and is hidden once
            // questions are delivered.
            view!!.shimmerLayout.hideShimmer()
        })

        view!!.shimmerLayout.startShimmer()
    }

    private fun autoSelectDefault(data: Subscription.SubscriptionSchedule) {
        setServices(data)
    }

    private fun setConsumedService(list:List<Subscription.SubscriptionService>?, subName: String) {
        // Hidden first, so an empty or null list also clears any earlier message.
        view!!.tv_schedule_description?.visible(false)
        if(list.isNullOrEmpty()) return
        view!!.tv_schedule_description?.text = ScheduleSubSettingsView.formatConsumed(requireContext(), list, subName)
        view!!.tv_schedule_description?.visible(true)
    }

    override fun onFaqClick(faqQuestion: FAQQuestion) {
        // Opens the answer screen using only the question id.
        FAQsActivity.startAnswerScreen(getParentActivity(), faqQuestion.id)
    }
}
