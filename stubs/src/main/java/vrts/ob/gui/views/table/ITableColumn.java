package vrts.ob.gui.views.table;

/** Stand-in for the console's table column type. */
public interface ITableColumn {
}
