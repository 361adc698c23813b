package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Renders a key's content again with the same key, content and change flags, forced. */
public final class RenderBlock implements Function2 {
    public final SavedStateHolder holder;
    public final Object key;
    public final Content content;
    public final int changed;

    public RenderBlock(SavedStateHolder holder, Object key, Content content, int changed) {
        this.holder = holder;
        this.key = key;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        holder.render(key, content, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
