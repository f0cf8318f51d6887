/*
 * Supplies the three search tabs (people, places, tags) to a pager and lets callers find the live
 * fragment behind a tab.
 */
package com.syritec.syritec.view.adapter.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.syritec.syritec.view.fragment.search.SearchPeopleFragment
import com.syritec.syritec.view.fragment.search.SearchPlaceFragment
import com.syritec.syritec.view.fragment.search.SearchTabFragment
import com.syritec.syritec.view.fragment.search.SearchTagFragment

class SearchTabAdapter(private val fm: FragmentManager) : FragmentStatePagerAdapter(fm,
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Looks through the fragments that the FragmentManager currently holds instead of asking the
     * adapter. It returns null when that tab's fragment is not attached, and any index other than
     * 0 or 1 means the tag tab.
     */
    fun getFragmentByIndex(index: Int): SearchTabFragment<*>? {
        val fragments = fm.fragments
        val fragment = when (index) {
            0 -> fragments.firstOrNull { it is SearchPeopleFragment }
            1 -> fragments.firstOrNull { it is SearchPlaceFragment }
            else -> fragments.firstOrNull { it is SearchTagFragment }
        }
        return if (fragment is SearchTabFragment<*>) fragment else null

    }

    /**
     * Each call builds a new fragment, and the position order must match getFragmentByIndex.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> SearchPeopleFragment()
            1 -> SearchPlaceFragment()
            else -> SearchTagFragment()
        }
    }

    override fun getCount(): Int {
        return 3
    }
}
