package vrts.ob.gui.console;

import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPEntryPoint;
import vrts.ob.ci.dom.DataContainer;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.notify.ChangeListener;
import vrts.ob.ci.dom.notify.ChangeNotification;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.core.event.EventInfrastructure;
import vrts.ob.gui.extension.ClientExtensionAdapter;
import vrts.ob.gui.extension.IMenuCustomizer;
import vrts.ob.gui.extension.IPropertyPages;
import vrts.ob.gui.extension.IViewStore;
import vrts.ob.gui.isis.DefaultPropertyPage;
import vrts.ob.gui.isis.ISISNavigationalView;
import vrts.ob.gui.isis.ISISTableView;
import vrts.ob.gui.isis.ISISUtility;
import vrts.ob.gui.views.tree.ITreeNode;
import vrts.ob.gui.widgets.property.IPropertyPage;

/**
 * Stand-in for the console program: the launcher. It loads the data file into the container,
 * starts the plug-in and opens one window: the object tree, the views of the selected object, an
 * Actions and a Help menu, a popup menu and a Properties dialog.
 * Usage: {@code Console <data file>}.
 */
public class Console {
	private final DataContainer container;
	private final ClientExtensionAdapter extension = new DMPEntryPoint();
	private final VBaseFrame frame = new VBaseFrame();
	private final JMenuBar menuBar = new JMenuBar();
	private final JMenu actionMenu = new JMenu("Actions");
	private final JPanel right = new JPanel(new GridLayout(0, 1));
	private final ISISNavigationalView tree;
	private ISISTableView table;

	/** Builds the window on the data file without showing it. */
	public Console(String path) throws IOException {
		container = DataContainer.load(path);
		actionMenu.setName("ACTION_MENU");
		JMenu help = new JMenu("Help");
		help.setName("HELP_MENU");
		menuBar.add(actionMenu);
		menuBar.add(help);
		frame.setTitle("Console");
		frame.setJMenuBar(menuBar);
		extension.init(new Environment(container, frame, Locale.getDefault(), "default", extension));

		tree = new ISISNavigationalView(container, extension);
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				if (e.getNewLeadSelectionPath() != null)
					select(((ITreeNode) e.getNewLeadSelectionPath().getLastPathComponent()).getDataObject());
			}
		});
		tree.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				popup(e);
			}

			public void mouseReleased(MouseEvent e) {
				popup(e);
			}
		});
		container.addChangeListener(new ChangeListener() {
			public void notificationReceived(ChangeNotification n) {
				tree.repaint();
			}
		});

		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), right);
		split.setDividerLocation(260);
		frame.getContentPane().add(split);
		frame.setSize(1000, 650);
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				extension.removeViewListener();
			}
		});
	}

	public ISISNavigationalView getTree() {
		return tree;
	}

	/**
	 * Shows the object: a default table of its children goes into a view store, the plug-in may
	 * swap it, the store's views are shown and announced, and the Actions menu is filled.
	 */
	public IViewStore select(IData o) {
		if (table != null)
			container.removeChangeListener(table);
		table = new ISISTableView(o);
		table.refresh();
		Store store = new Store();
		store.add(table);
		extension.updateViews(o, store);
		right.removeAll();
		for (Enumeration e = store.getViews(); e.hasMoreElements();) {
			IView view = (IView) e.nextElement();
			right.add(view.getViewComponent());
			EventInfrastructure.getEventInfrastructure().fireViewShown(view);
		}
		right.revalidate();
		right.repaint();
		actionMenu.removeAll();
		IMenuCustomizer menus = extension.getMenuHandler(o);
		if (menus != null)
			menus.update(o, menuBar);
		return store;
	}

	/** The popup menu of the object: the plug-in's items, then Properties. */
	public JPopupMenu popupMenu(final IData o) {
		JPopupMenu popup = new JPopupMenu();
		IMenuCustomizer menus = extension.getMenuHandler(o);
		if (menus != null)
			menus.updatePopupMenu(o, popup);
		if (popup.getComponentCount() > 0)
			popup.addSeparator();
		JMenuItem properties = new JMenuItem("Properties");
		properties.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				propertiesDialog(o).setVisible(true);
			}
		});
		popup.add(properties);
		return popup;
	}

	/** The console's default page, then the plug-in's changes. */
	public IPropertyPages propertyPages(IData o) {
		Pages pages = new Pages();
		pages.insertPropertyPage(new DefaultPropertyPage(o), 0);
		extension.updatePropertyPages(o, pages);
		return pages;
	}

	/** The Properties dialog of the object: one tab a page; OK confirms each page. */
	public JDialog propertiesDialog(IData o) {
		final IPropertyPages pages = propertyPages(o);
		final JDialog dialog = new JDialog(frame, ISISUtility.getName(o) + " Properties", true);
		JTabbedPane tabs = new JTabbedPane();
		for (Enumeration e = pages.getPropertyPages(); e.hasMoreElements();) {
			IPropertyPage page = (IPropertyPage) e.nextElement();
			tabs.addTab(page.getTitle(), page.getComponent());
		}
		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent a) {
				for (Enumeration e = pages.getPropertyPages(); e.hasMoreElements();)
					((IPropertyPage) e.nextElement()).onConfirm();
				dialog.dispose();
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(ok);
		dialog.getContentPane().add(tabs);
		dialog.getContentPane().add(buttons, "South");
		dialog.pack();
		dialog.setLocationRelativeTo(frame);
		return dialog;
	}

	private void popup(MouseEvent e) {
		TreePath path = tree.getPathForLocation(e.getX(), e.getY());
		if (!e.isPopupTrigger() || path == null)
			return;
		tree.setSelectionPath(path);
		popupMenu(((ITreeNode) path.getLastPathComponent()).getDataObject()).show(tree, e.getX(), e.getY());
	}

	public static void main(final String[] args) {
		if (args.length != 1) {
			System.err.println("usage: Console <data file>");
			System.exit(2);
		}
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					new Console(args[0]).frame.setVisible(true);
				} catch (IOException e) {
					System.err.println("cannot read " + args[0] + ": " + e.getMessage());
					System.exit(1);
				}
			}
		});
	}

	/** The views shown for the selected object. */
	private static class Store implements IViewStore {
		private final Vector views = new Vector();

		public Enumeration getViews() {
			return new Vector(views).elements();
		}

		public void add(IView view) {
			views.add(view);
		}

		public void remove(IView view) {
			views.remove(view);
		}
	}

	/** The pages of the Properties dialog. */
	private static class Pages implements IPropertyPages {
		private final Vector pages = new Vector();

		public Enumeration getPropertyPages() {
			return new Vector(pages).elements();
		}

		public void removePropertyPage(IPropertyPage page) {
			pages.remove(page);
		}

		public void insertPropertyPage(IPropertyPage page, int index) {
			pages.add(Math.min(index, pages.size()), page);
		}
	}
}
