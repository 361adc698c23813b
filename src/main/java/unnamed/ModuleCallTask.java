/*
 * Holds a mode and two arguments so that a module call can run later through invoke. Kind 0 runs a
 * shape move and kind 1 queues one. Any other kind creates a pinned discovery route from two
 * strings, and the string constructor always sets kind 2.
 */
package unnamed;

import com.norverix.seeclap.discovery.SeeClapDiscoveryModule;
import com.norverix.seeclap.motion.ShapeMorphModule;

/**
 * Deferred call into a module; {@code kind} selects which call {@link #invoke()} performs.
 */
public final class ModuleCallTask implements ClockSupplier {
    public final int kind;
    public final int mode;
    public final Object first;
    public final Object second;

    public ModuleCallTask(String first, String second, int mode) {
        kind = 2;
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        int mode = this.mode;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return ShapeMorphModule.runMove(mode, (MorphParams) first, (ShapeTarget) second);
            case 1:
                return ShapeMorphModule.queueMove(mode, (MorphParams) first, (ShapeTarget) second);
            // Every kind other than 0 or 1 lands here, so first and second must be strings or the
            // casts throw ClassCastException.
            default:
                return SeeClapDiscoveryModule.createPinnedRoute(mode, (String) first, (String) second);
        }
    }

    public ModuleCallTask(int mode, MorphParams morphParams, ShapeTarget shapeTarget, int kind) {
        this.kind = kind;
        this.mode = mode;
        first = morphParams;
        second = shapeTarget;
    }
}
