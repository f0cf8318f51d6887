// Small working replacement of the alphabet fast-scroll library com.olafstaf.fastsalphabetscroll, written
// from the app's calls: a column of letters (setUpAlphabet) beside a RecyclerView (setRecyclerView).
// Touching or dragging along the column scrolls the list to the touched letter's section and shows a
// bubble, left of the column (in the parent's overlay), with the text the list's adapter gives for that
// position (when the adapter is a BubbleTextGetter). The letter of the section at the top of the list is
// highlighted as the list scrolls.
package com.olafstaf.fastsalphabetscroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewFastScroller extends LinearLayout {

    public interface BubbleTextGetter {

        String getTextToShowInBubble(int pos);
    }

    private static final int LETTER_COLOR = Color.GRAY;
    private static final int ACTIVE_LETTER_COLOR = Color.BLACK;

    private final TextView bubble;
    private ViewGroup bubbleHost;
    private final List<AlphabetItem> alphabet = new ArrayList<>();
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            updateActiveLetter();
        }
    };

    public RecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        bubble = new TextView(context);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        bubble.setGravity(Gravity.CENTER);
        int padding = dp(12);
        bubble.setPadding(padding, padding, padding, padding);
        GradientDrawable bubbleBackground = new GradientDrawable();
        bubbleBackground.setColor(Color.DKGRAY);
        bubbleBackground.setCornerRadius(dp(8));
        bubble.setBackground(bubbleBackground);
    }

    /** The list this scroller moves; null lets go of the current one. */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
            updateActiveLetter();
        }
    }

    /** Shows the given letters, top to bottom. */
    public void setUpAlphabet(List<AlphabetItem> items) {
        alphabet.clear();
        removeAllViews();
        if (items != null) {
            alphabet.addAll(items);
        }
        int padding = dp(2);
        for (AlphabetItem item : alphabet) {
            TextView letter = new TextView(getContext());
            letter.setText(item.word);
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            letter.setGravity(Gravity.CENTER);
            letter.setPadding(padding * 2, padding, padding * 2, padding);
            addView(letter, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
        }
        showActiveLetters();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (alphabet.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int height = Math.max(1, getHeight() - getPaddingTop() - getPaddingBottom());
                int index = (int) ((event.getY() - getPaddingTop()) / height * alphabet.size());
                index = Math.max(0, Math.min(alphabet.size() - 1, index));
                scrollTo(alphabet.get(index), event.getY());
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hideBubble();
                return true;
            default:
                return true;
        }
    }

    private void scrollTo(AlphabetItem item, float y) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(item.position, 0);
        } else {
            recyclerView.scrollToPosition(item.position);
        }
        setActive(item);

        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        String text = adapter instanceof BubbleTextGetter
                ? ((BubbleTextGetter) adapter).getTextToShowInBubble(item.position) : null;
        if (text == null) {
            hideBubble();
        } else {
            showBubble(text, y);
        }
    }

    /** Shows the bubble left of the column, centred on y, in the parent's overlay. */
    private void showBubble(String text, float y) {
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (bubbleHost != parent) {
            hideBubble();
            parent.getOverlay().add(bubble);
            bubbleHost = parent;
        }
        bubble.setText(text);
        bubble.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = bubble.getMeasuredWidth();
        int height = bubble.getMeasuredHeight();
        int left = Math.max(0, getLeft() - width - dp(8));
        int top = Math.round(getTop() + y - height / 2f);
        top = Math.max(0, Math.min(parent.getHeight() - height, top));
        bubble.layout(left, top, left + width, top + height);
    }

    private void hideBubble() {
        if (bubbleHost != null) {
            bubbleHost.getOverlay().remove(bubble);
            bubbleHost = null;
        }
    }

    /** Marks the letter of the section at the top of the list. */
    private void updateActiveLetter() {
        if (recyclerView == null || recyclerView.getChildCount() == 0 || alphabet.isEmpty()) {
            return;
        }
        int first = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        AlphabetItem active = null;
        for (AlphabetItem item : alphabet) {
            if (item.position <= first && (active == null || item.position >= active.position)) {
                active = item;
            }
        }
        if (active != null && !active.isActive) {
            setActive(active);
        }
    }

    private void setActive(AlphabetItem active) {
        for (AlphabetItem item : alphabet) {
            item.isActive = item == active;
        }
        showActiveLetters();
    }

    private void showActiveLetters() {
        for (int i = 0; i < getChildCount() && i < alphabet.size(); i++) {
            TextView letter = (TextView) getChildAt(i);
            boolean active = alphabet.get(i).isActive;
            letter.setTextColor(active ? ACTIVE_LETTER_COLOR : LETTER_COLOR);
            letter.setTypeface(Typeface.DEFAULT, active ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
