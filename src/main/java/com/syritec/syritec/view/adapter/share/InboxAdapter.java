/*
 * Shows inbox entries in a RecyclerView, each wrapping a post with a sender, an optional comment
 * and a creation time, and reuses the base post adapter and view holder for the post body. The
 * item view type is the post's picture count capped at 9, and onCreateViewHolder uses it to stack
 * one-, two- and three-picture row layouts into llPicturesContainer before building an
 * InboxPostVH. setData, setEditMode, activeHeart and disableHeart change adapter-wide state and
 * then refresh every row, and onBindViewHolder hands the current heart and edit flags to
 * bindInbox. Clicks go to the OnInboxClickListenr given at construction.
 */
package com.syritec.syritec.view.adapter.share;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.InboxPost;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.view.adapter.base.BasePostAdapter;
import com.syritec.syritec.view.adapter.base.viewholder.BasePostViewHolder;
import com.syritec.syritec.view.fragment.share.InboxFragment;
import com.syritec.syritec.view.listener.base.BasePostClickListener;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.List;

public class InboxAdapter extends BasePostAdapter {

    /**
     * setData stores the caller's list itself, not a copy, so getAdapterData returns that same
     * list and outside changes show only after a refresh.
     */
    private List<InboxPost> data = new ArrayList<>();
    /**
     * Also handed to each InboxPostVH as its BasePostClickListener; bindInbox casts it back to
     * OnInboxClickListenr for delete clicks.
     */
    private InboxFragment.OnInboxClickListenr listener;
    /**
     * Passed to bindPost on every bind; starts true.
     */
    private boolean isHeartActive = true;
    /**
     * When true, every row shows its delete button.
     */
    private boolean isEdit = false;

    public InboxAdapter(InboxFragment.OnInboxClickListenr listener) {
        this.listener = listener;
    }


