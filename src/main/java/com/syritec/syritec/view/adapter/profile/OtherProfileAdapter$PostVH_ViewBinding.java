/*
 * Looks up the date square of the other-profile post holder after the superclass constructor has
 * bound the shared post views, and clears it on unbind.
 */
package com.syritec.syritec.view.adapter.profile;

import android.view.View;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.adapter.base.viewholder.BasePostViewHolder_ViewBinding;
import com.syritec.syritec.view.widget.SquareProfileInfoView;

public class OtherProfileAdapter$PostVH_ViewBinding extends BasePostViewHolder_ViewBinding {
  private com.syritec.syritec.view.adapter.profile.OtherProfileAdapter.PostVH target;

  public OtherProfileAdapter$PostVH_ViewBinding(com.syritec.syritec.view.adapter.profile.OtherProfileAdapter.PostVH target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the quoted field, when the row lacks this id or the view has another type.
    target.date = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'date'", SquareProfileInfoView.class);
  }

  @Override
  public void unbind() {
    com.syritec.syritec.view.adapter.profile.OtherProfileAdapter.PostVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;

    super.unbind();
  }
}
