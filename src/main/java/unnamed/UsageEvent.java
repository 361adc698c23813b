package unnamed;

import com.google.common.collect.ImmutableList;

/** The token usage of one inference. */
public final class UsageEvent {
    public final ImmutableList<ModalityTokenCount> modalityCounts;

    public UsageEvent(UsageInfo builder) {
        this.modalityCounts = builder.modalityCounts;
    }
}
