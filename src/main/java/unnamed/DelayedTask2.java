package unnamed;

/**
 * The timed steps of a playlist transition, posted on PlaylistBackTransition.mainHandler. id is
 * the transition's id (null only for kind 3); kind picks the step:
 * 2: 900 ms after begin, the cover shows its title pill when it has one;
 * 3: the module is gone (bridge lost): what is still live is finished;
 * 4: 810 ms after begin, a transition that has not covered the screen yet ends as "timeout";
 * 5: 10 s after begin, the state's own timeout is reported (see TransitionState.TIMEOUT_MS).
 */
public final class DelayedTask2 implements Runnable {
    public final String id;
    public final int kind;

    public DelayedTask2(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String id = this.id;
        switch (this.kind) {
            case 2: {
                if (!ObjectEquality.areEqual(PlaylistBackTransition.activeId, id)) {
                    return;
                }
                TransitionView view = PlaylistBackTransition.transitionView.get();
                if (view != null && !view.released && view.title.length() > 0 && !view.showTitle) {
                    view.showTitle = true;
                    view.invalidate();
                }
                return;
            }
            case 3: {
                PlaylistBackTransition.flushTimeouts();
                if (id != null) {
                    PlaylistBackTransition.finishTransition(id, false);
                }
                return;
            }
            case 4: {
                TransitionState state = PlaylistBackTransition.transitionState;
                boolean uncovered;
                synchronized (state) {
                    state.advanceClock(state.clock.invoke());
                    PendingEntry pending = state.pending;
                    uncovered = pending != null && pending.id.equals(id) && pending.phase.equals("expanding");
                }
                if (uncovered && state.abort(id, "timeout")) {
                    PlaylistBackTransition.finishTransition(id, false);
                    PlaylistBackTransition.sendEvent(id, "timeout");
                }
                return;
            }
            case 5:
                PlaylistBackTransition.flushTimeouts();
                return;
            default:
                throw new IllegalStateException("Unknown transition step " + this.kind);
        }
    }
}
