package vrts.common.preferences;

import java.util.HashMap;

/** Stand-in for the console's preference map: a HashMap of preference names to values. */
public class VHashMap extends HashMap<Object, Object> {
}
