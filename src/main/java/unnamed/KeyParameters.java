package unnamed;

/**
 * The parameters of a key type: what a key of that type looks like (sizes, hashes, output prefix),
 * without any key material. Key formats parse into it and serialize from it.
 */
public interface KeyParameters {
}
