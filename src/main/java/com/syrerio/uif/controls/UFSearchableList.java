package com.syrerio.uif.controls;

import com.syrerio.uif.util.SimpleResHelper;

import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A list panel with buttons to select/deselect all items in the list and the ability to
 * search for an item within the list.
 *
 * <p>Here are the properties that are set:
 *
 * <ul>
 * <li><b>Name</b>: "searchableList"</li>
 * <li><b>Insets</b> of each button: (0,0,0,0)</li>
 * <li><b>Icon</b> of button: combolist-selall.gif or combolist-deselall.gif</li>
 * <li><b>Action command</b>: "sel"/"desel"</li>
 * </ul>
 *
 */
public class UFSearchableList extends ListWithControls {
	/** eyecatcher */
	private final static String COPYRIGHT =
		"Licensed Materials-Property of Example, 5697-B83\n\n"
			+ "(C)Copyright Example Corp 1997,1998,1999\n"
			+ "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n"
			+ "All rights reserved\n\n"
			+ "US Government Users Restricted Rights:\n"
			+ "\tUse, duplication, or disclosure restricted\n"
			+ "\tby GSA ADP Schedule Contract with Example Corp";

	/** The button used to select all items. */
	private JButton selectAllButton_ = new JButton();

	/** The button used to deselect all items. */
	private JButton deselectAllButton_ = new JButton();

	/** The helper for screen-specific resources. */
	private SimpleResHelper res_ = new SimpleResHelper() {
		public String getBundleName() {
			return "com.syrerio.uif.Resources.SearchableListResources";
		}
	};

	/**
	 * actionPerformed compares commands with ==, so only these exact constant instances set on the
	 * buttons match. An equal string built elsewhere would not.
	 */
	private static final String SELECT_ALL = "sel";
	private static final String DESELECT_ALL = "desel";

	/** The event listener for the searchable list. */
	private EventListener listener_ = new EventListener();

	/**
	 * Initializes an empty searchable list panel.
	 */
	public UFSearchableList() {
		super();

		setName("searchableList");

		new ListSearchPlugin(this);

		selectAllButton_.setName("selectAllButton");
		selectAllButton_.setMargin(new Insets(0, 0, 0, 0));
		// A relative resource name resolves against the runtime class's package, so a subclass in
		// another package must supply its own images directory.
		selectAllButton_.setIcon(new ImageIcon(getClass().getResource("images/combolist-selall.gif")));
		selectAllButton_.setToolTipText(res_.getString("SelectAllButtonTip"));
		selectAllButton_.setActionCommand(SELECT_ALL);
		selectAllButton_.addActionListener(listener_);

		deselectAllButton_.setMargin(new Insets(0, 0, 0, 0));
		deselectAllButton_.setName("deselectAllButton");
		deselectAllButton_.setIcon(new ImageIcon(getClass().getResource("images/combolist-deselall.gif")));
		deselectAllButton_.setToolTipText(res_.getString("DeselectAllButtonTip"));
		deselectAllButton_.setActionCommand(DESELECT_ALL);
		deselectAllButton_.addActionListener(listener_);

		// One row with as many columns as buttons, and 5 pixels between them. GridLayout gives
		// both buttons equal width.
		getButtonPanel().setLayout(new GridLayout(1, 0, 5, 0));

		getButtonPanel().add(selectAllButton_);
		getButtonPanel().add(deselectAllButton_);
		// The listener keeps button enablement in step with the model's size. setModel moves it
		// when the model is replaced.
		getList().getModel().addListDataListener(listener_);
		// Sets the initial state: with an empty model, both buttons start disabled.
		resetButtonStates();
	}
    
    /**
     * Reset the button states based on the current model state.
     */
    protected void resetButtonStates() {
        // Both buttons are enabled exactly when the model has at least one element, whether or not
        // anything is selected.
        selectAllButton_.setEnabled(getList().getModel().getSize() > 0);
        deselectAllButton_.setEnabled(getList().getModel().getSize() > 0);
    }

	/**
	 * Listener for the select/deselect buttons and for changes of the list model.
	 */
	private class EventListener implements ActionListener, ListDataListener {
		private final String COPYRIGHT =
			"Licensed Materials-Property of Example, 5697-B83\n\n"
				+ "(C)Copyright Example Corp 1997,1998,1999\n"
				+ "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n"
				+ "All rights reserved\n\n"
				+ "US Government Users Restricted Rights:\n"
				+ "\tUse, duplication, or disclosure restricted\n"
				+ "\tby GSA ADP Schedule Contract with Example Corp";

		/**
		 * Constructs the event listener.
		 */
		EventListener() {
			super();
		}

		/**
		 * Respond to the action performed event. The command in question will be the one
		 * to determine what happens within the object.
		 *
		 * @param ev the event that is occurring
		 */
		public void actionPerformed(ActionEvent ev) {
			String cmd = ev.getActionCommand();
			// Selects indices 0 through size - 1, so 5 items select 0..4. An empty list would give
			// -1, but the buttons are disabled then.
			if (cmd == SELECT_ALL)
				getList().getSelectionModel().setSelectionInterval(0, getList().getModel().getSize() - 1);
			else if (cmd == DESELECT_ALL)
				getList().getSelectionModel().clearSelection();
		}

		/**
		 * Respond to a list interval addition.
		 *
		 * @param ev the event that is occurring
		 */
		public void intervalAdded(ListDataEvent ev) {
			resetButtonStates();
		}

		/**
		 * Respond to a list interval being removed.
		 *
		 * @param ev the event that is occurring
		 */
		public void intervalRemoved(ListDataEvent ev) {
			resetButtonStates();
		}

		/**
		 * Respond to change in the list contents.
		 *
		 * @param ev the event that is occurring
		 */
		public void contentsChanged(ListDataEvent ev) {
			resetButtonStates();
		}

	}

	/**
	 * Sets a new model, removing the listener from the existing model
	 * and adding it to the new model.
	 *
	 * @param model the new editable list model
	 */
	public void setModel(EditableListModel model) {
		// Detach before the model is replaced. Otherwise the old model keeps firing into the
		// listener and resets the buttons from the wrong size.
		getModel().removeListDataListener(listener_);
		super.setModel(model);
		getModel().addListDataListener(listener_);
		// The new model fires no event when attached, so the button states are recomputed here
		// from its size.
		resetButtonStates();
	}
}
