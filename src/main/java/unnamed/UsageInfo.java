package unnamed;

import com.google.common.collect.ImmutableList;

/** Builds a {@link UsageEvent}: the token count of each modality. */
public final class UsageInfo {
    public ImmutableList<ModalityTokenCount> modalityCounts = ImmutableList.of();
}
