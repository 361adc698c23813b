package unnamed;

import com.norverix.seeclap.videodownloader.SeeClapStorageModule;
import com.swmansion.rnscreens.ScreenStackFragment;

import kotlin.jvm.functions.Function1;

public final class ScreenStackPredicate implements Function1 {
    public final int mode;
    public final ErrorHolder owner;

    public ScreenStackPredicate(int mode, ErrorHolder errHolder) {
        this.mode = mode;
        this.owner = errHolder;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0: {
                ScreenStackFragment fragment = (ScreenStackFragment) p1;
                return fragment != owner.current && fragment.a();
            }
            case 1: {
                ScreenEntry entry = (ScreenEntry) p1;
                return entry != owner.current;
            }
            case 2: {
                ScreenEntry entry = (ScreenEntry) p1;
                return entry != owner.current;
            }
            default:
                return SeeClapStorageModule.filterEntry(owner, (SampleSpec) p1);
        }
    }

}
