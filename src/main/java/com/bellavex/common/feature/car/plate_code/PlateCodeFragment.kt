/*
 * Lets the user enter a car's plate code, plate number and city, optionally attach a photo, and
 * submit the car through PlateCodeViewModel. initView reads the arguments written by navigate,
 * seeds the view model, wires listeners and calls initViewModel, whose observers fill the fields
 * from the view model's car and cities. Two text watchers copy each edit into the view model and
 * spread the characters over single-character boxes, while obsInput enables the next button only
 * when code, number and city are all non-empty. Submission goes through addCar, or requestAddCar
 * in the staff flow, and each success dialog finishes the activity when closed.
 */
package com.bellavex.common.feature.car.plate_code

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.navigation.NavController

import com.jakewharton.rxbinding2.widget.RxTextView
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.customize.dialog.SuccessDialog
import com.bellavex.common.extension.bindImage
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.parseStringColor
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.showKeyBoard
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Car
import com.bellavex.common.model.City
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.event.RxEvent
import com.bellavex.common.utils.event.SystemEvent
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import kotlinx.android.synthetic.main.fragment_plate_code.*

import javax.inject.Inject

/**
 * Also receives city picks from CityDialog through onCityClick.
 */
open class PlateCodeFragment : BaseFragment<PlateCodeViewModel>(), CityDialog.CityClickListener {

    /**
     * Set only from the KEY_EXTRA_CAR argument in initView; when no car was passed it stays null
     * and the flag image is not bound there.
     */
    var car : Car? = null
        protected set

    /**
     * Created on first use with this fragment as listener; it stays null if the fragment has no
     * context at that moment, and the show and setData calls are then skipped.
     */
    private val cityDialog by lazy { context?.let { CityDialog(it, this) } }

    /**
     * Read from the From screen argument; the value From Edit Car turns the next button into plain
     * back navigation.
     */
    protected var fromScreen = ""

    @LayoutRes
    override fun getLayoutId(): Int {
        // The window flags change as a side effect each time the layout id is requested.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        return R.layout.fragment_plate_code
    }

