package vrts.ob.gui.core.event;

import vrts.ob.gui.core.IView;

/** Stand-in for the console's view event: the view that was shown. */
public class VIPViewEvent {
	private final IView view;

	public VIPViewEvent(IView view) {
		this.view = view;
	}

	public IView getView() {
		return view;
	}
}
