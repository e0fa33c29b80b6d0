package vrts.dmpprov.extension.dialogs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;

import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.dom.DataContainer;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.gui.console.Console;
import vrts.ob.gui.core.Environment;
import vrts.onegui.vm.dialogs.VOptionPane;

/** Base of the path tests: the console on the sample data, no message box shown, lookups. */
public class ConsoleTestBase {
	/** The MPIO interface as the provider's log shows it, between spaces. */
	protected static final String MPIO = " {74162FE4-1435-417B-CF35-B95FEF7308B6} ";
	protected Console console;

	@Before
	public void start() throws Exception {
		VOptionPane.answer = VOptionPane.YES;
		VOptionPane.messages.clear();
		console = new Console("stubs/data/sample.dat");
	}

	@After
	public void stop() {
		VOptionPane.answer = null;
		VOptionPane.messages.clear();
	}

	protected static VBaseFrame frame() {
		return (VBaseFrame) Environment.getParentFrame();
	}

	/** The object of that id in the data file. */
	protected static IData object(String id) {
		return Environment.getContainer().getObject(new VxObjID(id));
	}

	/** The object of that id, whose operations throw the error instead of reaching the provider. */
	protected static IData failing(String id, final Exception error) {
		final IData real = object(id);
		return (IData) Proxy.newProxyInstance(IData.class.getClassLoader(), new Class[] { IData.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
						if (m.getName().equals("callDispatch"))
							throw error;
						return m.invoke(real, args);
					}
				});
	}

	protected static List<?> log() {
		return ((DataContainer) Environment.getContainer()).getProvider().getLog();
	}

	/** The first component of the type under root whose text ("" if it has none) ends with text. */
	protected static <T extends Component> T find(Container root, Class<T> type, String text) {
		for (Component c : root.getComponents()) {
			String s = c instanceof AbstractButton ? ((AbstractButton) c).getText() : c instanceof JLabel
					? ((JLabel) c).getText() : c instanceof JTextComponent ? ((JTextComponent) c).getText() : "";
			if (type.isInstance(c) && s.endsWith(text))
				return type.cast(c);
			T found = c instanceof Container ? find((Container) c, type, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/** Clicks the button on the event thread. */
	protected static void press(final AbstractButton b) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
	}

	/** Waits up to five seconds for a showing window of the type. */
	protected static <T extends Window> T showing(Class<T> type) throws InterruptedException {
		for (int i = 0; i < 100; i++, Thread.sleep(50))
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return type.cast(w);
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}
}
