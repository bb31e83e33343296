/*
 * A numeric KeyboardView that acts as its own key listener. Each key press is applied to whichever
 * EditText holds focus in the view's window, where it deletes, inserts or ends input. Press,
 * release, text and swipe events are ignored.
 */
package com.melnenia.box.ui.view;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.melnenia.box.R;

/**
 * 数字键盘（xml/keyboard_number_password）：按键输入到当前获得焦点的输入框
 */
public class PasswordKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {

    public PasswordKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The key layout comes from the keyboard XML resource and key previews are off;
        // registering itself as listener sends every key to onKey below.
        setKeyboard(new Keyboard(context, R.xml.keyboard_number_password));
        setPreviewEnabled(false);
        setOnKeyboardActionListener(this);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Focus is looked up from the root view, so the target field can sit anywhere in the same
        // window; with no focused EditText the key is dropped.
        View focus = getRootView().findFocus();
        if (!(focus instanceof EditText)) {
            return;
        }
        EditText editText = (EditText) focus;
        Editable text = editText.getText();
        // Edits happen at the selection start. Delete removes the character before the cursor
        // (cursor at 3 removes index 2) and does nothing at 0. Done clears focus. Any other code
        // is inserted as its char, e.g. code 55 inserts "7".
        int start = editText.getSelectionStart();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start > 0) {
                text.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            editText.clearFocus();
        } else {
            text.insert(start, Character.toString((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
