/*
 * Holds the profile form's state as LiveData: the chosen country, the chosen city and whether the
 * fields pass validation. It calls the parent's getCitiesLocal(false) as soon as it is built.
 * createCustomer and update send the request through the repository and flag loading while the
 * call runs. They pass any failure, together with the request, to onApiError.
 */
package com.bellavex.common.feature.user_info

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.City
import com.bellavex.common.model.Country
import com.bellavex.common.repository.CityRepository
import com.bellavex.common.repository.UpdateInfoRepository
import com.bellavex.common.utils.Utils
import com.bellavex.common.viewmodel.CityViewModel
import java.util.Locale
import javax.inject.Inject

/**
 * The profile form: updates the signed-in customer, or (staff, isCreateCustomer) creates a new
 * one with a phone number. The form is valid with both names, a well-formed email, a city and, when
 * creating, a phone number beyond its dial code.
 */
class UpdateInfoViewModel @Inject constructor(
    private val updateInfoRepository: UpdateInfoRepository,
    private val prefs: IConfigurationPrefs,
    cityRepository: CityRepository,
    private val context: Context
) : CityViewModel(cityRepository) {

    /**
     * checkValidateSignUpInformation reads this flag. Set it before the first check, or a create
     * form passes without a phone number.
     */
    var isCreateCustomer = false

    var body: SignUpRequest? = null

    private val _countrySelected: MutableLiveData<Country> = MutableLiveData()
    val countrySelected: LiveData<Country> get() = _countrySelected

    private val _city: MutableLiveData<City?> = MutableLiveData()
    val city: LiveData<City?> get() = _city

    private val _validateSignUpInformation: MutableLiveData<Boolean> = MutableLiveData()
    val validateSignUpInformation: LiveData<Boolean> get() = _validateSignUpInformation

    init {
        getCitiesLocal(false)
    }

    fun setCountry(country: Country) {
        _countrySelected.value = country
    }

    // Prefers the UAE entry, then the SIM country, then the first country in the list.
    fun getCountry() {
        // This list must not be empty, because the last fallback below reads its first entry.
        val listCountry = Utils.getListCountry(context)
        // Both sides of the match are uppercased in Locale.US, so a SIM value of "ae" matches an
        // abbreviation of "AE" under any device locale.
        val simCountry = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.simCountryIso?.uppercase(Locale.US)
        // postValue lets this run off the main thread. Example: when an "AE" entry exists it
        // always wins; otherwise a SIM country of "in" picks the entry whose abbreviation is "IN".
        _countrySelected.postValue(listCountry.find { it.abbreviation == "AE" }
            ?: listCountry.firstOrNull { it.abbreviation?.uppercase(Locale.US) == simCountry }
            ?: listCountry[0])
    }

    fun setCity(city: City) {
        _city.value = city
    }

    fun checkValidateSignUpInformation(data: SignUpRequest) {
        // The form is valid only if every condition inside is false. The phone check goes by
        // length alone, so the phone must start with the dial code. With countryCode "+971" (4
        // chars), a phone of "+971" gives 4 <= 4 and is invalid, while "+971501234567" passes.
        _validateSignUpInformation.value = !(data.firstName.isNullOrEmpty() || data.lastName.isNullOrEmpty() ||
                !Patterns.EMAIL_ADDRESS.matcher(data.email.getDefault()).matches() || data.city.isNullOrEmpty() ||
                (isCreateCustomer && data.phone.getDefault().length <= data.countryCode.getDefault().length))
    }

    fun createCustomer(data: SignUpRequest, onSuccess: () -> Unit) {
        // doFinally runs after success, error or disposal, so the loading flag is reset however
        // the call ends.
        addDisposable(updateInfoRepository.createCustomer(data).observeOnUiThread()
            .doOnSubscribe { isLoading().postValue(true) }
            .doFinally { isLoading().postValue(false) }
            .subscribe({ onSuccess() }, { onApiError(it, data) }))
    }

    /**
     * The updated customer replaces the stored one before onSuccess runs.
     */
    fun update(data: SignUpRequest, onSuccess: () -> Unit) {
        // On error, the stored user is left unchanged.
        addDisposable(updateInfoRepository.updateInfo(data).observeOnUiThread()
            .doOnSubscribe { isLoading().postValue(true) }
            .doFinally { isLoading().postValue(false) }
            .subscribe({ response ->
                response.data?.let { prefs.userInfo = it }
                // This still runs when response.data is null, and prefs then keep the previous
                // user.
                onSuccess()
            }, { onApiError(it, data) }))
    }
}
