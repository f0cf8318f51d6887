/*
 * Shows each comment as one styled text: the author's name, a space, then the content with
 * mentioned users' names written in. Mention offsets count from the start of the content without
 * the names. bindComment shifts each offset past the author prefix and past the names placed
 * before it, then adds colour and click spans. Name clicks go to the OnUserNameClickListener,
 * which must be set before any span is tapped. The comments come from BaseAdapter's mData.
 */
package com.syritec.syritec.view.adapter.feed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.mention.Mention;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.TextHelper;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.util.TypefaceManager;
import com.syritec.syritec.view.widget.CustomTypefaceSpan;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PostDetailCommentsAdapter extends BaseAdapter<Comment> {

    private OnUserNameClickListener userNameClickListener;

    public void setUserNameClickListener(OnUserNameClickListener userNameClickListener) {
        this.userNameClickListener = userNameClickListener;
    }

    @Override
    public BaseViewHolder<Comment> onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout's own root layout parameters are not applied from the
        // parent.
        View view = View.inflate(parent.getContext(), R.layout.item_post_detail_comment, null);
        return new CommentVH(view);
    }

    /**
     * List.remove(Object) drops only the first element equal to the comment, then everything is
     * rebound.
     */
    public void deleteItem(Comment comment) {
        mData.remove(comment);
        notifyDataSetChanged();
    }

    public class CommentVH extends BaseViewHolder<Comment> {

        @BindView(R.id.tvComment)
        WorkSansTextView tvComment;

        public CommentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int pos, final Comment comment, OnItemClickListener<Comment> listener, boolean activeHeart) {
            super.bind(pos, comment, listener, activeHeart);
            bindComment(comment);

        }

        void bindComment(final Comment comment) {
            if (comment.getMentionComments() != null) {
                SpannableString ss = null;
                // The author's name plus one space comes before the content, so every mention
                // offset moves by this amount.
                int shift = comment.getUser().getFullName().length() + 1;

                StringBuilder contentBuilder;
                // TextUtils.isEmpty covers both null and "", so an empty comment shows only the
                // name and a space.
                if (!TextUtils.isEmpty(comment.getMentionComments().getContent())) {
                    contentBuilder = new StringBuilder(comment.getUser().getFullName().concat(" ").concat(comment.getMentionComments().getContent()));
                } else {
                    contentBuilder = new StringBuilder(comment.getUser().getFullName().concat(" "));
                }
                List<Mention> mentions = new ArrayList<>();

                if (comment.getMentionComments() != null && !comment.getMentionComments().getMentions().isEmpty()) {
                    for (Mention m : comment.getMentionComments().getMentions()) {
                        // Worked example: author "Ann" (shift 4), content "hi  and ", mention
                        // "Bob" at 3 and "Cy" at 8. The shifted positions are 7 and 12.
                        int position = m.getPosition() + shift;
                        Mention shifted = m.copy(position + m.getUser().getFullName().length());
                        shifted.setPosition(position);
                        mentions.add(shifted);
                    }
                    // If mentions come in ascending position order, inserting from the last keeps
                    // the positions of earlier ones valid. In the example, "Cy" goes in at 12,
                    // then "Bob" at 7, giving "Ann hi Bob and Cy".
                    Collections.reverse(mentions);

                    for (Mention mention : mentions) {
                        contentBuilder.insert(mention.getPosition(), mention.getUser().getFullName());
                    }
                    ss = new SpannableString(contentBuilder);
                    // Back in ascending order, each mention is then pushed right by the lengths of
                    // all names inserted before it.
                    Collections.reverse(mentions);
                    // In the example, "Cy" moves from 12 to 15 (after "Bob", 3 chars) and ends at
                    // 17. A third mention would move by both earlier names.
                    for (int i = 0; i < mentions.size(); i++) {
                        Mention first = mentions.get(i);
                        for (int j = i + 1; j < mentions.size(); j++) {
                            Mention second = mentions.get(j);
                            second.setPosition(second.getPosition() + first.getUser().getFullName().length());
                            second.setEndPosition(second.getPosition() + second.getUser().getFullName().length());
                        }
                    }

                    for (Mention mention : mentions) {
                        // Each mention gets the accent colour plus a click span without underline.
                        // The click span calls userNameClickListener, which must be set by then.
                        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ApplicationState.getContext(), R.color.colorAccent)),
                                mention.getPosition(),
                                mention.getEndPosition(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                userNameClickListener.onUserClick(mention.getUser());
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }
                        }, mention.getPosition(), mention.getEndPosition(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // Reached when the mention list is empty, so the text is still built without any
                // mention spans.
                if (ss == null) {
                    ss = new SpannableString(contentBuilder);
                }
                // The author prefix spans from 0 to the name's length, excluding the space. It
                // gets typeface 2 and a click span.
                ss.setSpan(new CustomTypefaceSpan(TypefaceManager.obtainTypeface(itemView.getContext(), 2)), 0, comment.getUser().getFullName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        userNameClickListener.onUserClick(comment.getUser());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        // The name is drawn in active_tab colour rather than the default link
                        // colour.
                        ds.setColor(ContextCompat.getColor(itemView.getContext(), R.color.active_tab));
                    }
                }, 0, comment.getUser().getFullName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // The touch handler gets the same spannable that is displayed, so span clicks
                // match the visible text.
                tvComment.setOnTouchListener(new TextHelper.TouchTextView(ss));
                tvComment.setText(ss);
            } else {
                // A comment without mention data clears the text, so a recycled holder does not
                // show the previous comment.
                tvComment.setText("");
            }

        }
    }

    /**
     * Only onUserClick is called in this adapter, from the author and mention spans.
     */
    public interface OnUserNameClickListener {
        void onUserClick(User user);

        void onCommentClick(Comment comment, View view);
    }
}
