package vrts.ob.gui.extension;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.core.IView;

/** Stand-in for the console's extension base class: the handlers the console asks an extension for. */
public abstract class ClientExtensionAdapter {
	public abstract void init(Environment environment);

	public abstract IMenuCustomizer getMenuHandler(IData dataObject);

	public abstract void updateViews(IData dataObject, IViewStore viewStore);

	public abstract void updatePropertyPages(IData dataObject, IPropertyPages pages);

	public abstract ICustomize getViewCustomizerHandler(IView view);

	public abstract ICommon getCommonHandler();

	public abstract void removeViewListener();
}
