package unnamed;

import android.os.SystemClock;

import androidx.collection.MutableIntObjectMap;
import androidx.collection.MutableIntSet;

import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * Diffs a host's semantics tree against the previous snapshot and queues appear, disappear and
 * text change events for content capture, then wakes the sender through eventChannel.
 */
public final class ContentCaptureTracker {
    public final ComposeHostView owner;
    public boolean enabled;
    public boolean checkScheduled;
    public long eventTime;
    public MutableIntSet previousIds = new MutableIntSet();
    public SemanticsNode previousRoot;
    public final HashMap<Integer, String> previousTexts = new HashMap<>();
    public final ArrayList<CaptureEvent> pendingEvents = new ArrayList<>();
    public final SignalChannel eventChannel = new SignalChannel();

    public ContentCaptureTracker(ComposeHostView owner) {
        this.owner = owner;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The nodes of the current tree by id. */
    public MutableIntObjectMap<SemanticsNode> currentNodes() {
        this.eventTime = SystemClock.uptimeMillis();
        MutableIntObjectMap<SemanticsNode> nodes = new MutableIntObjectMap<>();
        ArrayDeque<SemanticsNode> queue = new ArrayDeque<>();
        queue.add(owner.getSemanticsOwner().getRootNode());
        while (!queue.isEmpty()) {
            SemanticsNode node = queue.poll();
            nodes.set(node.id, node);
            queue.addAll(node.children);
        }
        return nodes;
    }

    /** Queues an appear event for every node under root that the previous snapshot lacked. */
    public void sendAppearEvents(SemanticsNode root, SemanticsNode previous) {
        ArrayDeque<SemanticsNode> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            SemanticsNode node = queue.poll();
            if (previous == null || !previousIds.contains(node.id)) {
                pendingEvents.add(new CaptureEvent(node.id, eventTime, CaptureEventType.VIEW_APPEAR, node));
                eventChannel.trySend(UnitValue.INSTANCE);
            }
            queue.addAll(node.children);
        }
    }

    /** Queues a text change event for every kept node whose text differs from the snapshot. */
    public void sendChangeEvents(MutableIntObjectMap<SemanticsNode> nodes) {
        nodes.forEach((id, node) -> {
            if (previousIds.contains(id) && !java.util.Objects.equals(previousTexts.get(id), node.text)) {
                pendingEvents.add(new CaptureEvent(id, eventTime, CaptureEventType.VIEW_TEXT_CHANGED, node));
                eventChannel.trySend(UnitValue.INSTANCE);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Records the current tree as the snapshot the next pass diffs against. */
    public void updateSnapshot() {
        MutableIntObjectMap<SemanticsNode> nodes = currentNodes();
        MutableIntSet ids = new MutableIntSet();
        previousTexts.clear();
        nodes.forEach((id, node) -> {
            ids.add(id);
            previousTexts.put(id, node.text);
            return kotlin.Unit.INSTANCE;
        });
        previousIds = ids;
        previousRoot = owner.getSemanticsOwner().getRootNode();
    }
}
