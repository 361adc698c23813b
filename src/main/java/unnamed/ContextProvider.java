/*
 * Each get builds a new AlertDialog.Builder on the context supplied by the wrapped ContextHolder3.
 * It passes theme 0, so the dialog takes its theme from that context.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public final class ContextProvider implements InstanceProvider {
    public final ValueProvider3 source;

    public ContextProvider(ContextHolder3 contextHolder3) {
        this.source = contextHolder3;
    }

    @Override
    public final Object get() {
        Context context = ((ContextHolder3) this.source).getContext();
        return new AlertDialog.Builder(context, 0);
    }
}
