package vrts.ob.gui.core;

/** Stand-in for the console's view of several selected objects (this console shows none). */
public interface MultiSelectView extends IView {
}
