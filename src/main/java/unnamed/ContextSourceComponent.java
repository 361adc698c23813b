package unnamed;

import android.content.Context;

/** An ads component bound to a Context and a context source. */
public final class ContextSourceComponent {
    public final Context context;
    public final ContextSource source;

    public ContextSourceComponent(Context context, ContextSource source) {
        this.context = context;
        this.source = source;
    }
}
