/*
 * Pastes clipboard-style content into a TextView's editable text, acting as a receive-content
 * handler. Content from an input method is handed back untouched. For every other source, each
 * clip item is coerced to text and written at the selection: the first non-null item replaces the
 * selection and later ones are appended after a newline. Null is then returned to mark the content
 * as consumed.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;

public final class ContentReceiveHelper 
{
  public static ContentInfoCompat receiveContent(final View view, final ContentInfoCompat contentInfoCompat) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + contentInfoCompat);
        }
        final ContentInfoCompat data = contentInfoCompat;
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD; returning the payload unchanged
        // leaves it to the default handling.
        if (data.getSource() == 2) {
            return contentInfoCompat;
        }
        final ClipData clip = data.getClip();
        final int flags = data.getFlags();
        final TextView textView = (TextView)view;
        final Editable editable = (Editable)textView.getText();
        final Context context = textView.getContext();
        int i = 0;
        boolean b = false;
        while (i < clip.getItemCount()) {
            final ClipData.Item item = clip.getItemAt(i);
            CharSequence charSequence;
            // Flag 0x1 is FLAG_CONVERT_TO_PLAIN_TEXT, so any spans are dropped by turning the
            // result into a plain String.
            if ((flags & 0x1) != 0x0) {
                charSequence = item.coerceToText(context);
                if (charSequence instanceof Spanned) {
                    charSequence = charSequence.toString();
                }
            }
            else {
                charSequence = item.coerceToStyledText(context);
            }
            if (charSequence != null) {
                if (!b) {
                    final int selectionStart = Selection.getSelectionStart(editable);
                    final int selectionEnd = Selection.getSelectionEnd(editable);
                    // Clamping covers a missing selection reported as -1: start 7 and end 3 give
                    // the range 3..7, while both -1 give 0..0, an insert at the start.
                    final int min = Math.max(0, Math.min(selectionStart, selectionEnd));
                    final int max = Math.max(0, Math.max(selectionStart, selectionEnd));
                    Selection.setSelection(editable, max);
                    editable.replace(min, max, charSequence);
                    b = true;
                }
                else {
                    // Each later item lands at the caret, which the previous insert left after its
                    // own text, so items keep their clip order.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), charSequence);
                }
            }
            ++i;
        }
        return null;
    }
}
