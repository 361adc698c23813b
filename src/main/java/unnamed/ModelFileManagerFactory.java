package unnamed;

import com.google.mlkit.common.sdkinternal.model.RemoteModelFileManager;

/** Makes the file manager of a translation model. */
public interface ModelFileManagerFactory {
    RemoteModelFileManager create(TranslateModel model);
}
