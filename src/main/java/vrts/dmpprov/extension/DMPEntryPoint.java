/*
 * Plugs the DMP/MPIO extension into the console. init sets up preferences, the help lookup, the
 * tree customizer and the view listener. It also sets the locale, resource bundle and preferences
 * held in DMPExtCommon, which the other handlers read later. updateViews swaps the default table
 * view for a content panel that matches the selected object: an MPIO group node, a dsm or an
 * array. Each view and panel is cached per object. The other getters hand out new menu, common and
 * view customizers, or the single tree customizer.
 */
package vrts.dmpprov.extension;

import java.util.Enumeration;

import vrts.common.preferences.VHashMap;
import vrts.common.preferences.VPreferences;
import vrts.dmpprov.extension.dialogs.DMPPropertyPage;
import vrts.dmpprov.extension.views.MPIOArrayView;
import vrts.dmpprov.extension.views.MPIOFamilyView;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.core.MultiSelectView;
import vrts.ob.gui.core.event.EventInfrastructure;
import vrts.ob.gui.core.event.VIPViewListener;
import vrts.ob.gui.extension.ClientExtensionAdapter;
import vrts.ob.gui.extension.ICommon;
import vrts.ob.gui.extension.ICustomize;
import vrts.ob.gui.extension.IMenuCustomizer;
import vrts.ob.gui.extension.IPropertyPages;
import vrts.ob.gui.extension.IStatusBarCustomizer;
import vrts.ob.gui.extension.IToolBarCustomizer;
import vrts.ob.gui.extension.IViewStore;
import vrts.ob.gui.isis.ISISNavigationalView;
import vrts.ob.gui.isis.ISISTableView;
import vrts.ob.gui.utils.I18NUtility;
import vrts.onegui.util.I18NUtil;
import vrts.onegui.vm.util.VoPreferences;
import vrts.util.Bug;
import vrts.util.resource.VLocalizedResource;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.views.ContentPanel;
import vrts.vxvm.ce.gui.views.DiskView;

public class DMPEntryPoint extends ClientExtensionAdapter {
	public static String onlineHelpKey;

	public static String onlineHelpsetLocation = "";

	private DMPTreeCustomizer treeCustomizer;

	/**
	 * Holds the view store passed to the most recent updateViews call.
	 */
	public IViewStore ivstore;

	private DiskView diskView;

	private ContentPanel diskViewCP;

	private MPIOFamilyView mpioFamilyView;

	private ContentPanel mpioFamilyViewCP;

	private MPIOArrayView mpioArrayView;

	private ContentPanel mpioArrayViewCP;

	/**
	 * Static, so removeViewListener reaches the listener registered by the most recent init;
	 * running init again replaces it.
	 */
	private static VIPViewListener vListener = null;

	public final void init(Environment enviroment) {

		// initialize preference list.
		new VoPreferences().initPreferences(new VHashMap());

		try {
			// Takes the first VRTS_SystemGroup object as the root. An XError is logged and init
			// goes on with the rest of its setup.
			IData rootCI = (IData) enviroment.getContainer().getObjects(
					"VRTS_SystemGroup").elementAt(0);
			loadHelpId(rootCI);
		} catch (XError e) {
			Bug.log(e);
		}
		this.treeCustomizer = new DMPTreeCustomizer();

		// Initialize the view listener
		vListener = new DMPViewEvent();
		EventInfrastructure.getEventInfrastructure().addViewEventListener(
				vListener);
		// The locale and resource must be set before any handler reads DMPExtCommon.resource; the
		// renderer, DMPCommon and the menu customizer all read it.
		DMPExtCommon.locale = I18NUtility.getLoadedLocale();
		I18NUtil.setLocale(DMPExtCommon.locale);
		DMPExtCommon.resource = new VLocalizedResource(
				DMPExtCommon.locale, "WinDMPResourceBundle", this
						.getClass().getClassLoader());
		DMPExtCommon.vup = VPreferences.getUserPreferences("VxVm");

	}

	public final IMenuCustomizer getMenuHandler(IData dataObject) {
		return new DMPMenuCustomizer();
	}