    /**
     * The list must not be null, because getItemCount and getItemViewType call its methods
     * directly.
     */
    public void setData(List<InboxPost> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public List<InboxPost> getAdapterData() {
        return data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup
                .getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_inbox_post, viewGroup, false);
        LinearLayout llPicturesContainer = view.findViewById(R.id.llPicturesContainer);
        // Each case stacks rows whose slots add up to viewType, e.g. 7 gives 1 + 3 + 3; default
        // serves 9, and also 0, which likewise gets three rows of three.
        switch (viewType) {
            case 1:
                llPicturesContainer.addView(inflater.inflate(R.layout.item_one_picture_heart, llPicturesContainer, false));
                break;
            case 2:
                llPicturesContainer.addView(inflater.inflate(R.layout.item_two_pictures_heart, llPicturesContainer, false));
                break;
            case 3:
                llPicturesContainer.addView(inflater.inflate(R.layout.item_one_picture_heart, llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_two_pictures_heart, llPicturesContainer, false));
                break;
            case 4:
                llPicturesContainer.addView(inflater.inflate(R.layout.item_one_picture_heart, llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                break;
            case 5:
                llPicturesContainer.addView(inflater.inflate(R.layout.item_two_pictures_heart, llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                break;
            case 6:
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                break;
            case 7:
                llPicturesContainer.addView(inflater.inflate(R.layout.item_one_picture_heart, llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                break;
            case 8:
                llPicturesContainer.addView(inflater.inflate(R.layout.item_two_pictures_heart, llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                break;
            default:
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                break;
        }
        // The adapter's listener becomes the holder's click listener, which is what lets bindInbox
        // cast it for delete.
        return new InboxPostVH(view, listener);
    }

    /**
     * The cast holds because onCreateViewHolder creates only InboxPostVH.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((InboxPostVH) viewHolder).bindInbox(data.get(i), isHeartActive, isEdit);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    // The view type is the number of pictures, capped at 9
    @Override
    public int getItemViewType(int position) {
        InboxPost inboxPost = data.get(position);
        // e.g. 12 pictures give type 9, so the row gets three rows of three and setupPhotosData
        // shows the full count of 12.
        if(inboxPost.getData().getPictures().size() <= 9){
            return inboxPost.getData().getPictures().size();
        }else{
            return 9;
        }
    }

    /**
     * Refreshes only when the flag actually changes, sparing a full rebind.
     */
    public void activeHeart(){
        if(!isHeartActive){
            isHeartActive = true;
            notifyDataSetChanged();
        }
    }

    public void disableHeart(){
        if(isHeartActive){
            isHeartActive = false;
            notifyDataSetChanged();
        }
    }

    /**
     * Binds one inbox row: the post body through the base class, then sender and author avatars
     * and names, comment, timestamp, background and the delete button.
     */
    static class InboxPostVH extends BasePostViewHolder<BasePostClickListener>{

        @BindView(R.id.ivSenderAvatar) RoundedImageView ivSenderAvatar;
        @BindView(R.id.tvTimestamp) WorkSansTextView tvTimeStamp;
        @BindView(R.id.tvSenderName) WorkSansTextView tvSenderName;
        @BindView(R.id.tvSharedComment) WorkSansTextView tvSenderComment;
        @BindView(R.id.ivUserAvatar) ImageView ivUserAvatar;
        @BindView(R.id.tvUserName) WorkSansTextView tvUserName;
        @BindView(R.id.tvDeleteInbox) TextView tvDelete;


        public InboxPostVH(View itemView, BasePostClickListener listener) {
            super(itemView, listener);
        }

        public void bindInbox(InboxPost inboxPost, boolean heartActive, boolean isEdit){
            // The base class binds the post first; the steps below then set the inbox-only views
            // on top.
            super.bindPost(inboxPost.getData(), false, heartActive);
            // Both branches set a color because holders are recycled: checked entries get white,
            // others inbox_post_color.
            if(inboxPost.getChecked()){
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            }else{
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.inbox_post_color));
            }
            // With no avatar the pending Glide load is cleared before the two-letter placeholder
            // is set, so a recycled row cannot later show the previous sender's image.
            if (inboxPost.getSender().getAvatar() != null) {
                Glide.with(ivSenderAvatar.getContext())
                        .load(inboxPost.getSender().getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL))
                        .into(ivSenderAvatar);
            } else {
                Glide.with(ivSenderAvatar.getContext()).clear(ivSenderAvatar);
                ivSenderAvatar.setImageDrawable(UserUtils.getTwoLetterAvatar(inboxPost.getSender(),
                        ivSenderAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications),
                        ivSenderAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications)));
            }
            // Same logic for the post's author, using the post's user rather than the sender.
            if (inboxPost.getData().getUser().getAvatar() != null) {
                Glide.with(ivUserAvatar.getContext())
                        .load(inboxPost.getData().getUser().getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL))
                        .into(ivUserAvatar);
            } else {
                Glide.with(ivUserAvatar.getContext()).clear(ivUserAvatar);
                ivUserAvatar.setImageDrawable(UserUtils.getTwoLetterAvatar(inboxPost.getData().getUser(),
                        ivUserAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications),
                        ivUserAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications)));
            }
            // Covers null as well as empty; the text is reset too so a recycled row keeps no old
            // comment.
            if(TextUtils.isEmpty(inboxPost.getComment())){
                tvSenderComment.setText("");
                tvSenderComment.setVisibility(View.GONE);
            }else{
                tvSenderComment.setVisibility(View.VISIBLE);
                tvSenderComment.setText(inboxPost.getComment());
            }
            tvSenderName.setText(inboxPost.getSender().getFullName());
            tvTimeStamp.setText(DateUtils.getCommentCreatedTimestamp(inboxPost.getCreatedAt()));
            // Listeners capture this inboxPost, so they are reattached on each bind; sender name
            // and avatar open the sender, author name and avatar open the post's user.
            tvSenderName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onUserClick(inboxPost.getSender());
                }
            });
            ivSenderAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onUserClick(inboxPost.getSender());
                }
            });
            ivUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onUserClick(inboxPost.getData().getUser());
                }
            });
            tvUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onUserClick(inboxPost.getData().getUser());
                }
            });
            tvUserName.setText(inboxPost.getData().getUser().getFullName());
            ((TextView) itemView.findViewById(R.id.tvCoolCount)).setText(String.valueOf(inboxPost.getData().getSoSoCount()));
            // Delete reads getAdapterPosition at click time, not bind time, so the position stays
            // current if rows move after binding.
            if(isEdit){
                tvDelete.setVisibility(View.VISIBLE);
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((InboxFragment.OnInboxClickListenr)listener).onDeleteInboxClick(inboxPost, getAdapterPosition());
                    }
                });
            }else{
                tvDelete.setVisibility(View.GONE);
            }
        }

        /**
         * Runs the base photo setup, then hides the counter and shows it with the total only above
         * 9 pictures, the most the slot rows hold; e.g. 10 pictures show "10".
         */
        @Override
        protected void setupPhotosData(Post post, boolean forceReportButton) {
            super.setupPhotosData(post, forceReportButton);
            tvPhotosCount.setVisibility(View.INVISIBLE);
            tvPhotosCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPhotosCounterClick(post);
                }
            });
            if(post.getPictures().size() > 9){
                tvPhotosCount.setVisibility(View.VISIBLE);
                tvPhotosCount.setText(String.valueOf(post.getPictures().size()));
            }
        }
    }
}
