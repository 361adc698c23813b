package unnamed;

import com.google.crypto.tink.Parameters;

/**
 * Key parameters as Tink sees them: a() tells whether keys made with them carry an id, which is
 * Tink's hasIdRequirement.
 */
public abstract class cnf extends Parameters {
    public abstract boolean a();

    @Override
    public final boolean hasIdRequirement() {
        return a();
    }
}
