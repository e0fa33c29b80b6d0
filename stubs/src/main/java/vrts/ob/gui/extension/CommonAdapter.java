package vrts.ob.gui.extension;

/** Stand-in for the console's common-handler base class; the plug-in extends it only for its own statics. */
public class CommonAdapter {
}
