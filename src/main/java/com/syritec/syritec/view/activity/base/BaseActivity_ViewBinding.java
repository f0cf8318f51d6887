/*
 * Binds BaseActivity's toolbar fields to views in a layout and clears them again. The superclass
 * constructor runs first, so the title and back views are bound before these fields. Unbinding
 * clears these fields and then hands over to the superclass to clear its own.
 */
package com.syritec.syritec.view.activity.base;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.ViewSwitch;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class BaseActivity_ViewBinding extends BasePresenterActivity_ViewBinding {
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        // Without a given root view, the activity window's decor view is searched, so the whole
        // inflated layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        super(target, source);
        this.target = target;

        // Required lookups throw when the id is missing from the layout or the view has the wrong
        // type. Optional lookups instead leave the field null, which is why code using those
        // fields must check for null.
        target.ivRightToolbarAction = Utils.findRequiredViewAsType(source, R.id.ivRightAction, "field 'ivRightToolbarAction'", ImageView.class);
        target.tvRightToolbarActionText = Utils.findRequiredViewAsType(source, R.id.tvRightActionText, "field 'tvRightToolbarActionText'", WorkSansTextView.class);
        target.tvLeftToolbarActionText = Utils.findRequiredViewAsType(source, R.id.tvLeftActionText, "field 'tvLeftToolbarActionText'", WorkSansTextView.class);
        target.ivLeftActionIcon = Utils.findRequiredViewAsType(source, R.id.ivActionLeftIcon, "field 'ivLeftActionIcon'", ImageView.class);
        target.llTrendingSearchLabel = Utils.findRequiredViewAsType(source, R.id.llTrendingSearch, "field 'llTrendingSearchLabel'", LinearLayout.class);
        target.topTabBarView = Utils.findOptionalViewAsType(source, R.id.topTab, "field 'topTabBarView'", ViewSwitch.class);
        target.llSearchContainer = Utils.findOptionalViewAsType(source, R.id.llSearchContainer, "field 'llSearchContainer'", LinearLayout.class);
        target.etSearchField = Utils.findOptionalViewAsType(source, R.id.et_search_text, "field 'etSearchField'", EditText.class);
        target.ivCancelSearch = Utils.findOptionalViewAsType(source, R.id.iv_cancel_search, "field 'ivCancelSearch'", ImageView.class);
        target.flInboxActionWithCounter = Utils.findOptionalViewAsType(source, R.id.flRightActionWithCounter, "field 'flInboxActionWithCounter'", FrameLayout.class);
        target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target. searchExploreContainer = Utils.findRequiredView(source, R.id.rlSearchExploreContainer, "field 'searchExploreContainer'");
        target.ivRightToolbarActionExplore = Utils.findRequiredViewAsType(source, R.id.ivRightActionExplore, "field 'ivRightToolbarActionExplore'", ImageView.class);
        target.exploreSearchView = Utils.findRequiredView(source, R.id.llTrendingSearchExplore, "field 'exploreSearchView'");
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind call fails with the "already
        // cleared" exception instead of running twice.
        BaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRightToolbarAction = null;
        target.tvRightToolbarActionText = null;
        target.tvLeftToolbarActionText = null;
        target.ivLeftActionIcon = null;
        target.llTrendingSearchLabel = null;
        target.topTabBarView = null;
        target.llSearchContainer = null;
        target.etSearchField = null;
        target.ivCancelSearch = null;
        target.flInboxActionWithCounter = null;
        target.toolbar = null;
        target.searchExploreContainer = null;
        target.ivRightToolbarActionExplore = null;
        target.exploreSearchView = null;

        // Called last so the base class fields are cleared after this class's own fields.
        super.unbind();
    }
}
