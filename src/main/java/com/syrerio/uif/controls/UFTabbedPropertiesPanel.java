package com.syrerio.uif.controls;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A tabbed view to represent a properties panel with tabs
 * to display property sheets. The tabs displayed by the UI are formed
 * by using the heading of the property sheets as the tab names.
 *
 * <p>Tabs are tracked by the registered keys that identify each sheet. As a result, operations
 * such as selection make direct use of the keys to perform their work. A sheet added with a
 * parent is inserted directly after the parent's tab.</p>
 *
 * <p>The <code>getTabbedPane</code> method is used
 * to return the tabbed pane in order to support customization.
 *
 */
public class UFTabbedPropertiesPanel extends UFPropertiesPanel implements ChangeListener {
	/** eyecatcher */
	private final static String COPYRIGHT =
		"Licensed Materials-Property of Example, 5697-B83\n\n"
			+ "(C)Copyright Example Corp 1997,1998,1999\n"
			+ "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n"
			+ "All rights reserved\n\n"
			+ "US Government Users Restricted Rights:\n"
			+ "\tUse, duplication, or disclosure restricted\n"
			+ "\tby GSA ADP Schedule Contract with Example Corp";

	/** The tabbed pane the displays the property sheets. */
	protected JTabbedPane tabbedPane_ = new JTabbedPane();

	/** The last/current selection within the tabbed pane area. */
	protected Component currentSelection_;

	/** The property sheets, by their identifying keys. */
	protected Hashtable keyTable_ = new Hashtable();

	/** The identifying keys, by their property sheets. */
	protected Hashtable compTable_ = new Hashtable();

	/**
	 * The basic UI implementation for this property panel.
	 */
	static protected class TabbedSheetUI extends UFPropertySheet.UI {
		private String COPYRIGHT =
			"Licensed Materials-Property of Example, 5697-B83\n\n"
				+ "(C)Copyright Example Corp 1997,1998,1999\n"
				+ "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n"
				+ "All rights reserved\n\n"
				+ "US Government Users Restricted Rights:\n"
				+ "\tUse, duplication, or disclosure restricted\n"
				+ "\tby GSA ADP Schedule Contract with Example Corp";

		/** The properties panel that owns this UI. */
		private final UFTabbedPropertiesPanel owner_;

		/**
		 * The property sheet displayed by this UI instance.
		 */
		protected UFPropertySheet sheet_;

		/**
		 * Creates a new instance of this UI for the provided property sheet, within the owning
		 * property panel.
		 *
		 * @param panel the owning properties panel
		 * @param sheet the property sheet containing this UI instance
		 */
		public TabbedSheetUI(UFTabbedPropertiesPanel panel, UFPropertySheet sheet) {
			super();
			owner_ = panel;
			sheet_ = sheet;
			setLayout(new BorderLayout());
			setBorder(new EmptyBorder(5, 5, 5, 5));
			// The sheet's content pane moves into this UI. Building a second UI for the same sheet
			// would take it away from this one.
			add(sheet.getContentPane(), BorderLayout.CENTER);
		}

		/**
		 * Returns the property sheet contained within this property pane.
		 *
		 * @return the property sheet contained in this UI
		 */
		public UFPropertySheet getPropertySheet() {
			return sheet_;
		}

		/**
		 * Sets the heading of the property sheet.
		 *
		 * @param text new property sheet heading
		 */
		public void setHeading(String text) {
			// The index is -1 once this UI's tab has been removed, and the title is then left
			// alone.
			int index = owner_.tabbedPane_.indexOfComponent(this);
			if (index >= 0)
				owner_.tabbedPane_.setTitleAt(index, text);
		}

		/**
		 * Sets the tip string for the property sheet.
		 *
		 * @param tip new tip string
		 */
		public void setTip(String tip) {
			int index = owner_.tabbedPane_.indexOfComponent(this);
			if (index >= 0)
				owner_.tabbedPane_.setToolTipTextAt(index, "".equals(tip) ? null : tip);
		}

		/**
		 * Sets the icon for the property sheet.
		 *
		 * @param icon new property sheet icon
		 */
		public void setIcon(Icon icon) {
			int index = owner_.tabbedPane_.indexOfComponent(this);
			if (index >= 0)
				owner_.tabbedPane_.setIconAt(index, icon);
		}
	}

	/**
	 * Initializes a tabbed properties panel with no tabs yet added to it.
	 * The tabbed pane fills the center of this panel.
	 */
	public UFTabbedPropertiesPanel() {
		super();

		// The panel listens to its own tabbed pane so tab changes can be vetoed by the selection
		// listeners.
		tabbedPane_.addChangeListener(this);

		JPanel topPanel = new JPanel();
		topPanel.setLayout(new BorderLayout());
		topPanel.add(tabbedPane_, BorderLayout.CENTER);

		setLayout(new BorderLayout());
		add(topPanel, BorderLayout.CENTER);
	}

