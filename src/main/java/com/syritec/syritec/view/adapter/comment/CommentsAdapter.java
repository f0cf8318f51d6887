/*
 * Shows a list of comments in a RecyclerView and chooses one of two row layouts per comment. A
 * comment whose author id equals the current profile's id gets the owner row, with
 * swipe-to-delete; every other comment gets the row with a reply icon. Both holders share one
 * binding step for the avatar, name, timestamp and linked content, then add their own click
 * handling. Every user action goes out through the single OnCommentsClickListener. Holders read
 * and change the adapter's data list directly, so a position taken from a holder indexes that same
 * list.
 */
package com.syritec.syritec.view.adapter.comment;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.util.TextHelper;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class CommentsAdapter  extends RecyclerView.Adapter<CommentsAdapter.BaseCommentVH> {

    /**
     * Callbacks for row actions; mention and tag taps inside the comment text arrive as
     * onUserClick and onTagClick.
     */
    public interface OnCommentsClickListener {
        void onCommentBodyClick(Comment comment, View view);
        void onUserClick(User user);
        void onMentionClick(Comment comment);
        void onDeleteClick(Comment comment);
        void onTagClick(String tag);
    }

    /**
     * View-type codes returned by getItemViewType and read back in onCreateViewHolder.
     */
    private final int OWNER_COMMENT = 1;
    private final int OTHER_COMMENT = 2;

    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private List<Comment> data = new ArrayList<>();
    private OnCommentsClickListener listener;

    public CommentsAdapter(OnCommentsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list itself, so addItem, deleteItem and the delete button later change the
     * caller's list too.
     */
    public void setData(List<Comment> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addItem(Comment newComment) {
        // Index 0 puts the new comment at the top of the list.
        data.add(0, newComment);
        notifyDataSetChanged();
    }

    public void deleteItem(Comment commentToDelete) {
        // Removes the first element equal to the argument; if there is none, the list is left as
        // it was.
        data.remove(commentToDelete);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseCommentVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View commentView;

        // Any code other than OTHER_COMMENT falls through to the owner layout.
        if(viewType == OTHER_COMMENT) {
            commentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_other_user, parent, false);
            return new OtherCommentVH(commentView);
        }else {
            commentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_owner_user, parent, false);
            return new OwnerCommentVH(commentView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCommentVH holder, int position) {
        holder.bindView( data.get(position) );
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // Comments written by the current profile use the swipe-to-delete layout
    @Override
    public int getItemViewType(int position) {
        // Both ids are unboxed with longValue, so the values are compared rather than the Long
        // references.
        if(data.get(position).getUser().getId().longValue() == ApplicationState.getCurrentProfile().getId().longValue()) {
            return OWNER_COMMENT;
        }else{
            return OTHER_COMMENT;
        }
    }

    class BaseCommentVH extends RecyclerView.ViewHolder {

        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;

        @BindView(R.id.tvUserName)
        WorkSansTextView tvUserName;

        @BindView(R.id.tvTimestamp)
        WorkSansTextView tvTimestamp;

        @BindView(R.id.tvCommentContent)
        WorkSansTextView tvCommentContent;

        @BindView(R.id.rlCenterView)
        RelativeLayout rlCenterView;

        public BaseCommentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(Comment comment) {

            // A comment without mention data gets its text and touch listener cleared, so a
            // recycled row does not keep the previous comment's text or links.
            if (comment.getMentionComments() != null) {
                SpannableStringBuilder commentWithLinks =
                        TextHelper.getSpannableStringWithMentionsAndTags(
                                TextHelper.getTextWithMentions(comment.getMentionComments()),
                                comment.getMentionComments(),
                                new TextHelper.OnMentionClickListener() {
                                    @Override
                                    public void onMentionClick(User user) {
                                        listener.onUserClick(user);
                                    }
                                },
                                new TextHelper.OnTagClickListener() {
                                    @Override
                                    public void onTagClicked(String tag) {
                                        listener.onTagClick(tag);
                                    }
                                });
                // The touch listener is built from the same spannable that is set as the text, so
                // taps on mentions and tags reach the click callbacks.
                tvCommentContent.setOnTouchListener(new TextHelper.TouchTextView(commentWithLinks) );
                tvCommentContent.setText(commentWithLinks);
            } else {
                tvCommentContent.setOnTouchListener(null);
                tvCommentContent.setText(null);
            }

            // With no avatar, a two-letter drawable is drawn at the user_avatar_size dimension in
            // both width and height.
            if(comment.getUser().getAvatar() != null) {
                Glide.with(ApplicationState.getContext())
                        .load(comment.getUser().getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL))
                        .into(ivUserAvatar);
            }else {
                ivUserAvatar.setImageDrawable(UserUtils.getTwoLetterAvatar(
                        comment.getUser(),
                        ivUserAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_size),
                        ivUserAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_size)));
            }

            ivUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bound comment;
                    // NO_POSITION means the row is no longer tied to an item, and the click is
                    // dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    listener.onUserClick(data.get(position).getUser());
                }
            });
            tvUserName.setText(comment.getUser().getFullName());

            tvUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    listener.onUserClick(data.get(position).getUser());
                }
            });
            // With a mentioned user the timestamp line reads as "<timestamp> to <full name>";
            // otherwise it shows the timestamp alone.
            if(comment.getMentionedUser() != null) {
                tvTimestamp.setText(DateUtils.getCommentCreatedTimestamp(comment.getCreatedAt()).concat(
                        " to ").concat(comment.getMentionedUser().getFullName()));
            }else {
                tvTimestamp.setText(DateUtils.getCommentCreatedTimestamp(comment.getCreatedAt()));
            }
        }
    }

    class OtherCommentVH extends BaseCommentVH {

        @BindView(R.id.ivReply)
        ImageView ivReply;

        public OtherCommentVH(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(Comment comment) {
            super.bindView(comment);

            // Both listeners capture the comment passed in here, not the item at the current
            // position.
            ivReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMentionClick(comment);
                }
            });
            // A tap on either the whole row or its center view opens the comment body, with the
            // row view passed along.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCommentBodyClick(comment, itemView);
                }
            });
            rlCenterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCommentBodyClick(comment, itemView);
                }
            });
        }
    }

    class OwnerCommentVH extends BaseCommentVH {

        @BindView(R.id.tvDeleteBtn)
        WorkSansTextView tvDelete;

        public OwnerCommentVH(View itemView) {
            super(itemView);
        }

        @Override
        void bindView(Comment comment) {
            // After the shared binding, the swipe state is reset, since a recycled row may still
            // be swiped open from an earlier comment; the owner layout's root must be a
            // SwipeLayout for that cast.
            super.bindView(comment);

            ((SwipeLayout) itemView).reset();
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The item is removed and the removal animated before the listener is told,
                    // and the listener gets the comment captured at bind time.
                    data.remove(position);
                    notifyItemRemoved(position);
                    listener.onDeleteClick(comment);
                }
            });
            rlCenterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the row is swiped open (offset not 0), a tap closes it instead of opening
                    // the comment body.
                    if(((SwipeLayout) itemView).getOffset() != 0) {
                        ((SwipeLayout) itemView).animateReset();
                    }else{
                        listener.onCommentBodyClick(comment, itemView);
                    }
                }
            });
        }
    }
}
