/*
 * Wraps the fragment_notifications layout, whose root is itself a SwipeRefreshLayout holding a
 * placeholder, two progress bars and a RecyclerView. The inflate methods inflate the layout and
 * pass it to bind. bind looks up the four child ids in order and reuses the root as the refresh
 * layout. It then builds the instance, or throws a NullPointerException naming the first child
 * that is missing.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.ProfileCustomPlaceholder;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProfileCustomPlaceholder notificationPlaceholder;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ProgressBar pbProgressMain;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Refers to the same object as rootView, because the refresh layout is the root of the layout.
   */
  @NonNull
  public final SwipeRefreshLayout srlSwipeRefresh;

  private FragmentNotificationsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProfileCustomPlaceholder notificationPlaceholder, @NonNull ProgressBar pbProgress,
      @NonNull ProgressBar pbProgressMain, @NonNull RecyclerView rvData,
      @NonNull SwipeRefreshLayout srlSwipeRefresh) {
    this.rootView = rootView;
    this.notificationPlaceholder = notificationPlaceholder;
    this.pbProgress = pbProgress;
    this.pbProgressMain = pbProgressMain;
    this.rvData = rvData;
    this.srlSwipeRefresh = srlSwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. attachToParent only controls the manual addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. For example, a layout missing only rvData breaks out with
    // id equal to R.id.rvData.
    missingId: {
      id = R.id.notificationPlaceholder;
      ProfileCustomPlaceholder notificationPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (notificationPlaceholder == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.pbProgressMain;
      ProgressBar pbProgressMain = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressMain == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // No lookup is done here; the root is cast directly. It therefore can never be reported
      // missing, but a root of another type throws a ClassCastException.
      SwipeRefreshLayout srlSwipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentNotificationsBinding((SwipeRefreshLayout) rootView,
          notificationPlaceholder, pbProgress, pbProgressMain, rvData, srlSwipeRefresh);
    }
    // Reached only after a break. The numeric id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
