/*
 * Dialog click listener that settles a WebView JsResult: action 0 cancels it and any other action
 * confirms it.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final JsResult result;

    public JsResultClickListener(JsResult result, int action) {
        this.action = action;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored; only the action fixed at construction decides the
        // outcome.
        switch(this.action) {
            case 0:
                this.result.cancel();
                break;
            default:
                this.result.confirm();
        }

    }
}
