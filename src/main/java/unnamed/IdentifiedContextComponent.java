package unnamed;

import android.content.Context;

/** An ads component bound to a Context and to the identifier of the request it serves. */
public final class IdentifiedContextComponent {
    public final Context context;
    public final String identifier;

    public IdentifiedContextComponent(Context context, String identifier) {
        this.context = context;
        this.identifier = identifier;
    }
}
