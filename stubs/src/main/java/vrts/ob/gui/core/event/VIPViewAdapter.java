package vrts.ob.gui.core.event;

/** Stand-in for the console's empty view listener that extensions extend. */
public class VIPViewAdapter implements VIPViewListener {
	public void viewShown(VIPViewEvent event) {
	}
}
