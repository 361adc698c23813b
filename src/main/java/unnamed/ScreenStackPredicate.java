/*
 * Function1 that applies one of several predicates chosen by mode. Each predicate reads
 * owner.element at call time, so later changes to the shared reference are seen.
 */
package unnamed;

import com.norverix.seeclap.videodownloader.SeeClapStorageModule;
import com.swmansion.rnscreens.ScreenFragmentWrapper;
import com.swmansion.rnscreens.ScreenStackFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ScreenStackPredicate implements Function1 {
    public final int mode;
    public final Ref.ObjectRef owner;

    public ScreenStackPredicate(int mode, Ref.ObjectRef errHolder) {
        this.mode = mode;
        this.owner = errHolder;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0: {
                // Mode 0 accepts translucent stack fragments other than the referenced one,
                // compared by reference.
                ScreenStackFragment fragment = (ScreenStackFragment) p1;
                return fragment != owner.element && fragment.isTranslucent();
            }
            case 1: {
                // Modes 1 and 2 run the same test: any wrapper not identical to the referenced one
                // passes.
                ScreenFragmentWrapper entry = (ScreenFragmentWrapper) p1;
                return entry != owner.element;
            }
            case 2: {
                ScreenFragmentWrapper entry = (ScreenFragmentWrapper) p1;
                return entry != owner.element;
            }
            default:
                // Any other mode casts the argument to SampleSpec and defers to the storage
                // module's filterEntry, passing it the reference holder.
                return SeeClapStorageModule.filterEntry(owner, (SampleSpec) p1);
        }
    }

}
