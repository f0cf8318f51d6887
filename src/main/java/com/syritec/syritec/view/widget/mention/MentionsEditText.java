/*
 * Edit text that lets the user mention others by typing "@" and a query. After each edit,
 * findMentionBegin looks back from the cursor for the "@" opening the current word, and the query
 * after it goes to the MentionsChangeListener. The host answers through setUserList, which fills a
 * popup anchored to this field, and picking a row turns "@query" into the user's full name marked
 * by a MentionForegroundSpan. getMentions and getContentWithoutMentions split the text into
 * name-free content plus mention positions, and the addMentions methods insert the names back. The
 * change listener is called without a null check, so it must be set before the user types.
 */
package com.syritec.syritec.view.widget.mention;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.mention.Mention;
import com.syritec.syritec.model.dto.mention.MentionBody;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;
import com.syritec.syritec.view.util.DefaultTextWatcher;
import com.syritec.syritec.view.widget.CustomEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MentionsEditText extends CustomEditText {

    /**
     * Last query sent as a new search; the scroll listener repeats it with isReset false when
     * asking for more results.
     */
    private String currentSearchMention = "";

    public static class SearchRequest {
        private String request;
        private boolean isReset;

        public SearchRequest(String request, boolean isReset) {
            this.request = request;
            this.isReset = isReset;
        }

        public String getRequest() {
            return request;
        }

        public boolean isReset() {
            return isReset;
        }
    }

    public interface MentionsChangeListener {
        void onLoadMentions(String text, boolean isReset);
    }

    private ListPopupWindow mListPopupWindow;
    private MentionsAdapter mAdapter;
    private EndlessScrollListener mEndlessScrollListener;
    private MentionsChangeListener mOnMentionsChangeListener;

    public interface OnMentionsEditTextChangeListener {
        void onAfterTextChanged(Editable s);

    }

    private OnMentionsEditTextChangeListener onMentionsEditTextChangeListener;

    private final TextWatcher textChangeListener = new DefaultTextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // Runs on every change before afterTextChanged and drops any span whose covered text
            // no longer equals its name (ignoring case), so typing inside a mention turns it back
            // into plain text.
            removeSpan();
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if (onMentionsEditTextChangeListener != null) {
                onMentionsEditTextChangeListener.onAfterTextChanged(s);
            }

            final int cursorPosition = getSelectionEnd();
            final int currentMentionBegin = findMentionBegin();
            if (currentMentionBegin != -1) {
                final String currentMention = getText().subSequence(currentMentionBegin, cursorPosition).toString();
                // begin equals the cursor only when the cursor sits right before an "@" that
                // starts a word, and then nothing is searched.
                if (!currentMention.contains(" ") && currentMentionBegin < cursorPosition) {
                    // Example: text "hi @jo" with the cursor at 6 gives begin 3 and the query
                    // "jo"; with the cursor right after a lone "@", the query is the empty string.
                    final String searchingFor = getText()
                        .subSequence(currentMentionBegin + 1, cursorPosition)
                        .toString();
                    currentSearchMention = searchingFor;
                    mOnMentionsChangeListener.onLoadMentions(searchingFor, true);
                }
            }
        }
    };

    private View.OnKeyListener onEditorListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    int cursorPosition = getSelectionEnd();
                    // Returning true consumes the press. The first Delete inside or just after a
                    // mention only selects the whole name; the next one finds the selection
                    // already equal to the span, falls through and deletes it.
                    return selectMention(cursorPosition);
                }
            }
            return false;
        }
    };

    private boolean selectMention(int cursorPosition) {
        boolean selectionChanged = false;
        for (MentionForegroundSpan span : getText().getSpans(0, getText().length(), MentionForegroundSpan.class)) {
            int spanStart = getText().getSpanStart(span);
            int spanEnd = getText().getSpanEnd(span);
            // Example: for a span over [4, 12), a cursor at 5 through 12 matches, but a cursor at
            // 4, just before the name, does not; only the first matching span is considered.
            if (cursorPosition > spanStart && cursorPosition <= spanEnd) {
                if (getSelectionStart() != spanStart || getSelectionEnd() != spanEnd) {
                    setSelection(spanStart, spanEnd);
                    selectionChanged = true;
                }
                break;
            }
        }
        return selectionChanged;
    }

    public void setInputFieldTextChangeListener(OnMentionsEditTextChangeListener listener) {
        this.onMentionsEditTextChangeListener = listener;
    }

    public MentionsEditText(Context context) {
        super(context);
        init(context);
    }

    public MentionsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MentionsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        addTextChangedListener(textChangeListener);
        setOnKeyListener(onEditorListener);

        mAdapter = new MentionsAdapter();
        mEndlessScrollListener = new EndlessScrollListener();

        mListPopupWindow = new ListPopupWindow(context);
        mListPopupWindow.setAnchorView(this);
        mListPopupWindow.setWidth(context.getResources().getDimensionPixelSize(R.dimen.mention_popup_width));
        mListPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);

        mListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The current "@query" is located again at click time; if the cursor is no longer
                // in a mention, the chosen user is dropped and the popup just closes.
                User selectedItem = mAdapter.getItem(position);

                final int cursorPosition = getSelectionEnd();
                final int currentMentionBegin = findMentionBegin();
                if (currentMentionBegin != -1) {
                    setUserMentionSpan(currentMentionBegin, cursorPosition, selectedItem);
                }

                mListPopupWindow.dismiss();
            }
        });
        mListPopupWindow.setAdapter(mAdapter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mListPopupWindow != null) {
            mListPopupWindow.dismiss();
        }
    }

    private void setUserMentionSpan(int start, int end, User user) {
        // Replaces everything from the "@" through the cursor, so the "@" itself is removed.
        // Example: "hi @jo" with start 3, end 6 and the name "John Doe" gives "hi John Doe ", a
        // span over [3, 11) and the cursor at 12.
        getText().replace(start, end, user.getFullName());
        // Exclusive on both ends, so text typed right before or after the name is not covered by
        // the span.
        getText().setSpan(
            new MentionForegroundSpan(
                Color.BLUE,
                user.getId().intValue(),
                user.getFullName().length(),
                user.getFullName()),
            start,
            start + user.getFullName().length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The space is inserted right after the name.
        getText().insert(start + user.getFullName().length(), " ");
        setSelection(start + user.getFullName().length() + 1);
    }

    private void removeSpan() {
        for (MentionForegroundSpan span : getText().getSpans(0, getText().length(), MentionForegroundSpan.class)) {
            int spanStart = getText().getSpanStart(span);
            int spanEnd = getText().getSpanEnd(span);
            if (!getText().toString().substring(spanStart, spanEnd).equalsIgnoreCase(span.getName())) {
                getText().removeSpan(span);
            }
        }
    }

    /**
     * Looks up the text to find the "@" which started the current mention.
     * The search stops at the first space before the cursor.
     *
     * @return the beginning of the mention or -1 if there is no "@" before the current
     * cursor position
     */
    private int findMentionBegin() {
        // Walks backwards one character at a time. A space ends the scan with -1, but a line break
        // does not. Example: "hi @jo" with the cursor at 6 steps past the end, passes "o" and "j"
        // and returns 3, while "a@b" returns -1 because that "@" follows a letter. Index 0 has no
        // previous character, so it only counts when it is itself "@".
        int cursorPosition = getSelectionEnd();
        String content = getText().toString();

        while (true) {
            if (cursorPosition >= 0) {
                if (cursorPosition != 0 || content.isEmpty()) {
                    if (content.length() <= cursorPosition) {
                        cursorPosition--;
                        continue;
                    }
                    if (content.charAt(cursorPosition) != ' ') {
                        char current = content.charAt(cursorPosition);
                        char previous = content.charAt(cursorPosition - 1);
                        if (current == '@' && (previous == ' ' || previous == '\n')) {
                            break;
                        }
                        cursorPosition--;
                        continue;
                    }
                } else if (content.charAt(cursorPosition) == '@') {
                    break;
                }
            }
            cursorPosition = -1;
            break;
        }

        // Every caller that finds no mention therefore also closes the popup.
        if (cursorPosition == -1 && mListPopupWindow.isShowing()) {
            mListPopupWindow.dismiss();
        }
        return cursorPosition;
    }

    /**
     * Gives each mention's position in the text as it would read with every mention name removed,
     * which matches the text getContentWithoutMentions returns.
     */
    public MentionsAttributes getMentions() {
        MentionsAttributes attributes = new MentionsAttributes();
        List<MentionBody> attrs = new ArrayList<>();
        for (MentionForegroundSpan span : getText().getSpans(0, getText().length(), MentionForegroundSpan.class)) {
            span.setStart(getText().getSpanStart(span));
            span.setEnd(getText().getSpanEnd(span));
        }

        MentionForegroundSpan[] mentionArray = getText().getSpans(0, getText().length(), MentionForegroundSpan.class);

        Arrays.sort(mentionArray, new Comparator<MentionForegroundSpan>() {
            @Override
            public int compare(MentionForegroundSpan lhs, MentionForegroundSpan rhs) {
                return lhs.getEnd() - rhs.getEnd();
            }
        });

        if (mentionArray.length > 0) {
            for (int i = 0; i < mentionArray.length; ++i) {
                MentionForegroundSpan span = mentionArray[i];

                if (i == 0) {
                    span.setStart(getText().getSpanStart(span));
                    span.setEnd(getText().getSpanEnd(span));
                }

                // Each later span is shifted left by the length of every mention before it: this
                // step removes the previous span's length, and earlier passes of the inner loop
                // already removed the others. Example: spans at [0, 3), [5, 8) and [10, 13) end up
                // starting at 0, 2 and 4.
                if (i != 0) {
                    MentionForegroundSpan spanBefore = mentionArray[i - 1];
                    span.setStart(
                        span.getStart() - (spanBefore.getEnd() - spanBefore.getStart()));
                    span.setEnd(
                        span.getEnd() - (spanBefore.getEnd() - spanBefore.getStart()));
                    for (int j = i + 1; j < mentionArray.length; ++j) {
                        mentionArray[j].setStart(
                            mentionArray[j].getStart() - (spanBefore.getEnd() - spanBefore.getStart()));
                        mentionArray[j].setEnd(
                            mentionArray[j].getEnd() - (spanBefore.getEnd() - spanBefore.getStart()));
                    }
                }

                MentionBody input = new MentionBody();
                input.setPosition(span.getStart());
                input.setUserId(span.getUserId());
                input.setUserName(span.getName());
                attrs.add(input);
            }
        }
        attributes.setAttrs(attrs);
        return attributes;
    }

    /**
     * Removes every mention name from a copy of the text, deleting from the last span back to the
     * first so each deletion leaves the offsets of earlier spans valid. Example: "hi John Doe ok"
     * with a span over [3, 11) becomes "hi  ok", keeping both spaces.
     */
    public String getContentWithoutMentions() {
        StringBuilder builder = new StringBuilder(getText());
        MentionForegroundSpan spans[] = getText().getSpans(0, getText().length(), MentionForegroundSpan.class);

        for (MentionForegroundSpan span : spans) {
            span.setStart(getText().getSpanStart(span));
            span.setEnd(getText().getSpanEnd(span));
        }

        Arrays.sort(spans, new Comparator<MentionForegroundSpan>() {
            @Override
            public int compare(MentionForegroundSpan lhs, MentionForegroundSpan rhs) {
                return rhs.getEnd() - lhs.getEnd();
            }
        });

        for (MentionForegroundSpan span : spans) {
            builder.replace(getText().getSpanStart(span), getText().getSpanEnd(span), "");
        }
        return builder.toString();
    }

    /**
     * Each mention is copied with its position plus its name length passed to copy. The copies are
     * then walked in reverse, so for a list ordered by position, inserting a later name never
     * shifts the offset of one still to be inserted.
     */
    public void addMentionsWithSpan(List<Mention> mentions) {
        List<Mention> cloned = new ArrayList<>();
        for (Mention m : mentions) {
            cloned.add(m.copy(m.getPosition() + m.getUser().getFullName().length()));
        }
        Collections.reverse(cloned);

        for (Mention m : cloned) {
            getText().insert(m.getPosition(), m.getUser().getFullName());
            getText().setSpan(
                new MentionForegroundSpan(
                    Color.BLUE,
                    m.getUser().getId().intValue(),
                    m.getUser().getFullName().length(),
                    m.getUser().getFullName()),
                m.getPosition(),
                m.getPosition() + m.getUser().getFullName().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setSelection(getText().length());
    }

    /**
     * Names are inserted from the last mention back. Example: positions 0, 2 and 4 for three
     * 3-letter names in a 4-character text restore spans at [0, 3), [5, 8) and [10, 13).
     */
    public void addMentionsWithSpanFromDraft(List<MentionBody> mentions) {
        List<MentionBody> cloned = new ArrayList<>();
        for (MentionBody m : mentions) {
            cloned.add(m.copy());
        }
        Collections.reverse(cloned);

        for (MentionBody m : cloned) {
            getText().insert(m.getPosition(), m.getUserName());
            getText().setSpan(
                new MentionForegroundSpan(
                    Color.BLUE,
                    m.getUserId(),
                    m.getUserName().length(),
                    m.getUserName()),
                m.getPosition(),
                m.getPosition() + m.getUserName().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setSelection(getText().length());
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
    }

    public void setOnMentionsChangeListener(MentionsChangeListener onMentionsChangeListener) {
        this.mOnMentionsChangeListener = onMentionsChangeListener;
    }

    /**
     * Scroll listener on the popup's list that asks for more results for currentSearchMention once
     * the last visible row comes within visibleThreshold rows of the end.
     */
    private class EndlessScrollListener implements AbsListView.OnScrollListener {

        protected int visibleThreshold = 5;
        protected int currentPage = 1;
        protected int previousTotalItemCount = 0;
        protected boolean loading = true;
        protected int startingPageIndex = 1;

        public void onLoadMore(int page, int totalItemsCount) {
            mOnMentionsChangeListener.onLoadMentions(currentSearchMention, false);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {

            int lastInScreen = firstVisibleItem + visibleItemCount - 1;

            // A smaller count means the list was replaced, for example by a new search; paging
            // restarts, and loading stays true only when the new list is empty.
            if (totalItemCount < previousTotalItemCount) {
                this.currentPage = this.startingPageIndex;
                this.previousTotalItemCount = totalItemCount;
                if (totalItemCount == 0) {
                    this.loading = true;
                } else {
                    this.loading = false;
                }
            }

            if (loading && (totalItemCount > previousTotalItemCount)) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }

            // Example: with 20 rows, the first visible at 13 and 4 visible, the last row is 16 and
            // 16 + 5 > 20. One request goes out, and loading blocks further ones until more than
            // 20 rows arrive.
            if (!loading && (lastInScreen + visibleThreshold > totalItemCount)) {
                currentPage++;
                onLoadMore(currentPage, totalItemCount);
                loading = true;
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }
    }

    /**
     * Results are shown only while the cursor is still in a mention; otherwise, or when the list
     * is empty, the popup closes. Each call replaces the whole list in the adapter.
     */
    public void setUserList(final List<User> users) {
        if (findMentionBegin() != -1) {
            mAdapter.clear();
            if (users.size() > 0) {
                mAdapter.addData(users);
                mListPopupWindow.show();
                // The popup's list view exists only once the popup is showing, so the scroll
                // listener is attached after show.
                if (mListPopupWindow.getListView() != null) {
                    mListPopupWindow.getListView().setOnScrollListener(mEndlessScrollListener);
                }
            } else {
                mListPopupWindow.dismiss();
            }
        } else {
            mListPopupWindow.dismiss();
        }
    }
}
