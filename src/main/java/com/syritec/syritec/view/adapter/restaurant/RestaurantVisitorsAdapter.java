/*
 * Shows restaurant visitors as avatar items and reports taps on them. The adapter passes its
 * listener to each holder when the holder is created, then hands the user at each position to
 * bind. bind stores the user and loads the small avatar, or a two-letter placeholder. The holder's
 * own click handler then reports whichever user it was last bound to.
 */
package com.syritec.syritec.view.adapter.restaurant;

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
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.util.UserUtils;

import java.util.List;

public class RestaurantVisitorsAdapter extends RecyclerView.Adapter<RestaurantVisitorsAdapter.VisitorsVH> {

    private List<User> data;
    /**
     * Fixed at construction and shared by every holder; when it is null, taps do nothing.
     */
    private OnVisitorClickListener listener;

    public RestaurantVisitorsAdapter(OnVisitorClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<User> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public VisitorsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new VisitorsVH(inflater.inflate(R.layout.item_visitor, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(VisitorsVH holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    /**
     * Being static, the holder cannot reach the adapter's fields, so it keeps its own listener
     * reference.
     */
    static class VisitorsVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;

        private User user;
        private OnVisitorClickListener listener;

        public VisitorsVH(View itemView, OnVisitorClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        public void bind(User user) {
            this.user = user;
            // The click handler is set again on every bind, but it is the holder itself, so the
            // user it reports is always the one stored just above.
            itemView.setOnClickListener(this);

            if (user.getAvatar() != null) {
                // Glide is started with the application context, so the request follows the
                // application's lifetime rather than a screen's. With no avatar, the request is
                // cleared first, so a previous user's image cannot land over the placeholder.
                Glide.with(ApplicationState.getContext())
                        .load(user.getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL))
                        .into(ivUserAvatar);
            } else {
                Glide.with(ApplicationState.getContext()).clear(ivUserAvatar);
                ivUserAvatar.setImageDrawable(UserUtils.getTwoLetterAvatar(user,
                        ivUserAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.visitor_avatar_size),
                        ivUserAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.visitor_avatar_size)));
            }
        }

        /**
         * Reports the user from the most recent bind, so a recycled holder reports the user it
         * currently shows.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onVisitorClick(user);
            }
        }
    }

    public interface OnVisitorClickListener {
        void onVisitorClick(User visitor);
    }
}
