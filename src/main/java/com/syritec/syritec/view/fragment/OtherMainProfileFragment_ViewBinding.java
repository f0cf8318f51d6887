/*
 * Attaches the views of an inflated profile layout to the fields of an OtherMainProfileFragment
 * and detaches them again. The constructor first lets the base binding attach the shared fields,
 * then looks up each view by its resource id and stores it in the matching fragment field. unbind
 * reverses this, nulling every field it set before handing over to the base class. A binding
 * instance serves one target and refuses a second unbind. Several field names differ from their
 * ids, so a renamed id or field has to be changed in the lookup here as well.
 */
package com.syritec.syritec.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.FilterBannerView;
import com.syritec.syritec.view.widget.ProfileCustomPlaceholder;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class OtherMainProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held so unbind can reach the fragment; setting it to null on unbind also marks the bindings as
   * already cleared.
   */
  private OtherMainProfileFragment target;

  public OtherMainProfileFragment_ViewBinding(OtherMainProfileFragment target, View source) {
    // The base binding runs first, so fields declared on the base fragment are set before the ones
    // below.
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist in source and to be of the given class, otherwise it
    // throws; the quoted field text only feeds that exception message. Every id listed here must
    // therefore be present in the layout for the fragment to open at all.
    target.tvFollowersCount = Utils.findRequiredViewAsType(source, R.id.tvFollowersCount, "field 'tvFollowersCount'", WorkSansTextView.class);
    // Field and id names diverge here and on several lines below (tvCoinsCount from tvCoins,
    // swNotified from swPushFromUser, rlInformedContainer from rlContainerInformed, vpContent from
    // vp_content), so trace a view by its id, not its field name.
    target.tvFollowingCounts = Utils.findRequiredViewAsType(source, R.id.tvFollowingCount, "field 'tvFollowingCounts'", WorkSansTextView.class);
    target.tvPostsCount = Utils.findRequiredViewAsType(source, R.id.tvPostsCount, "field 'tvPostsCount'", WorkSansTextView.class);
    target.tvAboutMe = Utils.findRequiredViewAsType(source, R.id.tvAboutMe, "field 'tvAboutMe'", WorkSansTextView.class);
    target.tvCoinsCount = Utils.findRequiredViewAsType(source, R.id.tvCoins, "field 'tvCoinsCount'", WorkSansTextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", WorkSansTextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    target.swNotified = Utils.findRequiredViewAsType(source, R.id.swPushFromUser, "field 'swNotified'", SwitchCompat.class);
    target.tvFollowBtn = Utils.findRequiredViewAsType(source, R.id.tvFollowBtn, "field 'tvFollowBtn'", WorkSansTextView.class);
    target.rlInformedContainer = Utils.findRequiredViewAsType(source, R.id.rlContainerInformed, "field 'rlInformedContainer'", RelativeLayout.class);
    target.llFollowersContainer = Utils.findRequiredViewAsType(source, R.id.llFollowersContainer, "field 'llFollowersContainer'", LinearLayout.class);
    target.llFollowingsContainer = Utils.findRequiredViewAsType(source, R.id.llFollowingContainer, "field 'llFollowingsContainer'", LinearLayout.class);
    target.llCoinsContainer = Utils.findRequiredViewAsType(source, R.id.llCoinsContainer, "field 'llCoinsContainer'", LinearLayout.class);
    target.llPostCountContainer = Utils.findRequiredViewAsType(source, R.id.llPostCountContainer, "field 'llPostCountContainer'", LinearLayout.class);
    // The three dividers and the invite placeholder are fetched without a type check, so their
    // fields hold them as plain views.
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.profilePlaceholder = Utils.findRequiredViewAsType(source, R.id.profilePlaceholder, "field 'profilePlaceholder'", ProfileCustomPlaceholder.class);
    target.filterBannerView = Utils.findRequiredViewAsType(source, R.id.filterBanner, "field 'filterBannerView'", FilterBannerView.class);
    target.inviteToLogPlaceholder = Utils.findRequiredView(source, R.id.profileInviteToLogPlaceholder, "field 'inviteToLogPlaceholder'");
    target.ivInviteIcon = Utils.findRequiredViewAsType(source, R.id.ivInviteIcon, "field 'ivInviteIcon'", ImageView.class);
    target.tvInviteToLogSecondaryText = Utils.findRequiredViewAsType(source, R.id.tvInviteFriendsText, "field 'tvInviteToLogSecondaryText'", TextView.class);
    target.tvInviteToLogMainText = Utils.findRequiredViewAsType(source, R.id.tvInviteToLogMainMessage, "field 'tvInviteToLogMainText'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherMainProfileFragment target = this.target;
    // A second call, or any call after the target was cleared, fails with IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the guard above trips even if a
    // later step throws.
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a destroyed layout while the
    // fragment instance itself lives on. This list mirrors the constructor one for one.
    target.tvFollowersCount = null;
    target.tvFollowingCounts = null;
    target.tvPostsCount = null;
    target.tvAboutMe = null;
    target.tvCoinsCount = null;
    target.tvCity = null;
    target.ivAvatar = null;
    target.swNotified = null;
    target.tvFollowBtn = null;
    target.rlInformedContainer = null;
    target.llFollowersContainer = null;
    target.llFollowingsContainer = null;
    target.llCoinsContainer = null;
    target.llPostCountContainer = null;
    target.divider1 = null;
    target.divider2 = null;
    target.divider3 = null;
    target.vpContent = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.profilePlaceholder = null;
    target.filterBannerView = null;
    target.inviteToLogPlaceholder = null;
    target.ivInviteIcon = null;
    target.tvInviteToLogSecondaryText = null;
    target.tvInviteToLogMainText = null;

    // The base class clears its own fields last, the reverse of the order used when binding.
    super.unbind();
  }
}
