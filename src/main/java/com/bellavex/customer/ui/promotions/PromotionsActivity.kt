/*
 * Shows the promotion banner list and opens a tapped banner's URL in WebViewActivity. initView
 * starts the load, then initViewModel observes the result. LiveData replays its latest value to a
 * new observer, so a result that arrives before the observer is attached is still shown.
 */
package com.bellavex.customer.ui.promotions

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.feature.web.WebViewActivity
import com.bellavex.customer.R
import com.bellavex.customer.base.BaseActivity
import kotlinx.android.synthetic.main.activity_promotions.*

class PromotionsActivity : BaseActivity<AllPromotionsViewModel>() {

    override fun getLayoutRes(): Int = R.layout.activity_promotions

    override fun initView() {
        super.initView()
        viewModel.loadPromotions()
        initViewModel()
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.promotions.observe(this, {
            if (it != null) {
                // A new adapter is built for each emitted list, so every reload replaces the whole
                // list rather than updating rows.
                val adapter = PromotionsAdapter(it) {
                    val intent = Intent(this, WebViewActivity::class.java)
                    // WebViewActivity reads the title and URL from these two extras.
                    intent.putExtra("KEY_PASS_TITLE", it.name)
                    intent.putExtra("KEY_PASS_URL", it.url)
                    startActivity(intent)
                }
                rvPromotions?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                rvPromotions?.adapter = adapter
            }
        })
    }

}
