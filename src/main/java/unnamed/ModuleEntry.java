package unnamed;

import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.ModuleHolder;
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;
import expo.modules.kotlin.modules.ModuleDefinitionData;
import expo.modules.kotlin.objects.ObjectDefinitionData;
import expo.modules.kotlin.runtime.Runtime;

import java.lang.reflect.Field;

/**
 * Work on a module registry entry (an expo {@link ModuleHolder}) that its own class keeps
 * private: the flag that its JS object binding has started, and the export of its definition
 * into a decorator object.
 */
public final class ModuleEntry {
    private ModuleEntry() {
    }

    /**
     * Marks the entry's JS object binding as started, so that its safe JS object is handed out
     * from now on.
     */
    public static void markBindingStarted(ModuleHolder<?> entry) {
        try {
            Field flag = ModuleHolder.class.getDeclaredField("wasInitialized");
            flag.setAccessible(true);
            flag.setBoolean(entry, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot mark the binding of module " + entry.getName(), e);
        }
    }

    /**
     * Names the decorator after the entry, then exports the module's constants, functions,
     * properties, view prototypes and classes into it.
     */
    public static void applyDecorators(ModuleHolder<?> entry, JSDecoratorsBridgingObject decorators,
            AppContext appContext, Runtime runtime) {
        String name = entry.getName();
        decorators.registerModuleName(name);
        ModuleDefinitionData definition = entry.getDefinition();
        ObjectDefinitionData objectDefinition = definition.getObjectDefinition();
        decorators.exportConstants(objectDefinition);
        decorators.exportFunctions(objectDefinition, name, appContext);
        decorators.exportProperties(objectDefinition, appContext);
        decorators.exportViewPrototypes(definition.getViewManagerDefinitions(), name, appContext, runtime);
        decorators.exportClasses(definition.getClassData(), appContext, runtime);
    }
}
