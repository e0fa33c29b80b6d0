package vrts.common.ui.frame;

import javax.swing.JFrame;

/** Stand-in for the console's main window class: a plain JFrame that owns the plug-in's dialogs. */
public class VBaseFrame extends JFrame {
}
