package vrts.ob.gui.core;

import javax.swing.JComponent;

/** Stand-in for the console's view: a component shown in the tree or the right pane. */
public interface IView {
	JComponent getViewComponent();
}
