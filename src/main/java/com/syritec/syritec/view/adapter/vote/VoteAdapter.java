/*
 * Lists votes in a RecyclerView, with each row showing who voted, when, an icon for the vote kind,
 * and the picture that was voted on. The holder wires its click targets once, in its constructor,
 * and finds the vote by the current adapter position at click time, so setData can replace the
 * list between clicks. Taps on the avatar or the name, taps on the photo, and taps anywhere else
 * in the row go to three different listener methods.
 */
package com.syritec.syritec.view.adapter.vote;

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
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.Vote;
import com.syritec.syritec.model.dto.kinds.VoteKind;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.List;

public class VoteAdapter extends RecyclerView.Adapter<VoteAdapter.VoteVH> {

    /**
     * Null until setData is called, and getItemCount reports zero until then.
     */
    private List<Vote> data;
    private VoteItemClickListener listener;

    /**
     * Every click handler calls the listener without a null check, so it must be supplied here.
     */
    public VoteAdapter(VoteItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<Vote> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public VoteVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VoteVH(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_vote, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(VoteVH voteVH, int i) {
        voteVH.bindVote(data.get(i));
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    class VoteVH extends RecyclerView.ViewHolder {

        @BindView(R.id.ivUserAvatar)
        ImageView ivAvatar;

        @BindView(R.id.tvUserName)
        WorkSansTextView tvUserName;

        @BindView(R.id.tvDate)
        WorkSansTextView tvDate;

        @BindView(R.id.ivPostPhoto)
        ImageView ivPostPhoto;

        VoteVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // The avatar and the name both lead to onUserClick with the same vote's target
                    // user.
                    listener.onUserClick(data.get(position).getTargetUser());
                }
            });

            tvUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    listener.onUserClick(data.get(position).getTargetUser());
                }
            });

            ivPostPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // find the voted picture among the post's pictures
                    Picture picture = null;
                    // The loop does not break, so the last match wins. If no picture matches the
                    // vote's pictureId, null is passed on. For example, pictures with ids 5 and 7
                    // and a pictureId of 7 select the second one. Ids are compared as long values
                    // because == on two boxed Long objects would compare identity.
                    for (Picture p : data.get(position).getPost().getPictures()) {
                        if (p.getId().longValue() == data.get(position).getPictureId().longValue()) {
                            picture = p;
                        }
                    }
                    // Passes the tapped image view along with the picture it shows.
                    listener.onPictureClick(picture, ivPostPhoto);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    listener.onBodyClick(data.get(position));
                }
            });

        }

        public void bindVote(Vote vote) {

            // The kind is a string compared case-insensitively with WOW's name. Every other kind
            // gets the cool icon. The icon is set on each bind because rows are reused.
            if (vote.getKind().equalsIgnoreCase(VoteKind.WOW.toString())) {
                tvUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_syritec_small, 0);
            } else {
                tvUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cool_small, 0);
            }

            tvDate.setText(DateUtils.getCommentCreatedTimestamp(vote.getCreatedAt()));

            tvUserName.setText(vote.getTargetUser().getFullName());

            if (vote.getTargetUser().getAvatar() != null) {

                Glide.with(itemView.getContext())
                        .load(vote.getTargetUser().getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM))
                        .into(ivAvatar);
            } else {
                // Cancels any pending Glide load for this reused view so an older avatar cannot
                // overwrite the letter avatar.
                Glide.with(itemView.getContext()).clear(ivAvatar);
                ivAvatar.setImageDrawable(UserUtils
                        .getTwoLetterAvatar(vote.getTargetUser(), itemView.getContext().getResources().getDimensionPixelSize( R.dimen.user_avatar_notifications ),
                                itemView.getContext().getResources().getDimensionPixelSize( R.dimen.user_avatar_notifications )));
            }

            // Uses the same last-match search as the photo click handler, and url keeps its
            // initial value when no picture matches.
            String url = "";
            for (Picture picture : vote.getPost().getPictures()) {
                if(vote.getPictureId().longValue() == picture.getId().longValue()){
                    url = picture.getAvatar().getPresentAvatarFromType( Avatar.Type.MEDIUM );
                }
            }

            // Loaded on every bind so a reused row replaces the previous vote's photo.
            Glide.with(itemView.getContext())
                    .load(url)
                    .into(ivPostPhoto);

        }
    }

    /**
     * The adapter calls these methods from its row click handlers: onPictureClick for the photo,
     * onUserClick for the avatar or name, and onBodyClick for the rest of the row.
     */
    public interface VoteItemClickListener {
        void onPictureClick(Picture picture, ImageView imageView);

        void onBodyClick(Vote vote);

        void onUserClick(User user);
    }

}
