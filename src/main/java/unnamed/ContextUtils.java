package unnamed;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;

/** What React Native's UIManagerHelper tells about a context. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The id of the surface the context belongs to. */
    public static int getSurfaceId(ReactContext context) {
        return UIManagerHelper.getSurfaceId(context);
    }

    /**
     * The context with the default qualifiers that the given annotations set put in force; the
     * same context when none sets any.
     */
    public static ResolverContext withAnnotations(ResolverContext context, Iterable annotations) {
        DefaultQualifierMap defaults = context.defaults;
        boolean changed = false;
        for (Object annotation : annotations) {
            DefaultQualifier qualifier = context.components.qualifierResolver.defaultQualifierOf(annotation);
            if (qualifier != null) {
                defaults = defaults.plus(qualifier);
                changed = true;
            }
        }
        return changed ? new ResolverContext(context.components, defaults) : context;
    }
}
