package com.melnenia.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines folded when it is longer than that, and all of it once
 * unfolded. After each new text (once laid out) and each toggle the listener hears whether the
 * text is now folded, unfolded, or short enough to need no folding.
 */
public class ExpandTextView extends AppCompatTextView {

    /** Lines shown while folded. */
    private static final int FOLDED_LINES = 3;

    /**
     * folded is what toggle flips. foldable tells whether the text is longer than FOLDED_LINES.
     * measuring is true from setFoldedText until the next layout counts the lines.
     */
    private boolean folded;
    private boolean foldable;
    private boolean measuring;
    private OnFoldingListener onFoldingListener;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the text folded; whether it needs folding is known once it is laid out. */
    public void setFoldedText(String text) {
        // folded starts true, so the first toggle of a long text unfolds it. foldable stays false
        // until the posted check runs, and a toggle before that does nothing.
        folded = true;
        foldable = false;
        measuring = true;
        // The text is laid out at full height first so that getLineCount gives the real number of
        // lines.
        setMaxLines(Integer.MAX_VALUE);
        setText(text);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the first layout after setFoldedText counts lines; later layouts change nothing.
        if (!measuring || getLayout() == null) {
            return;
        }
        measuring = false;
        // The lines are counted at full length; folding changes the layout, so it waits for the
        // next turn of the loop.
        final boolean longText = getLineCount() > FOLDED_LINES;
        post(new Runnable() {
            @Override
            public void run() {
                foldable = longText;
                if (foldable) {
                    setMaxLines(FOLDED_LINES);
                }
                report();
            }
        });
    }

    /** Unfolds a folded text and folds an unfolded one; a short text stays as it is. */
    public void toggle() {
        if (!foldable) {
            return;
        }
        folded = !folded;
        // With a 5-line text, folding shows 3 lines and unfolding shows all 5.
        setMaxLines(folded ? FOLDED_LINES : Integer.MAX_VALUE);
        report();
    }

    public void setOnFoldingListener(OnFoldingListener onFoldingListener) {
        this.onFoldingListener = onFoldingListener;
    }

    private void report() {
        if (onFoldingListener == null) {
            return;
        }
        // A short text reports onNoFolding, whatever folded says.
        if (!foldable) {
            onFoldingListener.onNoFolding();
        } else if (folded) {
            onFoldingListener.onFold();
        } else {
            onFoldingListener.onUnfold();
        }
    }

    public interface OnFoldingListener {
        void onFold();

        void onUnfold();

        void onNoFolding();
    }
}
