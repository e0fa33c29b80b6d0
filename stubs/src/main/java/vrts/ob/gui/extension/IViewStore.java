package vrts.ob.gui.extension;

import java.util.Enumeration;

import vrts.ob.gui.core.IView;

/** Stand-in for the console's store of the views shown for the selected object. */
public interface IViewStore {
	Enumeration getViews();

	void add(IView view);

	void remove(IView view);
}
