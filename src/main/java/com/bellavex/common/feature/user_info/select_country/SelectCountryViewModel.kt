/*
 * Supplies the country picker: getCountries_2 loads the list, checks the entry for the current
 * country and posts it to countries; onSearch keywords are debounced and filtered against that
 * posted list into searchResult, so searches find nothing until the list is loaded.
 */
package com.bellavex.common.feature.user_info.select_country

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.triadOperator
import com.bellavex.common.model.Country
import com.bellavex.common.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SelectCountryViewModel @Inject constructor(private val context: Context) : TemplateViewModel() {
    private val _countries: MutableLiveData<List<Country>> = MutableLiveData()
    val countries: LiveData<List<Country>>
        get() = _countries

    private val _searchResult: MutableLiveData<List<Country>> = MutableLiveData()
    val searchResult: LiveData<List<Country>>
        get() = _searchResult

    private val subject: PublishSubject<String> = PublishSubject.create()
    var country : Country ?= null

    init {

        // Waits for a 300 ms pause in typing and skips a keyword equal to the previous one; if no
        // list has been posted yet, filter yields null and searchResult receives null.
        addDisposable(subject.debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Keep countries whose name starts with the typed text, ignoring case and surrounding spaces
                _searchResult.postValue(_countries.value?.filter { country ->
                    try{
                        val text = it.trim().lowercase(Locale.getDefault())
                        val name = country.country?.trim()?.lowercase(Locale.getDefault()) ?: ""
                        name.substring(
                            0, triadOperator(text.length > name.length, name.length, text.length)
                        ) == text
                    }
                    catch (e: Exception){
                        // Any failure while comparing, such as a substring range outside the name,
                        // counts as no match rather than stopping the stream.
                        false
                    }
                })
            })
    }

    fun getCountries_2() {
        val countries = Utils.getListCountry(context)
        // With no current country, or no entry whose abbreviation matches, the index -1 falls back
        // to 0, so the first country in the list is checked.
        countries[(if(country == null) -1 else countries.indexOfFirst { it.abbreviation == country?.abbreviation })
            .takeIf { it != -1 } ?: 0].isChecked = true

        _countries.postValue(countries)
    }

    fun onSearch(keyword: String) {
        subject.onNext(keyword)
    }
    fun saveCountry(country: Country){
        // Updates the held object in place; when country is null, nothing is saved.
        this.country?.apply {
            this.country = country.country
            abbreviation = country.abbreviation
            currency_code = country.currency_code
            dialCode = country.dialCode
        }
    }
}
