package zaltetia.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the components out top to bottom in one column, each at its preferred height and at the
 * full width of the container inside its insets.
 */
public class ColumnLayout implements LayoutManager {

	public ColumnLayout() {
	}

	/**
	 * Nothing is registered; the container's components are read at each layout.
	 */
	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	/**
	 * The widest preferred width and the sum of the preferred heights, plus the insets.
	 */
	public Dimension preferredLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		int width = 0;
		int height = 0;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Dimension d = parent.getComponent(i).getPreferredSize();
			width = Math.max(width, d.width);
			height += d.height;
		}
		return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
	}

	/**
	 * Minimum equals preferred, so a container asks no less room than the full column.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		// Each component's preferred width is ignored; every one is stretched to this width.
		int width = parent.getWidth() - insets.left - insets.right;
		int y = insets.top;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component c = parent.getComponent(i);
			int height = c.getPreferredSize().height;
			// With a top inset of 5 and heights 20 and 30, the components start at y = 5 and y =
			// 25. Anything past the bottom is still placed there.
			c.setBounds(insets.left, y, width, height);
			y += height;
		}
	}
}
