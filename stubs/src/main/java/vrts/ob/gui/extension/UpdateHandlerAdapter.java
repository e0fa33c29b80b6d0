package vrts.ob.gui.extension;

import vrts.ob.ci.dom.notify.ChangeNotification;
import vrts.ob.gui.core.IView;

/** Stand-in for the console's update handler base class: by default a notification refreshes nothing. */
public class UpdateHandlerAdapter {
	public boolean shouldUpdate(ChangeNotification notification, IView view, Object otherInfo) {
		return false;
	}
}
