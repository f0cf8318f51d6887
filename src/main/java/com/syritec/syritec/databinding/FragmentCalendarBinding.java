/*
 * Binds fragment_calendar, a RelativeLayout holding two progress bars, a placeholder view with an
 * action, a recycler view, a swipe-refresh layout, and an included placeholder exposed through its
 * own binding class. inflate builds the tree detached and may add it to a parent; bind finds each
 * child by id in a fixed order and throws on the first one that is missing.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.PlaceHolderWithActionView;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the placeholder's own children are reached
   * through this object.
   */
  @NonNull
  public final LayoutCalendarPlaceholderBinding calendarPlaceholder;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ProgressBar pbProgressMain;

  @NonNull
  public final PlaceHolderWithActionView placeHolderNew;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout srlSwipeRefresh;

  private FragmentCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCalendarPlaceholderBinding calendarPlaceholder,
      @NonNull ProgressBar pbProgress, @NonNull ProgressBar pbProgressMain,
      @NonNull PlaceHolderWithActionView placeHolderNew, @NonNull RecyclerView rvData,
      @NonNull SwipeRefreshLayout srlSwipeRefresh) {
    this.rootView = rootView;
    this.calendarPlaceholder = calendarPlaceholder;
    this.pbProgress = pbProgress;
    this.pbProgressMain = pbProgressMain;
    this.placeHolderNew = placeHolderNew;
    this.rvData = rvData;
    this.srlSwipeRefresh = srlSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the calendar layout itself; attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.calendar_placeholder;
      View calendarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (calendarPlaceholder == null) {
        break missingId;
      }
      // The included view is wrapped by LayoutCalendarPlaceholderBinding.bind right after it is
      // found, so an exception from that call would surface before pbProgress is checked.
      LayoutCalendarPlaceholderBinding binding_calendarPlaceholder = LayoutCalendarPlaceholderBinding.bind(calendarPlaceholder);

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

      id = R.id.placeHolderNew;
      PlaceHolderWithActionView placeHolderNew = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderNew == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.srlSwipeRefresh;
      SwipeRefreshLayout srlSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlSwipeRefresh == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentCalendarBinding((RelativeLayout) rootView,
          binding_calendarPlaceholder, pbProgress, pbProgressMain, placeHolderNew, rvData,
          srlSwipeRefresh);
    }
    // If pbProgressMain is missing, id still equals R.id.pbProgressMain here and its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
