/*
 * Binds the fragment's settings list and private-profile switch from the given view and nulls them
 * again on unbind; the base class handles the shared bindings.
 */
package com.syritec.syritec.view.fragment.me.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class MainSettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainSettingsFragment target;

  /**
   * Each lookup throws if the id is missing or its view has the wrong type.
   */
  public MainSettingsFragment_ViewBinding(MainSettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvSettings = Utils.findRequiredViewAsType(source, R.id.rvSettings, "field 'rvSettings'", RecyclerView.class);
    target.swPrivateProfile = Utils.findRequiredViewAsType(source, R.id.swPrivateProfile, "field 'swPrivateProfile'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    MainSettingsFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSettings = null;
    target.swPrivateProfile = null;

    super.unbind();
  }
}
