/*
 * Pager adapter over a mutable list of fragments with optional page titles. It uses
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the resumed state.
 * Because getItemPosition always returns POSITION_NONE, each notifyDataSetChanged rebuilds every
 * page from the current lists.
 */
package com.bellavex.common.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.bellavex.common.base.BaseFragment

class BaseFragmentPagerAdapter(
    var mFragmentList: ArrayList<BaseFragment<*>>,
    var mFragmentTitleList: ArrayList<String> = ArrayList(),
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles may be shorter than the fragment list. With 3 fragments and 2 titles, page 2 gets
        // "".
        return if (mFragmentTitleList.size > position)
            mFragmentTitleList[position]
        else ""
    }

    override fun getItemPosition(obj: Any): Int {
        //Makes every page get recreated on notifyDataSetChanged
        return PagerAdapter.POSITION_NONE
    }
}
