/*
 * Value holder for one GoogleSubscriptionProps. Equality and hashing delegate to it, so two
 * instances holding equal google props are equal.
 */
package unnamed;

public final class RequestSubscriptionProps {
    public final GoogleSubscriptionProps google;

    public RequestSubscriptionProps(GoogleSubscriptionProps google) {
        this.google = google;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RequestSubscriptionProps)) {
                return false;
            }
            GoogleSubscriptionProps otherGoogle = ((RequestSubscriptionProps) other).google;
            if (this.google.equals(otherGoogle)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.google.hashCode();
    }

    @Override
    public final String toString() {
        // The text always shows apple=null, since the class holds only the google props.
        return "RequestSubscriptionPropsByPlatforms(apple=null, google=" + this.google + ")";
    }
}
