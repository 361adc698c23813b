package unnamed;

import java.util.List;

/** A declaration whose types the enhancement reads: its annotations and value parameters. */
public interface DescriptorRef extends AnnotationHolder {
    /** The value parameters, in order (ParameterRef); empty for fields and parameters. */
    List getValueParameters();
}
