// Small working replacement of the swipeable card stack library (com.wenchao.cardstack), written from
// the app's calls: a view showing the items of an ArrayAdapter as a stack of cards, the item at
// getCurrIndex() on top and up to setVisibleCardNum() cards below it. The top card can be dragged, and
// once a drag starts the stack keeps the gesture from its parents (a ViewPager's page swipe); the
// listener hears the start, progress and end of a drag (with the direction: 0 up-left, 1 up-right,
// 2 down-left, 3 down-right) and decides at the end whether the card is discarded (it flies off and the
// next item comes on top) or returns. A tap on the top card is reported too. discardTop(direction)
// discards in code; reset() goes back to the first item.
package com.wenchao.cardstack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

public class CardStack extends FrameLayout {

    public interface CardEventListener {

        /** The top card was released; returns true to discard it, false to bring it back. */
        boolean swipeEnd(int direction, float distance);

        /** A drag of the top card began; returns true when the card should follow the finger. */
        boolean swipeStart(int direction, float distance);

        /** The top card is being dragged; returns true when the card should follow the finger. */
        boolean swipeContinue(int direction, float distanceX, float distanceY);

        /** A card was discarded; index is the new current index (the discarded item is index - 1). */
        void discarded(int index, int direction);

        void topCardTapped();
    }

    private static final long ANIMATION_DURATION = 250;
    private static final float DEPTH_SCALE_STEP = 0.04f;
    private static final float DEPTH_OFFSET_DP = 6f;
    private static final float MAX_ROTATION = 15f;

    private ArrayAdapter<?> adapter;
    private int visibleCardNum = 4;
    private int currIndex;
    private CardEventListener listener;
    private View topView;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean tracking;
    private boolean dragging;
    private boolean follow;
    private boolean animating;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // While a card flies off, the reload happens when it is gone.
            if (!animating) {
                loadCards();
            }
        }

        @Override
        public void onInvalidated() {
            if (!animating) {
                loadCards();
            }
        }
    };

    public CardStack(Context context) {
        this(context, null);
    }

    public CardStack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        loadCards();
    }

    public void setVisibleCardNum(int visibleCardNum) {
        this.visibleCardNum = Math.max(1, visibleCardNum);
        loadCards();
    }

    public void setListener(CardEventListener listener) {
        this.listener = listener;
    }

    /** The view of the card on top, or null when no card is left. */
    public View getTopView() {
        return topView;
    }

    public int getCurrIndex() {
        return currIndex;
    }

    public void setCurrIndex(int index) {
        currIndex = Math.max(0, index);
        loadCards();
    }

    /** Sends the top card off in the given direction and brings the next one up. */
    public void discardTop(final int direction) {
        if (topView == null || animating) {
            return;
        }
        flyOff(topView, direction);
    }

    /** Goes back to the first item; with animate the cards fade in. */
    public void reset(boolean animate) {
        currIndex = 0;
        loadCards();
        if (animate) {
            for (int i = 0; i < getChildCount(); i++) {
                View card = getChildAt(i);
                card.setAlpha(0f);
                card.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
            }
        }
    }

    /** Rebuilds the card views: the current item on top, the next ones below it. */
    private void loadCards() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().cancel();
        }
        removeAllViews();
        topView = null;
        tracking = false;
        dragging = false;
        animating = false;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int last = Math.min(count, currIndex + visibleCardNum) - 1;
        float offset = DEPTH_OFFSET_DP * getResources().getDisplayMetrics().density;
        for (int position = last; position >= currIndex; position--) {
            View card = adapter.getView(position, null, this);
            int depth = position - currIndex;
            float scale = 1f - DEPTH_SCALE_STEP * depth;
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationY(offset * depth);
            addView(card);
            if (depth == 0) {
                topView = card;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return tracking && moveBeyondSlop(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(ev);
                return tracking;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                if (!dragging && moveBeyondSlop(ev)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    follow = listener == null
                            || listener.swipeStart(direction(dx, dy), (float) Math.hypot(dx, dy));
                }
                if (dragging) {
                    drag(ev.getX() - downX, ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!tracking) {
                    return false;
                }
                tracking = false;
                if (dragging) {
                    release(ev.getX() - downX, ev.getY() - downY);
                } else if (listener != null) {
                    performClick();
                    listener.topCardTapped();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (tracking && dragging) {
                    settleBack(topView);
                }
                tracking = false;
                dragging = false;
                return true;
            default:
                return tracking;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startTracking(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        tracking = topView != null && !animating
                && ev.getX() >= topView.getLeft() && ev.getX() <= topView.getRight()
                && ev.getY() >= topView.getTop() && ev.getY() <= topView.getBottom();
    }

    private boolean moveBeyondSlop(MotionEvent ev) {
        return Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop;
    }

    private void drag(float dx, float dy) {
        if (listener != null) {
            follow = listener.swipeContinue(direction(dx, dy), Math.abs(dx), Math.abs(dy));
        }
        if (follow && topView != null) {
            topView.setTranslationX(dx);
            topView.setTranslationY(dy);
            float width = Math.max(1, getWidth());
            topView.setRotation(MAX_ROTATION * Math.max(-1f, Math.min(1f, dx / width)));
        }
    }

    private void release(float dx, float dy) {
        dragging = false;
        int direction = direction(dx, dy);
        float distance = (float) Math.hypot(dx, dy);
        boolean discard = listener != null && listener.swipeEnd(direction, distance);
        if (discard) {
            flyOff(topView, direction);
        } else {
            settleBack(topView);
        }
    }

    private void settleBack(View card) {
        if (card == null) {
            return;
        }
        card.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(ANIMATION_DURATION).start();
    }

    private void flyOff(final View card, final int direction) {
        animating = true;
        float width = Math.max(getWidth(), card.getWidth());
        float height = Math.max(getHeight(), card.getHeight());
        boolean right = direction == 1 || direction == 3;
        boolean down = direction == 2 || direction == 3;
        card.animate()
                .translationX((right ? 1 : -1) * width * 1.5f)
                .translationY((down ? 1 : -1) * height * 0.5f)
                .rotation((right ? 1 : -1) * MAX_ROTATION)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (card != topView) {
                            return;
                        }
                        currIndex++;
                        loadCards();
                        if (listener != null) {
                            listener.discarded(currIndex, direction);
                        }
                    }
                })
                .start();
    }

    /** 0 up-left, 1 up-right, 2 down-left, 3 down-right. */
    private static int direction(float dx, float dy) {
        boolean right = dx > 0;
        boolean down = dy > 0;
        return (down ? 2 : 0) + (right ? 1 : 0);
    }
}
