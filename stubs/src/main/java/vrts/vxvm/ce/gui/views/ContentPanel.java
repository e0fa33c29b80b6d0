package vrts.vxvm.ce.gui.views;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.IView;
import vrts.onegui.vm.widgets.BaseTableView;

/** Stand-in for the client library's content panel: a console view that holds one table view, under its title if asked. */
public class ContentPanel extends JPanel implements IView {
	private final BaseTableView tableView;

	public ContentPanel(BaseTableView tableView) {
		super(new BorderLayout());
		this.tableView = tableView;
	}

	public IView getTableView() {
		return tableView;
	}

	/** Lays out the table view for the object, with the view's title above it when showTitle is set. */
	public void buildViews(IData object, boolean showTitle) {
		removeAll();
		if (showTitle) {
			JLabel title = new JLabel(tableView.getTitle());
			title.setBorder(new EmptyBorder(4, 4, 4, 4));
			add(title, BorderLayout.NORTH);
		}
		add(tableView.getViewComponent(), BorderLayout.CENTER);
		revalidate();
	}

	public JComponent getViewComponent() {
		return this;
	}
}
