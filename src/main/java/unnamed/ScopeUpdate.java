package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The restart scope of one restart group: block composes the group again, taking the composer and
 * the change flags.
 */
public final class ScopeUpdate {
    public Function2 block;
}
