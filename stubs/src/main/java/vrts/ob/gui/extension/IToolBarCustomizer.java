package vrts.ob.gui.extension;

/** Stand-in for the console's tool bar handler (this console has no tool bar). */
public interface IToolBarCustomizer {
}
