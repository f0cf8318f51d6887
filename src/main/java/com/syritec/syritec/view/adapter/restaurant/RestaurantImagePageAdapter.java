/*
 * Supplies the pages of a swipeable photo gallery, one page per Picture. instantiateItem inflates
 * a page, loads the picture's large image with Glide, gives the image a transition name and adds
 * the page to the container. The page view itself serves as the key object that isViewFromObject
 * and destroyItem use. Taps are forwarded to the optional OnPictureClickListener with the page
 * index, the picture and the image view.
 */
package com.syritec.syritec.view.adapter.restaurant;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.Picture;

import java.util.List;

public class RestaurantImagePageAdapter extends PagerAdapter {

    /**
     * Null means zero pages; instantiateItem assumes a non-null list holding the requested index.
     */
    private List<Picture> data;
    private Context context;
    private OnPictureClickListener listener;

    public void setData(List<Picture> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setListener(OnPictureClickListener listener) {
        this.listener = listener;
    }

    public RestaurantImagePageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final Picture picture = data.get(position);
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.item_restaurant_photo, container, false);
        final ImageView photo = (ImageView) layout.findViewById(R.id.ivPhotoCard);

        if (picture.getAvatar() != null) {
            // The transition name is the path part of the large image URL, without scheme, host or
            // query. A picture without an avatar keeps the layout's default image and gets no
            // transition name.
            ViewCompat.setTransitionName(photo, Uri.parse(picture.getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE)).getPath());
            Glide.with(container.getContext())
                    .load(picture.getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE))
                    .into(photo);
        }

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; taps made while none is set are ignored.
                if (listener != null) {
                    listener.onPictureClick(position, picture, photo);
                }
            }
        });

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returning POSITION_NONE makes the ViewPager drop every page on notifyDataSetChanged. setData
     * therefore rebuilds all pages, and the position captured in each click handler stays correct.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public interface OnPictureClickListener {
        void onPictureClick(int position, Picture picture, ImageView imageView);
    }
}
