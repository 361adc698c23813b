package unnamed;

import android.content.Context;

/** The application context that Phenotype flag code reads its assets through. */
public final class PhenotypeContext {
    public final Context context;

    public PhenotypeContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
