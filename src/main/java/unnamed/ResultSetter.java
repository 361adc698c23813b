package unnamed;

import java.util.function.Consumer;

/** Settles a SettableResult with the value it is given. */
public final class ResultSetter implements Consumer {
    public final SettableResult result;

    public ResultSetter(SettableResult result) {
        this.result = result;
    }

    @Override
    public void accept(Object value) {
        this.result.set(value);
    }
}
