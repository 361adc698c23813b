package unnamed;

import java.util.ArrayList;

/**
 * One transition of a seekable set: its duration, the transition it was cloned from (whose
 * listeners hear the end of a seek) and its listeners. setPlayTime moves it to a play time and
 * reports START and END when the time crosses its bounds.
 */
public class TransitionNode {
    public interface Listener {
        void onTransition(TransitionNode node, TransitionEvent event, boolean reverse);
    }

    public long totalDuration;
    public TransitionNode cloneParent;
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public void notifyListeners(TransitionNode node, TransitionEvent event, boolean reverse) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onTransition(node, event, reverse);
        }
    }

    public void setPlayTime(long playTime, long lastPlayTime) {
        boolean reverse = playTime < lastPlayTime;
        if ((lastPlayTime < 0 && playTime >= 0) || (lastPlayTime > totalDuration && playTime <= totalDuration)) {
            notifyListeners(this, TransitionEvent.START, reverse);
        }
        if ((playTime > totalDuration && lastPlayTime <= totalDuration) || (playTime < 0 && lastPlayTime >= 0)) {
            notifyListeners(this, TransitionEvent.END, reverse);
        }
    }
}
