/*
 * Turns text with '*'-marked ranges into bold-italic spans. The constructor deletes the markers
 * from a working copy and records each pair's start and end in the shortened text, and
 * getSpannedText then styles every recorded range. An opening marker with no partner is removed
 * but gets no span.
 */
package com.syritec.syritec.view.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

public class SpanParser
{
    private StringBuilder termsContent;
    private List<SpanMarkIndex> indices = new ArrayList<>();

    public SpanParser(String content)
    {
        // parse edits termsContent in place, so the stored text and the recorded indices refer to
        // the same marker-free string.
        this.termsContent = new StringBuilder(content);
        parse(this.termsContent);
    }

    // Removes the '*' markers and records the range between each pair of them
    private void parse(StringBuilder contentBuilder)
    {
        int markerFirstIndex = contentBuilder.indexOf("*");
        if (markerFirstIndex != -1)
        {
            SpanMarkIndex spanMarkIndex = new SpanMarkIndex();
            spanMarkIndex.setStartIndex(markerFirstIndex);
            contentBuilder.deleteCharAt(markerFirstIndex);
            // Positions are taken after earlier deletions. Example: "a*bc*d" first loses the
            // marker at 1, then the one now at 3, leaving "abcd" with a range from 1 to 3.
            while (true)
            {
                if (contentBuilder.indexOf("*", markerFirstIndex) != -1)
                {
                    spanMarkIndex.setEndIndex(contentBuilder.indexOf("*", markerFirstIndex));
                    contentBuilder.deleteCharAt(contentBuilder.indexOf("*", markerFirstIndex));
                    if (spanMarkIndex.isComplete())
                    {
                        indices.add(spanMarkIndex);
                        spanMarkIndex = new SpanMarkIndex();
                        // Searching from the last end index is enough because every earlier marker
                        // is already gone; if no marker is found, the fresh, incomplete
                        // SpanMarkIndex is dropped when the next pass breaks.
                        if (contentBuilder.indexOf("*", indices.get(indices.size() - 1).getEndIndex()) != -1)
                        {
                            markerFirstIndex = contentBuilder.indexOf("*", indices.get(indices.size() - 1).getEndIndex());
                            spanMarkIndex.setStartIndex(markerFirstIndex);
                            contentBuilder.deleteCharAt(markerFirstIndex);
                        }
                    }
                }
                else
                {
                    break;
                }
            }
        }
    }

    public SpannableString getSpannedText()
    {
        SpannableString spannedText = new SpannableString(termsContent.toString());
        if (indices.size() > 0)
        {
            for (SpanMarkIndex index : indices)
            {
                // The end is exclusive, so "bc" in the example is covered exactly; an empty pair
                // "**" gives a zero-length span.
                spannedText.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), index.getStartIndex(), index.getEndIndex(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        return spannedText;
    }

    public final class SpanMarkIndex
    {
        private int startIndex = -1;
        private int endIndex = -1;

        public int getStartIndex()
        {
            return startIndex;
        }

        public void setStartIndex(int startIndex)
        {
            this.startIndex = startIndex;
        }

        public int getEndIndex()
        {
            return endIndex;
        }

        public void setEndIndex(int endIndex)
        {
            this.endIndex = endIndex;
        }

        public boolean isComplete()
        {
            return startIndex != -1 && endIndex != -1;
        }
    }
}
