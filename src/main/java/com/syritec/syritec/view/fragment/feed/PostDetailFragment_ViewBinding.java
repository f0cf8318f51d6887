/*
 * Fills PostDetailFragment's view fields from its inflated layout after the base class binding,
 * and clears them on unbind. Most views are required and fail at bind time if missing or of the
 * wrong type. Three containers use plain findViewById and the two rating bars are optional
 * lookups, so those five fields may be null when the layout lacks them. unbind can run only once,
 * nulls every field, then releases the base binding.
 */
package com.syritec.syritec.view.fragment.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.CustomRatingBar;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class PostDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment between construction and unbind; null afterwards marks the binding as
   * cleared.
   */
  private PostDetailFragment target;

  @UiThread
  public PostDetailFragment_ViewBinding(PostDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // The text fields are bound as WorkSansTextView except tvRestaurantName, which is bound as a
    // plain TextView.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", WorkSansTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", WorkSansTextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", WorkSansTextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tvCuisine, "field 'tvCuisine'", WorkSansTextView.class);
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tvRestaurantName, "field 'tvRestaurantName'", TextView.class);
    target.tvPostDescription = Utils.findRequiredViewAsType(source, R.id.tvPostDescription, "field 'tvPostDescription'", WorkSansTextView.class);
    target.llPicturesContainer = Utils.findRequiredViewAsType(source, R.id.llPicturesContainer, "field 'llPicturesContainer'", LinearLayout.class);
    target.tvPhotosCount = Utils.findRequiredViewAsType(source, R.id.tvPhotosCount, "field 'tvPhotosCount'", WorkSansTextView.class);
    target.tvSyritecCount = Utils.findRequiredViewAsType(source, R.id.tvSyritecCount, "field 'tvSyritecCount'", WorkSansTextView.class);
    target.tvCoolCount = Utils.findRequiredViewAsType(source, R.id.tvCoolCount, "field 'tvCoolCount'", WorkSansTextView.class);
    target.tvCommentsCount = Utils.findRequiredViewAsType(source, R.id.tvCommentsCount, "field 'tvCommentsCount'", WorkSansTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvAllComments = Utils.findRequiredViewAsType(source, R.id.tvAllComments, "field 'tvAllComments'", WorkSansTextView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.tvAddComment = Utils.findRequiredViewAsType(source, R.id.tvAddComment, "field 'tvAddComment'", WorkSansTextView.class);
    target.ivEditBtn = Utils.findRequiredViewAsType(source, R.id.ivPostEditBtn, "field 'ivEditBtn'", ImageView.class);
    target.tvPostKind = Utils.findRequiredViewAsType(source, R.id.tvPostKind, "field 'tvPostKind'", WorkSansTextView.class);
    target.ivPostKind = Utils.findRequiredViewAsType(source, R.id.ivPostKind, "field 'ivPostKind'", ImageView.class);
    target.ivPin = Utils.findRequiredViewAsType(source, R.id.ivPin, "field 'ivPin'", ImageView.class);
    // Plain findViewById, not a required lookup, so these three container fields are null when the
    // layout has no such id.
    target.cuisineCityContainer = source.findViewById(R.id.cuisineCityContainer);
    target.restContainer = source.findViewById(R.id.restContainer);
    target.userInfoContainer = source.findViewById(R.id.userInfoContainer);
    // Optional lookups: both rating bars stay null when absent, so code that uses them has to
    // handle null.
    target.negativeRate = Utils.findOptionalViewAsType(source, R.id.rbRatingNegative, "field 'negativeRate'", CustomRatingBar.class);
    target.positiveRate = Utils.findOptionalViewAsType(source, R.id.rbRatingPositive, "field 'positiveRate'", CustomRatingBar.class);
    // Required again, unlike the rating bars just above it, so the layout must always contain this
    // view.
    target.postRate = Utils.findRequiredViewAsType(source, R.id.tv_post_rate, "field 'postRate'", TextView.class);
  }

  @Override
  public void unbind() {
    PostDetailFragment target = this.target;
    // Checked before any field is touched, so a repeated unbind throws without changing the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field, including the optional ones, drops the fragment's references to the
    // view tree.
    target.tvUserName = null;
    target.tvDate = null;
    target.tvLocation = null;
    target.ivUserAvatar = null;
    target.tvCuisine = null;
    target.tvRestaurantName = null;
    target.tvPostDescription = null;
    target.llPicturesContainer = null;
    target.tvPhotosCount = null;
    target.tvSyritecCount = null;
    target.tvCoolCount = null;
    target.tvCommentsCount = null;
    target.swipeRefreshLayout = null;
    target.tvAllComments = null;
    target.rvComments = null;
    target.tvAddComment = null;
    target.ivEditBtn = null;
    target.tvPostKind = null;
    target.ivPostKind = null;
    target.ivPin = null;
    target.cuisineCityContainer = null;
    target.restContainer = null;
    target.userInfoContainer = null;
    target.negativeRate = null;
    target.positiveRate = null;
    target.postRate = null;

    // Released after this class's own fields, so the base class clears its part last.
    super.unbind();
  }
}
