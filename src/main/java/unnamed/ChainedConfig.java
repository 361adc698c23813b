/*
 * Config that can derive a new ChainedConfig from an override source, extra names, a fallback
 * source and session variables.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Pair;

public interface ChainedConfig extends ConfigBase {
    ChainedConfig withOverride(
            ConfigSource override,
            ArrayList additionalNames,
            ConfigSource fallback,
            Pair sessionVars);
}
