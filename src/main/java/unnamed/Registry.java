package unnamed;

/**
 * The components an image loader knows: Glide's Registry of model loaders, decoders, encoders and
 * transcoders.
 */
public class Registry extends com.bumptech.glide.Registry {
}
