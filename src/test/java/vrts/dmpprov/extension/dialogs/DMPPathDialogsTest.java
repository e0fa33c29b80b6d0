/*
 * Builds DMPArrayDialog and DMPDeviceDialog directly for sample paths, presses their controls and
 * checks the lines reaching the provider log. A proxy path adds a ReturnDescription to each answer
 * to check that it is shown as an error. The last test asks the console for the property pages of
 * four object kinds. Helpers search the component tree: all gathers every component of a type, the
 * root included, and button finds an exact text.
 */
package vrts.dmpprov.extension.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSlider;

import org.junit.Test;

import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.methods.MethodDmparraymgmtGetdisklist;
import vrts.dmpprov.interfaces.methods.MethodDmpdevmgmtDevtypechange;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.I18NFormattedString;
import vrts.ob.ci.lang.dom.SimpleString;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.gui.core.Environment;
import vrts.onegui.vm.dialogs.VOptionPane;

/** The DMP path dialogs opened past the licence check, and the property pages of each kind. */
public class DMPPathDialogsTest extends ConsoleTestBase {
	private static final String ARRAY_IF = MethodDmparraymgmtGetdisklist.GUID_STRING;
	private static final String DEV_IF = MethodDmpdevmgmtDevtypechange.GUID_STRING;
	/** The array dialog as ArraySettingAction opens it behind the licence check. */
	private static DMPArrayDialog arrayDialog(IData path) throws Exception {
		// The disk list is fetched through the provider first and handed to the dialog.
		MethodDmparraymgmtGetdisklist disks = new MethodDmparraymgmtGetdisklist(path);
		disks.callDispatch();
		return new DMPArrayDialog((VBaseFrame) Environment.getParentFrame(), path, disks.getDisklist());
	}

	@Test
	public void arrayDialogShowsTheArrayAndSendsTheChangedTypeAndInterval() throws Exception {
		DMPArrayDialog dialog = arrayDialog(object("dp3-1"));
		List<String> labels = new ArrayList<String>();
		for (JLabel l : all(dialog, JLabel.class))
			labels.add(l.getText());
		// Each label is the key's text followed directly by the value; the failure message lists
		// every label found.
		assertTrue(labels.toString(), labels.containsAll(Arrays.asList(text("NAME_ID") + "ARRAY-D1",
				text("DEVICE_NUM_ID") + "2")));
		JList disks = all(dialog, JList.class).get(0);
		// The list holds the disk label, a space and the number, for disks 3 and 12.
		assertEquals(Arrays.asList(text("hard_disk_name") + " 3", text("hard_disk_name") + " 12"),
				Collections.list(((DefaultListModel) disks.getModel()).elements()));

		// Type and interval are changed, so two lines are expected: 1 with Arraytype=0 and 3 with
		// Monitorinterval=40.
		button(dialog, text("ACTIVE_PASSIVE_ID")).doClick();
		all(dialog, JSlider.class).get(0).setValue(40);
		button(dialog, "OK").doClick();
		assertEquals(Arrays.asList("disk3-path1 " + ARRAY_IF + " 1 Arraytype=0",
				"disk3-path1 " + ARRAY_IF + " 3 Monitorinterval=40"), log());
	}

	@Test
	public void excludedArrayLeavesTypeAndIntervalUnsent() throws Exception {
		DMPArrayDialog dialog = arrayDialog(object("dp3-1"));
		// Excluding first means only Arraystatus=1 is expected, whatever the other controls are
		// set to afterwards.
		button(dialog, text("EXCLUDE_ID")).doClick();
		// whatever the disabled controls hold then
		button(dialog, text("ACTIVE_PASSIVE_ID")).setSelected(true);
		all(dialog, JSlider.class).get(0).setValue(40);
		button(dialog, "OK").doClick();
		assertEquals(Arrays.asList("disk3-path1 " + ARRAY_IF + " 2 Arraystatus=1"), log());
	}

	@Test
	public void deviceDialogSendsTheChangedType() throws Exception {
		DMPDeviceDialog dialog = new DMPDeviceDialog((VBaseFrame) Environment.getParentFrame(), object("dp3-1"));
		button(dialog, text("ACTIVE_ACTIVE_ID")).doClick();
		button(dialog, "OK").doClick();
		// Only the type changed, so one line with 1 and Devicetype=1.
		assertEquals(Arrays.asList("disk3-path1 " + DEV_IF + " 1 Devicetype=1"), log());
	}

