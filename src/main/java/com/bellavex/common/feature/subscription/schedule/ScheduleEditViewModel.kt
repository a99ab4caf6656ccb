/*
 * Holds the schedule being edited and its FAQ list, both exposed as LiveData. setScheduleData
 * stores a baseline copy of the schedule. Edits from onScheduleData or onSubscriptionChangeData
 * merge into the posted schedule, and package counts are recalculated against that baseline.
 * saveSchedule sends a trimmed request. setScheduleData must run before any service change,
 * because the baseline is lateinit.
 */
package com.bellavex.common.feature.subscription.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.Car
import com.bellavex.common.model.FAQQuestionAndAnswer
import com.bellavex.common.model.Service
import com.bellavex.common.model.Subscription
import com.bellavex.common.repository.FAQsRepository
import com.bellavex.common.repository.SubscriptionsRepository
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import javax.inject.Inject

class ScheduleEditViewModel @Inject constructor(
    private val repository: SubscriptionsRepository,
    private val faQsRepository: FAQsRepository
) : TemplateViewModel() {
    lateinit var car: Car

    /**
     * Baseline for the remaining-count math. Only setScheduleData and onSubscriptionChangeData
     * replace it, so counts are always measured from the last loaded state rather than from
     * earlier edits.
     */
    private lateinit var scheduleClone: Subscription.SubscriptionSchedule

    private val _scheduleObs = MutableLiveData<Subscription.SubscriptionSchedule>()
    val scheduleObs: LiveData<Subscription.SubscriptionSchedule> get() = _scheduleObs

    private val _questionsObs = MutableLiveData<ArrayList<FAQQuestionAndAnswer>>()
    val questionsObs: LiveData<ArrayList<FAQQuestionAndAnswer>> get() = _questionsObs

    init {
        onBindSubscriptionChange {
            // The update applies only when its id matches the shown schedule's subId; a null
            // package list keeps the current packages.
            _scheduleObs.value?.apply {
                if (it.id == subId) {
                    packages = it.packages ?: packages
                    _scheduleObs.postValue(this)
                }
            }
        }
    }

    fun getQuestions() {
        val disposable = faQsRepository.getQuestionsSubscription()
            .observeOnUiThread()
            .subscribe({
                _questionsObs.postValue(it.data)
            }, {
                onApiError(it)
            })
        addDisposable(disposable)
    }

    fun setScheduleData(schedule: Subscription.SubscriptionSchedule) {
        scheduleClone = schedule.copyObject(Subscription.SubscriptionSchedule::class.java)
        _scheduleObs.postValue(schedule)
    }

    fun onSubscriptionChangeData(subscription: Subscription) {
        // Does nothing when no schedule has been posted yet. Services are cleared and the result
        // becomes the new baseline.
        _scheduleObs.value?.apply {
            packages = subscription.packages ?: ArrayList()
            nextRepeat = subscription.nextRepeat
            services = ArrayList()

            scheduleClone = this.copyObject(Subscription.SubscriptionSchedule::class.java)

            _scheduleObs.postValue(this)
        }
    }

    /**
     * Merges only the non-null fields of data and returns false when there is no schedule to merge
     * into. When data carries services, posting happens inside onServiceRemainingChanged after the
     * counts are recalculated.
     */
    fun onScheduleData(data: Subscription.SubscriptionSchedule?): Boolean {
        return _scheduleObs.value?.run {
            date = data?.date ?: date
            address = data?.address ?: address
            services = data?.services ?: services
            isEditing = data?.isEditing ?: isEditing

            data?.services?.let {
                onServiceRemainingChanged(this)
            } ?: kotlin.run {
                _scheduleObs.postValue(this)
            }
            return true
        } ?: return false
    }

    // Recomputes the remaining count of each package from the services added or dropped
    // compared with the stored copy of the schedule.
    fun onServiceRemainingChanged(value: Subscription.SubscriptionSchedule) {
        val serviceIncoming = (value.services ?: ArrayList()).copyObject(Array<Service>::class.java)
        val serviceCurrent = (scheduleClone.services ?: ArrayList()).copyObject(Array<Service>::class.java)

        // Incoming services whose slug is not in the baseline are flagged as newly selected.
        serviceIncoming.forEach { incoming ->
            serviceCurrent.firstOrNull { it.slug == incoming.slug }?.apply {
                serviceCurrent.toCollection(ArrayList()).remove(this)
            } ?: kotlin.run {
                incoming.isNewSelected = true
            }
        }

        // Baseline services are flagged as not selected, so a service present only in the baseline
        // counts as dropped.
        for (value in serviceCurrent) value.isNewSelected = false

        // Incoming services come first, so for a shared slug the incoming entry is the one found
        // below.
        val serviceChanged = ArrayList<Service>().apply {
            addAll(serviceIncoming)
            addAll(serviceCurrent)
        }

        // Counts start from the baseline packages, not from value, so repeated calls do not stack
        // adjustments.
        val packages = scheduleClone.packages.copyObject(Array<Subscription.SubscriptionService>::class.java)

        packages.forEach { pkg ->
            serviceChanged.firstOrNull { it.slug == pkg.service?.slug }
                ?.apply {
                    // A null remaining falls back to defaultRemaining. Example: remaining 2 with a
                    // newly added service gives 1, and remaining 0 stays 0. A dropped service with
                    // remaining 2 gives 3. A null flag leaves the package unchanged.
                    when (this.isNewSelected) {
                        true -> {
                            pkg.remaining = kotlin.math.max(0, (pkg.remaining ?: pkg.defaultRemaining) - 1)
                        }
                        false -> {
                            pkg.remaining = 1 + (pkg.remaining ?: pkg.defaultRemaining)
                        }
                        else -> {}
                    }
                }
        }

        value.packages = packages.toCollection(ArrayList())

        _scheduleObs.postValue(value)
    }

    /**
     * Sends only services, date, repeat flag, address, subscription id and car id. onSuccess runs
     * first, and the success event is sent only when the response has data.
     */
    fun saveSchedule(onSuccess: () -> Unit) {
        _scheduleObs.value?.let {
            val schedule = Subscription.SubscriptionSchedule()
            schedule.services = it.services
            schedule.date = it.date
            schedule.isRepeat = it.isRepeat
            schedule.address = it.address
            schedule.subId = it.subId
            schedule.carId = it.car?.id

            // For add-more the id is cleared, so the request goes out with a null id.
            if (it.isAddMore.getDefault()) it.id = null

            val disposable = repository.addEditSchedule(it.id, schedule)
                    .observeOnUiThread()
                    .doOnSubscribe { isLoading().postValue(true) }
                    .doFinally { isLoading().postValue(false) }
                    .subscribe({ response ->
                        onSuccess.invoke()
                        response.data?.apply {
                            RxEvent.send(SystemEvent.SubscriptionSuccess(this))
                        }
                    }, {
                        onApiError(it, _scheduleObs.value)
                    })
            addDisposable(disposable)
        }
    }
}
