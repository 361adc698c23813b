/*
 * Field-backed member that passes its field and flag straight to FieldAnnotationSource.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldMetadataWrapper extends FieldAnnotationSource implements FieldMember {
    public FieldMetadataWrapper(Field field, boolean flag) {
        super(field, flag);
    }
}
