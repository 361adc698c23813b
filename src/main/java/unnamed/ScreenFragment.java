package unnamed;

/** A fragment that hosts one screen; its emitter sends the screen's events to JS. */
public interface ScreenFragment {
    Emitter getEventEmitter$react_native_screens_release();
}
