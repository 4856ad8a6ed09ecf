/*
 * An EditText that edits the options it hands to the soft keyboard, so the keyboard's enter key
 * becomes a search key. The change is made on each new input connection, after the parent has
 * filled in the options from the view's attributes.
 */
package com.lenovo.serviceit.support.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * EditText whose input method action is forced to search.
 */
public class SearchEditText extends MaterialEditText {

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The parent call fills outAttrs from the view's attributes, so the edits below override
        // those values, and the same connection is returned.
        InputConnection conn = super.onCreateInputConnection(outAttrs);
        // This is a bitwise test, so it matches any action that shares a bit with the search
        // constant. The whole action field is then replaced with search. The no-enter-action flag
        // is then cleared, because it would suppress the action key.
        if ((outAttrs.imeOptions & EditorInfo.IME_ACTION_SEARCH) != 0) {
            // clear the existing action
            outAttrs.imeOptions &= ~EditorInfo.IME_MASK_ACTION;
            // set the search action
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_SEARCH;
        }
        // remove the no-enter-action flag
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0)
            outAttrs.imeOptions ^= EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return conn;
    }

}
