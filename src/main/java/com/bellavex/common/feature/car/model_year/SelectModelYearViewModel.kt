/*
 * Loads car models for a manufacturer and the color list through the repository, builds a list of
 * years, and publishes each result as LiveData for the car model and year screen. Setting car
 * records its manufacturer code and selected color; getModels2 needs that code before it does
 * anything. Loaded colors are marked selected by id against the last selected color, whichever of
 * the two arrives first. getUpdatedCar copies the edited year, model and color back into
 * originalCarObj and returns it.
 */
package com.bellavex.common.feature.car.model_year

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.Car
import com.bellavex.common.model.Color
import com.bellavex.common.model.Model
import com.bellavex.common.model.response.ColorsResponse
import com.bellavex.common.model.response.ModelYearCarResponse
import com.bellavex.common.repository.CarRepository
import java.util.Calendar
import javax.inject.Inject

class SelectModelYearViewModel @Inject constructor(private val repository: CarRepository, private val context: Context) :
    TemplateViewModel() {

    var originalCarObj: Car? = null
    var car: Car? = null
        set(value) {
            val manufacturerCode = value?.manufacturer?.code
            setManufacturer(manufacturerCode)
            setModel(value?.model)
            setYear(value?.year)
            setColor(value?.color)
            field = value
        }

    private var manufacturer: String? = null

    private val _models = MutableLiveData<List<Model>>()
    val models: LiveData<List<Model>>
        get() = _models

    private val _year = MutableLiveData<String>()
    val year: LiveData<String>
        get() = _year

    private val _colors = MutableLiveData<List<Color>>()
    val colors: LiveData<List<Color>>
        get() = _colors

    private val _colorsSelected = MutableLiveData<Color>()
    /**
     * Kept so onGetColorApiSuccess can reapply a color chosen before the color list arrived.
     */
    private val colorsSelected: LiveData<Color>
        get() = _colorsSelected

    fun setManufacturer(manufacturer: String?) {
        this.manufacturer = manufacturer
    }

    fun setYear(year: String?) {
        this.car?.year = year
    }

    fun setModel(model: String?) {
        this.car?.model = model
    }

    /**
     * Does nothing when no manufacturer code is set; the loading flag is true while the request
     * runs, and errors are reported together with the manufacturer code.
     */
    fun getModels2() {
        if (!manufacturer.isNullOrEmpty()) {
            manufacturer?.let {
                val api = repository.loadModels(it)
                val observable = observeOnUiThread(api)
                    .doOnSubscribe { isLoading().postValue(true) }
                    .doFinally { isLoading().postValue(false) }
                addDisposable(observable.subscribe({ response ->
                    onGetModelSuccess(response)
                }, { error ->
                    onApiError(error, this.manufacturer)
                }))
            }
        }
    }

    val yearsObs = MutableLiveData<List<YearModelView>>()
    val modelAndYearSelectedObs = MutableLiveData<Boolean>()

    // Lists years from next year down to 1950
    fun getYears() {
        val years = mutableListOf<YearModelView>()

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val nextYear = currentYear + 1
        IntRange(0, currentYear - 1950 + 1).forEach {
            years.add(YearModelView((nextYear - it).toString()))
        }
        yearsObs.postValue(years)
    }

    /**
     * Ignored unless success is set; a null data list still publishes an empty list, and name and
     * model both take the item's model.
     */
    private fun onGetModelSuccess(response: ModelYearCarResponse) {
        if (response.success) {
            val models = mutableListOf<Model>()
            response.data?.forEach {
                val modelObj = Model()
                modelObj.name = it.model
                modelObj.id = it.id
                modelObj.model = it.model
                modelObj.year = it.year
                models.add(modelObj)
            }
            _models.value = models
        }
    }

    /**
     * A null color leaves the selection unchanged; otherwise exactly the loaded colors whose id
     * matches are flagged isSelected.
     */
    fun setColor(color: Color?) {
        if (color == null) return
        this.car?.color = color
        _colorsSelected.value = color
        _colors.value?.forEach {
            it.isSelected = it.id == color.id
        }
    }

    fun getColors2() {
        val api = repository.getColors()
        val observable = observeOnUiThread(api)
            .doOnSubscribe { isLoading().postValue(true) }
            .doFinally { isLoading().postValue(false) }
        addDisposable(observable.subscribe({ response ->
            onGetColorApiSuccess(response)
        }, { error ->
            onApiError(error)
        }))
    }

    /**
     * Returns originalCarObj untouched when car is null, and null when originalCarObj is null.
     */
    fun getUpdatedCar(): Car? {
        if (car == null) return originalCarObj
        originalCarObj?.year = car?.year
        originalCarObj?.model = car?.model
        originalCarObj?.color = car?.color
        return originalCarObj
    }

    /**
     * An empty or null list keeps the previous colors; a new list gets the saved selection flagged
     * again.
     */
    private fun onGetColorApiSuccess(response: ColorsResponse) {
        if (response.success) {
            response.data?.let {
                if (it.isNotEmpty()) {
                    _colors.value = it
                    setColor(colorsSelected.value)
                }
            }
        }
    }

    fun obsModelAndYearSelected(
        model: String,
        year: String,
        isSelectedColor: Boolean
    ) {
        // True only when model and year are non-empty and a color is selected.
        modelAndYearSelectedObs.postValue(model.isNotEmpty() && year.isNotEmpty() && isSelectedColor)
    }
}
