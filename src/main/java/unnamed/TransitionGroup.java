package unnamed;

import java.util.ArrayList;

/**
 * A set of transitions played together; setting its play time sets every child's, and
 * pendingItems holds the values captured for a run that has not ended yet.
 */
public class TransitionGroup extends TransitionNode {
    public final ArrayList<TransitionNode> children = new ArrayList<>();
    public final ArrayList<Object> pendingItems = new ArrayList<>();

    public TransitionNode getChild(int index) {
        return children.get(index);
    }

    @Override
    public void setPlayTime(long playTime, long lastPlayTime) {
        super.setPlayTime(playTime, lastPlayTime);
        for (TransitionNode child : children) {
            child.setPlayTime(playTime, lastPlayTime);
        }
    }
}
