package unnamed;

import org.json.JSONObject;

/**
 * The fetched parameters: values maps each key to its value, and choices maps each key to the
 * arm metadata (choiceId, personalizationId, armIndex, group) it was chosen from.
 */
public final class ArmConfig {
    public final JSONObject values;
    public final JSONObject choices;

    public ArmConfig(JSONObject values, JSONObject choices) {
        this.values = values;
        this.choices = choices;
    }
}
