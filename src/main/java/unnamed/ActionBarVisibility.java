package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.reflect.Field;

/**
 * Visibility changes that an action bar view's own fade animation makes while it runs. The view's
 * setVisibility cancels its running fade first, so showForAnimation hides the fade from it for the call.
 */
public final class ActionBarVisibility {
    private static Field animationField;

    private ActionBarVisibility() {
    }

    private static Field animationField() throws NoSuchFieldException {
        if (animationField == null) {
            Field field = ActionBarContextView.class.getSuperclass().getDeclaredField("mVisibilityAnim");
            field.setAccessible(true);
            animationField = field;
        }
        return animationField;
    }

    /** Makes the view visible as its fade starts, without cancelling that fade. */
    public static void showForAnimation(ActionBarContextView view) {
        try {
            Field field = animationField();
            Object animation = field.get(view);
            field.set(view, null);
            try {
                view.setVisibility(View.VISIBLE);
            } finally {
                field.set(view, animation);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets the view's finished fade, so a later setVisibility has nothing to cancel. */
    public static void clearAnimation(ActionBarContextView view) {
        try {
            animationField().set(view, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
