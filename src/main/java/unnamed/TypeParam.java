package unnamed;

import java.util.List;

/** A type parameter: its declared variance, its upper bounds, and whether Java declared it. */
public interface TypeParam extends ParameterMarker, ClassifierRef {
    VarianceInfo getVarianceInfo();

    List getUpperBounds();

    boolean isFromJava();
}
