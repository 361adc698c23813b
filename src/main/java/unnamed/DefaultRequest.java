/*
 * Extends BaseProducerContext without adding behavior: each constructor passes its arguments, in
 * the same order, to the superclass constructor with matching parameters.
 */
package unnamed;

import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.core.ImagePipelineConfigInterface;
import com.facebook.imagepipeline.producers.*;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.HashMap;

public final class DefaultRequest extends BaseProducerContext {
    public DefaultRequest(ImageRequest windowSizeInfo, String str, String str2, HashMap map, ProducerListener2 listener, Object obj, ImageRequest.RequestLevel c45Var, boolean z, boolean z2, Priority t68Var, ImagePipelineConfigInterface k35Var) {
        super(windowSizeInfo, str, str2, map, listener, obj, c45Var, z, z2, t68Var, k35Var);
    }

    /**
     * Takes neither the second string nor the map that the first constructor accepts.
     */
    public DefaultRequest(ImageRequest windowSizeInfo, String str, ProducerListener2 listener, Object obj, ImageRequest.RequestLevel c45Var, boolean z, boolean z2, Priority t68Var, ImagePipelineConfigInterface k35Var) {
        super(windowSizeInfo, str, listener, obj, c45Var, z, z2, t68Var, k35Var);
    }
}