	public final IToolBarCustomizer getToolBarHandler(IData dataObject) {
		return null;
	}

	public final IStatusBarCustomizer getStatusBarHandler() {
		return null;
	}

	public void loadHelpId(IData rootCI) {
	}

	public final void updateViews(IData dataObject, IViewStore viewStore) {

		// For each ISISTableView: if the selection is an MPIO group node, a dsm or an array, that
		// view is removed and the matching cached content panel is added in its place. Otherwise
		// the store is left unchanged.
		Enumeration views = viewStore.getViews();
		ivstore = viewStore;

		while (views.hasMoreElements()) {
			IView view = (IView) views.nextElement();

			if (view instanceof ISISTableView) {

				if (VxVmCommon.isGenericGroup(dataObject)) {
					if (VxVmCommon.getTypeOfGenericGroup(dataObject) == VxVmCommon.MPIO_GROUP_NODE) {
						viewStore.remove(view);
						// Each view and panel is built for the object that reaches its branch, and
						// reused while the same object is selected again.
						if (mpioFamilyView == null || mpioFamilyView.getOriginalObject() != dataObject) {
							mpioFamilyView = new MPIOFamilyView(dataObject);
							mpioFamilyView.refresh();
							mpioFamilyViewCP = null;
						}
						if (mpioFamilyViewCP == null) {
							mpioFamilyViewCP = new ContentPanel(mpioFamilyView);
							mpioFamilyViewCP.buildViews(dataObject, false);
						}
						viewStore.add(mpioFamilyViewCP);
					}
				} else if (dataObject.isA("vrts_mpio_prov_dsm")) {
					viewStore.remove(view);
					// The object is compared by identity, so any other object, even an equal one,
					// rebuilds the view. The panel is then cleared so that it is rebuilt around
					// the new view.
					if (mpioArrayView == null || mpioArrayView.getOriginalObject() != dataObject) {
						mpioArrayView = new MPIOArrayView(dataObject);
						mpioArrayView.refresh();
						mpioArrayViewCP = null;
					}
					if (mpioArrayViewCP == null) {
						mpioArrayViewCP = new ContentPanel(mpioArrayView);
						mpioArrayViewCP.buildViews(dataObject, true);
					}
					viewStore.add(mpioArrayViewCP);
				} else if (dataObject.isA("vrts_mpio_prov_array")) {
					viewStore.remove(view);

					if (diskView == null || diskView.getOriginalObject() != dataObject) {
						diskView = new DiskView(dataObject);
						diskView.refresh();
						diskViewCP = null;
					}
					if (diskViewCP == null) {
						diskViewCP = new ContentPanel(diskView);
						diskViewCP.buildViews(dataObject, true);
					}
					viewStore.add(diskViewCP);
				}
			}
		}
	}

	public final void updatePropertyPages(IData dataObject,
			IPropertyPages propertiesPages) {
		// Generic group nodes get no property page. For any other object, constructing
		// DMPPropertyPage with the pages collection is the whole step, and the instance is not
		// kept.
		if (!VxVmCommon.isGenericGroup(dataObject)) {
			new DMPPropertyPage(dataObject, propertiesPages);
		}
	}

	public final ICustomize getViewCustomizerHandler(IView view) {

		// Navigational views with a component share the one tree customizer built in init. Every
		// other view, including views without a component, gets a new DMPViewCustomizer.
		if (view.getViewComponent() != null) {
			if (view instanceof ISISNavigationalView) {
				return treeCustomizer;
			}
			return new DMPViewCustomizer(view);
		} else if (view instanceof MultiSelectView) {
			return new DMPViewCustomizer(view);
		} else {
			return new DMPViewCustomizer(view);
		}
	}

	public final ICommon getCommonHandler() {
		return new DMPCommon();
	}

	public final String getId() {
		return "DMPArray_Extension";
	}

	public final void removeViewListener() {
		// Removes only the listener from the latest init; nothing happens if init has not run.
		if (vListener != null) {
			EventInfrastructure.getEventInfrastructure()
					.removeViewListener(vListener);
		}
	}

}
