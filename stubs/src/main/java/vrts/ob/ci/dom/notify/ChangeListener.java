package vrts.ob.ci.dom.notify;

/** Stand-in for the object model's receiver of change notifications. */
public interface ChangeListener {
	void notificationReceived(ChangeNotification notification);
}
