/*
 * Drives the tinting step of a service booking: it offers the tint-area choices, loads tint brands
 * and then tinting services, and tracks which services, brand and shade level are selected. Each
 * of these is exposed as LiveData. getServices requests brands before services, so
 * lastBrandTintingSelected is set before onGetServiceSuccess runs. onGetServiceSuccess,
 * onChangeSelectedBrand and onSelectedServiceChanged all end in handleTintLevelList, which reads
 * the order's stored tint level from mOrderViewModel. Selection is held as isSelected flags
 * changed in place on the listed objects, which are then posted again.
 */
package com.bellavex.common.feature.order.book.service.tinting

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.bellavex.common.R
import com.bellavex.common.customize.order.car.BookOrderServiceViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.BrandTinting
import com.bellavex.common.model.Service
import com.bellavex.common.model.TypeTinting
import com.bellavex.common.model.TypeTinting.Type
import com.bellavex.common.repository.CarRepository
import com.bellavex.common.repository.ServiceSettingsRepository
import com.segment.analytics.Analytics

import javax.inject.Inject

class TintingViewModel @Inject constructor(
    private val context: Context,
    private val analytics: Analytics,
    carRepository: CarRepository,
    serviceSettingsRepository: ServiceSettingsRepository
) : BookOrderServiceViewModel(carRepository, serviceSettingsRepository) {

    private val _tintingTypeSelected = MutableLiveData<TypeTinting>()
    private val _tintingType = MutableLiveData<ArrayList<TypeTinting>>()
    private val _tintLevel = MutableLiveData<ArrayList<Service.SubService>>()
    private val _brandTinting = MutableLiveData<ArrayList<BrandTinting>>()
    var firstServiceItemSelected: String? = null
    var isRemoveTinted = false
    /**
     * Kept outside the list built by onSelectedTypeTinting and posted as the selected type when
     * the full-car type is chosen, with position 1 between the other two entries.
     */
    var full = TypeTinting(
        context.getString(R.string.txt_fullcar),
        R.drawable.img_car_full_selected,
        R.drawable.img_car_full_unselected,
        Type.FULL.type,
        position = 1
    )

    private var lastBrandTintingSelected: BrandTinting? = null

    val tintingTypeSelected: LiveData<TypeTinting> get() = _tintingTypeSelected
    val tintingType: LiveData<ArrayList<TypeTinting>> get() = _tintingType
    val tintLevel: LiveData<ArrayList<Service.SubService>> get() = _tintLevel
    val brandTinting: LiveData<ArrayList<BrandTinting>> get() = _brandTinting

    /**
     * Only side-back (position 0) and front (position 2) go in the posted list. A FULL type marks
     * both entries selected and posts full. A null or unmatched type marks nothing selected and
     * posts no selected type, but the list is still posted.
     */
    fun onSelectedTypeTinting(type: String?) {
        val types = arrayListOf(
            TypeTinting(
                context.getString(R.string.txt_sideback),
                R.drawable.img_car_side_back_selected,
                R.drawable.img_car_side_back_unselected,
                Type.SIDE_BACK.type,
                context.getString(R.string.txt_desc_sideback),
                0
            ),
            TypeTinting(
                context.getString(R.string.txt_front),
                R.drawable.img_car_front_selected,
                R.drawable.img_car_front_unselected,
                Type.FRONT.type,
                context.getString(R.string.txt_desc_front),
                2
            )
        )
        for (t in types) {
            t.isSelected = type == t.description || type == Type.FULL.type
            // Only the entry matching the type is posted as the selected type.
            if (type == t.description) {
                _tintingTypeSelected.postValue(t)
            }
        }
        if (type == Type.FULL.type) {
            _tintingTypeSelected.postValue(full)
        }
        _tintingType.postValue(types)

    }

    /**
     * The services request is chained inside flatMap, so it starts only after brands arrive. Any
     * failure in either request goes to onApiError with otId, vehicleId and subId attached.
     */
    override fun getServices(otId: String, vehicleId: String, subId: String?, editBucketId: String?) {
        addDisposable(
            observeOnUiThread(serviceSettingsRepository.getBrandTinting())
                .flatMap { result ->
                    result.data?.let {
                        // When no brand arrives already flagged, the first brand becomes the
                        // default. For example, with brands [X, Y] and none flagged, X is marked
                        // and remembered.
                        if (it.isNotEmpty()) {
                            val selected = it.find { item -> item.isSelected }
                            if (selected == null) {
                                it[0].isSelected = true
                                lastBrandTintingSelected = it[0]
                            } else {
                                lastBrandTintingSelected = selected
                            }
                        }
                        _brandTinting.value = it
                    }

                    return@flatMap observeOnUiThread(
                        serviceSettingsRepository.getTintingService(
                            otId, vehicleId
                        )
                    )
                }.subscribe({
                    // If no brand has been remembered, for example because the brand list came
                    // back empty or null, the loaded services are dropped.
                    if (lastBrandTintingSelected != null) {
                        it.data?.let { services ->
                            onGetServiceSuccess(services)
                        }
                    }
                }, {
                    onApiError(it, JsonObject().apply {
                        addProperty("otId", otId)
                        addProperty("vehicleId", vehicleId)
                        addProperty("subId", subId)
                    })
                })
        )
    }

    /**
     * Results for an order level Z: with shades [A, B, C] and level B, B is marked. With level Z,
     * which this brand does not offer, A is marked. With no level, A is marked. Earlier flags are
     * not cleared here.
     */
    private fun handleTintLevelList() {
        val tintLevel = lastBrandTintingSelected?.shade ?: arrayListOf()
        if (tintLevel.isNotEmpty()) {
            var existTintLelvel = false
            // Falls back to the first shade when the order's tint level isn't offered by this brand
            mOrderViewModel.tintLevel?.value?.let { value ->
                existTintLelvel = tintLevel.find { it.value == mOrderViewModel.tintLevel?.value } != null
                if (!existTintLelvel) {
                    tintLevel[0].isSelected = true
                    _tintLevel.postValue(tintLevel)
                    return
                }
            }
            // With no stored level, the first pass (i = 0) marks the first shade and stops.
            for (i in tintLevel.indices) {
                if (mOrderViewModel.tintLevel?.value == null) {
                    tintLevel[i].isSelected = true
                    break
                } else if (mOrderViewModel.tintLevel?.value == tintLevel[i].value) {
                    tintLevel[i].isSelected = true
                    break
                }
            }
            _tintLevel.postValue(tintLevel)
        }
    }

    override fun onGetServiceSuccess(data: ArrayList<Service>) {
        val preSelectedServiceList = mOrderViewModel.services.value ?: arrayListOf()
        // The stored picks are copied onto the new data by slug only when the list sizes differ.
        // For example, 2 picked slugs against 5 services flags just those 2. With equal sizes, the
        // data's own flags are kept.
        if (preSelectedServiceList.isNotEmpty() && data.size != preSelectedServiceList.size) {
            for (item in data) {
                item.isSelected = preSelectedServiceList.find { item.slug == it.slug } != null
            }
            _services.value = data
        } else {
            _services.value = data
        }
        // This is a one-shot hint that is cleared after use. The service's brand becomes selected
        // without clearing the order's tint level. If that brandId is missing from the brand list,
        // neither services nor shades are updated.
        firstServiceItemSelected?.let { selectedSlug ->
            val brandId = data.find { item ->
                return@find item.slug == selectedSlug
            }?.brandId
            if (brandId != null) {
                (_brandTinting.value ?: arrayListOf()).find { brand ->
                    return@find brand.brandId == brandId
                }?.let {
                    onChangeSelectedBrand(it, false)
                }
            } else {
                onSelectedServiceChanged()
                handleTintLevelList()
            }
            firstServiceItemSelected = null
            return
        }
        onSelectedServiceChanged()
        handleTintLevelList()
    }


    /**
     * This does not change which services are selected, so onSelectedServiceChanged must be called
     * afterwards for that.
     */
    fun onChangeTintingType(typeTinting: TypeTinting) {
        _tintingTypeSelected.value = typeTinting
    }

    fun onSelectedServiceChanged() {
        if (lastBrandTintingSelected == null) return
        val services = _services.value ?: arrayListOf()
        services.forEach {
            // Removal services are selected only when isRemoveTinted is set and the brand matches.
            // Other services are selected by brand alone for FULL. Otherwise they also need
            // tintPosition equal to the chosen type's description, for example only front services
            // of the chosen brand.
            if (it.tintPosition == "remove-old") {
                it.isSelected = isRemoveTinted && it.brandId == lastBrandTintingSelected?.brandId
            } else {
                val type = Type.getByValue(_tintingTypeSelected.value?.description)
                when (type) {
                    Type.FULL -> {
                        it.isSelected = it.brandId == lastBrandTintingSelected?.brandId
                    }
                    else -> {
                        it.isSelected =
                            it.brandId == lastBrandTintingSelected?.brandId && _tintingTypeSelected.value?.description == it.tintPosition
                    }
                }
            }
        }
        // The first selected service sets the order's tintPercent. If none is selected, the
        // previous value stays.
        services.find {
            return@find it.isSelected
        }?.let {
            mOrderViewModel.tintPercent = it.tintPercent
        }
        _services.postValue(services)
    }

    /**
     * Shades are matched by value, so exactly the shades sharing that value stay flagged. The
     * analytics event carries the order's properties plus the shade name.
     */
    fun onChangeTintingLevel(tintLevel: Service.SubService) {
        val list = _tintLevel.value ?: arrayListOf()
        list.forEach {
            it.isSelected = it.value == tintLevel.value
        }
        _tintLevel.value = list
        analytics.track("Tint Level Selected", mOrderViewModel.getAnalyticsProperties().apply {
            put("tint_level", tintLevel.name)
        })
    }

    /**
     * With resetTintLevel true, the order's level is cleared, so handleTintLevelList falls back to
     * the first shade. Brands are matched by id here, but services are matched by brandId.
     */
    fun onChangeSelectedBrand(brandTinting: BrandTinting, resetTintLevel: Boolean = true) {
        lastBrandTintingSelected = brandTinting
        val list = _brandTinting.value ?: arrayListOf()
        list.forEach { it.isSelected = it.id == brandTinting.id }
        _brandTinting.value = list
        if (resetTintLevel) {
            mOrderViewModel.tintLevel = null
        }
        // Clears the flags on the current shade list so that a shade marked for the previous brand
        // does not stay selected.
        _tintLevel.value?.forEach { it.isSelected = false }
        onSelectedServiceChanged()
        handleTintLevelList()
    }
}