    override fun initView() {
        super.initView()
        // Cities are requested first; when they arrive, the observer in initViewModel calls
        // setDefaultCity.
        viewModel.getCities()
        fromScreen = arguments?.getString("From screen").orEmpty()
        arguments?.getParcelable<Car>("KEY_EXTRA_CAR")?.let {
            viewModel.setCar(it)
            car = it
        }
        car?.city?.flag?.let {
            ivFlag.bindImage(it)
        }

        toolbarView.onBackPressed {
            // popBackStack returns false when there is nothing to pop, so the activity handles the
            // back press instead.
            if (!navController.popBackStack()) {
                activity?.onBackPressed()
            }
        }

        initViewModel()

        lnCity?.setOnClickListener {
            Utils.hardHideKeyboard(requireContext())
            cityDialog?.show()
        }

        btNext?.setOnDelayClickListener {
            // Outside the edit flow the form is validated and the car added; the customer id comes
            // from the activity intent and may be null.
            if (fromScreen != "From Edit Car") {
                val validate = viewModel.validate()
                if (validate) {
                    viewModel.addCar(
                        customerId = activity?.intent?.getStringExtra("CUSTOMER_ID"),
                        isStaffApp = baseConfig.isFromStaff
                    ) {
                        onAddCarSuccess(it)
                    }
                } else {
                    showValidateErr()
                }
            } else {
                navController.popBackStack()
            }
        }

        ntsv_container?.setOnClickListener {
            activity?.let {
                Utils.hideSoftKeyboard(it)
            }
        }

        edtPlateCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Scans for the first character found in the listed set. On a hit every occurrence of
            // that character is removed and the text is set again, which re-enters this watcher
            // with the shorter text. Only a pass that finds no listed character updates the view
            // model and the boxes. For example, typing A#B ends as AB.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    var newTxt: Editable = SpannableStringBuilder("")
                    it.trim()
                    // removes the first special character found and stops there
                    for (index in 0 until it.length) {
                        if (!("\\\"+[]&~#^|\$%*!@/()-'\\\\\\\":.;,?{}=!\$^';,?×÷<>{}€£¥₩%~`¤♡♥_|《》¡¿°•○●□■◇◆♧♣▲▼▶◀↑↓←→☆★▪:-);-):-:-(:'(:\\▪\uFE0E♤" +
                            "\u060C\u061F\u060C:\u061B.\u20AB").contains(it[index])) {
                            newTxt = it
                        } else {
                            newTxt = SpannableStringBuilder(it.toString().replace(it[index].toString(), ""))
                            edtPlateCode?.setText(newTxt, TextView.BufferType.EDITABLE)
                            edtPlateCode?.setSelection(index)
                            return@let
                        }
                    }
                    // A pass that called setText() has returned above, since the nested pass
                    // stores the cleaned text.
                    viewModel.setPlateCode(newTxt.toString())
                    updateTextPlaceCode(newTxt)
                }

            }

        })
        // Appends to the filters already set instead of replacing them, so those stay in force
        // while letters are upper-cased.
        edtPlateCode?.filters = edtPlateCode?.filters?.plus(
            InputFilter.AllCaps()
        )

        edtPlateNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Every box is cleared, and boxes five to eight are hidden, before refilling, so
                // shorter input leaves no stale characters.
                editable?.let {
                    it.trim()
                    viewModel.setPlateNumber(it.toString())
                    tvPlateNumber1.text = ""
                    tvPlateNumber2.text = ""
                    tvPlateNumber3.text = ""
                    tvPlateNumber4.text = ""
                    tvPlateNumber5?.also {
                        it.text = ""
                        it.gone()
                    }
                    tvPlateNumber6?.also {
                        it.text = ""
                        it.gone()
                    }
                    tvPlateNumber7?.also {
                        it.text = ""
                        it.gone()
                    }
                    tvPlateNumber8?.also {
                        it.text = ""
                        it.gone()
                    }
                    // runCatching stops at the first index past the end. For 12345, boxes one to
                    // four get 1 to 4, box five is shown with 5, and boxes six to eight stay
                    // hidden. Characters after the eighth are not shown.
                    runCatching {
                        tvPlateNumber1.text = it[0].toString()
                        tvPlateNumber2.text = it[1].toString()
                        tvPlateNumber3.text = it[2].toString()
                        tvPlateNumber4.text = it[3].toString()
                        tvPlateNumber5?.also { textView ->
                            textView.text = it[4].toString()
                            textView.visible()
                        }
                        tvPlateNumber6?.also { textView ->
                            textView.text = it[5].toString()
                            textView.visible()
                        }
                        tvPlateNumber7?.also { textView ->
                            textView.text = it[6].toString()
                            textView.visible()
                        }
                        tvPlateNumber8?.also { textView ->
                            textView.text = it[7].toString()
                            textView.visible()
                        }

                    }
                }
            }

        })

        // Tapping the photo preview drops the chosen image from the view model and hides the
        // preview.
        cvPhoto.setOnDelayClickListener {
            viewModel.setImageData(null)
            cvPhoto?.gone()
        }

        // Goes back one destination.
        clCarModelAndColor.setOnDelayClickListener {
            navController.popBackStack()
        }

        // Adds the car without requiring the plate details; this option is hidden in the staff
        // app.
        llSkip.setOnDelayClickListener {
            viewModel.addCar(isConfirmWithoutInfo = true) {
                onAddCarSuccess(it)
            }
        }
        llSkip.visible(!baseConfig.isFromStaff)

        // Staff without a customer id get the request flow. handleStaffFlow runs after the
        // next-button listener above is set, and sets another one on the same button.
        if (baseConfig.isFromStaff) {
            val customerId = activity?.intent?.getStringExtra("CUSTOMER_ID")
            if (customerId.isNullOrEmpty()) {
                handleStaffFlow()
            }
        }

        obsInput()

        cvPlateCode?.setOnDelayClickListener {
            // Posting defers the focus change and keyboard check until the container's message
            // queue runs.
            ntsv_container?.post {
                edtPlateCode?.requestFocus()
                if (!keyboardShowed()) {
                    edtPlateCode?.showKeyBoard(requireActivity())
                }
            }
        }
        ln_container_plate_number?.setOnClickListener {
            ntsv_container?.post {
                edtPlateNumber?.requestFocus()
                if (!keyboardShowed()) {
                    edtPlateNumber?.showKeyBoard(requireActivity())
                }
            }
        }

        // An empty listener makes the flag clickable, so taps on it are consumed here instead of
        // reaching a parent's listener.
        ivFlag?.setOnClickListener{}

        root_view?.setOnClickListener {
            Utils.hardHideKeyboard(requireContext())
        }

        ln_container?.setOnClickListener{
            Utils.hardHideKeyboard(requireContext())
        }
    }

    /**
     * Calls an InputMethodManager method by reflection and treats a positive visible height as an
     * open keyboard. If the method is missing or the call fails, the result is false, and callers
     * then show the keyboard.
     */
    internal fun keyboardShowed() : Boolean{
        val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return runCatching {
            val getInputMethodWindowVisibleHeightMethod = InputMethodManager::class.java.getMethod(
                "getInputMethodWindowVisibleHeight")
            val res = getInputMethodWindowVisibleHeightMethod.invoke(inputManager) as Int
            res > 0
        }.getOrDefault(false)
    }

    /**
     * Fills up to three code boxes from the cleaned text. runCatching ends at the first missing
     * index, so AB fills two boxes and leaves the third empty, and characters beyond the third are
     * not shown.
     */
    private fun updateTextPlaceCode(editable: Editable) {
        tvPlateCode?.text = ""
        tvPlateCode2.text = ""
        tvPlateCode3.text = ""

        runCatching {
            tvPlateCode?.text = editable[0].toString()
            tvPlateCode2?.text = editable[1].toString()
            tvPlateCode3?.text = editable[2].toString()
        }
    }

    /**
     * Broadcasts the added car, tracks it and shows the success dialog.
     * @param car
     */
    internal fun onAddCarSuccess(car: Car) {
        // Subscribers to RxEvent learn of the new car before the dialog appears.
        RxEvent.send(SystemEvent.ModifyCarEvent(SystemEvent.ModifyCarType.ADD_CAR, car))
        analyticsVehicleAdded(car)
        activity?.let {
            SuccessDialog(
                it,
                it.getString(R.string.msg_add_ride_success),
                it.getString(R.string.text_ride_added),
                true,
                onClosed = {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }).apply {
                // Closing the dialog ends the activity with RESULT_OK for its caller.
                disableTouchOutside()
            }.show()
        }
    }

    /**
     * Gives the next button the staff action: after validation it requests the car for the order
     * and customer ids from the intent, with getDefault applied to each possibly missing extra. A
     * failed validation shows the same error dialog as the normal flow.
     */
    private fun handleStaffFlow() {
        btNext?.text = getString(R.string.submit_request)
        btNext?.setOnDelayClickListener {
            if (viewModel.validate()) {
                activity?.intent?.run {
                    viewModel.requestAddCar(
                        this.getStringExtra("order_id").getDefault(),
                        this.getStringExtra("CUSTOMER_ID").getDefault()
                    ) {
                        activity?.let {
                            SuccessDialog(
                                it,
                                it.getString(R.string.msg_request_add_ride_success),
                                it.getString(R.string.requested),
                                true,
                                onClosed = {
                                    activity?.finish()
                                }
                            ).show()
                        }
                    }
                }
            } else {
                showValidateErr()
            }
        }
    }

    /**
     * Sends a Vehicle Added event with manufacturer name, model and year.
     */
    private fun analyticsVehicleAdded(car: Car) {
        analytics.track("Vehicle Added", Properties().apply {
            putValue("manufacturer", car.manufacturer?.name)
            putValue("model", car.model)
            putValue("year", car.year)
        })
    }

    /**
     * Shows nothing when the host activity is not a TemplateActivity; without a message the
     * generic fill-in text is used.
     */
    protected fun showValidateErr(message: String? = null) {
        (activity as? TemplateActivity<*>)?.onShowErrorDialog(
            message ?: getString(R.string.text_not_fill_information)
        )
    }

    /**
     * Hides the keyboard before opening the gallery; the picked image comes back through
     * onUriResult or onBitmapResult.
     */
    override fun setEvent() {
        llAttachCarPhoto.setOnDelayClickListener {
            Utils.hardHideKeyboard(requireContext())
            openGallery()
        }
    }

    /**
     * Both result callbacks pass the image to the view model as an untyped value, a Uri here and a
     * Bitmap below, and show the preview.
     */
    override fun onUriResult(uri: Uri, requestCode: Int) {
        super.onUriResult(uri, requestCode)
        imgPhotoCar?.bindImage(uri.toString())
        onSelectedImage(uri)
    }

    override fun onBitmapResult(bitmap: Bitmap?, requestCode: Int) {
        super.onBitmapResult(bitmap, requestCode)
        imgPhotoCar?.setImageBitmap(bitmap)
        onSelectedImage(bitmap)
    }

    private fun onSelectedImage(data: Any?) {
        viewModel.setImageData(data)
        cvPhoto.visible()
    }

    override fun initViewModel() {
        super.initViewModel()

        // Each cities update may pick a default city and refreshes the dialog's list.
        viewModel.citiesObs.observe(viewLifecycleOwner, androidx.lifecycle.Observer { list ->
            setDefaultCity(list)
            cityDialog?.setData(list, false)
        })
        // Once the watchers are attached, setting the edit texts here fires them, so the same
        // values are written back to the view model and the boxes are refreshed.
        viewModel.car.observe(viewLifecycleOwner, androidx.lifecycle.Observer { car ->
            edtPlateCode?.text = SpannableStringBuilder(car.plateCode.orEmpty())
            edtPlateNumber?.text = SpannableStringBuilder(car.plateNumber.orEmpty())
            ivManufacturer?.bindImage(Utils.completeImageUrl(car.manufacturer?.image))
            tvManufacturer?.text = "${car.manufacturer?.name.orEmpty()} ${car.model.orEmpty()}"
            tvModelYear?.text = "${car.model} | ${car.year}"
            tvColor?.text = car.color?.name
            ivColor?.setImageDrawable(ColorDrawable(parseStringColor(car.color?.colorCode)))
            tvCity?.text = car.city?.name
            // The preview is shown only when the car already has an image path.
            car.image?.defaultPath?.let {
                imgPhotoCar?.bindImage(it)
                cvPhoto.visible()
            }
        })
    }

    /**
     * Runs only for a non-empty list and a car without a city. It picks the city whose code equals
     * the user's lowercased custCity, or dubai when that is missing, and otherwise the first city.
     * With codes abudhabi and dubai and no user city, the second is chosen.
     */
    protected open fun setDefaultCity(cities: List<City>) {
        if (cities.isNotEmpty()) {
            if (viewModel.car.value?.city == null) {
                val city = cities.find { it.code == (prefs.userInfo?.custCity?.toLowerCase() ?: "dubai") }
                onCityClick(city ?: cities[0])
            }
        }
    }

    /**
     * Also sets tvCity, which obsInput watches, so picking a city can enable the next button.
     */
    override fun onCityClick(city: City) {
        viewModel.setCity(city)
        ivFlag.bindImage(city.flag)
        tvCity?.text = city.name
    }

    /**
     * combineLatest emits only after all three sources have emitted. RxBinding's textChanges emits
     * the current text on subscribe, so the button state is set at once. The subscription is held
     * in compositeDisposable.
     */
    private fun obsInput() {
        Observables.combineLatest(
            RxTextView.textChanges(edtPlateCode),
            RxTextView.textChanges(edtPlateNumber),
            RxTextView.textChanges(tvCity)
        ) { plateCode, plateNumber, city ->
            plateCode.isNotEmpty()
                    && plateNumber.isNotEmpty()
                    && city.isNotEmpty()
        }.subscribe { enableBtn ->
            btNext.isEnabled = enableBtn
        }.addTo(compositeDisposable)
    }

    companion object {
        /**
         * The bundle keys must match the ones initView reads.
         */
        fun navigate(
            navController: NavController,
            car: Car?,
            fromScreen: String
        ) {
            val bundle = Bundle()
            bundle.putString("From screen", fromScreen)
            bundle.putParcelable("KEY_EXTRA_CAR", car)
            navController.navigate(
                R.id.action_selectModelYearFragment_to_plateCodeFragment,
                bundle
            )
        }
    }

    /**
     * Being lateinit, it throws if read before injection, so analytics calls depend on injection
     * having run.
     */
    @Inject
    lateinit var analytics: Analytics
}
