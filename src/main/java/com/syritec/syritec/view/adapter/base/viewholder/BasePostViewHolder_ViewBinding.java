/*
 * Connects a BasePostViewHolder to the views inside its post layout and releases them again. The
 * constructor looks up each view in the inflated source and writes it into the holder's matching
 * field. unbind then sets the holder reference and all those fields back to null. A binding must
 * be unbound only once.
 */
package com.syritec.syritec.view.adapter.base.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.CustomRatingBar;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class BasePostViewHolder_ViewBinding implements Unbinder {
    private BasePostViewHolder target;

    /**
     * Most lookups use Butterknife's optional form, which leaves the field null when the layout
     * lacks that id, so a post layout may omit any of them. The quoted field name is the
     * description Butterknife puts into its exception messages.
     */
    public BasePostViewHolder_ViewBinding(BasePostViewHolder target, View source) {
        this.target = target;

        target.tvDate = Utils.findOptionalViewAsType(source, R.id.tvDate, "field 'tvDate'", WorkSansTextView.class);
        target.tvLocation = Utils.findOptionalViewAsType(source, R.id.tvLocation, "field 'tvLocation'", WorkSansTextView.class);
        target.tvCuisine = Utils.findOptionalViewAsType(source, R.id.tvCuisine, "field 'tvCuisine'", WorkSansTextView.class);
        target.tvRestaurantName = Utils.findOptionalViewAsType(source, R.id.tvRestaurantName, "field 'tvRestaurantName'", TextView.class);
        target.tvPostDescription = Utils.findOptionalViewAsType(source, R.id.tvPostDescription, "field 'tvPostDescription'", WorkSansTextView.class);
        target.llPicturesContainer = Utils.findOptionalViewAsType(source, R.id.llPicturesContainer, "field 'llPicturesContainer'", LinearLayout.class);
        target.tvPhotosCount = Utils.findOptionalViewAsType(source, R.id.tvPhotosCount, "field 'tvPhotosCount'", WorkSansTextView.class);
        target.tvSyritecCount = Utils.findOptionalViewAsType(source, R.id.tvSyritecCount, "field 'tvSyritecCount'", WorkSansTextView.class);
        target.tvCommentsCount = Utils.findOptionalViewAsType(source, R.id.tvCommentsCount, "field 'tvCommentsCount'", WorkSansTextView.class);
        target.tvDistance = Utils.findOptionalViewAsType(source, R.id.tvDistance, "field 'tvDistance'", WorkSansTextView.class);
        // The field name and the view id differ here: ivEditBtn is bound to ivPostEditBtn.
        target.ivEditBtn = Utils.findOptionalViewAsType(source, R.id.ivPostEditBtn, "field 'ivEditBtn'", ImageView.class);
        target.ivPin = Utils.findOptionalViewAsType(source, R.id.ivPin, "field 'ivPin'", ImageView.class);
        target.tvPostKind = Utils.findOptionalViewAsType(source, R.id.tvPostKind, "field 'tvPostKind'", WorkSansTextView.class);
        target.ivPostKind = Utils.findOptionalViewAsType(source, R.id.ivPostKind, "field 'ivPostKind'", ImageView.class);
        // These three containers are looked up with plain findViewById, with no type check, and
        // are null when the id is missing.
        target.cuisineCityContainer = source.findViewById(R.id.cuisineCityContainer);
        target.restContainer = source.findViewById(R.id.restContainer);
        target.userInfoContainer = source.findViewById(R.id.userInfoContainer);
        target.ivShareFb = Utils.findOptionalViewAsType(source, R.id.ivFbShare, "field 'ivShareFb'", ImageView.class);
        target.visibilityContainer = source.findViewById(R.id.llVisibilityContainer);
        target.negativeRate = Utils.findOptionalViewAsType(source, R.id.rbRatingNegative, "field 'negativeRate'", CustomRatingBar.class);
        target.positiveRate = Utils.findOptionalViewAsType(source, R.id.rbRatingPositive, "field 'positiveRate'", CustomRatingBar.class);
        // postRate is the only required lookup: Butterknife throws when tv_post_rate is missing,
        // so every layout given to this holder must contain that view.
        target.postRate = Utils.findRequiredViewAsType(source, R.id.tv_post_rate, "field 'postRate'", TextView.class);
    }

    @Override
    public void unbind() {
        BasePostViewHolder target = this.target;
        // A second unbind fails right away because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this binding no longer holds
        // on to the holder afterwards.
        this.target = null;

        target.tvDate = null;
        target.tvLocation = null;
        target.tvCuisine = null;
        target.tvRestaurantName = null;
        target.tvPostDescription = null;
        target.llPicturesContainer = null;
        target.tvPhotosCount = null;
        target.tvSyritecCount = null;
        target.tvCommentsCount = null;
        target.tvDistance = null;
        target.ivEditBtn = null;
        target.ivPin = null;
        target.tvPostKind = null;
        target.ivPostKind = null;
        target.cuisineCityContainer = null;
        target.restContainer = null;
        target.userInfoContainer = null;
        target.ivShareFb = null;
        target.visibilityContainer = null;
        target.negativeRate = null;
        target.positiveRate = null;
        target.postRate = null;
    }
}
