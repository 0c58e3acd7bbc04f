/*
 * Keeps @-mentions as MentionSpan ranges over the text. mentionUser inserts the text and attaches
 * a span, and the TextWatcher then guards each span. beforeTextChanged records a mention hit by a
 * one-character delete, and afterTextChanged removes what is left of it and strips spans whose
 * text no longer equals the text stored when they were made. mIsInserting marks the widget's own
 * edits so they skip both the '@' callback and the delete logic, and mPendingDeleteFrom/To carry
 * the range from before the change to after it.
 */
package com.mirovia.uikit.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The live room's text box with @-mentions. When mentions are enabled, typing '@' tells the
 * OnMentionInputListener (the room then lets the user pick someone); {@link #mentionUser} puts
 * the picked user's name in the text, coloured, and remembers who it stands for. Deleting a
 * character of a mention deletes the whole mention, and editing inside it turns it back into
 * plain text. {@link #getMentionArray()} gives the mentions in text order.
 */
public class MentionEditText extends AppCompatEditText {

    private int mMentionTextColor = Color.BLUE;
    private boolean mEnableAit;
    /**
     * True only around the widget's own insert and delete calls, which run the watcher
     * synchronously inside them.
     */
    private boolean mIsInserting;
    private OnMentionInputListener mOnMentionInputListener;

    /**
     * Start and end of the rest of a mention whose character was just deleted, or -1.
     */
    private int mPendingDeleteFrom = -1;
    /**
     * Exclusive end in the text as it is after the deleted character is gone, that is the old span
     * end minus one.
     */
    private int mPendingDeleteTo = -1;

    public MentionEditText(Context context) {
        super(context);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new MentionTextWatcher());
    }

    public void setEnableAit(boolean enableAit) {
        mEnableAit = enableAit;
    }

    public void setMentionTextColor(int color) {
        mMentionTextColor = color;
    }

    public void setOnMentionInputListener(OnMentionInputListener listener) {
        mOnMentionInputListener = listener;
    }

    /**
     * Puts a mention of the user at the cursor: prefix + name, followed by a space. With an empty
     * prefix, an '@' the user has just typed before the cursor becomes the start of the mention.
     */
    public void mentionUser(String prefix, String userId, String name) {
        Editable editable = getText();
        if (editable == null || TextUtils.isEmpty(name)) {
            return;
        }
        String text = (prefix == null ? "" : prefix) + name;
        int index = getSelectionStart();
        if (index < 0 || index > editable.length()) {
            index = editable.length();
        }
        int from = index;
        // If the user typed '@' and the name arrives without a prefix, the typed '@' joins the
        // span: with "hi @" and the cursor at 4, from is 3 and the span covers "@name".
        if (TextUtils.isEmpty(prefix) && index > 0 && editable.charAt(index - 1) == '@') {
            from = index - 1;
        }
        mIsInserting = true;
        // The watcher runs during this insert, before the span exists, and mIsInserting keeps it
        // from reporting a new '@'.
        editable.insert(index, text + " ");
        mIsInserting = false;
        // End of prefix plus name without the trailing space, e.g. index 3 and text "@abc" gives
        // 7, so the space stays outside the span.
        int to = index + text.length();
        // The stored text is what the span covers now, including any '@' taken from the typed
        // text, and afterTextChanged compares later text against it.
        editable.setSpan(new MentionSpan(mMentionTextColor, userId, name, editable.subSequence(from, to).toString()),
                from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The cursor goes after the trailing space; min keeps it inside the text.
        setSelection(Math.min(to + 1, editable.length()));
    }

    /**
     * The mentions in the text, in text order.
     */
    public ArrayList<Range> getMentionArray() {
        ArrayList<Range> ranges = new ArrayList<>();
        Editable editable = getText();
        if (editable == null) {
            return ranges;
        }
        MentionSpan[] spans = editable.getSpans(0, editable.length(), MentionSpan.class);
        // Sorted by span start so the list follows text order rather than the order in which the
        // spans were added.
        Arrays.sort(spans, Comparator.comparingInt(editable::getSpanStart));
        for (MentionSpan span : spans) {
            ranges.add(new Range(span.id, span.name, editable.getSpanStart(span), editable.getSpanEnd(span)));
        }
        return ranges;
    }

    /**
     * Empties the text box, mentions included.
     */
    public void clear() {
        // The watcher sees a change of many characters here, so the whole-mention delete does not
        // run and the spans go with the text.
        setText("");
    }

    /**
     * Told when the user types '@' while mentions are enabled.
     */
    public interface OnMentionInputListener {
        void onMentionCharacterInput();
    }

    /**
     * One mention: the user it stands for and where it is in the text (from inclusive, to
     * exclusive).
     */
    public static class Range {
        public String id;
        public String name;
        public int from;
        public int to;

        public Range(String id, String name, int from, int to) {
            this.id = id;
            this.name = name;
            this.from = from;
            this.to = to;
        }
    }

    /**
     * Colours a mention and keeps the user it stands for and the text it was made with.
     */
    private static class MentionSpan extends ForegroundColorSpan {
        final String id;
        final String name;
        /**
         * The text the span covered when it was made; any later difference makes afterTextChanged
         * drop the span.
         */
        final String text;

        MentionSpan(int color, String id, String name, String text) {
            super(color);
            this.id = id;
            this.name = name;
            this.text = text;
        }
    }

    private class MentionTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Cleared on every change so a range recorded for an earlier edit is never applied to
            // this one.
            mPendingDeleteFrom = -1;
            // A single character deleted inside a mention: the rest of it goes too.
            if (mIsInserting || count != 1 || after != 0 || !(s instanceof Spanned)) {
                return;
            }
            Spanned spanned = (Spanned) s;
            // getSpans can also return spans that only touch [start, start+1), so the check keeps
            // a span only if the deleted index lies inside it; e.g. span [3,7) with index 5
            // deleted records 3 and 6, and afterwards [3,6) is removed.
            for (MentionSpan span : spanned.getSpans(start, start + 1, MentionSpan.class)) {
                int spanStart = spanned.getSpanStart(span);
                int spanEnd = spanned.getSpanEnd(span);
                if (start >= spanStart && start < spanEnd) {
                    mPendingDeleteFrom = spanStart;
                    mPendingDeleteTo = spanEnd - 1;
                    return;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires only when exactly one character, an '@', is added by the user while mentions
            // are on; a paste of several characters or the widget's own insert does not fire it.
            if (!mIsInserting && mEnableAit && count == 1 && start < s.length() && s.charAt(start) == '@'
                    && mOnMentionInputListener != null) {
                mOnMentionInputListener.onMentionCharacterInput();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mPendingDeleteFrom >= 0) {
                int from = mPendingDeleteFrom;
                // min keeps the end inside the text even if it shrank further than the one deleted
                // character.
                int to = Math.min(mPendingDeleteTo, s.length());
                // Cleared before deleting, because the delete below runs the watcher again.
                mPendingDeleteFrom = -1;
                if (from < to) {
                    // Marked as the widget's own edit so the nested callbacks skip the mention
                    // logic.
                    mIsInserting = true;
                    s.delete(from, to);
                    mIsInserting = false;
                }
            }
            // A mention whose text was changed is plain text from now on.
            for (MentionSpan span : s.getSpans(0, s.length(), MentionSpan.class)) {
                int spanStart = s.getSpanStart(span);
                int spanEnd = s.getSpanEnd(span);
                // A span that has collapsed to nothing is dropped too; typing inside "@abc" to
                // make "@abxc" grows the span, so its text no longer matches and the colour and
                // the mention go.
                if (spanStart < 0 || spanEnd <= spanStart
                        || !TextUtils.equals(s.subSequence(spanStart, spanEnd).toString(), span.text)) {
                    s.removeSpan(span);
                }
            }
        }
    }
}
