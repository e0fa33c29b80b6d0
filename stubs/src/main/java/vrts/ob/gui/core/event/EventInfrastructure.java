package vrts.ob.gui.core.event;

import java.util.Vector;

import vrts.ob.gui.core.IView;

/** Stand-in for the console's event hub: keeps view listeners and tells them when a view is shown. */
public class EventInfrastructure {
	private static final EventInfrastructure INSTANCE = new EventInfrastructure();
	private final Vector listeners = new Vector();

	public static EventInfrastructure getEventInfrastructure() {
		return INSTANCE;
	}

	public void addViewEventListener(VIPViewListener l) {
		listeners.add(l);
	}

	public void removeViewListener(VIPViewListener l) {
		listeners.remove(l);
	}

	/** Sends viewShown for the view to every listener. */
	public void fireViewShown(IView view) {
		VIPViewEvent e = new VIPViewEvent(view);
		Object[] ls = listeners.toArray();
		for (int i = 0; i < ls.length; i++)
			((VIPViewListener) ls[i]).viewShown(e);
	}
}
