package vrts.onegui.vm.util;

import vrts.common.preferences.VHashMap;
import vrts.common.preferences.VPreferences;

/** Stand-in for the console's preference set-up: the map it is given becomes the "VxVm" user preferences. */
public class VoPreferences {
    public void initPreferences(VHashMap prefs) {
        VPreferences.setUserPreferences("VxVm", prefs);
    }
}
