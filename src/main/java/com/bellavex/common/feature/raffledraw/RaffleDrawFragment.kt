/*
 * Hosts the raffle draw list. It builds a vertical RecyclerView backed by this fragment's own
 * list, then observes the activity's raffleDraws LiveData for the view's lifetime. Each emission
 * refills that list and notifies the adapter, which rebinds the cards.
 */
package com.bellavex.common.feature.raffledraw

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.model.RaffleDraw

class RaffleDrawFragment :
    BaseFragment<EmptyViewModel>() {

    /**
     * This same instance is given to the adapter, so it must be changed in place rather than
     * reassigned.
     */
    private var mRaffleDraws: ArrayList<RaffleDraw> = arrayListOf()
    private var mAdapter: RaffleDrawAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_raffle_draw
    }

    override fun initView() {
        super.initView()
        with(requireView()) {
            findViewById<RecyclerView>(R.id.rv_rafle_draw)?.let {
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
                // The click ignores which draw was tapped. It requires the host activity to be a
                // RaffleDrawActivity, otherwise the cast throws.
                mAdapter = RaffleDrawAdapter(mRaffleDraws) {
                    (activity as RaffleDrawActivity).showBottomSheet()
                }
                it.adapter = mAdapter
            }
        }
        initViewModel()
    }

    override fun initViewModel() {
        super.initViewModel()
        (activity as RaffleDrawActivity).viewModel.raffleDraws.observe(viewLifecycleOwner) {
            // Each emission replaces the contents of the list. The adapter holds this
            // same list instance, so it sees the change once notified.
            mRaffleDraws.clear()
            mRaffleDraws.addAll(it)
            // A full rebind also makes every visible holder cancel and restart its countdown
            // timer.
            mAdapter?.notifyDataSetChanged()
        }
    }


}
