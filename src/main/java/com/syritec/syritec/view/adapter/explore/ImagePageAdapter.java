/*
 * Builds one full explore page per picture for a ViewPager. Each page is inflated fresh in
 * instantiateItem, added to the container and returned as its own key, and destroyItem removes
 * that same view. The main photo loads only after its view has been laid out. Taps on the photo or
 * avatar go to the listener from setListener, which has to be set before the pages are tapped.
 */
package com.syritec.syritec.view.adapter.explore;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.util.ImageUtils;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.List;

public class ImagePageAdapter extends PagerAdapter {
    private Context context;
    private List<Picture> data;
    private OnPictureClickListener listener;

    public ImagePageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and tells the pager to rebuild; getCount treats a null list as zero pages.
     */
    public void setData(List<Picture> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setListener(OnPictureClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    /**
     * The page view itself is the key returned by instantiateItem, so an identity check is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Calls data.get directly, relying on the pager only asking for positions below getCount.
        final Picture picture = data.get(position);
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_card_explore_detail, container, false);
        final ImageView photo = view.findViewById(R.id.ivPhotoCard);
        ImageView avatar = view.findViewById(R.id.ivUserAvatar);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUserClick(picture.getUser());
            }
        });
        final WorkSansTextView soso = view.findViewById(R.id.tvSosoCount);
        final WorkSansTextView syritec = view.findViewById(R.id.tvWowCount);
        final WorkSansTextView cuisine = view.findViewById(R.id.tvCuisine);
        final WorkSansTextView description = view.findViewById(R.id.tvPhotoTitle);

        soso.setText(String.valueOf(picture.getSoSoCount()));
        syritec.setText(String.valueOf(picture.getVotesCount()));

        if (picture.getCategory() != null && !TextUtils.isEmpty(picture.getCategory().getName())) {
            cuisine.setText(picture.getCategory().getName());
        } else {
            cuisine.setText("");
        }

        if(picture.getAvatar() != null){
            // The path of the large image URL becomes the transition name, so the same picture can
            // be matched as a shared element. Pages without an avatar get no transition name and
            // no photo load.
            ViewCompat.setTransitionName(photo, Uri.parse(picture.getAvatar().
                    getPresentAvatarFromType(Avatar.Type.LARGE)).getPath());

            // load the picture once the view has been measured so a fitting size can be chosen
            ViewTreeObserver viewTreeObserver = photo.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // A global layout callback fires on every layout pass, so it removes
                        // itself first; otherwise each relayout would start another Glide load.
                        photo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        Glide.with(photo.getContext())
                                .load(ImageUtils.getPictureForViewSize(photo, picture.getAvatar()))
                                .into(photo);
                    }
                });
            }
        }


        if(picture.getUser().getAvatar() != null){
            Glide.with(container.getContext())
                    .load(picture.getUser().getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL))
                    .into(avatar);
        } else {
            avatar.setImageDrawable(UserUtils.getTwoLetterAvatar(picture.getUser(), container.getContext().getResources().getDimensionPixelSize(R.dimen.height_small_avatar_explore), container.getContext().getResources().getDimensionPixelSize(R.dimen.width_small_avatar_explore)));
        }

        // Pages are never reused, so an empty title simply leaves the layout's own text in place.
        if (!TextUtils.isEmpty(picture.getTitle())) {
            description.setText(picture.getTitle());
        }

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the page position and the photo view along, so the receiver can run a
                // transition from that view.
                listener.onPhotoClick(position, picture, photo);
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnPictureClickListener {
        void onUserClick(User user);

        void onPhotoClick(int position, Picture picture, ImageView imageView);
    }
}
