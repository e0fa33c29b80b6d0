package vrts.ob.ci.dom.notify;

import vrts.ob.ci.dom.IContainer;
import vrts.ob.ci.dom.IData;

/** Stand-in for the object model's change notification: an event id, the container and the object. */
public class ChangeNotification {
	private final String notificationId;
	private final IContainer parentContainer;
	private final IData object;

	public ChangeNotification(String notificationId, IContainer parentContainer, IData object) {
		this.notificationId = notificationId;
		this.parentContainer = parentContainer;
		this.object = object;
	}

	public String getNotificationId() {
		return notificationId;
	}

	public IContainer getParentContainer() {
		return parentContainer;
	}

	public IData getObject() {
		return object;
	}
}