	@Test
	public void deviceDialogOfAnExcludedArraySendsNothing() throws Exception {
		// Arraystatus 1 is the value the array exclude sends, marking the array excluded.
		object("dp3-1").setProperty(new Property(3, 0, "Arraystatus", new Uint32(1)));
		DMPDeviceDialog dialog = new DMPDeviceDialog((VBaseFrame) Environment.getParentFrame(), object("dp3-1"));
		button(dialog, "OK").doClick();
		assertEquals(Collections.emptyList(), log());
	}

	@Test
	public void returnDescriptionInTheAnswerIsShownAsAnError() throws Exception {
		final IData real = object("dp3-1");
		// Every call passes through to the real object; after callDispatch a ReturnDescription
		// property is inserted into the response's property set.
		IData path = (IData) Proxy.newProxyInstance(IData.class.getClassLoader(), new Class[] { IData.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
						Object result = m.invoke(real, args);
						if (m.getName().equals("callDispatch"))
							((OperationResponse) result).getPropertySet().insert(new Property(17, 0, "ReturnDescription",
									new I18NFormattedString(new GUID("{00000000-0000-0000-0000-000000000001}"),
											new Uint32(1), new SimpleString(""))));
						return result;
					}
				});
		DMPDeviceDialog device = new DMPDeviceDialog((VBaseFrame) Environment.getParentFrame(), path);
		button(device, text("EXCLUDE_ID")).doClick();
		button(device, "OK").doClick();
		DMPArrayDialog array = arrayDialog(path);
		button(array, text("EXCLUDE_ID")).doClick();
		button(array, "OK").doClick();
		// Both operations still reach the provider even though their answers carry the
		// description.
		assertEquals(Arrays.asList("disk3-path1 " + DEV_IF + " 2 Devicestatus=1",
				"disk3-path1 " + ARRAY_IF + " 2 Arraystatus=1"), log());
		// Each dialog shows one error message.
		assertEquals(Arrays.asList("The operation failed.", "The operation failed."), VOptionPane.messages);
	}

	@Test
	public void propertiesShowOnlyThePluginsGeneralPageWithTheObjectsValues() throws Exception {
		// Each expected string is a label's text, a bar, then the next label's text, e.g. the port
		// label followed by "3".
		page("dp3-2", DMPProperty.class, "disk3-path2", text("PORT_NUM_ID") + "|3", text("PREFF_ID") + "|" + text("YES_ID"));
		page("mp2-2", MpioProperty.class, "disk2-path2", text("PRYM_ID") + "|" + text("NO_ID"), text("PORT_NUM_ID") + "|3");
		// "|300|" and "|4|" match labels whose whole text is that number.
		page("array10", MpioArrayProperty.class, "array10", "|300|", "|4|");
		// For the DSM only the class and the name are checked.
		page("dsm2", MpioDSMProperty.class, "dsm-beta");
	}

	private void page(String id, Class<?> type, String... shown) {
		// Exactly one page: the plug-in's General page and no other.
		List<?> pages = Collections.list(console.propertyPages(object(id)).getPropertyPages());
		assertEquals(1, pages.size());
		assertTrue(type.isInstance(pages.get(0)));
		// Starting with a bar and adding one after each label puts every label's full text between
		// two bars.
		StringBuilder texts = new StringBuilder("|");
		for (JLabel l : all((Container) pages.get(0), JLabel.class))
			texts.append(l.getText()).append('|');
		for (String s : shown)
			assertTrue(texts + " lacks " + s, texts.toString().contains(s));
	}

	private static String text(String key) {
		return DMPExtCommon.resource.getString(key);
	}

	private static AbstractButton button(Container c, String text) {
		for (AbstractButton b : all(c, AbstractButton.class))
			if (text.equals(b.getText()))
				return b;
		// Unlike the base class's find, the text must match exactly and a miss throws.
		throw new AssertionError("no button " + text);
	}

	private static <T> List<T> all(Component c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// The root itself counts, so all(c, type) on a matching c includes c.
		if (type.isInstance(c))
			found.add(type.cast(c));
		if (c instanceof Container)
			for (Component k : ((Container) c).getComponents())
				found.addAll(all(k, type));
		return found;
	}
}
