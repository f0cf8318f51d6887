/*
 * Shows a list of posts as trending rows in a RecyclerView and reports taps back through an
 * optional listener. setData swaps the whole list and redraws it. Each row holder binds its views
 * through ButterKnife when it is created, and bind fills the photo, the author avatar and the
 * place labels from one Post. A click reads its post from the adapter's current list by position,
 * so it always sees the list that was last set.
 */
package com.syritec.syritec.view.adapter.trendig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.List;

public class TrendingsAdapter extends RecyclerView.Adapter<TrendingsAdapter.TrendingViewHolder> {

    /**
     * Starts empty so getItemCount and binding work before setData is ever called.
     */
    private List<Post> data = new ArrayList<>();

    OnTrendingPostClickListener listener;

    /**
     * Returns the adapter's own list reference, so a caller that edits it changes what the rows
     * show once they are redrawn.
     */
    public List<Post> getData() {
        return data;
    }

    public void setListener(OnTrendingPostClickListener listener) {
        this.listener = listener;
    }

    public interface OnTrendingPostClickListener {
        void onPostClick(Post post);
    }

    /**
     * Keeps the caller's list by reference and redraws every row, with no per-item change events.
     */
    public void setData(List<Post> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public TrendingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TrendingViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_trending, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(TrendingViewHolder trendingViewHolder, int i) {
        trendingViewHolder.bind(data.get(i));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class TrendingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivTrendingPhoto)
         SimpleDraweeView ivImagePost;
        @BindView(R.id.tvCuisineNameT)
        WorkSansTextView tvCuisine;
        @BindView(R.id.tvRestaurantNameT)
        WorkSansTextView tvRestaurantName;
        @BindView(R.id.ivUserAvatar)
          RoundedImageView ivUserAvatar;

        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION while a row is being removed or is not
                // yet laid out, so this check keeps the list from being indexed with -1. Taps made
                // before a listener is set are dropped.
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onPostClick
                            (data.get(getAdapterPosition()));
                }
            }
        };

        public TrendingViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields, which bind() uses on every call.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(onClickListener);
        }

        void bind(Post post) {

            ivImagePost.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only the first picture of the post is shown, at medium size.
            ivImagePost.setImageURI(post.getPictures().get(0).getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM));
                if (post.getUser().getAvatar()!= null) {
                    Glide.with(ApplicationState.getContext())
                            .load(post.getUser().getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL))
                            .into(ivUserAvatar);
                } else {
                    // Cancels any Glide load still pending for this recycled view, so an earlier
                    // row's avatar cannot land after the letter avatar is set below.
                    Glide.with(ApplicationState.getContext()).clear(ivUserAvatar);
                    ivUserAvatar.setImageDrawable(UserUtils
                            .getTwoLetterAvatar(post.getUser(), ivUserAvatar.getContext()
                                    .getResources().getDimensionPixelSize(R.dimen.width_height_25dp),
                                    ivUserAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.width_height_25dp)));
                }

            // Set again on every bind because holders are reused between posts.
            tvRestaurantName.setVisibility(View.VISIBLE);


            // A restaurant takes priority and the cuisine label receives its city name. A spot is
            // used only when it has a location. Otherwise both labels are blanked so a recycled
            // row shows no text from an earlier post.
            if (post.getRestaurant() != null) {
                tvCuisine.setText(post.getRestaurant().getCityName());

                tvRestaurantName.setText(post.getRestaurant().getName());
            }else if(post.getSpot().getLocation()!= null){
                tvRestaurantName.setText(post.getSpot().getTitle());
                tvCuisine.setText(post.getSpot().getLocation().getCityName());
            } else {
                tvRestaurantName.setText("");
                tvCuisine.setText("");
            }
        }
    }
}
