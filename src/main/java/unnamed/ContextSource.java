package unnamed;

import android.content.Context;

/** Gives the Context that its context provider holds; getValue gives the same Context. */
public final class ContextSource implements ValueProvider3 {
    public final ValueProvider3 contextProvider;

    public ContextSource(ValueProvider3 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public Context context() {
        return (Context) this.contextProvider.getValue();
    }

    @Override
    public Object getValue() {
        return context();
    }
}
