package vrts.common.preferences;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the console's preference store: one preference map per name, kept in memory. */
public class VPreferences {
    private static final Map<String, VHashMap> USER = new HashMap<String, VHashMap>();

    /** Gives the user preferences of that name, an empty map the first time. */
    public static synchronized VHashMap getUserPreferences(String name) {
        VHashMap map = USER.get(name);
        if (map == null) {
            map = new VHashMap();
            USER.put(name, map);
        }
        return map;
    }

    /** Makes map the user preferences of that name. */
    public static synchronized void setUserPreferences(String name, VHashMap map) {
        USER.put(name, map);
    }
}
