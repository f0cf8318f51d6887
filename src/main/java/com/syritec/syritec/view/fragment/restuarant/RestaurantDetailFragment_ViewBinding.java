/*
 * Connects the twenty-one view fields of a RestaurantDetailFragment to views in its inflated
 * layout, and releases them on unbind. The constructor looks up each id and assigns the field
 * directly, so none of those fields can be private. unbind clears the same set of fields and then
 * lets the base binding release its own.
 */
package com.syritec.syritec.view.fragment.restuarant;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class RestaurantDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RestaurantDetailFragment target;

  public RestaurantDetailFragment_ViewBinding(RestaurantDetailFragment target, View source) {
    // The base binding runs first, so any views it binds are set before this class's fields.
    super(target, source);

    this.target = target;

    // Field names do not always match ids: viewPager reads vpImages, swipeRefreshLayout reads
    // srlSwipeRefresh, tvPhotoCounts reads tvPhotosCount and tvAddComments reads tvAddComment.
    // Renaming either side needs the matching change here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpImages, "field 'viewPager'", ViewPager.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    // Each lookup fails with a message quoting the field name when the id is missing or the view
    // has another class, so the layout must provide every one of these views.
    target.tvWorkHours = Utils.findRequiredViewAsType(source, R.id.tvWorkHours, "field 'tvWorkHours'", WorkSansTextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", WorkSansTextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", WorkSansTextView.class);
    target.tvWebSite = Utils.findRequiredViewAsType(source, R.id.tvWebSite, "field 'tvWebSite'", WorkSansTextView.class);
    target.tvPhotoCounts = Utils.findRequiredViewAsType(source, R.id.tvPhotosCount, "field 'tvPhotoCounts'", WorkSansTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSyritecCount = Utils.findRequiredViewAsType(source, R.id.tvSyritecCount, "field 'tvSyritecCount'", WorkSansTextView.class);
    target.tvCoolCount = Utils.findRequiredViewAsType(source, R.id.tvCoolCount, "field 'tvCoolCount'", WorkSansTextView.class);
    target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tvCuisine, "field 'tvCuisine'", WorkSansTextView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.tvCommentsCount = Utils.findRequiredViewAsType(source, R.id.tvCommentsCount, "field 'tvCommentsCount'", WorkSansTextView.class);
    target.tvAddComments = Utils.findRequiredViewAsType(source, R.id.tvAddComment, "field 'tvAddComments'", WorkSansTextView.class);
    target.tvAllComments = Utils.findRequiredViewAsType(source, R.id.tvAllComments, "field 'tvAllComments'", WorkSansTextView.class);
    // The favorite and comment buttons are bound only as ImageViews; no click listener is attached
    // here.
    target.ivFavoriteBtn = Utils.findRequiredViewAsType(source, R.id.ivFavoriteBtn, "field 'ivFavoriteBtn'", ImageView.class);
    target.ivCommentBtn = Utils.findRequiredViewAsType(source, R.id.ivCommentBtn, "field 'ivCommentBtn'", ImageView.class);
    target.flPhotoContainer = Utils.findRequiredViewAsType(source, R.id.flPhotoContainer, "field 'flPhotoContainer'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rvPeoplesKnow = Utils.findRequiredViewAsType(source, R.id.rvPeoplesKnow, "field 'rvPeoplesKnow'", RecyclerView.class);
    // Unlike the other labels this field is typed as a plain TextView, so the layout may use any
    // TextView for it, while the WorkSansTextView fields need that class or a subclass.
    target.tvVisitorsTitle = Utils.findRequiredViewAsType(source, R.id.tvVisitorsTitle, "field 'tvVisitorsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RestaurantDetailFragment target = this.target;
    // A null target means unbind already ran; a second call throws rather than repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first keeps that check valid even if a later line throws.
    this.target = null;

    target.viewPager = null;
    target.rvImages = null;
    target.tvWorkHours = null;
    target.tvPhoneNumber = null;
    target.tvLocation = null;
    target.tvWebSite = null;
    target.tvPhotoCounts = null;
    target.swipeRefreshLayout = null;
    target.tvSyritecCount = null;
    target.tvCoolCount = null;
    target.tvCuisine = null;
    target.rvComments = null;
    target.tvCommentsCount = null;
    target.tvAddComments = null;
    target.tvAllComments = null;
    target.ivFavoriteBtn = null;
    target.ivCommentBtn = null;
    target.flPhotoContainer = null;
    target.scrollView = null;
    target.rvPeoplesKnow = null;
    target.tvVisitorsTitle = null;

    // This class's fields are cleared before the base binding releases its part, the reverse of
    // the construction order.
    super.unbind();
  }
}
