package unnamed;

import androidx.media3.extractor.Extractor;

import com.google.common.base.Function;

/**
 * Names an extractor for messages: kind 0 gives the simple class name of the implementation
 * behind it.
 */
public final class ExtractorNameFunction implements Function<Object, String> {
    public final int kind;

    public ExtractorNameFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object input) {
        Extractor extractor = (Extractor) input;
        return extractor.getUnderlyingImplementation().getClass().getSimpleName();
    }
}
