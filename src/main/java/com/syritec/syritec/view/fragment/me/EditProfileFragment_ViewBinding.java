/*
 * Connects EditProfileFragment's annotated fields and click handlers to their views, after the
 * base class has done its own binding. Every lookup is required. The location and add-photo views
 * keep references so that unbind can remove their listeners. unbind clears all fields and
 * listeners, can run only once, and hands over to the base class last.
 */
package com.syritec.syritec.view.fragment.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.CustomEditText;
import com.syritec.syritec.view.widget.WorkSansTextView;
import com.syritec.syritec.view.widget.mention.MentionsEditText;

public class EditProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EditProfileFragment target;

  private View tvLocationView;
  private View flAddPhotoView;

  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etFirstname = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstname'", CustomEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", CustomEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", CustomEditText.class);
    target.etStatus = Utils.findRequiredViewAsType(source, R.id.etStatus, "field 'etStatus'", MentionsEditText.class);
    // tvLocation serves as both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onLocationClick'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAddAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvLettersCount = Utils.findRequiredViewAsType(source, R.id.tvLettersCount, "field 'tvLettersCount'", WorkSansTextView.class);
    // flAddPhoto has no field. Only its click handler is bound, which is why the lookup is kept
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.flAddPhoto, "method 'onAddAvatarClick'");
    flAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAvatarClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFirstname = null;
    target.etLastName = null;
    target.etEmail = null;
    target.etStatus = null;
    target.tvLocation = null;
    target.ivAvatar = null;
    target.tvLettersCount = null;

    // The listeners hold the target, so they are cleared to drop that reference.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    flAddPhotoView.setOnClickListener(null);
    flAddPhotoView = null;

    // The base bindings are cleared after this class's own bindings.
    super.unbind();
  }
}
