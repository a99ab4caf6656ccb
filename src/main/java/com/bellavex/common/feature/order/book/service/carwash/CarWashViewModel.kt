/*
 * Keeps the car wash service list's selection and disable flags consistent and publishes the list
 * through _services. onGetServiceSuccess seeds freshly loaded services from the services already
 * held by mOrderViewModel, applies exclusion lists and auto-selection, then publishes the list.
 * onSelectedService re-applies these rules after the user toggles one service, and calls
 * onComplete only after the updated list has been published. Both methods change the Service
 * objects in place, so any other holder of the same list sees the changes.
 */
package com.bellavex.common.feature.order.book.service.carwash

import com.bellavex.common.customize.order.car.BookOrderServiceViewModel
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.isTrue
import com.bellavex.common.model.Category
import com.bellavex.common.model.Service
import com.bellavex.common.repository.CarRepository
import com.bellavex.common.repository.ServiceSettingsRepository

import javax.inject.Inject

class CarWashViewModel @Inject constructor(
    carRepository: CarRepository,
    serviceSettingsRepository: ServiceSettingsRepository
) : BookOrderServiceViewModel(carRepository, serviceSettingsRepository) {

    override fun onGetServiceSuccess(data: ArrayList<Service>) {
        val selectedService = (mOrderViewModel.services.value ?: arrayListOf())
        val ignoredSlug = ArrayList<String>()
        var hasSelected = false

        // Only the ignoreSlug of the previously selected order service is collected, not that of
        // the freshly loaded item.
        data.forEach { item ->
            val finder = selectedService.find { it.slug == item.slug }
            if (finder != null) {
                item.isSelected = true
                finder.ignoreSlug?.let { ignoredSlug.addAll(it) }
            } else {
                item.isSelected = false
            }
        }
        // Disabling needs a second pass because the complete ignore set is known only after the
        // first loop has run.
        data.forEach { item ->
            item.isDisable = ignoredSlug.contains(item.slug)
            if (item.isSelected) {
                hasSelected = true
            }
        }

        // The promotion slug is forced on only when the selected vehicle type has a non-empty
        // second value and the subscription still has remaining time.
        if (!getSelectedVehicleType().second.isNullOrEmpty()) {
            val promotionFinder = data.find {
                it.slug.getDefault() == "super-keno-shine" && it.subscription?.remainTime.getDefault() > 0
            }
            promotionFinder?.let {
                it.autoSelect = 1
                it.isUnselectable = false
                it.isSelected = true
            }
        }
        // hasSelected was set before the promotion step, so a promoted item does not stop the
        // auto-select items from being selected too.
        if (!hasSelected) {
            data.filter { it.autoSelect.isTrue() }.forEach {
                it.isSelected = true
            }
        }
        _services.value = data
    }

    /**
     * Reads service.isSelected as the new state, so the caller must toggle it before calling;
     * every branch changes the current _services list in place.
     */
    fun onSelectedService(service: Service, onComplete: () -> Unit) {
        val data = (_services.value ?: arrayListOf())
        mOrderViewModel.category?.otType?.let {
            when (Category.Type.getByValue(it)) {
                // Maintenance is single choice: for example, picking slug B when A is selected
                // leaves only B selected.
                Category.Type.MAINTENANCE -> {
                    data.forEach { item ->
                        item.isSelected = item.slug == service.slug
                    }
                }
                else -> {
                    // Selecting a default service clears any service whose exclusion list names
                    // it.
                    if (service.isSelected && service.isDefault.isTrue()) {
                        val finder = data.filter { it.ignoreSlug?.contains(service.slug).getDefault() }
                        finder.forEach {
                            it.isSelected = false
                        }
                    }

                    // This list is filled only when the toggled service is found in data, and the
                    // auto-select fallback below also reads it.
                    val ignoreSlug = arrayListOf<String>()
                    var carWash = data.find { it.slug == service.slug }

                    carWash?.run {
                        carWash?.isSelected = service.isSelected
                        carWash?.isDisable = false
                        // Gathers the exclusions of every other selected service, so a slug that
                        // any of them excludes stays blocked.
                        data.filter { it.isSelected && !it.ignoreSlug.isNullOrEmpty() && it.slug != service.slug }
                            .forEach {
                                it.ignoreSlug?.let { ignore ->
                                    if (ignore.isNotEmpty()) {
                                        ignoreSlug.addAll(ignore)
                                    }
                                }
                            }
                        val distinctIgnoreSlug = ignoreSlug.distinct()

                        // Items excluded by other selections are cleared and disabled, while items
                        // in this service's own list are disabled only while it is selected; the
                        // rest are enabled again.
                        if (!carWash?.ignoreSlug.isNullOrEmpty() || carWash?.isDefault.isTrue()) {
                            data.forEach {
                                if (distinctIgnoreSlug.contains(it.slug)) {
                                    it.isSelected = false
                                    it.isDisable = true
                                } else if (carWash?.ignoreSlug?.contains(it.slug).getDefault()) {
                                    it.isSelected = false
                                    it.isDisable = carWash?.isSelected.getDefault()
                                } else {
                                    it.isDisable = false
                                }
                            }
                        }
                    }

                    if (!service.isSelected) {
                        // The fallback runs only after a deselection, and only when no other
                        // default service is still selected.
                        val isNotDefaultSelected =
                            data.filter { it.isDefault.isTrue() && service.slug != it.slug }
                                .none { it.isSelected }
                        if (isNotDefaultSelected) {
                            val finder =
                                data.find { it.autoSelect.isTrue() && !ignoreSlug.contains(it.slug) }
                            if (finder != null) {
                                finder.isSelected = true
                            }
                        }
                    }

                    if (Category.Type.getByValue(it) == Category.Type.DETAILING) {
                        // A null referencedSlug marks a parent, so deselecting or selecting it
                        // clears every child that points to it.
                        if (service.referencedSlug == null) {
                            data.filter { it.referencedSlug == service.slug }.forEach { item ->
                                item.isSelected = false
                            }
                        } else {
                            val finder = data.filter { it.referencedSlug == service.referencedSlug }
                                .find { it.isSelected.not() }
                            // Children bundle into their parent: with children A and B referencing
                            // P, selecting both selects P and clears A and B; otherwise P is
                            // cleared.
                            if (finder == null) {
                                data.forEach { item ->
                                    item.isSelected = when {
                                        item.slug == service.referencedSlug -> true
                                        item.referencedSlug == service.referencedSlug -> false
                                        else -> item.isSelected
                                    }
                                }
                            } else {
                                val itemSelected =
                                    data.find { it.slug == service.referencedSlug }
                                itemSelected?.isSelected = false
                            }
                        }
                    }

                }
            }
        }
        _services.value = data
        onComplete.invoke()
    }
}