	/**
	 * Adds a property sheet as a new tab. With no parent the tab is appended at the end,
	 * otherwise it is inserted directly after the parent's tab.
	 *
	 * @param parent the parent of the new sheet, or null
	 * @param content the new property sheet to add
	 * @param key the identifying key for the new sheet; the sheet itself if null
	 */
	public void addSelection(UFPropertySheet parent, UFPropertySheet content, Object key) {
		/* Set up the UI so that it can be inserted into the tabbed pane */
		content.setUI(new TabbedSheetUI(this, content));

		// Hashtable rejects null keys, so a missing key must be replaced before the tables are
		// filled.
		if (key == null)
			key = content; /* Default the key to the sheet itself */

		int index;
		// An unknown parent has no key, and the null lookup throws before the tables or tabs
		// change. A child goes right after its parent: with tabs [A, B, C], a child X of A lands
		// at 1, giving [A, X, B, C]. A second child Y also lands at 1, giving [A, Y, X, B, C].
		if (parent == null)
			index = tabbedPane_.getTabCount();
		else {
			Object parentKey = compTable_.get(parent);
			index = keyToIndex(parentKey) + 1;
		}

		// The tables must be filled before insertTab. Inserting the first tab selects it and calls
		// stateChanged, which looks the sheet up in compTable_.
		keyTable_.put(key, content);
		compTable_.put(content, key);
		// An empty tip is passed as null, so the tab shows no tooltip.
		tabbedPane_.insertTab(
			content.getHeading(),
			content.getIcon(),
			content.getUI(),
			content.getTip().equals("") ? null : content.getTip(),
			index);
	}

	/**
	 * Returns the property sheet associated with the identifying key. If there is no property
	 * associated with the key, this method returns null.
	 *
	 * @param key the key associated with the property sheet
	 *
	 * @return the property sheet (or null if a sheet for the requested key isn't available)
	 */
	public UFPropertySheet getPropertySheet(Object key) {
		return (UFPropertySheet) keyTable_.get(key);
	}

	/**
	 * Returns the tabbed pane used by this properties panel.
	 *
	 * @return the tabbed pane used by this properties panel
	 */
	public JTabbedPane getTabbedPane() {
		return tabbedPane_;
	}

	/**
	 * Converts a key to the index at which its associated property sheet is located in the tabbed pane.
	 * If the key isn't present, this method throws an exception.
	 *
	 * @param key the key to use to search
	 *
	 * @return the index of the property sheet associated with the key
	 */
	protected int keyToIndex(Object key) {
		// An unknown key throws IllegalArgumentException. A sheet that is registered but has no
		// tab throws RuntimeException.
		UFPropertySheet s = (UFPropertySheet) keyTable_.get(key);
		if (s == null)
			throw new IllegalArgumentException(key.toString());

		int index = tabbedPane_.indexOfComponent(s.getUI());
		if (index == -1)
			throw new RuntimeException(s.getUI().toString()); /* Should be available */
		return index;
	}

	/**
	 * Removes the tab of the sheet with the provided identifying key. Unknown keys are ignored.
	 *
	 * @param key the key associated with the property sheet that needs to be removed
	 */
	public void removeSelection(Object key) {
		try {
			// Only the tab is removed; the key and sheet stay in both tables. Any exception is
			// discarded, so unknown keys do nothing.
			getTabbedPane().removeTabAt(keyToIndex(key));
		} catch (Exception e) {} /* Tab does not exist */
	}

	/**
	 * Sets the current selection for the property sheet using its
	 * associated key. If the key provided is not found, this should
	 * be considered an error.
	 *
	 * @param key the key associated with the property sheet
	 */
	public void setSelection(Object key) {
		// Selecting a different tab goes through stateChanged, so listeners can still veto it
		// after this call.
		tabbedPane_.setSelectedIndex(keyToIndex(key));
	}

	/**
	 * Fired when the selected tab changes. Asks the listeners whether the change is allowed;
	 * if vetoed, the previous tab is selected again, otherwise the listeners are notified
	 * of the change.
	 *
	 * @param ev the event to handle
	 */
	public void stateChanged(ChangeEvent ev) {
		Component newSelection = tabbedPane_.getSelectedComponent();
		// Removing the last tab leaves no selection, and there is nothing to ask about.
		if (newSelection == null) {
			currentSelection_ = null;
			return;
		}
		Object newSelKey = compTable_.get(((TabbedSheetUI) newSelection).getPropertySheet());
		// The first selection cannot be vetoed. Listeners only receive selectionChanged, with a
		// null origin.
		if (currentSelection_ == null) {
			fireSelectionChanged(null, newSelKey);
			currentSelection_ = newSelection;
		}

		else {
			Object currentSelKey = compTable_.get(((TabbedSheetUI) currentSelection_).getPropertySheet());
			// currentSelection_ moves only after every listener approves. Approval is always asked
			// before notification.
			if (fireSelectionChangeRequested(currentSelKey, newSelKey)) {
				fireSelectionChanged(currentSelKey, newSelKey);
				currentSelection_ = newSelection;
			}

			else {
				// The listener is detached while the old tab is restored. Otherwise the restore
				// would fire stateChanged again and ask the listeners to approve moving back.
				tabbedPane_.removeChangeListener(this);
				tabbedPane_.setSelectedComponent(currentSelection_); /* Reset the last selection */
				tabbedPane_.addChangeListener(this);
			}
		}
	}
}
