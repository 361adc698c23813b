package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/**
 * An ad's component made with the ad's configuration, dependencies and event reporter, bound
 * either to a view in an Activity or, with no view, to a target and its named values.
 */
public final class BoundComponent {
    public final Configuration configuration;
    public final Dependencies dependencies;
    public final View view;
    public final Activity activity;
    public final TargetSpec target;
    public final Map values;
    public final AdEventReporter reporter;

    public BoundComponent(Configuration configuration, Dependencies dependencies, View view, Activity activity, AdEventReporter reporter) {
        this.configuration = configuration;
        this.dependencies = dependencies;
        this.view = view;
        this.activity = activity;
        this.target = null;
        this.values = null;
        this.reporter = reporter;
    }

    public BoundComponent(Configuration configuration, Dependencies dependencies, TargetSpec target, Map values, AdEventReporter reporter) {
        this.configuration = configuration;
        this.dependencies = dependencies;
        this.view = null;
        this.activity = null;
        this.target = target;
        this.values = values;
        this.reporter = reporter;
    }
}
