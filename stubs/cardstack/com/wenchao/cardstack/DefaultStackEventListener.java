// Small working replacement of the swipeable card stack library (com.wenchao.cardstack), written from
// the app's calls: the stock CardStack listener. A released card is discarded once it was dragged
// further than the discard distance; the card follows the finger while dragged; discards and taps are
// left to subclasses.
package com.wenchao.cardstack;

public class DefaultStackEventListener implements CardStack.CardEventListener {

    private final float discardDistance;

    public DefaultStackEventListener(int discardDistance) {
        this.discardDistance = discardDistance;
    }

    @Override
    public boolean swipeEnd(int direction, float distance) {
        return distance > discardDistance;
    }

    @Override
    public boolean swipeStart(int direction, float distance) {
        return true;
    }

    @Override
    public boolean swipeContinue(int direction, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public void discarded(int index, int direction) {
        // Nothing to do by default; subclasses react to discarded cards.
    }

    @Override
    public void topCardTapped() {
        // Nothing to do by default; subclasses react to taps.
    }
}
