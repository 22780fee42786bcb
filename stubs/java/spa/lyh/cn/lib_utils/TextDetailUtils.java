/*
 * Stand-in for the maker's lib_utils TextDetailUtils (not published): an input filter that keeps
 * spaces out of an EditText, how many characters of a text fit in some lines, and the soft
 * keyboard for an EditText.
 */
package spa.lyh.cn.lib_utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Arrays;

public class TextDetailUtils {

    /** Adds a filter that drops every whitespace character typed or pasted; other filters stay. */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter noSpace = (source, start, end, dest, dstart, dend) -> {
            String typed = source.subSequence(start, end).toString();
            String kept = typed.replaceAll("\\s", "");
            return kept.length() == typed.length() ? null : kept;
        };
        InputFilter[] filters = editText.getFilters();
        InputFilter[] all = Arrays.copyOf(filters, filters.length + 1);
        all[filters.length] = noSpace;
        editText.setFilters(all);
    }

    /** The number of characters of text that fit in maxLines lines of maxWidth pixels. */
    public static int getLineMaxNumber(String text, TextPaint paint, int maxWidth, int maxLines) {
        if (text == null || text.isEmpty() || maxWidth <= 0 || maxLines <= 0) {
            return 0;
        }
        // The plain constructor works on every API level the app supports (the builder needs 23).
        @SuppressWarnings("deprecation")
        StaticLayout layout = new StaticLayout(text, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        return layout.getLineEnd(Math.min(maxLines, layout.getLineCount()) - 1);
    }

    /** Shows the soft keyboard for the field; safe to call from any thread. */
    public static void openKeybord(EditText editText) {
        editText.post(() -> {
            editText.requestFocus();
            keyboard(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public static void closeKeybord(EditText editText) {
        keyboard(editText).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private static InputMethodManager keyboard(EditText editText) {
        return (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
