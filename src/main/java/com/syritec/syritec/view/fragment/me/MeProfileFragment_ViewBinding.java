/*
 * Looks up the views of the profile layout by id and stores them in fields of a MeProfileFragment,
 * then clears those fields again on unbind. The constructor lets the base binding fill the
 * parent's fields first, then assigns each view found in the source view to its fragment field.
 * unbind works in reverse: it clears every field the constructor set, then hands off to the base
 * unbind. The stored target reference is what shows whether the bindings are still live.
 */
package com.syritec.syritec.view.fragment.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.FilterBannerView;
import com.syritec.syritec.view.widget.ProfileCustomPlaceholder;
import com.syritec.syritec.view.widget.ProgressPostView;
import com.syritec.syritec.view.widget.SquareLinearLayout;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class MeProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings were already
     * cleared.
     */
    private MeProfileFragment target;

    public MeProfileFragment_ViewBinding(MeProfileFragment target, View source) {
        // The base binding runs first, so fields declared in the parent fragment are bound before
        // the profile-specific ones below.
        super(target, source);
        this.target = target;

        // Optional lookups give null instead of throwing when the id is absent from the inflated
        // layout, so the fragment has to null-check these seven fields (counts, about text, city,
        // avatar) before use.
        target.tvFollowersCount = Utils.findOptionalViewAsType(source, R.id.tvFollowersCount, "field 'tvFollowersCount'", WorkSansTextView.class);
        // The field name and the view id differ here (tvFollowingCounts vs tvFollowingCount); the
        // quoted string only appears in error messages.
        target.tvFollowingCounts = Utils.findOptionalViewAsType(source, R.id.tvFollowingCount, "field 'tvFollowingCounts'", WorkSansTextView.class);
        target.tvPostsCount = Utils.findOptionalViewAsType(source, R.id.tvPostsCount, "field 'tvPostsCount'", WorkSansTextView.class);
        target.tvAboutMe = Utils.findOptionalViewAsType(source, R.id.tvAboutMe, "field 'tvAboutMe'", WorkSansTextView.class);
        target.tvCoinsCount = Utils.findOptionalViewAsType(source, R.id.tvCoins, "field 'tvCoinsCount'", WorkSansTextView.class);
        target.tvCity = Utils.findOptionalViewAsType(source, R.id.tvCity, "field 'tvCity'", WorkSansTextView.class);
        target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);

        // Required lookups throw if the id is missing or the view has a different type, so the
        // layout must contain every view bound from here to the end of the constructor.
        target.llRequestCountContainer = Utils.findRequiredViewAsType(source, R.id.llCounterRequestsContainer, "field 'llRequestCountContainer'", SquareLinearLayout.class);
        target.tvRequestsCount = Utils.findRequiredViewAsType(source, R.id.tvRequestCount, "field 'tvRequestsCount'", WorkSansTextView.class);
        target.tvEditBtn = Utils.findRequiredViewAsType(source, R.id.tvEditBtn, "field 'tvEditBtn'", WorkSansTextView.class);

        target.llCoins = Utils.findRequiredViewAsType(source, R.id.ll_coins, "field 'llCoins'", LinearLayout.class);

        target.tvAboutMePlaceholder = Utils.findRequiredViewAsType(source, R.id.tvAboutMePlaceholder, "field 'tvAboutMePlaceholder'", WorkSansTextView.class);
        target.tvCityPlaceholder = Utils.findRequiredViewAsType(source, R.id.tvCityPlaceholder, "field 'tvCityPlaceholder'", WorkSansTextView.class);

        target.llPostCountContainer = Utils.findRequiredViewAsType(source, R.id.llPostCountContainer, "field 'llPostCountContainer'", LinearLayout.class);
        target.llFollowingCountContainer = Utils.findRequiredViewAsType(source, R.id.llFollowingCountContainer, "field 'llFollowingCountContainer'", LinearLayout.class);
        target.llFollowersCountContainer = Utils.findRequiredViewAsType(source, R.id.llFollowersCountContainer, "field 'llFollowersCountContainer'", LinearLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.progressPostView = Utils.findRequiredViewAsType(source, R.id.postProgressView, "field 'progressPostView'", ProgressPostView.class);
        target.filterBannerView = Utils.findRequiredViewAsType(source, R.id.filterBanner, "field 'filterBannerView'", FilterBannerView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.profileCustomPlaceholder = Utils.findRequiredViewAsType(source, R.id.profilePlaceholder, "field 'profileCustomPlaceholder'", ProfileCustomPlaceholder.class);

        target.tvStartLog = Utils.findRequiredViewAsType(source, R.id.tvStartLog, "field 'tvStartLog'", TextView.class);

        // These three toolbar views are bound by their own ids ending in Profile, so the layout
        // has to carry them.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitleProfile, "field 'tvToolbarTitle'", TextView.class);
        target.ivActionLeft = Utils.findRequiredViewAsType(source, R.id.ivActionLeftIconProfile, "field 'ivActionLeft'", ImageView.class);
        target.ivRightAction = Utils.findRequiredViewAsType(source, R.id.ivRightActionProfile, "field 'ivRightAction'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can still be cleared after this.target is nulled on the
        // next line.
        MeProfileFragment target = this.target;
        // A second unbind fails fast instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the fragment's references to the views once the bindings are
        // cleared.
        target.tvFollowersCount = null;
        target.tvFollowingCounts = null;
        target.tvPostsCount = null;
        target.tvAboutMe = null;
        target.tvCoinsCount = null;
        target.tvCity = null;
        target.ivAvatar = null;

        target.llRequestCountContainer = null;
        target.tvRequestsCount = null;
        target.tvEditBtn = null;
        target.llCoins = null;

        target.tvAboutMePlaceholder = null;
        target.tvCityPlaceholder = null;

        target.llPostCountContainer = null;
        target.llFollowingCountContainer = null;
        target.llFollowersCountContainer = null;
        target.vpContent = null;
        target.tabLayout = null;
        target.progressPostView = null;
        target.filterBannerView = null;
        target.appBarLayout = null;
        target.profileCustomPlaceholder = null;
        target.tvStartLog = null;
        target.tvToolbarTitle = null;
        target.ivActionLeft = null;
        target.ivRightAction = null;

        // The parent binding is cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
