// Small working replacement of the alphabet fast-scroll library com.olafstaf.fastsalphabetscroll, written
// from the app's calls: one letter of RecyclerViewFastScroller's alphabet, the adapter position its
// section starts at, and whether it is the letter of the section now on screen.
package com.olafstaf.fastsalphabetscroll;

public class AlphabetItem {

    public int position;
    public String word;
    public boolean isActive;

    public AlphabetItem(int position, String word, boolean isActive) {
        this.position = position;
        this.word = word;
        this.isActive = isActive;
    }
}
