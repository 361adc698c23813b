package unnamed;

import com.google.mlkit.common.model.DownloadConditions;

/** The conditions a model update may be downloaded under. */
public final class ModelDownloadOptions {
    public final DownloadConditions conditions;

    public ModelDownloadOptions(DownloadConditions conditions) {
        this.conditions = conditions;
    }
}
