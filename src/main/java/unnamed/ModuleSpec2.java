/*
 * Stores a level and creates three empty lists; construction also walks every metadata extension
 * instance and calls getClass on each.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.km.internal.extensions.MetadataExtensions;

public final class ModuleSpec2 {
    public final int level;
    public final ArrayList listeners;
    public final ArrayList pending;
    public final ArrayList completed;

    public ModuleSpec2(int i, String str) {
        // Throws NullPointerException when str is null; the string is not otherwise read.
        str.getClass();
        this.level = i;
        this.listeners = new ArrayList(0);
        this.pending = new ArrayList(0);
        this.completed = new ArrayList(0);
        MetadataExtensions.Companion.getClass();
        Iterable<MetadataExtensions> plugins = MetadataExtensions.Companion.getINSTANCES$kotlin_metadata();
        new ArrayList();
        for (MetadataExtensions plugin : plugins) {
            plugin.getClass();
        }
    }
}
