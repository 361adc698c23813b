package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Composes content into groups of slots. Each group has a key, its slots in the order they were
 * read and its child groups in the order they were started; composing again walks the same groups
 * and finds the values stored last time. A group whose key no longer matches at its place is
 * replaced, and slots or groups that a pass no longer reaches leave the composition, which
 * disposes the effect results they held.
 */
public final class UiComposer {
    private static final class Group {
        final Object key;
        final int id;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        int slotIndex;
        int childIndex;
        boolean inserted = true;

        Group(Object key, int id) {
            this.key = key;
            this.id = id;
        }
    }

    private final ArrayList<Group> stack = new ArrayList<>();
    private final ArrayList<ScopeUpdate> scopes = new ArrayList<>();
    private final ArrayList<ProvidedEntry[]> provided = new ArrayList<>();
    private int nextId;

    public final SlotCursor reader = new SlotCursor();
    /** Set while a group is composed again for different content; reusingGroup is its id. */
    public boolean reusing;
    public int reusingGroup = -1;

    public UiComposer() {
        Group root = new Group(null, nextId++);
        stack.add(root);
        reader.parent = root.id;
    }

    private Group current() {
        return stack.get(stack.size() - 1);
    }

    private void startGroup(Object key) {
        Group parent = current();
        Group group = null;
        if (parent.childIndex < parent.children.size()) {
            Group existing = parent.children.get(parent.childIndex);
            if (Objects.equals(existing.key, key)) {
                group = existing;
            } else {
                parent.children.remove(parent.childIndex);
                leave(existing);
            }
        }
        if (group == null) {
            group = new Group(key, nextId++);
            parent.children.add(parent.childIndex, group);
        }
        parent.childIndex++;
        group.slotIndex = 0;
        group.childIndex = 0;
        stack.add(group);
        reader.parent = group.id;
    }

    private void endGroup() {
        Group group = stack.remove(stack.size() - 1);
        while (group.slots.size() > group.slotIndex) {
            forget(group.slots.remove(group.slots.size() - 1));
        }
        while (group.children.size() > group.childIndex) {
            leave(group.children.remove(group.children.size() - 1));
        }
        group.inserted = false;
        reader.parent = current().id;
    }

    private static void leave(Group group) {
        for (Object slot : group.slots) {
            forget(slot);
        }
        for (Group child : group.children) {
            leave(child);
        }
    }

    private static void forget(Object slot) {
        if (slot instanceof EffectResult) {
            ((EffectResult) slot).dispose();
        }
    }

    public void startRestartGroup(int key) {
        startGroup(key);
        scopes.add(new ScopeUpdate());
    }

    /** Ends the restart group begun last and returns its restart scope. */
    public ScopeUpdate endRestartGroup() {
        endGroup();
        return scopes.remove(scopes.size() - 1);
    }

    public void startReplaceGroup(Object key) {
        startGroup(key);
    }

    public void end(boolean isNode) {
        endGroup();
    }

    /** Keeps the rest of the current group as it is, without composing it. */
    public void skipToGroupEnd() {
        Group group = current();
        group.slotIndex = group.slots.size();
        group.childIndex = group.children.size();
    }

    /**
     * Whether the current group's content has to run: it does when its inputs changed, when it is
     * forced (forced is not 0) and when the group is new.
     */
    public boolean shouldExecute(int forced, boolean parametersChanged) {
        return parametersChanged || forced != 0 || current().inserted;
    }

    /** Stores value in the next slot; true when it differs from the value stored there last time. */
    public boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous == ComposerSentinels.EMPTY || !Objects.equals(previous, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    /** The value of the next slot, or {@link ComposerSentinels#EMPTY} when it holds nothing. */
    public Object rememberedValue() {
        Group group = current();
        if (group.slotIndex == group.slots.size()) {
            group.slots.add(ComposerSentinels.EMPTY);
        }
        return group.slots.get(group.slotIndex++);
    }

    /** Replaces the value of the slot read last. */
    public void updateRememberedValue(Object value) {
        Group group = current();
        group.slots.set(group.slotIndex - 1, value);
    }

    public void startProviders(ProvidedEntry[] values) {
        provided.add(values);
    }

    public void endProviders() {
        provided.remove(provided.size() - 1);
    }

    /** The innermost value provided for local, or its default value. */
    public Object providedValue(ProvidableLocal local) {
        for (int i = provided.size() - 1; i >= 0; i--) {
            for (ProvidedEntry entry : provided.get(i)) {
                if (entry.local == local) {
                    return entry.value;
                }
            }
        }
        return local.defaultValue;
    }
}
