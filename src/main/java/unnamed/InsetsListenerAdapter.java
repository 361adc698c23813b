package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function2;

/** Lets a function of (view, insets) stand as a view's insets listener; kind tells the callers apart. */
public final class InsetsListenerAdapter implements OnApplyWindowInsetsListener {
    public final Function2<View, WindowInsetsCompat, WindowInsetsCompat> callback;
    public final int kind;

    public InsetsListenerAdapter(Function2<View, WindowInsetsCompat, WindowInsetsCompat> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return callback.invoke(view, insets);
    }
}
