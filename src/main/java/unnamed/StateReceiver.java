package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A registered broadcast receiver that, while its config is enabled, tells its owner's handler of
 * a state change (3) when a broadcast arrives.
 */
public final class StateReceiver extends BroadcastReceiver {
    public interface ChangeHandler {
        void handleChange(int state, boolean immediate);
    }

    public static final class Config {
        public boolean enabled = true;
    }

    public static final class Owner {
        public final ChangeHandler target;

        public Owner(ChangeHandler target) {
            this.target = target;
        }
    }

    public final Config config;
    public final Owner owner;

    public StateReceiver(Config config, Owner owner) {
        this.config = config;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (config.enabled) {
            owner.target.handleChange(3, false);
        }
    }
}
