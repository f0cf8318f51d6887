/*
 * Butter Knife binding for MainActivity: after the base bindings, it looks up the required
 * nbNavigation view in the source view, which is the window's decor view by default, and assigns
 * it to navigationBar.
 */
package com.syritec.syritec.view.activity.main;

import android.view.View;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BaseActivity_ViewBinding;
import com.syritec.syritec.view.widget.NavigationBar;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.nbNavigation, "field 'navigationBar'", NavigationBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;

    super.unbind();
  }
}
