/*
 * Vertical list of users backed by UsersAdapter and inflated from a generic list layout. Callers
 * push rows with setData and a UserItemListener with setListener; this view loads no data itself.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.view.adapter.profile.UsersAdapter;
import com.syritec.syritec.view.listener.UserItemListener;

import java.util.List;

public class RecommendedFriendsView extends FrameLayout {
  private RecyclerView rvData;
  private UsersAdapter adapter;
  /**
   * Package-private, unlike the other fields.
   */
  UserItemListener listener;

  public RecommendedFriendsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupView(context);
  }

  public RecommendedFriendsView(Context context) {
    super(context);
    setupView(context);
  }

  private void setupView(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.fragment_list_data, this, true);
    rvData = (RecyclerView) findViewById(R.id.rvData);
    // listener is still null during construction, so the adapter starts without one until
    // setListener passes it on.
    adapter = new UsersAdapter(listener);
    rvData.setAdapter(adapter);
    rvData.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  public void setData(List<User> data) {
    adapter.setData(data);
  }

  public void setListener(UserItemListener listener) {
    this.listener = listener;
    adapter.setListener(listener);
  }
}
