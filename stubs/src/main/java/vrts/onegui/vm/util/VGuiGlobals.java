package vrts.onegui.vm.util;

import java.awt.Insets;

/** Stand-in for the console's shared layout constants: the insets the plug-in's layouts use. */
public class VGuiGlobals {
    public static final Insets emptyInsets = new Insets(0, 0, 0, 0);
    public static final Insets insets_5_0_0_0 = new Insets(5, 0, 0, 0);
    public static final Insets insets_10_0_0_0 = new Insets(10, 0, 0, 0);
}
