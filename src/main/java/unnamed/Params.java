package unnamed;

import android.content.Context;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * An update of a cache manager's entries (kind 5): removes the cache of the given name and
 * deletes its file. Runs without suspending.
 */
public final class Params implements Function2<Object, Object, Object> {
    public final String name;
    public final CacheFileManager manager;
    public final Context context;
    public final Continuation completion;
    public final int kind;

    public Params(String name, CacheFileManager manager, Context context, Continuation completion, int kind) {
        this.name = name;
        this.manager = manager;
        this.context = context;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entries, Object continuation) {
        CacheRecord removed = (CacheRecord) ((Map) entries).remove(name);
        if (removed != null) {
            CacheFileManager.deleteCache(manager, context, removed);
        }
        return Unit.INSTANCE;
    }
}
