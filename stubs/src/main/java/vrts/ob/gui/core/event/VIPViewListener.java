package vrts.ob.gui.core.event;

/** Stand-in for the console's listener told when a view is shown. */
public interface VIPViewListener {
	void viewShown(VIPViewEvent event);
}
