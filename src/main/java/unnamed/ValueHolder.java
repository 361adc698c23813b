package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The user's pending writes in the order they were made, the visible ones layered into snapshot,
 * and the id of the last write. kind says which merged holder it is.
 */
public final class ValueHolder {
    public final int kind;
    public final boolean flag;
    public Object snapshot;
    public ArrayList writes = new ArrayList();
    public long lastWriteId;

    public ValueHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** Adds a write; ids must grow from one write to the next. */
    public void addWrite(TreePath path, ValueState value, long id, boolean visible) {
        Assertions.check("Stacking an older write on top of newer ones", id > this.lastWriteId);
        this.writes.add(new UserWrite(id, path, value, visible));
        this.lastWriteId = id;
        this.snapshot = computeCache(TreePath.EMPTY, EmptyNodes.EMPTY, null, false);
    }

    public UserWrite findWrite(long id) {
        for (Object write : this.writes) {
            if (((UserWrite) write).id == id) {
                return (UserWrite) write;
            }
        }
        return null;
    }

    /** Removes the write with the id and returns it, or null when there is none. */
    public UserWrite removeWrite(long id) {
        Iterator iterator = this.writes.iterator();
        while (iterator.hasNext()) {
            UserWrite write = (UserWrite) iterator.next();
            if (write.id == id) {
                iterator.remove();
                this.snapshot = computeCache(TreePath.EMPTY, EmptyNodes.EMPTY, null, false);
                return write;
            }
        }
        return null;
    }

    /**
     * The data at path as the server's data there (empty when unknown) with the pending writes laid
     * over it in order, leaving out the ids in writeIdsToExclude and, unless includeHiddenWrites,
     * the writes that are not visible.
     */
    public ValueState computeCache(TreePath path, ValueState serverCache, ArrayList writeIdsToExclude, boolean includeHiddenWrites) {
        ValueState result = serverCache != null ? serverCache : EmptyNodes.EMPTY;
        for (Object item : this.writes) {
            UserWrite write = (UserWrite) item;
            if (writeIdsToExclude != null && writeIdsToExclude.contains(Long.valueOf(write.id))) {
                continue;
            }
            if (!write.visible && !includeHiddenWrites) {
                continue;
            }
            if (write.path.contains(path)) {
                result = write.value.childAt(TreePath.relative(write.path, path).key);
            } else if (path.contains(write.path)) {
                result = result.withValue(TreePath.relative(path, write.path).key, write.value);
            }
        }
        return result;
    }
}
