/*
 * Holds the full model list and filters it by a search keyword. Keywords go into a subject that
 * waits for 300 ms with no new input. A keyword equal to the previous one is dropped, so it
 * produces no new result. Each remaining keyword filters the current models value into
 * searchResult on the main thread.
 */
package com.bellavex.common.feature.car.model_year

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.model.Model
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SelectModelViewModel : TemplateViewModel() {
    private val subject: PublishSubject<String> = PublishSubject.create<String>()
    private val _searchResult = MutableLiveData<List<Model>>()
    val searchResult: LiveData<List<Model>>
        get() = _searchResult
    private val _models = MutableLiveData<List<Model>>()
    val models: LiveData<List<Model>>
        get() = _models

    init {
        addDisposable(subject.debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { keyword ->
                _searchResult.postValue(_models.value?.filter {
                    try {
                        val q = keyword.trim().toLowerCase()
                        val n = (it.model?.trim()?.toLowerCase()) ?: ""
                        n.contains(q, true)
                    } catch (e: Exception) {
                        false
                    }
                })
            })
    }

    fun onSearch(keyword: String) {
        subject.onNext(keyword)
    }

    fun setModels(models: List<Model>) {
        _models.value = models
    }

    /**
     * Clears isSelected on every model whose name differs from the picked one; the flag on the
     * picked model itself is left unchanged.
     */
    fun onSelectModel(model: Model) {
        _models.value?.forEach {
            if (it.name != model.name) {
                it.isSelected = false
            }
        }
    }
}
