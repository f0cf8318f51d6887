/*
 * Feeds a RecyclerView with notifications grouped under date headers and laid out as SuperSLiM
 * linear sections. setData flattens the notification list into ItemWrapper entries, inserting a
 * header entry whenever the formatted date changes and recording each entry's section start index.
 * getItemViewType turns an entry's header flag or kind string into a view type, and
 * onCreateViewHolder picks a layout and holder class for that type. onBindViewHolder fills the
 * text, images, follow-button state and tap routing. Follow and unfollow taps change the wrapped
 * user's followed value in place, redraw the row, and then report through
 * OnNotificationClickListener, which receives every user action.
 */
package com.syritec.syritec.view.adapter.profile;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.Notification;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.kinds.FollowedKind;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.view.util.TypefaceManager;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.CustomTypefaceSpan;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is typed on NotificationVH so it can hold the header, photo and follow holders.
 * Binding code casts to the subclass that onCreateViewHolder created for the same view type.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationVH> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder, so they must stay distinct. WOW is 0, which is also RecyclerView.Adapter's
     * default type.
     */
    private final int WOW = 0;
    private final int SOSO = 1;
    private final int FOLLOWER = 2;
    private final int COMMENTED_PICTURE = 3;
    private final int COMMENTED_POST = 4;
    private final int DIRECT_POST = 5;
    private final int MENTIONED_COMMENTED_POST = 6;
    private final int MENTIONED_COMMENTED_PICTURE = 7;
    private final int MENTIONED_COMMENTED_RESTAURANT = 8;
    private final int MENTIONED_IN_POST_DESCRIPTION = 9;
    private final int HEADER = 10;
    private final int POSSIBLE_FRIENDS = 11;
    private final int LOGFOOD_INVINTATION = 12;

    /**
     * Called with no null check from every tap handler, so it must be non-null.
     */
    private OnNotificationClickListener listener;

    /**
     * Null until the first setData, so getItemCount reports 0 before then.
     */
    private List<ItemWrapper> preparedData;

    public NotificationsAdapter(OnNotificationClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces and rebuilds the whole list, and itemsList must be non-null. After each step
     * counter equals preparedData's size, and headerCounter holds the index of the current
     * section's header. A section starts only when an item's formatted date differs, ignoring
     * case, from the previous entry's title, so same-date items should be adjacent; a date that
     * recurs later gets a second header. Example: dates A, A, B give [header A, A, A, header B, B]
     * with section starts 0, 0, 0, 3, 3.
     */
    public void setData(List<Notification> itemsList) {
        preparedData = new ArrayList<>();
        int counter = 0;
        int headerCounter = 0;

        for (Notification item : itemsList) {
            // The first item always opens a section at index 0, taking two slots: a header and the
            // item.
            if (counter == 0) {
                ItemWrapper wrapper = new ItemWrapper(true, headerCounter, item);
                String formattedTitle = DateUtils.convertDateToNotificationScreenFormat(item.getCreatedAt());
                wrapper.setHeaderTitle(formattedTitle);
                preparedData.add(wrapper);
                // The header entry also carries this notification, but binding a header uses only
                // its title.
                wrapper = new ItemWrapper(false, headerCounter, item);
                wrapper.setHeaderTitle(formattedTitle);
                preparedData.add(wrapper);
                counter += 2;
            } else {
                // The last entry's title is the current section's date, because both header and
                // item entries store it.
                String previousTitle = preparedData.get(preparedData.size() - 1).headerTitle;

                if (previousTitle.equalsIgnoreCase(DateUtils.convertDateToNotificationScreenFormat(item.getCreatedAt()))) {
                    ItemWrapper wrapper = new ItemWrapper(false, headerCounter, item);
                    wrapper.setHeaderTitle(DateUtils.convertDateToNotificationScreenFormat(item.getCreatedAt()));
                    preparedData.add(wrapper);
                    counter++;
                } else {
                    // counter is the index the new header is about to take, so it becomes the
                    // section start for both entries added below.
                    headerCounter = counter;
                    ItemWrapper wrapper = new ItemWrapper(true, headerCounter, item);
                    String formattedTitle = DateUtils.convertDateToNotificationScreenFormat(item.getCreatedAt());
                    wrapper.setHeaderTitle(formattedTitle);
                    preparedData.add(wrapper);
                    wrapper = new ItemWrapper(false, headerCounter, item);
                    wrapper.setHeaderTitle(formattedTitle);
                    preparedData.add(wrapper);
                    counter += 2;
                }
            }
        }
        // A full refresh is used because rebuilding can shift every position.
        notifyDataSetChanged();
    }

    @Override
    public NotificationVH onCreateViewHolder(ViewGroup parent, int viewType) {
        NotificationVH vh;

        // view is declared in the first case group and reused by later groups, since the switch
        // body is one scope. Types without their own case, such as POSSIBLE_FRIENDS, take the
        // follow layout through default.
        switch (viewType) {
            case WOW:
            case SOSO:
            case COMMENTED_PICTURE:
            case COMMENTED_POST:
            case DIRECT_POST:
            case MENTIONED_COMMENTED_POST:
            case MENTIONED_COMMENTED_PICTURE:
            case MENTIONED_COMMENTED_RESTAURANT:
            case MENTIONED_IN_POST_DESCRIPTION:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_picture, parent, false);
                vh = new NotificationWithPostPhotoVH(view);
                break;
            case FOLLOWER:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_follow, parent, false);
                vh = new NotificationFollowVH(view);
                break;
            case LOGFOOD_INVINTATION:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_follow, parent, false);
                vh = new NotificationFollowVH(view);
                break;
            // Headers use the base holder. Its optional bindings leave any missing views null, and
            // for header entries onBindViewHolder touches only tvHeader.
            case HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_followers_header, parent, false);
                vh = new NotificationVH(view);
                break;

        }

        return vh;
    }

    @Override
    public void onBindViewHolder(final NotificationVH holder, final int position) {
        // Holders are recycled, so the code below resets everything an earlier binding may have
        // set: drawables, visibility, listeners and images.
        final ItemWrapper wrapper = preparedData.get(position);
        final Notification currentMessage = wrapper.item;

        // A header entry only gets its date title, shown upper-cased by the view.
        if (wrapper.isHeader) {
            final String headerTitle = wrapper.headerTitle;
            holder.tvHeader.setAllCaps(true);
            holder.tvHeader.setText(headerTitle);
        } else {
            holder.tvDate.setText(DateUtils.getCommentCreatedTimestamp(currentMessage.getCreatedAt()));

            Integer targetPictureId;
            String imageUrl = "";
            String unstyledStr = "";

            // A null picture id makes findRightImageFromPost fall back to the post's first
            // picture.
            if (currentMessage.getPictureId() != null) {
                targetPictureId = currentMessage.getPictureId();
            } else {
                targetPictureId = null;
            }

            // Unread rows get the unread colour on the centre area; itemView gets the same rule
            // further down.
            if (!currentMessage.getChecked()) {
                holder.rlCenterView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.unread_notification_color));
            } else {
                holder.rlCenterView.setBackgroundColor(Color.WHITE);
            }

            // Cleared first so a WOW or SOSO icon left on a recycled row does not appear on other
            // types.
            holder.tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            switch (getItemViewType(position)) {
                case WOW:
                    // The icon sits at the right of the name. The action phrase stays empty for
                    // WOW and SOSO, so the icon stands in for it.
                    holder.tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_syritec_small), null);
                    imageUrl = findRightImageFromPost(targetPictureId, currentMessage);
                    unstyledStr = "";
                    break;
                case SOSO:
                    holder.tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_cool_small), null);
                    imageUrl = findRightImageFromPost(targetPictureId, currentMessage);
                    unstyledStr = "";
                    break;
                case COMMENTED_PICTURE:
                    imageUrl = findRightImageFromPost(targetPictureId, currentMessage);
                    unstyledStr = "commented your photo";
                    break;
                case COMMENTED_POST:
                    imageUrl = findRightImageFromPost(targetPictureId, currentMessage);
                    unstyledStr = "commented your foodprint";
                    break;
                case DIRECT_POST:
                    imageUrl = findRightImageFromPost(targetPictureId, currentMessage);
                    unstyledStr = "shared foodprint with you!";
                    break;
                case MENTIONED_COMMENTED_POST:
                    imageUrl = findRightImageFromPost(targetPictureId, currentMessage);
                    unstyledStr = "mentioned you in foodprint comments";
                    break;
                case MENTIONED_COMMENTED_PICTURE:
                    imageUrl = findRightImageFromPost(targetPictureId, currentMessage);
                    unstyledStr = "mentioned you in photo comments";
                    break;
                case MENTIONED_COMMENTED_RESTAURANT:
                    // Restaurant mentions show the restaurant's avatar instead of a post picture,
                    // and may have no post.
                    imageUrl = currentMessage.getRestaurant().getAvatar();
                    unstyledStr = "mentioned you in restaurant comments";
                    break;
                case MENTIONED_IN_POST_DESCRIPTION:
                    imageUrl = findRightImageFromPost(targetPictureId, currentMessage);
                    unstyledStr = "mentioned you in foodprint description";
                    break;
                // Reached by FOLLOWER, POSSIBLE_FRIENDS and LOGFOOD_INVINTATION. Header entries
                // never get here, and unmatched kinds arrive as WOW.
                default:
                    if (getItemViewType(position) == POSSIBLE_FRIENDS) {
                        unstyledStr = "your possible friend";
                    } else {
                        if (getItemViewType(position) == LOGFOOD_INVINTATION) {
                            unstyledStr = "invited you to log your foodprints";
                        } else
                            unstyledStr = "started following you";
                    }


                    // The cast holds because onCreateViewHolder creates a NotificationFollowVH for
                    // each type that reaches this branch.
                    NotificationFollowVH followVh = (NotificationFollowVH) holder;

                    followVh.tvBtnFriendStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onFollowBtnClick(currentMessage.getTargetUser());
                        }
                    });

                    // Set back to visible because a recycled holder may have been hidden by the
                    // last branch below.
                    followVh.tvBtnFriendStatus.setVisibility(View.VISIBLE);
                    followVh.flFriendStatusBtn.setVisibility(View.VISIBLE);

                    // The null test must come first, because the PENDING test calls
                    // equalsIgnoreCase on this value.
                    if (currentMessage.getTargetUser().getFollowed() == null) {
                        followVh.tvBtnFriendStatus.setText(R.string.follow);
                        followVh.tvBtnFriendStatus.setTextColor(ContextCompat.getColor(followVh.itemView.getContext(), R.color.follow_btn_normal));
                        followVh.tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(followVh.itemView.getContext(), R.drawable.bg_follow_btn_selector));
                        // Optimistic update: the stored state becomes ACCEPTED when the user is
                        // followable and PENDING otherwise. notifyItemChanged rebinds the row so
                        // the button shows the new state, and only then is the listener told.
                        followVh.tvBtnFriendStatus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // getAdapterPosition returns NO_POSITION (-1) while the row is
                                // being removed or before layout, and indexing preparedData with
                                // it would throw.
                                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                                if (currentMessage.getTargetUser().getFollowable()) {
                                    preparedData.get(holder.getAdapterPosition()).item.getTargetUser().setFollowed(FollowedKind.ACCEPTED.toString());
                                } else {
                                    preparedData.get(holder.getAdapterPosition()).item.getTargetUser().setFollowed(FollowedKind.PENDING.toString());
                                }
                                notifyItemChanged(holder.getAdapterPosition());
                                listener.onFollowBtnClick(currentMessage.getTargetUser());
                            }
                        });

                        // The frame gets the same handler, so a tap on either view has the same
                        // effect.
                        followVh.flFriendStatusBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                                if (currentMessage.getTargetUser().getFollowable()) {
                                    preparedData.get(holder.getAdapterPosition()).item.getTargetUser().setFollowed(FollowedKind.ACCEPTED.toString());
                                } else {
                                    preparedData.get(holder.getAdapterPosition()).item.getTargetUser().setFollowed(FollowedKind.PENDING.toString());
                                }
                                notifyItemChanged(holder.getAdapterPosition());
                                listener.onFollowBtnClick(currentMessage.getTargetUser());
                            }
                        });
                    } else if (currentMessage.getTargetUser().getFollowed().equalsIgnoreCase(FollowedKind.PENDING.toString())) {
                        // Reached when followed is PENDING. The button reads Pending, and a tap on
                        // either view clears followed to null, which the rebind draws as Follow,
                        // and then reports an unfollow.
                        followVh.tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(followVh.itemView.getContext(), R.drawable.bg_reg_btn_selector));
                        followVh.tvBtnFriendStatus.setTextColor(ContextCompat.getColor(followVh.itemView.getContext(), R.color.grey_text_reg));
                        followVh.tvBtnFriendStatus.setText(R.string.pending);
                        followVh.tvBtnFriendStatus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                                preparedData.get(holder.getAdapterPosition()).item.getTargetUser().setFollowed(null);
                                notifyItemChanged(holder.getAdapterPosition());
                                listener.onUnfollowBtnClick(currentMessage.getTargetUser());
                            }
                        });
                        followVh.flFriendStatusBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                                preparedData.get(holder.getAdapterPosition()).item.getTargetUser().setFollowed(null);
                                notifyItemChanged(holder.getAdapterPosition());
                                listener.onUnfollowBtnClick(currentMessage.getTargetUser());
                            }
                        });
                    } else if (currentMessage.getTargetUser().getUnfollowable()) {
                        // Any other non-null state shows Unfollow when the user can be unfollowed.
                        // A tap clears followed to null in the same way as for a pending request.
                        followVh.tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(followVh.itemView.getContext(), R.drawable.bg_remove_btn_selector));
                        followVh.tvBtnFriendStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.remove_btn_normal));
                        followVh.tvBtnFriendStatus.setText(R.string.unfollow);
                        followVh.tvBtnFriendStatus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                                preparedData.get(holder.getAdapterPosition()).item.getTargetUser().setFollowed(null);
                                notifyItemChanged(holder.getAdapterPosition());
                                listener.onUnfollowBtnClick(currentMessage.getTargetUser());
                            }
                        });
                        followVh.flFriendStatusBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                                preparedData.get(holder.getAdapterPosition()).item.getTargetUser().setFollowed(null);
                                notifyItemChanged(holder.getAdapterPosition());
                                listener.onUnfollowBtnClick(currentMessage.getTargetUser());
                            }
                        });
                    } else {
                        // Followed but not unfollowable, so both controls are hidden.
                        followVh.tvBtnFriendStatus.setVisibility(View.GONE);
                        followVh.flFriendStatusBtn.setVisibility(View.GONE);
                    }
                    break;
            }

            // The whole row also gets the read or unread colour, white when checked.
            if (currentMessage.getChecked()) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.unread_notification_color));
            }

            // With an avatar, the MEDIUM image is loaded. Without one, any Glide load still aimed
            // at this recycled view is cancelled so it cannot overwrite the generated two-letter
            // drawable, which is sized square from the notification avatar dimension.
            if (currentMessage.getTargetUser().getAvatar() != null) {
                Glide.with(holder.itemView.getContext()).load(currentMessage.getTargetUser().getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM)).into(holder.ivAvatar);
            } else {
                Glide.with(holder.itemView.getContext()).clear(holder.ivAvatar);
                holder.ivAvatar.setImageDrawable(UserUtils.getTwoLetterAvatar(currentMessage.getTargetUser(), holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications),
                        holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications)));
            }

            // imageUrl is non-empty only for the photo types set in the switch above, so the cast
            // holds whenever this branch runs. An empty result, from no post or no picture with a
            // matching id, falls to the clearing branch.
            if (getItemViewType(position) != FOLLOWER && !TextUtils.isEmpty(imageUrl)) {
                Glide.with(holder.itemView.getContext()).load(imageUrl).into(((NotificationWithPostPhotoVH) holder).ivPostPhoto);
                ((NotificationWithPostPhotoVH) holder).ivPostPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A restaurant mention can show a photo without having a post, so the tap
                        // does nothing for it. Otherwise a non-null picture id must match one of
                        // the post's pictures, and a null id uses the first picture.
                        if (currentMessage.getPost() != null) {
                            // The transition name is the path of the LARGE image URL with the
                            // target user's id appended, so the same picture gets a different name
                            // for each user. For a path ending in 5.jpg and user id 42, the name
                            // ends in 5.jpg42.
                            Uri uri = Uri.parse(findRightPictureFromPost(currentMessage.getPictureId(), currentMessage).getAvatar()
                                    .getPresentAvatarFromType(Avatar.Type.LARGE).concat(String.valueOf(
                                            currentMessage.getTargetUser().getId())
                                    ));

                            ViewCompat.setTransitionName(((NotificationWithPostPhotoVH) holder).ivPostPhoto, uri.getPath());
                            listener.onPictureClick(((NotificationWithPostPhotoVH) holder).ivPostPhoto, findRightPictureFromPost(currentMessage.getPictureId(), currentMessage), currentMessage.getTargetUser());
                        }
                    }
                });
            } else if (holder instanceof NotificationWithPostPhotoVH) {
                // Photo holders with nothing to show lose the old request, image and tap handler
                // left from a previous binding.
                Glide.with(holder.itemView.getContext()).clear(((NotificationWithPostPhotoVH) holder).ivPostPhoto);
                ((NotificationWithPostPhotoVH) holder).ivPostPhoto.setImageDrawable(null);
                ((NotificationWithPostPhotoVH) holder).ivPostPhoto.setOnClickListener(null);
            }

            // The text is the full name, a space and the action phrase. With a 7-character name
            // and "commented your photo", characters 0 to 6 get the first typeface in black, and 7
            // to the end (the space and phrase) get the second typeface and the action colour. For
            // WOW and SOSO the second range is only the trailing space.
            final String userName = currentMessage.getTargetUser().getFullName();
            final SpannableString styledStr = new SpannableString(userName.concat(" ").concat(unstyledStr));

            final Typeface sourceSansProSemiBold = TypefaceManager.obtainTypeface(holder.itemView.getContext(), 2);
            final Typeface sourceSansProRegular = TypefaceManager.obtainTypeface(holder.itemView.getContext(), 6);

            CustomTypefaceSpan spanBoldFont = new CustomTypefaceSpan(sourceSansProSemiBold);
            CustomTypefaceSpan spanItalicFont = new CustomTypefaceSpan(sourceSansProRegular);

            styledStr.setSpan(spanBoldFont, 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledStr.setSpan(spanItalicFont, userName.length(), styledStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledStr.setSpan(new ForegroundColorSpan(Color.BLACK),
                    0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.notification_action_color)),
                    userName.length(), styledStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Routes taps by type. Post kinds call onPostClick, comment kinds pass the picture id,
            // post or restaurant, the invitation opens logging, and follow-type rows open the
            // user. The picture-comment kinds need a non-null picture id, because longValue is
            // called on it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int itemViewType = getItemViewType(position);
                    switch (itemViewType) {
                        case WOW:
                            listener.onPostClick(currentMessage.getPost());
                            break;
                        case SOSO:
                            listener.onPostClick(currentMessage.getPost());
                            break;
                        case COMMENTED_PICTURE:
                            listener.onCommentNotificationClick(currentMessage.getPictureId().longValue());
                            break;
                        case COMMENTED_POST:
                            listener.onCommentNotificationClick(currentMessage.getPost());
                            break;
                        case DIRECT_POST:
                            listener.onPostClick(currentMessage.getPost());
                            break;
                        case LOGFOOD_INVINTATION:
                            listener.onLogNewFoodprintsClick();
                            break;
                        case MENTIONED_COMMENTED_POST:
                            listener.onCommentNotificationClick(currentMessage.getPost());
                            break;
                        case MENTIONED_COMMENTED_PICTURE:
                            listener.onCommentNotificationClick(currentMessage.getPictureId().longValue());
                            break;
                        case MENTIONED_COMMENTED_RESTAURANT:
                            listener.onCommentNotificationClick(currentMessage.getRestaurant());
                            break;
                        case MENTIONED_IN_POST_DESCRIPTION:
                            listener.onPostClick(currentMessage.getPost());
                            break;
                        default:
                            listener.onUserClick(currentMessage.getTargetUser());
                            break;
                    }
                }
            });

            holder.tvUserName.setText(styledStr);
        }

        // Every row, header or item, goes into a SuperSLiM linear section whose first position is
        // its header's index, which is how rows group under their date. For a header entry that
        // index is its own.
        GridSLM.LayoutParams layoutParams = GridSLM.LayoutParams.from(holder.itemView.getLayoutParams());

        layoutParams.setSlm(LinearSLM.ID);
        layoutParams.setFirstPosition(wrapper.firstSectionPosition);
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Returns the SMALL image URL of the post picture whose id equals targetID, or of the first
     * picture when targetID is null. It returns an empty string when there is no post or no id
     * matches. The fallback needs at least one picture, since get(0) throws on an empty list.
     */
    private String findRightImageFromPost(Integer targetID, Notification currentMessage) {
        if (targetID != null && currentMessage != null && currentMessage.getPost() != null) {
            for (Picture picture : currentMessage.getPost().getPictures()) {
                if (picture.getId() == targetID.intValue())
                    return picture.getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL);
            }
        } else {
            if (currentMessage != null)
                if (currentMessage.getPost() != null)
                    return currentMessage.getPost().getPictures().get(0).getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL);
        }
        return "";
    }

    /**
     * Does the same lookup but returns the Picture itself, with no null guards. The post must be
     * present, a missing id match returns null, and a null id picks the first picture.
     */
    private Picture findRightPictureFromPost(Integer targetID, Notification currentMessage) {
        if (targetID != null) {
            for (Picture picture : currentMessage.getPost().getPictures()) {
                if (picture.getId() == targetID.intValue()) {
                    return picture;
                }
            }
            return null;
        } else {
            return currentMessage.getPost().getPictures().get(0);
        }
    }

    /**
     * Header entries map to HEADER whatever their kind. Other entries map their kind string, which
     * must be non-null because a switch on a null String throws. Unlisted kinds fall to the base
     * default of 0, the same value as WOW, so they get the photo layout and WOW handling.
     */
    @Override
    public int getItemViewType(int position) {

        if (preparedData.get(position).isHeader) {
            return HEADER;
        }

        String kind = preparedData.get(position).item.getKind();
        switch (kind) {
            case "wow":
                return WOW;
            case "so_so":
                return SOSO;
            case "follower":
                return FOLLOWER;
            case "commented_picture":
                return COMMENTED_PICTURE;
            case "commented_post":
                return COMMENTED_POST;
            case "logfood_invintation":
                return LOGFOOD_INVINTATION;
            case "direct_post":
                return DIRECT_POST;
            case "mentioned_commented_post":
                return MENTIONED_COMMENTED_POST;
            case "mentioned_commented_picture":
                return MENTIONED_COMMENTED_PICTURE;
            case "mentioned_commented_restaurant":
                return MENTIONED_COMMENTED_RESTAURANT;
            case "mentioned_in_post_description":
                return MENTIONED_IN_POST_DESCRIPTION;
            case "new_possible_friend":
                return POSSIBLE_FRIENDS;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Receives every action in the list. onCommentNotificationClick is overloaded for a picture
     * id, a restaurant or a post, and the row's type decides which overload is called.
     */
    public interface OnNotificationClickListener {
        void onCommentNotificationClick(Long pictureId);

        void onCommentNotificationClick(Restaurant restaurant);

        void onLogNewFoodprintsClick();

        void onCommentNotificationClick(Post post);

        void onPostClick(Post post);

        void onUserClick(User user);

        void onPictureClick(View view, Picture largePicture, User user);

        void onFollowBtnClick(User user);

        void onUnfollowBtnClick(User user);
    }

    @Override
    public int getItemCount() {
        return preparedData != null ? preparedData.size() : 0;
    }

    class NotificationVH extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.ivUserAvatar)
        ImageView ivAvatar;

        @Nullable
        @BindView(R.id.tvUserName)
        WorkSansTextView tvUserName;

        @Nullable
        @BindView(R.id.tvDate)
        WorkSansTextView tvDate;

        @Nullable
        @BindView(R.id.tvHeader)
        WorkSansTextView tvHeader;

        @Nullable
        @BindView(R.id.rlCenterView)
        RelativeLayout rlCenterView;

        NotificationVH(View itemView) {
            super(itemView);
            // ButterKnife binds by the runtime class, so for subclasses this call also fills their
            // own fields through their binding classes.
            ButterKnife.bind(this, itemView);

            // The avatar listener is set once per holder and looks up the user from the current
            // adapter position at tap time, so it stays correct after recycling.
            if (ivAvatar != null) {
                ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        listener.onUserClick(preparedData.get(getAdapterPosition()).item.getTargetUser());
                    }
                });
            }
        }
    }

    /**
     * Holder for post-related rows. ivPostPhoto is required, so its layout must contain it, and it
     * is filled by the bind call in the superclass constructor.
     */
    class NotificationWithPostPhotoVH extends NotificationVH {

        @BindView(R.id.ivPostPhoto)
        ImageView ivPostPhoto;

        NotificationWithPostPhotoVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for follower, possible-friend and invitation rows. It adds the follow status text
     * button and its frame, both of them required.
     */
    class NotificationFollowVH extends NotificationVH {

        @BindView(R.id.tvFriendStatusBtn)
        WorkSansTextView tvBtnFriendStatus;

        @BindView(R.id.flFriendStatusBtn)
        FrameLayout flFriendStatusBtn;

        NotificationFollowVH(View itemView) {
            super(itemView);
        }
    }

    class HeaderVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tvHeader)
        WorkSansTextView tvHeader;

        public HeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One row entry. Header and item entries both carry the notification and the date title, and
     * firstSectionPosition is the index of the section's header in preparedData, which is handed
     * to the section layout.
     */
    class ItemWrapper {
        boolean isHeader;
        /**
         * setData compares this formatted date, ignoring case, to decide when a new section
         * starts.
         */
        String headerTitle;
        int firstSectionPosition;
        Notification item;

        public ItemWrapper(boolean isHeader, int firstSectionPosition, Notification item) {
            this.isHeader = isHeader;
            this.firstSectionPosition = firstSectionPosition;
            this.item = item;
        }

        public void setHeaderTitle(String headerTitle) {
            this.headerTitle = headerTitle;
        }
    }

}
