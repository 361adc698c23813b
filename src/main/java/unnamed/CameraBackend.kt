package unnamed

import androidx.camera.camera2.pipe.CameraPipe

/**
 * The camera backend part of a camera config. It hands on to the camera pipe's own backend
 * config, whose constructor only Kotlin can call with its defaults. defaultsMask names the
 * parameters left to their defaults (bit 0 the internal backend, bit 1 the default backend id,
 * bit 2 the extra backend factories); no internal backend is ever passed, so each parameter ends
 * up empty: no internal backend, no default backend id (the camera pipe picks its own), no extra
 * factories.
 */
class CameraBackend(defaultsMask: Int) {
    @JvmField
    val config: CameraPipe.CameraBackendConfig

    init {
        require(defaultsMask and 7.inv() == 0) { "Unknown backend config parameters in mask $defaultsMask" }
        config = CameraPipe.CameraBackendConfig(internalBackend = null)
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is CameraBackend && config == other.config)

    override fun hashCode(): Int = config.hashCode()

    override fun toString(): String = config.toString()
}
