/*
 * Drives the phone-login screen: login sends the number through the repository and reports the
 * returned phone on success, while getCountry and setCountry hold the country chosen for the phone
 * field. Each request's subscription goes to addDisposable, and the shared isLoading flag brackets
 * every call. Errors go to onApiError together with the number that was sent.
 */
package com.bellavex.customer.ui.login.login

import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.Country
import com.bellavex.common.utils.Utils
import com.bellavex.customer.repository.LoginRepository
import java.util.Locale
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val repository: LoginRepository,
    private val context: Context
) : TemplateViewModel() {
    /**
     * Null until getCountry or setCountry runs. getCountry posts, so its value arrives on the main
     * thread later; setCountry sets it at once and must be called on the main thread.
     */
    private val _countrySelected: MutableLiveData<Country?> = MutableLiveData()
    val countrySelected: LiveData<Country?> get() = _countrySelected

    fun login(phone: String, onSuccess: (phone: String) -> Unit) {
        val disposable = repository.login(phone).observeOnUiThread()
            .doOnSubscribe {
                isLoading().postValue(true)
            }
            .doFinally {
                isLoading().postValue(false)
            }
            .subscribe({ response ->
                isLoading().postValue(false)
                // An unsuccessful response ends quietly here, with no callback and no error, only
                // the loading flag reset.
                if (response.success) {
                    val phone = response.data?.cpp_phone ?: ""
                    onSuccess(phone)
                }
            }, { e ->
                onApiError(e, phone)
            })
        addDisposable(disposable)
    }

    // Prefers the UAE entry, then the SIM country, then the first country in the list.
    fun getCountry() {
        val listCountry = Utils.getListCountry(context)
        val uaeCountry = listCountry.find {
            it.abbreviation == "AE"
        }
        uaeCountry?.let {
            _countrySelected.postValue(it)
            return
        }
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        telephonyManager?.let {
            val autoCountry = listCountry.firstOrNull {
                // Both codes are uppercased so "ae" from the SIM matches "AE"; an entry whose
                // abbreviation is null never matches.
                it.abbreviation?.uppercase(Locale.getDefault()) == telephonyManager.simCountryIso.uppercase(Locale.getDefault())
            }
            _countrySelected.postValue(autoCountry ?: listCountry[0])
        } ?: run {
            _countrySelected.postValue(listCountry[0])
        }
    }

    fun setCountry(country: Country) {
        _countrySelected.value = country
    }
}
