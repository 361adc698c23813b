package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's shared empty list, handed out where a list is optional and none was given. */
public final class EmptyListHolder {
    public static final List EMPTY = CollectionsKt.emptyList();

    private EmptyListHolder() {
    }
}
