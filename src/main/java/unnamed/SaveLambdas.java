package unnamed;

import kotlin.jvm.functions.Function2;

/** Saves a {@link SavedState}: what it saves is the map of the state's values. */
public final class SaveLambdas implements Function2 {
    public static final SaveLambdas SAVE = new SaveLambdas();

    private SaveLambdas() {
    }

    @Override
    public Object invoke(Object scope, Object value) {
        return ((SavedState) value).save();
    }
}
