package vrts.onegui.vm.border;

import javax.swing.border.BevelBorder;

/** Stand-in for the console's thin bevel border: a lowered one-pixel bevel. */
public class VThinBevelBorder extends BevelBorder {
    public VThinBevelBorder() {
        super(LOWERED);
    }
}
