/*
 * Serves two roles that are selected by kind and share the same fields under different types. Kind
 * 0, from the first constructor, keeps a PathTree of sync entries and a write holder. It runs
 * listen, write, ack and remove work as tasks through the scheduler's runBlocking and collects
 * events by walking the tree. Kind 1, from the second constructor, animates a float from an
 * initial value to a target using a vectorized spec. It computes value, velocity and duration from
 * the start, end and velocity vectors and caches the duration and the final velocity. Each method
 * casts the fields to the types of its own role.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class TargetAnimation implements TimedAnimation {

    /**
     * Fixed at 0 by the first constructor and 1 by the second; toString checks it.
     */
    public final int kind;

    public final Serializable target;

    public final Object initial;
    public final Object startVector;
    public final Object endVector;
    public final Object velocityVector;

    /**
     * Kind 0 stores the logger created for "SyncTree" here. Kind 1 starts with null and fills in
     * the velocity once the animation has finished.
     */
    public Object cachedVelocity;
    public final Object converter;
    public Object state;
    /**
     * For kind 1, a negative value means the duration has not been computed yet. The second
     * constructor sets -1 and durationNanos replaces it.
     */
    public long startTime;

    public TargetAnimation(LogProvider logProvider, WorkScheduler workScheduler, SessionEventListener listener) {
        this.kind = 0;

        this.startTime = 1L;
        this.state = PathTree.EMPTY;
        // The write holder starts with an empty snapshot, no writes and a last write id of -1.
        ValueHolder holder = new ValueHolder(2, false);
        holder.snapshot = EmptyNodes.EMPTY;
        holder.writes = new ArrayList();
        holder.lastWriteId = -1L;

        this.converter = holder;
        this.target = new HashMap();
        this.initial = new HashMap();
        this.startVector = new HashSet();
        this.endVector = listener;
        this.velocityVector = workScheduler;
        this.cachedVelocity = logProvider.create("SyncTree");


    }

    /**
     * Starts at the root: an empty path, no cache, and writes scoped to the root.
     */
    public static ArrayList collectEvents(TargetAnimation animation, Triplet operation) {
        PathTree tree = (PathTree) animation.state;
        ValueHolder holder = (ValueHolder) animation.converter;
        TreePath root = TreePath.EMPTY;
        return animation.collectEventsAlongPath(operation, tree, null, new WriteTreeRef(root, holder));
    }

    /**
     * Applies the operation only at the sync entry for the query path, not at its descendants. An
     * untracked path fails the assertion.
     */
    public static ArrayList collectQueryEvents(TargetAnimation animation, QuerySpec query, Triplet operation) {
        TreePath path = query.path;
        PathTree tree = (PathTree) animation.state;
        SyncEntry syncEntry = (SyncEntry) tree.valueAt(path);
        Assertions.check("Missing sync point for query tag that we're tracking", syncEntry != null);
        ValueHolder holder = (ValueHolder) animation.converter;
        WriteTreeRef writes = new WriteTreeRef(path, holder);
        return syncEntry.applyOperation(operation, writes, null);
    }

    /**
     * Once an entry with a complete view is found, that view stands for the whole subtree and the
     * children are not visited. Otherwise the entry's own views are added and the walk recurses
     * into every child.
     */
    public static void collectAllViews(PathTree tree, ArrayList views) {
        SyncEntry syncEntry = (SyncEntry) tree.value;
        if (syncEntry != null && syncEntry.hasCompleteView()) {
            views.add(syncEntry.completeView());
        } else {
            if (syncEntry != null) {
                views.addAll(syncEntry.views());
            }

            Iterator iterator = tree.children.iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                collectAllViews((PathTree)entry.getValue(), views);
            }

        }
    }

    /**
     * A non-default query that loads all data is replaced by the default query at the same path;
     * any other query is returned unchanged.
     */
    public static QuerySpec normalizeQuery(QuerySpec query) {
        if (query.params.loadsAllData() && !query.isDefault()) {
            return QuerySpec.defaultAt(query.path);
        } else {
            return query;
        }
    }

    /**
     * Asks the spec to check for an infinite animation, then returns false whatever the check
     * finds.
     */
    @Override
    public final boolean isInfinite() {
        VectorizedSpec svc = (VectorizedSpec)this.state;
        svc.checkInfinite();
        return false;
    }

    /**
     * Before the finish time, the velocity is computed fresh for each call. From the finish time
     * on, it is computed once without a time argument, stored in cachedVelocity, and reused.
     */
    @Override
    public final AnimVector velocityAt(long playTimeNanos) {
        boolean finished = this.isFinishedAt(playTimeNanos);
        Object velocity = this.velocityVector;
        Object end = this.endVector;
        Object start = this.startVector;
        if (!finished) {
            VectorizedSpec svc = (VectorizedSpec)this.state;
            AnimVector startValue = (AnimVector)(start);
            AnimVector endValue = (AnimVector)(end);
            AnimVector velocityValue = (AnimVector)(velocity);

            return svc.mergeWithKey(playTimeNanos, startValue, endValue, velocityValue);
        } else {
            AnimVector cached = (AnimVector)this.cachedVelocity;
            if (cached == null) {
                VectorizedSpec svc = (VectorizedSpec)this.state;
                cached = svc.mergeAll((AnimVector)(start), (AnimVector)(end), (AnimVector)(velocity));
                this.cachedVelocity = cached;
            }

            return cached;
        }
    }

    /**
     * Computed on the first call and then kept. Only kind 1 starts negative; kind 0 starts at 1
     * and returns it without asking a spec.
     */
    @Override
    public final long durationNanos() {
        if (this.startTime < 0L) {
            VectorizedSpec svc = (VectorizedSpec)this.state;
            AnimVector start = (AnimVector)this.startVector;
            AnimVector end = (AnimVector)this.endVector;
            AnimVector velocity = (AnimVector)this.velocityVector;

            this.startTime = svc.pickKey(start, end, velocity);
        }

        return this.startTime;
    }

    @Override
    public final VectorConverter typeConverter() {
        return (VectorConverter)this.converter;
    }

    /**
     * Before the finish time, the spec's result vector is checked component by component, any NaN
     * is reported, and the vector is converted back through the converter's fromVector. From the
     * finish time on, the target is returned directly.
     */
    @Override
    public final Object valueAt(long playTimeNanos) {
        if (!this.isFinishedAt(playTimeNanos)) {
            VectorizedSpec svc = (VectorizedSpec)this.state;

            AnimVector value = svc.computeResult(playTimeNanos, (AnimVector)(this.startVector), (AnimVector)(this.endVector), (AnimVector)(this.velocityVector));

            int size = value.size();
            for (int i = 0; i < size; i++) {
                if (Float.isNaN(value.get(i))) {
                    Diagnostics.error("AnimationVector cannot contain a NaN. " + value + ". Animation: " + this + ", playTimeNanos: " + playTimeNanos);
                }
            }

            return ((Function1)((VectorConverter)this.converter).fromVector).invoke(value);
        } else {
            return (Float)this.target;
        }
    }

    @Override
    public final Object targetValue() {
        return (Float)this.target;
    }

    /**
     * Each public operation runs as a task through the scheduler's runBlocking and returns that
     * task's list.
     */
    public List runOnQueue(long id, boolean firstFlag, boolean secondFlag, TimeSource timeSource) {
        return (List)((WorkScheduler)this.velocityVector).runBlocking(new AckWriteTask(this, secondFlag, id, firstFlag, timeSource));
    }

    public List removeListener(EventListenerSpec receiver) {
        return (List)((WorkScheduler)this.velocityVector).runBlocking(new RemoveListenerTask(0, this, receiver));
    }

    /**
     * When no cache is passed, the entry's root cache is used. Children are visited first and this
     * entry's events are appended after them, so descendant events come before ancestor events.
     */
    public ArrayList collectEventsAt(Triplet scopeSpec, PathTree tree, ValueState cache, WriteTreeRef writes) {
        SyncEntry syncEntry = (SyncEntry)tree.value;
        ValueState childCache = cache == null && syncEntry != null ? syncEntry.cacheAt(TreePath.EMPTY) : cache;

        ArrayList events = new ArrayList();
        tree.children.forEachChild(new ChildEventsVisitor(this, childCache, writes, scopeSpec, events));

        if (syncEntry != null) {
            events.addAll((List)syncEntry.applyOperation(scopeSpec, writes, childCache));
        }

        return events;
    }

    /**
     * Follows only the path's first segment at each level, narrowing scope, cache and write path
     * together, until the path is empty. At that point the whole subtree is processed by
     * collectEventsAt.
     */
    public ArrayList collectEventsAlongPath(Triplet scope, PathTree tree, ValueState cache, WriteTreeRef writes) {
        TreePath path = (TreePath)scope.third;
        if (path.isEmpty()) {
            return this.collectEventsAt(scope, tree, cache, writes);
        } else {
            SyncEntry syncEntry = (SyncEntry)tree.value;
            if (cache == null && syncEntry != null) {
                cache = syncEntry.cacheAt(TreePath.EMPTY);
            }

            ArrayList events = new ArrayList();
            OperatorContext front = path.front();
            Triplet childScope = scope.forChild(front);
            PathTree childTree = (PathTree)tree.children.get(front);
            // Descends only when a child tree exists for the segment and the scope yields a child
            // scope; otherwise only this entry's events are collected.
            if (childTree != null && childScope != null) {
                WriteTreeRef childWrites = new WriteTreeRef(((TreePath)writes.path).child(front), (ValueHolder)writes.holder);
                events.addAll(this.collectEventsAlongPath(childScope, childTree, cache != null ? cache.child(front) : null, childWrites));
            }

            if (syncEntry != null) {
                events.addAll((List)syncEntry.applyOperation(scope, writes, cache));
            }

            return events;
        }
    }

    public List applyUserOverwrite(TreePath path, ValueState value) {
        return (List)((WorkScheduler)this.velocityVector).runBlocking(new OverwriteTask(this, path, value));
    }

    public List persistUserWrite(TreePath path, ValueState value, ValueState otherValue, long id, boolean visible, boolean persist) {
        // Requires persist to imply visible: visible false with persist true fails, and every
        // other pairing passes.
        Assertions.check("We shouldn't be persisting non-visible writes.", visible || !persist);

        return (List)((WorkScheduler)this.velocityVector).runBlocking(new UserWriteTask(this, persist, path, value, id, otherValue, visible));
    }

    /**
     * Walks down the path one segment at a time and reads the entry at each prefix. It stops at
     * the first entry that yields a cache for the remaining relative path, or when the path runs
     * out. Then it lets the write holder compute the final cache, leaving out the excluded write
     * ids.
     */
    public ValueState calcCompleteEventCache(TreePath path, ArrayList writeIdsToExclude) {
        PathTree tree = (PathTree)this.state;
        TreePath current = TreePath.EMPTY;
        TreePath remaining = path;

        ValueState cache = null;
        do {
            OperatorContext front = remaining.front();
            remaining = remaining.popFront();
            current = current.child(front);
            TreePath relative = TreePath.relative(current, path);
            if (front != null) {
                tree = tree.child(front);
            } else {
                tree = PathTree.EMPTY;
            }

            SyncEntry syncEntry = (SyncEntry)tree.value;
            if (syncEntry != null) {
                cache = syncEntry.cacheAt(relative);
            }
        } while(!remaining.isEmpty() && cache == null);

        // The cache may still be null here when no entry along the path has one.
        return (ValueState)((ValueHolder)this.converter).computeCache(path, cache, writeIdsToExclude, true);

    }

    public List listen(QuerySpec query, EventListenerSpec listener, ListenTag tagInfo) {
        WorkScheduler scheduler = (WorkScheduler)this.velocityVector;
        ListenTask task = new ListenTask(this, query, listener, tagInfo, 1);
        return (List)scheduler.runBlocking(task);
    }

    /**
     * Returns null for a query that has no recorded tag.
     */
    public QueryTag getTagInfo(QuerySpec query) {
        return (QueryTag)((HashMap)this.initial).get(query);
    }

    @Override
    public String toString() {
        // The duration is converted from nanoseconds to milliseconds with integer division; for
        // example, 300000000 ns shows as 300 ms.
        return this.kind != 0 ? "TargetBasedAnimation: " + this.initial + " -> " + (Float) this.target + ",initial velocity: " + (AnimVector) this.velocityVector + ", duration: " + this.durationNanos() / 1000000L + " ms,animationSpec: " + (TernaryOperator) this.state : super.toString();

    }


    /**
     * The float converter is fixed and the start and end are wrapped as single-component vectors.
     * The given velocity is copied; without one, a velocity vector is created from a vector of the
     * initial value. The start time of -1 defers the duration until it is first asked for.
     */
    public TargetAnimation(SpecProvider spec, Object initialValue, Float targetValue, AnimVector initialVelocityVector) {
        this.kind = 1;

        VectorConverter floatConverter = Converters.FLOAT;

        this.state = spec.vectorize();

        this.converter = floatConverter;
        this.target = targetValue;
        this.initial = initialValue;
        float start = ((Number)initialValue).floatValue();
        this.startVector = new FloatVector(start);
        float end = targetValue.floatValue();
        this.endVector = new FloatVector(end);
        AnimVector velocity;
        if (initialVelocityVector != null) {
            velocity = Vectors.copy(initialVelocityVector);
        } else {
            float initial = ((Number)initialValue).floatValue();
            velocity = new FloatVector(initial).newVector();
        }

        this.velocityVector = velocity;
        this.startTime = -1L;

    }
}
