package vrts.ob.gui.extension;

import javax.swing.ImageIcon;

/** Stand-in for the console's icon handler. */
public interface IIcon {
	ImageIcon getIcon();
}
