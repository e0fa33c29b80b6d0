package vrts.onegui.vm.widgets;

import javax.swing.JSeparator;

/** Stand-in for the console's separator widget: a horizontal JSeparator. */
public class VoSeparator extends JSeparator {
}
