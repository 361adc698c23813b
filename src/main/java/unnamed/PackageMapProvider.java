package unnamed;

import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.Map;

// Hands out a module info map that its package built beforehand. kind names the package that
// built it; every kind answers with the map it was given, the same instance on every call.
public final class PackageMapProvider implements ReactModuleInfoProvider {
    public final int kind;
    public final Map moduleInfos;

    public PackageMapProvider(int kind, Map moduleInfos) {
        this.kind = kind;
        this.moduleInfos = moduleInfos;
    }

    @Override
    public final Map getReactModuleInfos() {
        return this.moduleInfos;
    }
}
