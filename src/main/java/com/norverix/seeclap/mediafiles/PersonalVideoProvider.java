package com.norverix.seeclap.mediafiles;

import unnamed.FileUris;

/** Distribue les fichiers de la collection personnelle sous une URI `content://`. */
public final class PersonalVideoProvider extends FileUris {
    /**
     * Public no-argument constructor, through which the platform instantiates the provider.
     */
    public PersonalVideoProvider() {
        super(0);
    }
}
