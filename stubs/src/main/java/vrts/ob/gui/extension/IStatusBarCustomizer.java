package vrts.ob.gui.extension;

/** Stand-in for the console's status bar handler (this console has no status bar). */
public interface IStatusBarCustomizer {
}
