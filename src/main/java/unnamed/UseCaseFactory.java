package unnamed;

import com.margelo.nitro.camera.MirrorMode;

/** A camera output that makes the CameraX use case a session binds for it. */
public interface UseCaseFactory {
    /** The mirroring the output was asked for. */
    MirrorMode getMirrorMode();

    /** The use case for this output, mirrored as given, for a session set up as the context says. */
    OutputUseCase createUseCase(MirrorMode mirrorMode, OutputContext context);
}
