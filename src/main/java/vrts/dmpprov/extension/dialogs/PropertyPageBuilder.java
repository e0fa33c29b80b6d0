package vrts.dmpprov.extension.dialogs;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.extension.IPropertyPages;

/**
 * Base class for builders that add property pages for an object.
 */
public abstract class PropertyPageBuilder {

    /**
     * Subclasses add the pages for the given object to pages.
     */
    public abstract void createPropertyPage(IData object, IPropertyPages pages);

}
