/*
 * Shows car models in a searchable selection dialog. setData passes the full list to a
 * SelectModelViewModel, whose models and searchResult streams both refill the same adapter, so the
 * latest emission from either decides what is shown. Text typed in the search bar goes to the view
 * model. Picking a row updates selection in the view model, reports the model to the listener and
 * closes the dialog.
 */
package com.bellavex.common.feature.car.model_year

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.feature.car.ListSelectionDialog
import com.bellavex.common.feature.car.adapter.ModelAdapter
import com.bellavex.common.model.Model

class ModelDialog(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: ModelClickListener
) : ListSelectionDialog(context) {
    private var viewModel = SelectModelViewModel()

    override fun init() {
        super.init()

        findViewById<RecyclerView>(R.id.rvVehicleValue).adapter = modelAdapter
        findViewById<AppCompatTextView>(R.id.tv_title)?.let {
            it.text = it.context.getString(R.string.text_select_model)
        }
        showSearchBar {
            viewModel.onSearch(it)
        }
        initViewModel()
    }

    private val modelAdapter = ModelAdapter { model ->
        viewModel.onSelectModel(model)
        listener.onModelClick(model)
        dismiss()
    }

    private fun initViewModel() {
        viewModel.searchResult.observe(lifecycleOwner, Observer {
            // A null result shows an empty list; otherwise the results are copied into an
            // ArrayList because updateData takes that type.
            modelAdapter.updateData(it?.toCollection(ArrayList()) ?: arrayListOf())
        })

        viewModel.models.observe(lifecycleOwner, Observer {
            modelAdapter.updateData(it)
        })
    }

    fun setData(models: List<Model>) {
        viewModel.setModels(models)
    }

    interface ModelClickListener {
        fun onModelClick(model: Model)
    }
}
