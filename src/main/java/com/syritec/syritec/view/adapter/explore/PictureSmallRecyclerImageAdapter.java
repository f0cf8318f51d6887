/*
 * Lists small picture thumbnails in a RecyclerView. Each one is loaded with Glide at small size,
 * and taps report the position and picture to the listener passed to the constructor. setData
 * swaps the list and redraws every row, and until data is set the list shows no items.
 */
package com.syritec.syritec.view.adapter.explore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.Picture;

import java.util.List;

public class PictureSmallRecyclerImageAdapter extends RecyclerView.Adapter<PictureSmallRecyclerImageAdapter.ImageVH> {
    private List<Picture> data;
    private OnImageClickListener listener;

    public PictureSmallRecyclerImageAdapter(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ImageVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_explore_detail, parent, false);
        return new ImageVH(view);
    }

    public void setData(List<Picture> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ImageVH vh, final int position) {
        final Picture picture = data.get(position);
        // The click listener is replaced on each bind, so a reused row always reports the position
        // and picture it currently shows.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageClick(position, picture);
            }
        });
        Glide.with(vh.itemView.getContext())
                .load(picture.getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL))
                .into(vh.ivPicture);


    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    /**
     * ButterKnife.bind fills ivPicture from itemView, so the field is set once per holder, when
     * the holder is created.
     */
    protected static class ImageVH extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPicture)
        ImageView ivPicture;

        public ImageVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, Picture picture);
    }
}
