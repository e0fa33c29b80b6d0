package vrts.ob.ci.dom.notify;

import vrts.ob.ci.dom.IContainer;

/** Stand-in for the object model's event matcher. */
public class EventTreeModel {
	/** True when an event with this id came from a container and is the event asked for. */
	public static boolean eventMatch(IContainer container, String notificationId, String event) {
		return container != null && event.equals(notificationId);
	}
}
