/*
 * Holds one Car being created or edited on a plate and details screen, checks that its fields are
 * filled, and sends add, update, delete, request, confirm and reject calls through the car, photo
 * and order repositories. The setters change the Car held in _car in place, and selectedImageData
 * holds the image the user picked. When an image is present it is shrunk to a temporary file by
 * DecreaseImageSizeAsyncTask and uploaded by photoRepository, and the returned media id and link
 * go into the request body. Results come back through callbacks or carChangeObs, progress through
 * isLoading, and failures through onApiError together with the data that was being sent. setCar
 * has to run first, because every other operation does nothing or returns early while no Car is
 * held.
 */
package com.bellavex.common.feature.car.plate_code

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.Car
import com.bellavex.common.model.City
import com.bellavex.common.model.ImageDefault
import com.bellavex.common.model.request.AddCarBody
import com.bellavex.common.model.request.ConfirmRequestOrderBody
import com.bellavex.common.repository.BookOrderRepository
import com.bellavex.common.repository.CarRepository
import com.bellavex.common.repository.PhotoRepository
import com.bellavex.common.utils.DecreaseImageSizeAsyncTask
import com.bellavex.common.utils.Utils
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The injected context is used only to build the image-shrinking task, and the order repository is
 * used only for rejecting a request.
 */
