package unnamed;

import android.content.Context;
import android.widget.TextView;

/** A text view whose long press sends a command event to JS. */
public class CommandTextView extends TextView {
    public CommandTextView(Context context) {
        super(context);
    }
}
