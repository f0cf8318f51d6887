/*
 * Finds the search screen's views by id and assigns them to the activity's fields, and sends
 * clicks on the cancel icon to the activity's onClick. A required id that is missing from the
 * layout makes binding fail right away. unbind clears every field and the click listener, and
 * throws if called twice.
 */
package com.syritec.syritec.view.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BasePresenterActivity_ViewBinding;

public class SearchActivity_ViewBinding extends BasePresenterActivity_ViewBinding {
  private SearchActivity target;

  private View cancelSearchView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, so all views of the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'mSearchEditText'", EditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_search, "field 'mCancelSearchImageView' and method 'onClick'");
    target.mCancelSearchImageView = Utils.castView(view, R.id.iv_cancel_search, "field 'mCancelSearchImageView'", ImageView.class);
    cancelSearchView = view;
    // The debouncing listener drops clicks that come in quick succession before passing one on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind hits this, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mCancelSearchImageView = null;

    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;

    super.unbind();
  }
}
