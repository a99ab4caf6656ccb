/*
 * Supplies the prize detail layout to its base fragment and adds no logic of its own.
 */
package com.bellavex.common.feature.raffledraw

import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.viewmodel.EmptyViewModel

class PrizeDetailFragment : BaseFragment<EmptyViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_prize_detail
    }

}
