/*
 * Shows a post's pictures in a grid through the shared BaseAdapter, one ImageView per picture,
 * loading the medium-size image with centre crop.
 */
package com.syritec.syritec.view.adapter.gallery;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.view.adapter.BaseAdapter;

public class PostFullGalleryAdapter extends BaseAdapter<Picture> {

    @Override
    public BaseViewHolder<Picture> onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_picture, parent, false);
        return new PictureViewHolder(v);
    }

    private static class PictureViewHolder extends BaseViewHolder<Picture> {

        private ImageView mImageView;

        PictureViewHolder(View itemView) {
            super(itemView);
            // The inflated item_picture root must itself be an ImageView, or this cast throws
            // ClassCastException.
            mImageView = (ImageView) itemView;
        }

        @Override
        public void bind(int position, Picture itemModel,
                OnItemClickListener<Picture> onItemClickListener, boolean isSelected) {
            super.bind(position, itemModel, onItemClickListener, isSelected);
            // The transition name is the path part of the large-size URL, not the medium one
            // loaded below.
            Uri avatarUri = Uri.parse(itemModel.getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE));
            ViewCompat.setTransitionName(mImageView, avatarUri.getPath());
            // mItemModel was set by super.bind above, so it is the same picture as itemModel.
            Glide.with(itemView.getContext()).load(mItemModel.getAvatar().getPresentAvatarFromType(
                    Avatar.Type.MEDIUM)).centerCrop().into(mImageView);
        }
    }
}
