/*
 * Base screen for activities that need no real presenter: it pairs the empty presenter and view
 * with a shared toolbar whose parts subclasses show, hide, fill or fetch. The toolbar views are
 * looked up by BaseActivity_ViewBinding, which runs inside the superclass onCreate, so every
 * toolbar method here is only usable after onCreate. A subclass supplies the layout through
 * getLayout, and that layout must hold the required toolbar views. openTag ties the toolbar to the
 * trending screen by posting sticky events around a fragment switch.
 */
package com.syritec.syritec.view.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.event.EventTagClick;
import com.syritec.syritec.model.event.EventUpdateTrending;
import com.syritec.syritec.presenter.base.EmptyPresenter;
import com.syritec.syritec.presenter.view.base.EmptyView;
import com.syritec.syritec.view.fragment.trending.TrendingPostsFragment;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.widget.ViewSwitch;
import com.syritec.syritec.view.widget.WorkSansTextView;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends BasePresenterActivity<EmptyPresenter, EmptyView> implements EmptyView {

    @BindView(R.id.ivRightAction)
    ImageView ivRightToolbarAction;
    @BindView(R.id.tvRightActionText)
    WorkSansTextView tvRightToolbarActionText;
    @BindView(R.id.tvLeftActionText)
    WorkSansTextView tvLeftToolbarActionText;
    @BindView(R.id.ivActionLeftIcon)
    ImageView ivLeftActionIcon;
    @BindView(R.id.llTrendingSearch)
    LinearLayout llTrendingSearchLabel;
    /**
     * Optional, so it is null when the layout has no top tab; the two top-bar methods check for
     * that before use.
     */
    @Nullable
    @BindView(R.id.topTab)
    protected ViewSwitch topTabBarView;
    @Nullable
    @BindView(R.id.llSearchContainer)
    LinearLayout llSearchContainer;
    @Nullable
    @BindView(R.id.et_search_text)
    EditText etSearchField;
    @Nullable
    @BindView(R.id.iv_cancel_search)
    ImageView ivCancelSearch;
    @Nullable
    @BindView(R.id.flRightActionWithCounter)
    FrameLayout flInboxActionWithCounter;
    @BindView(R.id.toolbar)
    View toolbar;

    @BindView(R.id.rlSearchExploreContainer)
    View searchExploreContainer;
    @BindView(R.id.ivRightActionExplore)
    ImageView ivRightToolbarActionExplore;
    @BindView(R.id.llTrendingSearchExplore)
    View exploreSearchView;

    @Override
    public abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the back listener set in the superclass onCreate with one that also hides the
        // soft keyboard first, then runs the normal back handling.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) BaseActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                View focusedView = BaseActivity.this.getCurrentFocus();
                if (focusedView == null) {
                    // Falls back to a new unattached view so there is always a view to query for a
                    // window token when nothing has focus.
                    focusedView = new View(BaseActivity.this);
                }
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                BaseActivity.this.onBackPressed();
            }
        });

    }

    @Override
    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    @Override
    public void setToolbarTitle(int resourceTitle) {
        setTitle(getString(resourceTitle));
    }

    /**
     * Shows the title view and cuts long titles: a 30-character title becomes its first 24
     * characters plus "...", so 27 characters in all, while a title of 24 or fewer characters is
     * shown unchanged.
     */
    private void setTitle(String title) {
        tvTitle.setVisibility(View.VISIBLE);
        final String MAX_TITLE_TEXT = title.length() > 24 ? title.substring(0, 24).concat("...") : title;
        tvTitle.setText(MAX_TITLE_TEXT);
    }

    @Override
    public void startNewActivity(Intent activityIntent) {
        super.startActivity(activityIntent);
    }

    @Override
    public void setBackIconVisibility(boolean isVisible) {
        // Uses GONE rather than the superclass's INVISIBLE, so a hidden back icon frees its space
        // in the toolbar.
        backView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setTopBarVisibility(boolean isVisible) {
        if(topTabBarView != null) {
            if (isVisible) {
                topTabBarView.setVisibility(View.VISIBLE);
            } else {
                topTabBarView.setVisibility(View.GONE);
            }
        }
    }

    public void selectTopBarPosition(boolean isFirst) {
        if(topTabBarView != null) {
            if (isFirst) {
                // START selects the first side of the switch and END the second.
                topTabBarView.select(Gravity.START);
            } else {
                topTabBarView.select(Gravity.END);
            }
        }
    }


    public void setTrendingSearchLabelVisibleExplore(View.OnClickListener listener) {
        exploreSearchView.setVisibility(View.VISIBLE);
        exploreSearchView.setOnClickListener(listener);
    }

    public void setTrendingSearchLabelVisible(View.OnClickListener listener) {
        llTrendingSearchLabel.setVisibility(View.VISIBLE);
        llTrendingSearchLabel.setOnClickListener(listener);
    }

    public void setSearchFieldVisible() {
        llSearchContainer.setVisibility(View.VISIBLE);

    }

    public EditText getSearchEditText() {
        return etSearchField;
    }

    public ImageView getCancelSearchIcon() {
        return ivCancelSearch;
    }

    /**
     * Hides each child of the toolbar, including the title and back icon, but leaves the toolbar
     * itself visible; hideToolbar hides the whole bar instead.
     */
    public void hideAllToolbarItems() {
        exploreSearchView.setVisibility(View.GONE);
        ivRightToolbarActionExplore.setVisibility(View.GONE);
        searchExploreContainer.setVisibility(View.GONE);
        llSearchContainer.setVisibility(View.GONE);
        llTrendingSearchLabel.setVisibility(View.GONE);
        topTabBarView.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        tvRightToolbarActionText.setVisibility(View.GONE);
        ivRightToolbarAction.setVisibility(View.GONE);
        backView.setVisibility(View.GONE);
        tvLeftToolbarActionText.setVisibility(View.GONE);
        ivLeftActionIcon.setVisibility(View.GONE);
        flInboxActionWithCounter.setVisibility(View.GONE);
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is created in the superclass onCreate and cannot be cancelled by the user, so
     * each showProgress needs a matching hideProgress.
     */
    public void showProgress() {
        progressDialog.show();
    }

    public void hideProgress() {
        progressDialog.dismiss();
    }

    public ImageView getRightToolbarActionIcon() {
        return ivRightToolbarAction;
    }

    public View getSearchExploreContainer() {
        return searchExploreContainer;
    }

    public View getExploreSearchView() {
        return exploreSearchView;
    }

    public ImageView getIvRightToolbarActionExplore() {
        return ivRightToolbarActionExplore;
    }

    public ImageView getToolbarActionIcon() {
        return ivLeftActionIcon;
    }

    public WorkSansTextView getRightToolbarActionText() {
        return tvRightToolbarActionText;
    }

    public WorkSansTextView getLeftToolbarActionText() {
        return tvLeftToolbarActionText;
    }

    public FrameLayout getRightActionInboxContainer() {
        return flInboxActionWithCounter;
    }

    /**
     * Finds the fragment whose tag equals the name of the top back-stack entry. It returns null
     * when the back stack is empty, or when no fragment was added under that name as its tag.
     */
    protected Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            return fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
        }
        return null;
    }

    public void openTag(String tag) {
        // Both events are sticky, so the trending fragment still receives them when it subscribes
        // after being created. The update event is posted before the switch and the tag event
        // after it, so a subscriber sees the refresh request first.
        EventBus.getDefault().postSticky(new EventUpdateTrending());
        FragmentNavigator.navigateToTopNavigationsFragment(BaseActivity.this, new TrendingPostsFragment());
        EventBus.getDefault().postSticky(new EventTagClick(tag));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @NonNull
    @Override
    public EmptyPresenter providePresenter() {
        // A new empty presenter is made whenever the framework asks for one.
        return new EmptyPresenter();
    }
}
