package vrts.vxvm.ce;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.util.resource.VLocalizedResource;
import vrts.vxvm.util.objects2.VmObjectFactory;

/** Stand-in for the volume-manager client library's common helpers: generic groups, lookups, help and its string bundle. */
public class VxVmCommon {
	/** Grouptype of the generic group that holds the MPIO families. */
	public static final int MPIO_GROUP_NODE = 1;

	/** The client library's own strings. */
	public static VLocalizedResource resource = new VLocalizedResource(Locale.getDefault(),
			"vrts.vxvm.ce.VxVmResourceBundle", VxVmCommon.class.getClassLoader());

	public static boolean isGenericGroup(IData data) {
		return data != null && data.isA("vrts_vxvm_genericgroup");
	}

	/** The group's Grouptype, or -1 when the object is no generic group or has none. */
	public static int getTypeOfGenericGroup(IData data) {
		Property p = isGenericGroup(data) ? data.getProperty("Grouptype") : null;
		return p == null ? -1 : ((Uint32) p.getValue()).intValue();
	}

	/** The children of the type, as IData. */
	public static Vector getChildren(IData data, String type) {
		return VmObjectFactory.getChildren(data, type);
	}

	/** Every object of the type in the object's container. */
	public static Vector getObjects(IData data, String type) {
		return VmObjectFactory.getObjects(data, type);
	}

	/** 0 where the client runs on Windows, 1 elsewhere. */
	public static int getOSType(IData data) {
		return System.getProperty("os.name", "").startsWith("Windows") ? 0 : 1;
	}

	public static void showDocument(String document) {
		showDocument(document, null);
	}

	/** Opens no browser: tells which help document was asked for. */
	public static void showDocument(String document, Component parent) {
		String text = MessageFormat.format(resource.getText("HELP_DOCUMENT"), new Object[] { document });
		System.out.println(text);
		if (!GraphicsEnvironment.isHeadless()) {
			JDialog d = new JOptionPane(text, JOptionPane.INFORMATION_MESSAGE).createDialog(parent,
					resource.getText("HELP_TITLE"));
			d.setModal(false);
			d.setVisible(true);
		}
	}
}
