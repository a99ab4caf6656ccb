/*
 * Shows a subscription's package services as a selectable list for one schedule and passes the
 * chosen services to the parent activity. When the shared view model's subscription emits,
 * setServices marks the services already in the current schedule as selected, limits selection to
 * the otId of the first selected service, sorts the list and refills the adapter. Each item click
 * sends a schedule holding every selected service. The next button sends a confirmed schedule,
 * clears the requested schedule data and pops back to the first of three destinations it finds on
 * the back stack.
 */
package com.bellavex.common.feature.subscription.schedule

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.customize.subscription.ScheduleSubSettingsView
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.book.service.carwash.ServiceInfoFragmentDialog
import com.bellavex.common.feature.subscription.BaseSubscriptionFragment
import com.bellavex.common.feature.subscription.adapter.ServiceSubscriptionAdapter
import com.bellavex.common.model.Service
import com.bellavex.common.model.Subscription

/**
 * Chọn dịch vụ của gói cho schedule. Fragment này đọc list service của gói
 * và đồng bộ `isSelected` theo schedule hiện tại.
 */
class SelectServicesFragment : BaseSubscriptionFragment<EmptyViewModel>() {

    /**
     * Created in iniRecv; stays null if rv_service is not found, so every use goes through a safe
     * call.
     */
    private var mSerViceAdapter: ServiceSubscriptionAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_select_services

    override fun initView() {
        super.initView()
        getParentActivity().onChangeCartBottomBarStage(this::class.simpleName.getDefault())
        // Must run before initViewModel: the observer may fire at once, and setServices skips
        // filling the list while the adapter is still null.
        iniRecv()
        initViewModel()
    }

    private fun iniRecv() {
        view?.findViewById<RecyclerView>(R.id.rv_service)?.apply {
            layoutManager = LinearLayoutManager(context)
            mSerViceAdapter = ServiceSubscriptionAdapter(
                arrayListOf(),
                isNewSub = true,
                onItemClick = {
                    getParentActivity().onHandleScheduleChangeData(Subscription.SubscriptionSchedule(services = getSelectedService()))
                },
                onShowServiceInfoClick = { service ->
                    ServiceInfoFragmentDialog(service).show(childFragmentManager, null)
                },
                prefs = prefs
            )
            adapter = mSerViceAdapter
        }
    }

    private fun getSelectedService(): ArrayList<Service> {
        val list = arrayListOf<Service>()
        // Items with a null service are dropped here, so the !! below only sees non-null values.
        mSerViceAdapter?.mServices?.filter { it.isSelected && it.service != null }
            ?.forEach {
                list.add(it.service!!)
            }
        return list
    }

    override fun setEvent() {
        super.setEvent()
        view?.findViewById<AppCompatButton>(R.id.btn_next)?.apply {
            setOnClickListener {
                getParentActivity().onHandleScheduleChangeData(Subscription.SubscriptionSchedule().apply {
                    isEditing = false
                    isConfirmed = true
                })
                baseViewModel.setCurrentRequestedScheduleData(null)
                // popBackStack returns false when the destination is not on the back stack, so
                // this tries scheduleListCarFragment, then subscriptionPaymentFragment, then
                // detailSubscriptionFragment, and stops at the first one found, keeping it on
                // screen.
                if (!navController.popBackStack(R.id.scheduleListCarFragment, false)) {
                    if (!navController.popBackStack(
                            R.id.subscriptionPaymentFragment,
                            false
                        )
                    ) {
                        navController.popBackStack(R.id.detailSubscriptionFragment, false)
                    }
                }
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        baseViewModel.subscriptionObs.observe(viewLifecycleOwner, Observer {
            setServices(it.packages ?: arrayListOf())
        })
    }

    private fun setServices(packageServices: ArrayList<Subscription.SubscriptionService>) {
        // The selection and disabled flags below are set on the result of copyObject, not on the
        // observed packages list.
        val copy = copyObject(packageServices, Array<Subscription.SubscriptionService>::class.java)
        val list = copy.filter { it.service?.slug != null }.toMutableList()
        var areaId: String? = null
        list.forEach { service ->
            val schedule = baseViewModel.findSchedule()
            // Services are matched to the schedule by slug, which is why items without a slug are
            // filtered out above.
            val selected = schedule?.services?.find { it.slug == service.service?.slug }
            service.isSelected = selected != null
            // areaId comes from the first selected service in unsorted order; e.g. selected
            // services with otId A then B leave A selectable, while B is unselected and disabled.
            if (service.isSelected && areaId == null) {
                areaId = service.service?.otId
            }
        }
        list.forEach { service ->
            areaId?.let {
                if (service.service?.otId == areaId) {
                    service.isDisabled = false
                } else {
                    service.isSelected = false
                    service.isDisabled = true
                }
            } ?: kotlin.run {
                service.isDisabled = false
            }

        }
        if (list.size > 1) {
            // sortBy compares the nullable otId, so services with a null otId come first.
            list.sortBy { it.service?.otId }
        }
        mSerViceAdapter?.apply {
            mServices.clear()
            mServices.addAll(list)
            notifyDataSetChanged()
        }

        //các dịch vụ chưa chọn mà đã hết lượt sử dụng thì hiển thị text mô tả.
        val scheduleName = baseViewModel.requestedScheduleData?.first?.subName

        val listConsumed = list
            .filter {
                if (it.isSelected)
                    false
                else
                    (it.remaining ?: it.defaultRemaining) <= 0
            }

        setConsumedService(listConsumed, scheduleName.getDefault())
        //enable button next nếu đã chọn dịch vụ
        runCatching {
            view?.findViewById<AppCompatButton>(R.id.btn_next)?.isEnabled = list.any { it.isSelected }
        }
    }

    private fun setConsumedService(list: List<Subscription.SubscriptionService>?, subName: String) {
        // Hidden first, so an empty or null list returns with the text hidden.
        view?.findViewById<AppCompatTextView>(R.id.tv_schedule_description)?.visible(false)
        if (list.isNullOrEmpty()) return
        view?.findViewById<AppCompatTextView>(R.id.tv_schedule_description)?.apply {
            text = ScheduleSubSettingsView.formatConsumed(requireContext(), list, subName)
            visible(true)
        }
    }
}
