package unnamed;

import com.norverix.seeclap.cast.CastModule;

/** The cast module as the DLNA side reports to it; the DLNA callbacks read the module from here. */
public final class DlnaEventEmitter {
    public final CastModule module;

    public DlnaEventEmitter(CastModule module) {
        this.module = module;
    }
}
