package com.norverix.seeclap.mediafiles;

import androidx.core.content.FileProvider;

/** Distribue les fichiers de la collection personnelle sous une URI `content://`. */
public final class PersonalVideoProvider extends FileProvider {
    /**
     * Public no-argument constructor, through which the platform instantiates the provider.
     */
    public PersonalVideoProvider() {
        super(0);
    }
}
