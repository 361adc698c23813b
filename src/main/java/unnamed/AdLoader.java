package unnamed;

/**
 * The ad loader handed to the ads setup code. Ads are not part of this build: no loader ever
 * loads an ad, so the type carries no members.
 */
public interface AdLoader {
}
