package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The view that hosts autofillable content; autofill events name it with a virtual id for each
 * part of that content.
 */
public abstract class AutofillHostView extends View {
    public AutofillHostView(Context context) {
        super(context);
    }
}
