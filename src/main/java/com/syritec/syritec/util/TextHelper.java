/*
 * Builds styled, clickable text for TextViews: hashtag runs and user mentions get colored spans
 * whose taps go to the listener interfaces at the end of the class, and long text is collapsed to
 * a few lines with a tappable label that expands or collapses it again. On the mention path, names
 * are inserted into raw content by getTextWithMentions, and the stored mention offsets are then
 * shifted to match that expanded text before tag spans go on the same builder. The expand/collapse
 * path keeps the full text in the view's tag, waits for a layout pass to learn the line count, and
 * calls itself again from the label's click handler. TouchTextView maps touches on such a view to
 * the span under the finger.
 */
package com.syritec.syritec.util;

import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.mention.Mention;
import com.syritec.syritec.model.dto.mention.MentionableContent;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHelper {

    /**
     * Wraps the plain string in a new builder and adds only tag spans; the tag offsets are found
     * in that same string, so they line up.
     */
    public static SpannableStringBuilder getSpannableStringWithTags(final String string, OnTagClickListener onTagClickListener) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
        return getSpannableStringWithTags(spannableString, string, onTagClickListener);
    }

    /**
     * Mention spans are added first, then tag spans on the same builder, with tag offsets searched
     * in `string`, so `string` must be the text the mention offsets were shifted for.
     */
    public static SpannableStringBuilder getSpannableStringWithMentionsAndTags(final String string, MentionableContent mentionableContent,
                                                                               final OnMentionClickListener onMentionClickListener, final OnTagClickListener onTagClickListener) {
        SpannableStringBuilder spannableString = getSpannableStringsWithMentions(string,
                mentionableContent, onMentionClickListener);
        return getSpannableStringWithTags(spannableString, string, onTagClickListener);
    }


    private static SpannableStringBuilder getSpannableStringWithTags(SpannableStringBuilder spannableString, final String string, final OnTagClickListener onTagClickListener) {
        // A match needs the start of input or one whitespace character, then a run of the
        // bracketed marker characters, then letters, digits, '-' or '_'. The leading whitespace is
        // part of the match: in "hi #tag" the match is " #tag" at 2..7.
        Pattern spannablePattern = Pattern.compile("(?:\\s|\\A)[##]+([A-Za-z0-9-_]+)");
        Matcher matcher = spannablePattern.matcher(string);


        while (matcher.find()) {
            // The listener gets the whole match, so a tag that is not at the start arrives with
            // its leading whitespace and marker, e.g. " #tag".
            final String match = matcher.group();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff0978e1"));

            ClickableSpan clickSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A WorkSansTextView that reports ignoreSpannableClick drops the tap;
                    // otherwise preventNextClick is called on it before the listener runs.
                    if (widget instanceof WorkSansTextView && ((WorkSansTextView) widget).ignoreSpannableClick()) {
                        return;
                    } else if (widget instanceof WorkSansTextView) {
                        ((WorkSansTextView) widget).preventNextClick();
                    }

                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClicked(match);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the link color set by super but removes its underline.
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickSpan1, matcher.start(), matcher.end() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The color span covers the whole match, including any leading whitespace.
            spannableString.setSpan(colorSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Rebuilds display text by inserting each mentioned user's full name into the content. Null
     * content gives "", and empty or null text starts from "".
     */
    public static String getTextWithMentions(MentionableContent mentionableContent) {
        if (mentionableContent == null) {
            return "";
        }
        List<Mention> mentions = new ArrayList<>();
        String content = "";
        if (!TextUtils.isEmpty(mentionableContent.getContent())) {
            content = mentionableContent.getContent();
        }
        StringBuilder stringBuilder = new StringBuilder(content);
        if (!mentionableContent.getMentions().isEmpty()) {

            for (Mention mention : mentionableContent.getMentions()) {
                // Each copy is built from the position plus the name's length; the insert loop
                // below reads each copy's getPosition.
                mentions.add(mention.copy(mention.getPosition() + mention.getUser().getFullName().length()));
            }
            // Inserting from the last mention back means, when mentions are listed by ascending
            // position, no insert shifts an offset still to be used. With content "Hi  and ",
            // copies at positions 3 and 8 and names Ann and Bob: Bob goes in at 8, then Ann at 3,
            // giving "Hi Ann and Bob".
            Collections.reverse(mentions);
            for (Mention mention : mentions) {
                stringBuilder.insert(mention.getPosition(), mention.getUser().getFullName());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Adds to each mention's position the name lengths of all mentions before it in the list,
     * which matches text where every earlier name has been inserted as getTextWithMentions does,
     * and spans each name there.
     */
    private static SpannableStringBuilder getSpannableStringsWithMentions(final String string, MentionableContent mentionableContent, final OnMentionClickListener onMentionClickListener) {
        List<Mention> mentions = new ArrayList<>();
        for (Mention mention : mentionableContent.getMentions()) {
            mentions.add(mention.copy(mention.getPosition() + mention.getUser().getFullName().length()));
        }
        Collections.reverse(mentions);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(string);

        if (!mentions.isEmpty()) {
            // This second reversal cancels the first, so the loops below walk the mentions in
            // their original list order.
            Collections.reverse(mentions);
            // For each mention, every later one moves right by its name length and gets an end of
            // new position plus its own name length. Ann (3 chars) at 3 and Bob at 8 leave Bob at
            // 11 with end 14; the first mention's end is never reset here.
            for (int i = 0; i < mentions.size(); i++) {
                Mention m = mentions.get(i);
                for (int j = i + 1; j < mentions.size(); j++) {
                    mentions.get(j).setPosition(mentions.get(j).getPosition() + m.getUser().getFullName().length());
                    mentions.get(j).setEndPosition(mentions.get(j).getPosition() + mentions.get(j).getUser().getFullName().length());
                }
            }
            for (final Mention m : mentions) {
                // Mentions whose end passes the text length get no span, so a string shorter than
                // the mention data can't make setSpan throw.
                if (m.getEndPosition() <= string.length()) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ApplicationState.getContext(), R.color.colorAccent)),
                            m.getPosition(), m.getEndPosition(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (onMentionClickListener != null) {
                                // The click hands over the user of the shifted copy m.
                                onMentionClickListener.onMentionClick(m.getUser());
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    }, m.getPosition(), m.getEndPosition(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }


    /**
     * Shows the text, then once layout is known collapses it to three lines with a "... See More"
     * label when it runs longer; tag spans are applied in every case.
     */
    public static void setExpandableText(TextView textView, String text, OnTagClickListener onTagClickListener) {

        textView.setText(text);
        makeTextViewResizable(textView, 3, "... See More", true, onTagClickListener);
    }

    /**
     * Runs once after the next layout pass and picks one of three renderings: truncate to maxLine
     * lines plus a clickable expandText label, show the full text with the label appended when
     * viewMore is false, or otherwise show the text with tag spans, capped at seven lines. The
     * full text survives truncation in the view's tag, which the label's click handler restores
     * before calling back in.
     */
    public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore, final OnTagClickListener onTagClickListener) {

        // Stores the current text as the full text unless the tag already contains it; when the
        // label's handler restores the tag text and calls back in, the tag is kept as is.
        if (tv.getTag() == null || !((String) tv.getTag()).contains(tv.getText())) {
            tv.setTag(tv.getText().toString());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The listener removes itself first so it acts on this single layout pass;
                // getLineCount and getLayout reflect the laid-out text only after such a pass.
                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // A maxLine of -1 (the expanded " Less" state) never takes the first branch.
                if (maxLine > 0 && tv.getLineCount() > maxLine) {
                    int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                    // Cuts back from the end of line maxLine by the label's length so the label
                    // fits on the last line. With a line end of 120 and "... See More" (12 chars),
                    // 0..108 is kept. A line end shorter than the label keeps only the label.
                    String text = tv.getText().subSequence(0, Math.max(0, lineEndIndex - expandText.length())) + expandText;
                    tv.setText(text);
                    // Tag offsets are found in `text` and applied to a copy of the same plain
                    // text, so they line up.
                    SpannableStringBuilder content = TextHelper.getSpannableStringWithTags(addClickablePartTextViewResizable(new SpannableStringBuilder(text), tv, maxLine, expandText,
                            viewMore, onTagClickListener), text, onTagClickListener);
                    // The touch listener looks up spans in content, the same builder passed to
                    // setText below.
                    tv.setOnTouchListener(new TouchTextView(content));
                    tv.setText(content, TextView.BufferType.SPANNABLE);
                } else if (!viewMore) {
                    // The expanded text is shown whole, followed by the label that collapses it.
                    String text = tv.getText() + expandText;
                    SpannableStringBuilder content = TextHelper.getSpannableStringWithTags(addClickablePartTextViewResizable(new SpannableStringBuilder(text), tv, maxLine, expandText,
                            viewMore, onTagClickListener), text, onTagClickListener);
                    tv.setOnTouchListener(new TouchTextView(content));
                    tv.setText(content, TextView.BufferType.SPANNABLE);
                } else {
                    String text = tv.getText().toString();
                    // Reached when viewMore is true but no cut to maxLine happened; with maxLine 3
                    // the text already fits in three lines, so this seven-line cap only applies
                    // when maxLine is zero or less. Cutting three characters before the end of
                    // line seven and adding "..." keeps the length: a line end of 300 keeps 0..297
                    // plus the dots.
                    if (tv.getLineCount() > 7) {
                        int lineEndIndex = tv.getLayout().getLineEnd(6);
                        text = tv.getText().subSequence(0, lineEndIndex - 3) + "...";
                    }
                    // No label here, so only tag spans are added, found in the possibly shortened
                    // text.
                    SpannableStringBuilder content = TextHelper.getSpannableStringWithTags(text, onTagClickListener);
                    tv.setText(content);
                    tv.setOnTouchListener(new TouchTextView(content));
                }
            }
        });

    }

    /**
     * Copies the spanned text and puts a MySpannable over the first occurrence of the label; text
     * without the label comes back as an unchanged copy.
     */
    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
                                                                            final int maxLine, final String spanableText, final boolean viewMore, final OnTagClickListener onTagClickListener) {
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        if (str.contains(spanableText)) {


            ssb.setSpan(new MySpannable(false) {
                @Override
                public void onClick(View widget) {
                    if (widget instanceof WorkSansTextView && ((WorkSansTextView) widget).ignoreSpannableClick()) {
                        return;
                    } else if (widget instanceof WorkSansTextView) {
                        ((WorkSansTextView) widget).preventNextClick();
                    }
                    // viewMore true means the label is the "See More" one: the full text comes
                    // back from the tag and the view re-renders expanded with a " Less" label,
                    // whose handler takes the else branch.
                    if (viewMore) {
                        // Setting the same layout params requests a new layout, which gives the
                        // listener added by makeTextViewResizable a layout pass to run on.
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        makeTextViewResizable(tv, -1, " Less", false, onTagClickListener);

                    } else {
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        // Collapses again to the three lines and the "See More" label of
                        // setExpandableText.
                        makeTextViewResizable(tv, 3, "... See More", true, onTagClickListener);

                    }
                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);
        }
        return ssb;
    }



    /**
     * Grey clickable span with a chosen underline and an empty click that callers override.
     * updateDrawState does not call super, so the link color is never applied.
     */
    public static class MySpannable extends ClickableSpan {

        private boolean isUnderline = false;

        public MySpannable(boolean isUnderline) {
            this.isUnderline = isUnderline;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(isUnderline);
            ds.setColor(Color.parseColor("#b5b5b5"));
        }

        @Override
        public void onClick(View widget) {

        }
    }

    /**
     * Routes touches on a TextView to the ClickableSpan under the finger, reading spans from the
     * spannable given to the constructor rather than the view's own text, so that spannable must
     * hold the same text the view shows.
     */
    public static class TouchTextView implements View.OnTouchListener {

        Spannable spannable;

        public TouchTextView(Spannable spannable) {
            this.spannable = spannable;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();

            if (!(v instanceof TextView)) {

                return false;

            }
            TextView textView = (TextView) v;

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // View coordinates become layout coordinates: padding is subtracted and scroll
                // added, so a tap at x=50 with 16 px total left padding and no scroll lands at
                // layout x=34.
                x -= textView.getTotalPaddingLeft();
                y -= textView.getTotalPaddingTop();

                x += textView.getScrollX();
                y += textView.getScrollY();

                Layout layout = textView.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Only spans at this one character offset are considered; when several overlap,
                // the first one returned gets the tap.
                ClickableSpan[] link = this.spannable.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {

                    // DOWN highlights the span's range as a selection and UP fires its click;
                    // returning true consumes both, so the view's own touch handling does not run
                    // for them.
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(textView);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(this.spannable, this.spannable.getSpanStart(link[0]), this.spannable.getSpanEnd(link[0]));
                    }


                    return true;
                } else {

                    // A touch away from any span clears the highlight and returns false so the
                    // view handles the event normally.
                    Selection.removeSelection(this.spannable);


                }
            }


            return false;
        }
    }

    /**
     * Receives the matched tag text, which may carry leading whitespace and the marker characters.
     */
    public interface OnTagClickListener {
        void onTagClicked(String tag);
    }

    /**
     * Receives the user of the tapped mention.
     */
    public interface OnMentionClickListener {
        void onMentionClick(User user);
    }
}
