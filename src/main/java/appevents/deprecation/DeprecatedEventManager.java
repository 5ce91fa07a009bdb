/*
 * Keeps a process-wide record of deprecated app events and drops them from event lists.
 * loadDeprecatedEvents turns filtering on and parses a JSON settings string keyed by event name:
 * flagged entries go into deprecatedEventNames, and the rest become DeprecatedEventConfig entries
 * with their deprecated parameters. filterDeprecatedEvents then removes, in place, each event
 * whose d value is in that name set. CrashShieldHandler can skip either method and absorbs what
 * they throw.
 */
package appevents.deprecation;

import com.facebook.appevents.d_2;
import com.facebook.internal.f0_2;
import com.facebook.internal.o_2;
import com.facebook.internal.p_2;

import crashshield.CrashShieldHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.FacebookSdk;

/** Oversees deprecated events, determines how to handle them */
public final class DeprecatedEventManager {

    /**
     * A true value under this key marks the entry as a whole deprecated event.
     */
    private static final String DEPRECATED_EVENT = "is_deprecated_event";

    /**
     * Optional array under this key that becomes the entry's deprecatedParams.
     */
    private static final String DEPRECATED_PARAM = "deprecated_param";

    public static final DeprecatedEventManager instance;

    /**
     * Set at the start of every load, even when no settings come back; until then filtering does
     * nothing.
     */
    public static boolean enabled;

    public static final ArrayList<DeprecatedEventConfig> eventConfigs;

    public static final HashSet<String> deprecatedEventNames;

    static {
        instance = new DeprecatedEventManager();
        eventConfigs = new ArrayList();
        deprecatedEventNames = new HashSet();
    }

    public static final void filterDeprecatedEvents(ArrayList<d_2> events) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventManager.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(events, "events");
            if (!enabled) {
                return;
            }
            // Iterator.remove avoids the ConcurrentModificationException that list removal during
            // for-each would cause; d values "x","y","x" with names {"x"} leave only the "y"
            // event.
            Iterator<d_2> iterator = events.iterator();
            while (iterator.hasNext()) {
                d_2 event = iterator.next();
                if (deprecatedEventNames.contains(event.d)) {
                    iterator.remove();
                }
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(DeprecatedEventManager.class, th);
        }
    }

    /**
     * Loads the deprecated event and parameter configuration.
     */
    public final synchronized void loadDeprecatedEvents() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            enabled = true;
            o_2 queryAppSettings = p_2.h(FacebookSdk.getApplicationId(), false);
            // With no result here, existing configs and names stay as they were.
            if (queryAppSettings == null) {
                return;
            }
            String rawJson = queryAppSettings.m;
            if (rawJson == null || rawJson.length() <= 0) {
                return;
            }
            JSONObject jsonObject = new JSONObject(rawJson);
            // Cleared only after the string parses, so unparsable JSON keeps the previous configs.
            eventConfigs.clear();
            Iterator<String> keys = jsonObject.keys();
            while (true) {
                String key;
                while (true) {
                    if (!keys.hasNext()) {
                        return;
                    }
                    key = keys.next();

                    // A non-object value makes getJSONObject throw, ending the loop through the
                    // Exception catch with earlier keys already stored.
                    JSONObject jsonObject2 = jsonObject.getJSONObject(key);
                    if (jsonObject2 == null) {
                        continue;
                    }
                    boolean isDeprecated = jsonObject2.optBoolean(DEPRECATED_EVENT);
                    if (isDeprecated) {
                        // Deprecated entries get no config; breaking out lets the outer loop
                        // record the key and resume reading.
                        break;
                    }
                    JSONArray jSONArray = jsonObject2.optJSONArray(DEPRECATED_PARAM);
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    // For {"e2":{"deprecated_param":["p"]}} this builds a config for e2 filled
                    // from f0_2.g on ["p"]; without the array the list stays empty.
                    DeprecatedEventConfig deprecatedEventConfig = new DeprecatedEventConfig(key, new ArrayList());
                    if (jSONArray != null) {
                        deprecatedEventConfig.deprecatedParams = f0_2.g(jSONArray);
                    }
                    eventConfigs.add(deprecatedEventConfig);
                }
                deprecatedEventNames.add(key);
            }
        } catch (Exception e) {
            // Malformed settings are ignored
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(this, th);
        }
    }

    public static final class DeprecatedEventConfig {

        public final String eventName;

        public List<String> deprecatedParams;

        public DeprecatedEventConfig(String eventName, ArrayList<String> deprecatedParams) {
            this.eventName = eventName;
            this.deprecatedParams = deprecatedParams;
        }
    }
}
