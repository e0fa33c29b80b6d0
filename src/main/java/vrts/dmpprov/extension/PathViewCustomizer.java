/*
 * Fills a table of paths with display text. For each row-header object, update wraps the data as a
 * DmpProvPath and turns its name, state, preferred flag, target id, condition, LUN and port into
 * strings. It stores each string on one of seven reused column objects, keyed by that row's data.
 * Only after every row is filled are the columns added to the customizer, and then the name column
 * gets its width, renderer and default sort. An empty or missing row header makes update return
 * before anything is built.
 */
package vrts.dmpprov.extension;

import java.util.Vector;

import vrts.dmpprov.interfaces.objects.DmpProvPath;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.extension.ICustomize;
import vrts.ob.gui.views.table.ObTableColumn;
import vrts.ob.gui.views.table.ObTableViewCustomizer;
import vrts.vxvm.ce.gui.widgets.renderers.NameCellRenderer;

public class PathViewCustomizer
        implements ICustomize
{
  /**
   * Column order for the table. It is created on the first update and emptied then refilled on
   * later ones, so repeated updates never add the same seven columns twice.
   */
  private Vector vColumns = null;
  private ObTableColumn pathNameCol = new ObTableColumn(DMPExtCommon.resource.getString("NAME_COL_ID"));
  private ObTableColumn pathSatusCol = new ObTableColumn(DMPExtCommon.resource.getString("STATUS_COL_ID"));
  private ObTableColumn pathPreffCol = new ObTableColumn(DMPExtCommon.resource.getString("PREFF_COL_ID"));
  private ObTableColumn pathTargetCol = new ObTableColumn(DMPExtCommon.resource.getString("TARGET_COL_ID"));
  private ObTableColumn pathEnabledCol = new ObTableColumn(DMPExtCommon.resource.getString("ENABLED_COL_ID"));
  private ObTableColumn pathLunCol = new ObTableColumn(DMPExtCommon.resource.getString("LUN_COL_ID"));
  private ObTableColumn pathPortCol = new ObTableColumn(DMPExtCommon.resource.getString("PORT_COL_ID"));
  private NameCellRenderer nameCellRenderer = new NameCellRenderer();

  /**
   * customizerObject must be an ObTableViewCustomizer, or the cast throws ClassCastException.
   */
  public final void update(IData data, Object customizerObject)
  {
    ObTableViewCustomizer customizer = (ObTableViewCustomizer)customizerObject;
    Vector rowHeader = customizer.getRowHeader();
    if ((rowHeader == null) || (rowHeader.size() <= 0))
      return;
    if (this.vColumns == null)
      this.vColumns = new Vector();
    else
      this.vColumns.removeAllElements();
    this.vColumns.addElement(this.pathNameCol);
    this.vColumns.addElement(this.pathSatusCol);
    this.vColumns.addElement(this.pathPreffCol);
    this.vColumns.addElement(this.pathTargetCol);
    this.vColumns.addElement(this.pathEnabledCol);
    this.vColumns.addElement(this.pathLunCol);
    this.vColumns.addElement(this.pathPortCol);
    // The loop bound is getRowCount(), not rowHeader.size(), so the row header is expected to hold
    // at least that many entries or elementAt throws.
    for (int k = 0; k < customizer.getRowCount(); k++)
    {
      IData rowData = (IData)rowHeader.elementAt(k);
      // A null entry is skipped, so that row gets no values in any of the seven columns.
      if (rowData == null)
        continue;
      DmpProvPath path = new DmpProvPath(rowData);
      String value = path.getName().toString();
      value = checkForEmpty(value);
      if (this.pathNameCol != null)
        this.pathNameCol.setValue(rowData, value);
      // State 0 shows the healthy text; any nonzero state, e.g. 3, shows the not-healthy text.
      if (path.getState().intValue() != 0)
      {
        value = DMPExtCommon.resource.getString("NOTHELTHY_ID");
      }
      else
      {
        value = DMPExtCommon.resource.getString("HELTHY_ID");
      }
      value = checkForEmpty(value);
      if (this.pathSatusCol != null)
        this.pathSatusCol.setValue(rowData, value);
      // The preferred flag maps to YES when true and NO when false.
      if (!path.getIspreferred().booleanValue())
      {
        value = DMPExtCommon.resource.getString("NO_ID");
      }
      else
      {
        value = DMPExtCommon.resource.getString("YES_ID");
      }
      value = checkForEmpty(value);
      if (this.pathPreffCol != null)
        this.pathPreffCol.setValue(rowData, value);
      value = path.getTargetid().toString();
      value = checkForEmpty(value);
      if (this.pathTargetCol != null)
        this.pathTargetCol.setValue(rowData, value);
      // Condition 0 shows NO and any other value shows YES. PathEnableAction and PathDisableAction
      // read the same condition field to decide which of them is enabled.
      if (path.getCondition().intValue() == 0)
      {
        value = DMPExtCommon.resource.getString("NO_ID");
      }
      else
      {
        value = DMPExtCommon.resource.getString("YES_ID");
      }
      value = checkForEmpty(value);
      if (this.pathEnabledCol != null)
        this.pathEnabledCol.setValue(rowData, value);
      value = path.getLun().toString();
      value = checkForEmpty(value);
      if (this.pathLunCol != null)
        this.pathLunCol.setValue(rowData, value);
      value = path.getPort().toString();
      value = checkForEmpty(value);
      if (this.pathPortCol != null)
        this.pathPortCol.setValue(rowData, value);
    }
    // Columns are added in the order vColumns was filled: name, status, preferred, target,
    // enabled, LUN, port.
    for (int k = 0; k < this.vColumns.size(); k++)
      customizer.addColumn((ObTableColumn)this.vColumns.elementAt(k));
    if (this.pathNameCol != null)
    {
      this.pathNameCol.setPreferredWidth(100);
      this.pathNameCol.setWidth(100);
      // The renderer and default sort look up the name column by the text of its NAME_COL_ID
      // resource key.
      customizer.setColumnRenderer(DMPExtCommon.resource.getText("NAME_COL_ID"), this.nameCellRenderer);
      customizer.setDefaultSortColumn(DMPExtCommon.resource.getText("NAME_COL_ID"));
    }
  }

  /**
   * Turns a zero-length value into "-" so blank cells show a dash. A null value throws
   * NullPointerException at length().
   */
  private String checkForEmpty(String value)
  {
    if (value.length() < 1)
      return "-";
    return value;
  }
}