class PlateCodeViewModel @Inject constructor(
    internal val context: Context,
    internal val repository: CarRepository,
    internal val photoRepository: PhotoRepository,
    private val orderRepository: BookOrderRepository
) : TemplateViewModel() {

    /**
     * The Car under edit, which every setter, validator and network call reads.
     */
    private val _car = MutableLiveData<Car>()
    private val _citiesObs = MutableLiveData<List<City>>()
    private val _city = MutableLiveData<City>()
    /**
     * Posted true after a successful update or delete, so observers can react to the change.
     */
    internal val _carChangeObs = MutableLiveData<Boolean>()
    /**
     * Emits true or false each time setImageData runs, telling whether an image is now selected.
     */
    val imageSelectObs = PublishSubject.create<Boolean>()

    /**
     * Expected to be a Uri or a Bitmap. Any other type passes both casts below as null.
     */
    internal var selectedImageData: Any? = null


    val car get() = _car as LiveData<Car>
    val citiesObs get() = _citiesObs as LiveData<List<City>>
    val city get() = _city as LiveData<City>
    val carChangeObs get() = _carChangeObs as LiveData<Boolean>

    init {
        // postValue delivers the value on the main thread later, so city has no value straight
        // after construction.
        _city.postValue(City())
    }

    /**
     * Uses setValue, so this must be called on the main thread.
     */
    fun setCar(car: Car?) {
        this._car.value = car
    }

    internal fun setImage(defaultImage:ImageDefault?){
        // Replaces the image of the held Car in place. Observers of car are not notified, because
        // the LiveData value itself is never reassigned.
        _car.value?.image = defaultImage
    }

    fun setImageData(data: Any?) {
        this.selectedImageData = data
        // Passing null clears the selection and emits false.
        imageSelectObs.onNext(data != null)
    }

    fun removePhoto() {
        _car.value?.image = null
    }

    fun setPlateCode(plateCode: String) {
        _car.value?.plateCode = plateCode
    }

    fun setPlateNumber(plateNumber: String) {
        _car.value?.plateNumber = plateNumber
    }

    fun setCity(city: City) {
        _car.value?.city = city
    }

    /**
     * Every one of the seven checks must pass. For example, a city that is set but has an empty id
     * fails validation.
     */
    fun validate(): Boolean {
        val car = _car.value ?: return false
        return !car.plateCode.isNullOrEmpty()
                && !car.plateNumber.isNullOrEmpty()
                && !car.city?.id.isNullOrEmpty()
                && car.color != null
                && !car.manufacturer?.name.isNullOrEmpty()
                && !car.model.isNullOrEmpty()
                && !car.year.isNullOrEmpty()
    }

    /**
     * Runs the same checks as validate plus an image check. For a null selection, toString gives
     * "null", so this check only fails when the data's string form is empty.
     */
    fun updateValidate(): Boolean {
        val car = _car.value ?: return false
        return !car.plateCode.isNullOrEmpty()
                && !car.plateNumber.isNullOrEmpty()
                && !car.city?.id.isNullOrEmpty()
                && car.color != null
                && !car.manufacturer?.name.isNullOrEmpty()
                && !car.model.isNullOrEmpty()
                && selectedImageData.toString() != ""
                && !car.year.isNullOrEmpty()
    }

    /**
     * Turns the selected image into an uploaded ImageDefault and never signals an error. A null
     * path from shrinking, or a failed upload, both give an empty ImageDefault, so the callers go
     * on without an image.
     */
    private fun uploadImage(): Single<ImageDefault> {
        return Single.create { emitter ->
            val uri = selectedImageData as? Uri
            val bitmap = selectedImageData as? Bitmap
            DecreaseImageSizeAsyncTask(uri, bitmap, context) { path ->
                if (path == null) {
                    emitter.onSuccess(ImageDefault())
                } else {
                    // doFinally deletes the temporary shrunk file once the upload ends, whether it
                    // succeeded or failed.
                    photoRepository.uploadPhoto(path).observeOnUiThread()
                        .doFinally { Utils.deleteImageFile() }
                        .map { it.data }
                        .map { ImageDefault(it.mediaId, it.mediaLink) }
                        .subscribe(
                            { image -> emitter.onSuccess(image) },
                            { emitter.onSuccess(ImageDefault()) })
                }
            }.execute()
        }
    }

    /**
     * The image upload runs first, or an empty ImageDefault is used when nothing is selected. The
     * create request is then built from the uploaded image and the held car, and on success the
     * new car is cached and passed to onSuccess.
     */
    fun addCar(
        customerId: String? = null,
        isStaffApp: Boolean = false,
        isConfirmWithoutInfo: Boolean = false,
        onSuccess: (Car) -> Unit
    ) {
        val car = this.car.value ?: return
        (if (selectedImageData != null) uploadImage() else Single.just(ImageDefault()))
            .flatMap { image ->
                setImage(image)
                // With isConfirmWithoutInfo set, the city, plate number, plate code and image path
                // are sent as null, while the other fields are still sent.
                AddCarBody(
                    mediaId = image.id,
                    manufacturerName = car.manufacturer?.name,
                    model = car.model,
                    year = car.year,
                    color = car.color?.id,
                    cityId = car.city?.id.takeIf { !isConfirmWithoutInfo },
                    plateNumber = car.plateNumber.takeIf { !isConfirmWithoutInfo },
                    plateCode = car.plateCode.takeIf { !isConfirmWithoutInfo },
                    defaultPath = image.defaultPath.takeIf { !isConfirmWithoutInfo },
                    customerId = customerId
                ).let {
                    // The customer endpoint is used only when there is no customerId and this is
                    // not the staff app. For example, the staff app with a null customerId still
                    // calls createCarFromStaff.
                    if (customerId.isNullOrEmpty() && !isStaffApp) repository.createCar(it)
                    else repository.createCarFromStaff(it)
                }
            }.observeOnUiThread()
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({
                // A response with success false, or with no data, reaches neither onSuccess nor
                // onApiError.
                if (it.success) {
                    it.data?.let { car ->
                        val myCars =
                            configPrefs.cars ?: arrayListOf()
                        myCars.add(car)
                        configPrefs.onResetCars(myCars)
                        onSuccess(car)
                    }
                }
            }, { onApiError(it, car) })
    }

    fun getCities() {
        repository.getCities().observeOnUiThread()
            .subscribe({
                _citiesObs.postValue(it.data)
            }, { onApiError(it) }).also {
                addDisposable(it)
            }
    }

    /**
     * On success only carChangeObs is signalled. The id is passed to onApiError on failure.
     */
    fun deleteCar(id: String) {
        repository.deleteCar(id)
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .observeOnUiThread().subscribe({
                _carChangeObs.postValue(true)
            }, { onApiError(it, id) }).also {
                addDisposable(it)
            }
    }

    fun updateCar(carId: String) {
        val car = this.car.value ?: return

        // A selection whose string form is not empty takes the upload path. With no selection, the
        // else branch updates the car using the image it already has.
        if (selectedImageData?.toString().isNullOrEmpty().not()) {
            isLoading.postValue(true)

            val uri = selectedImageData as? Uri
            val bitmap = selectedImageData as? Bitmap
            // Shrinking runs asynchronously, so the loading flag set above stays on until the
            // callback's request finishes or there is no path.
            DecreaseImageSizeAsyncTask(uri, bitmap, context) { path ->
                if (!path.isNullOrEmpty()) {
                        // Unlike uploadImage, a failed upload here reaches the error handler and
                        // stops the update.
                        photoRepository.uploadPhoto(path)
                        .map { it.data }
                        .map { ImageDefault(it.mediaId, it.mediaLink) }
                        .flatMap { image ->
                            setImage(image)
                            repository.updateCar(
                                carId, AddCarBody(
                                    mediaId = image.id,
                                    manufacturerName = car.manufacturer?.name,
                                    model = car.model,
                                    year = car.year,
                                    color = car.color?.id,
                                    cityId = car.city?.id,
                                    plateNumber = car.plateNumber,
                                    plateCode = car.plateCode,
                                    defaultPath = image.defaultPath
                                )
                            )
                        }.observeOnUiThread().doFinally {
                            isLoading.postValue(false)
                            Utils.deleteImageFile()
                        }.subscribe({
                            _carChangeObs.postValue(true)
                        }, {
                            // The error payload holds the shrunk file path and the car as JSON.
                            val data = JsonObject().apply {
                                addProperty("pathImage", path)
                                addProperty("Car", Gson().toJson(car))
                            }
                            onApiError(it, data)
                        }).also {
                            addDisposable(it)
                        }
                } else {
                    // Shrinking gave no path, so loading is cleared and nothing is sent or
                    // signalled.
                    isLoading.postValue(false)
                }
            }.execute()
        } else {
            // Keeps the car's current image id and path, using empty strings when the car has no
            // image.
            val body = AddCarBody(
                mediaId = car.image?.id ?: "",
                manufacturerName = car.manufacturer?.name,
                model = car.model,
                year = car.year,
                color = car.color?.id,
                cityId = car.city?.id,
                plateNumber = car.plateNumber,
                plateCode = car.plateCode,
                defaultPath = car.image?.defaultPath ?: ""
            )
            repository.updateCar(
                carId,
                body
            ).observeOnUiThread().doFinally { isLoading.postValue(false) }
                .subscribe({
                    _carChangeObs.postValue(true)
                }, {
                    // The error payload holds both the body that was sent and the car, as JSON.
                    val data = JsonObject().apply {
                        addProperty("body", Gson().toJson(body))
                        addProperty("Car", Gson().toJson(car))
                    }
                    onApiError(it, data)
                }).also {
                    addDisposable(it)
                }
        }
    }

    /**
     * Unlike addCar, this always goes through uploadImage, even with no image selected. getDefault
     * replaces each null field before the request is sent.
     */
    fun requestAddCar(
        referOrderId: String,
        customerId: String,
        onSuccess: () -> Unit
    ) {
        val car = this.car.value ?: return
        uploadImage().flatMap {image->
            setImage(image)
            repository.requestAddCar(
                referOrderId,
                mediaId = image.id.getDefault(),
                manufacturer = car.manufacturer?.name.getDefault(),
                carModel = car.model.getDefault(),
                carYear = car.year.getDefault(),
                colorId = car.color?.id.getDefault(),
                cityId = car.city?.id.getDefault(),
                carNumber = car.plateNumber.getDefault(),
                plateCode = car.plateCode.getDefault(),
                customerId = customerId
            )
        }
            .observeOnUiThread()
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({
                // The response content is not examined. Any successful emission counts as success.
                onSuccess()
            }, { onApiError(it, car) })
    }


    /**
     * Accepts or declines the pending add-car request identified by the held car's requestId.
     */
    fun confirmAddCar(
        isAccept: Boolean = true,
        onSuccess: () -> Unit
    ) {
        val car = _car.value ?: return
        repository.confirmAddCarRequest(
            car.requestId.getDefault(),
            isAccept
        ).observeOnUiThread()
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({
                onSuccess()
            }, {
                // The payload reads _car.value at the moment of failure, which can differ from the
                // car captured at the start if setCar ran in between.
                onApiError(it, JsonObject().apply {
                    addProperty("isAccept", isAccept)
                    addProperty("car", Gson().toJson(_car.value))
                })
            }).also {
                addDisposable(it)
            }

    }

    /**
     * Answers the same request through the order repository's confirm call, using body code 3. The
     * identical body is rebuilt for the error payload.
     */
    fun rejectAddCar(onSuccess: () -> Unit) {
        val car = _car.value ?: return
        orderRepository.fleetConfirmOrderRequest(
            car.requestId.getDefault(),
            ConfirmRequestOrderBody(3)
        ).observeOnUiThread()
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({
                onSuccess()
            }, {
                onApiError(it, JsonObject().apply {
                    addProperty("car", Gson().toJson(_car.value))
                    addProperty("ConfirmRequestOrderBody", Gson().toJson(ConfirmRequestOrderBody(3)))
                })
            }).also {
                addDisposable(it)
            }
    }
}
