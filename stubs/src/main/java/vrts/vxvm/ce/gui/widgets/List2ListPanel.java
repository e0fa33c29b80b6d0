package vrts.vxvm.ce.gui.widgets;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;

import vrts.vxvm.ce.VxVmCommon;

/** Stand-in for the client library's pair of lists with titles and buttons that move the chosen items between them. */
public class List2ListPanel extends JPanel {
	private final DefaultListModel model1 = new DefaultListModel(), model2 = new DefaultListModel();
	private final JList list1 = new JList(model1), list2 = new JList(model2);
	private final JLabel title1 = new JLabel(), title2 = new JLabel();

	public List2ListPanel() {
		super(new GridLayout(1, 3, 5, 0));
		JPanel buttons = new JPanel(new GridLayout(4, 1, 0, 5));
		buttons.add(button("L2L_ADD", list1, model1, model2, false));
		buttons.add(button("L2L_ADD_ALL", list1, model1, model2, true));
		buttons.add(button("L2L_REMOVE", list2, model2, model1, false));
		buttons.add(button("L2L_REMOVE_ALL", list2, model2, model1, true));
		JPanel middle = new JPanel(new BorderLayout());
		middle.add(buttons, BorderLayout.NORTH);
		add(pane(title1, list1));
		add(middle);
		add(pane(title2, list2));
	}

	private static JPanel pane(JLabel title, JList list) {
		JPanel p = new JPanel(new BorderLayout());
		title.setLabelFor(list);
		p.add(title, BorderLayout.NORTH);
		p.add(new JScrollPane(list), BorderLayout.CENTER);
		return p;
	}

	/** A button moving the chosen (or all) items of one list to the other. */
	private static JButton button(String key, final JList from, final DefaultListModel source,
			final DefaultListModel target, final boolean all) {
		JButton b = new JButton(VxVmCommon.resource.getText(key));
		b.setMnemonic(VxVmCommon.resource.getMnemonic(key));
		b.addActionListener(e -> {
			List items = all ? Collections.list(source.elements()) : from.getSelectedValuesList();
			for (Object o : items) {
				source.removeElement(o);
				target.addElement(o);
			}
		});
		return b;
	}

	public void setList1Title(String title) {
		title1.setText(title);
	}

	public void setList2Title(String title) {
		title2.setText(title);
	}

	public void setLeftPaneName(String name) {
		list1.getAccessibleContext().setAccessibleName(name);
	}

	public void setLeftPaneDescription(String description) {
		list1.getAccessibleContext().setAccessibleDescription(description);
	}

	public void setRightPaneName(String name) {
		list2.getAccessibleContext().setAccessibleName(name);
	}

	public void setRightPaneDescription(String description) {
		list2.getAccessibleContext().setAccessibleDescription(description);
	}

	public void setDefaultListCellRenderer(ListCellRenderer renderer) {
		list1.setCellRenderer(renderer);
		list2.setCellRenderer(renderer);
	}

	public void addList1Objects(Vector objects) {
		for (int i = 0; i < objects.size(); i++)
			model1.addElement(objects.elementAt(i));
	}

	public void addList2Objects(Vector objects) {
		for (int i = 0; i < objects.size(); i++)
			model2.addElement(objects.elementAt(i));
	}

	public void removeList1Objects() {
		model1.clear();
	}

	public void removeList2Objects() {
		model2.clear();
	}

	public Vector getAllList1Objects() {
		return new Vector(Collections.list(model1.elements()));
	}

	public Vector getAllList2Objects() {
		return new Vector(Collections.list(model2.elements()));
	}
}
