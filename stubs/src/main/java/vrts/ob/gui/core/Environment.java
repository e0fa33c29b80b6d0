package vrts.ob.gui.core;

import java.util.Locale;

import javax.swing.JFrame;

import vrts.ob.ci.dom.IContainer;
import vrts.ob.gui.extension.ClientExtensionAdapter;

/** Stand-in for the console's environment: the container, parent frame, locale, skin and the loaded extension. */
public class Environment {
	private static IContainer container;
	private static JFrame parentFrame;
	private static Locale locale;
	private static Skin skin;
	private static ClientExtensionAdapter extension;
	private static boolean debug;

	public Environment(IContainer container, JFrame parentFrame, Locale locale, String skinName,
			ClientExtensionAdapter extension) {
		Environment.container = container;
		Environment.parentFrame = parentFrame;
		Environment.locale = locale;
		Environment.skin = new Skin(skinName);
		Environment.extension = extension;
	}

	public static IContainer getContainer() {
		return container;
	}

	public static JFrame getParentFrame() {
		return parentFrame;
	}

	public static Locale getCurrentLocale() {
		return locale;
	}

	public static Skin getCurrentSkinObject() {
		return skin;
	}

	/** The extension the console loaded; its handlers customize every view. */
	public static ClientExtensionAdapter getExtension() {
		return extension;
	}

	public static boolean getDebug() {
		return debug;
	}

	public static void setDebug(boolean on) {
		debug = on;
	}

	/** The console's look. */
	public static class Skin {
		private final String name;

		Skin(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}
}
