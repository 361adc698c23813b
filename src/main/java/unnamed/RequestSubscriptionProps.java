/*
 * Holds the Android subscription request props and acts as a value type over them: equality and
 * hash delegate to google, and toString always shows apple as null.
 */
package unnamed;

import dev.hyo.openiap.RequestSubscriptionAndroidProps;

public final class RequestSubscriptionProps {
    public final RequestSubscriptionAndroidProps google;

    public RequestSubscriptionProps(RequestSubscriptionAndroidProps google) {
        this.google = google;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RequestSubscriptionProps)) {
                return false;
            }
            RequestSubscriptionAndroidProps otherGoogle = ((RequestSubscriptionProps) other).google;
            // google is not null-checked, so a null value makes equals and hashCode throw.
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
        return "RequestSubscriptionPropsByPlatforms(apple=null, google=" + this.google + ")";
    }
}
