/*
 * Pager adapter for three profile tabs, backed by a BaseFragment list supplied from outside. It
 * also builds custom tab views from fixed titles and icons. The page count comes from the list
 * size, while titles and icons come from three-element arrays. With a longer list, getPageTitle
 * and getTabView throw for positions past two.
 */
package com.syritec.syritec.view.adapter.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragmentList = new ArrayList<>();

    /**
     * Both arrays are indexed by page position, so their order must match the fragment list.
     */
    private int[] iconRes = {R.drawable.icon_recent_selector, R.drawable.icon_near_selector, R.drawable.icon_calendar_selector};
    private String[] titleList = {"Recent", "NearMe", "Calendar"};

    private Context context;

    public FragmentViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public List<BaseFragment> getFragmentList() {
        return mFragmentList;
    }

    @Override
    public BaseFragment getItem(int position) {
        return mFragmentList.get(position);
    }

    /**
     * After a restore the fragment manager hands back the pages it kept, and they take the place
     * of the fresh ones in the list.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        // set needs an entry to already exist at this position, so setFragmentList must be called
        // before the pager asks for pages.
        mFragmentList.set(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList[position];
    }

    public View getTabView(int position) {
        // Inflating with a null parent means the layout attributes on the tab layout's root view
        // are ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_profile_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.tvTabTitle);
        textView.setText(titleList[position]);
        ImageView iconView = (ImageView) view.findViewById(R.id.ivTabIcon);
        iconView.setImageResource(iconRes[position]);
        return view;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Stores the caller's list itself, so instantiateItem later writes into that same list.
     */
    public void setFragmentList(List<BaseFragment> fragmentList) {
        this.mFragmentList = fragmentList;
    }
}
