package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What is known in advance of a library method's types: the return type's qualifiers, each
 * parameter's, and, for an entry that only turns into errors from a language version on, the
 * version and the warning-only copy to use instead.
 */
public final class PredefinedSignature {
    public final TypeEnhancementInfo returnInfo;
    public final ArrayList<TypeEnhancementInfo> parameterInfos;
    public final String version;
    public final PredefinedSignature fallback;

    public PredefinedSignature(TypeEnhancementInfo returnInfo, List<TypeEnhancementInfo> parameterInfos, String version, PredefinedSignature fallback) {
        this.returnInfo = returnInfo;
        this.parameterInfos = new ArrayList<>(parameterInfos);
        this.version = version;
        this.fallback = fallback;
    }
}
