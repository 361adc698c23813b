/*
 * A Kotlin function reference object that maps a ViewParent to its own parent by calling
 * getParent.
 */
package unnamed;

import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

public final class ParentGetter extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * The arguments describe the reference: arity 1, owner ViewParent and the JVM signature of
     * getParent.
     */
    public static final ParentGetter INSTANCE = new ParentGetter(
            1,
            ViewParent.class,
            "getParent",
            "getParent()Landroid/view/ViewParent;",
            0
    );

    public ParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a ViewParent throws ClassCastException.
        return ((ViewParent) obj).getParent();
    }
}
