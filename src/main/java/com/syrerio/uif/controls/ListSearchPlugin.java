package com.syrerio.uif.controls;

import com.syrerio.uif.util.SimpleResHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 *
 * A ListSearchPlugin is meant to be attached to ListWithControls.
 * It takes control of a pop-up menu that implements search options
 * and hooks simple search functionality into the list's text field.
 */
public class ListSearchPlugin implements ActionListener, DocumentListener 
{
    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

    private JRadioButtonMenuItem searchBeginningMenuItem_ = new JRadioButtonMenuItem();
    private JRadioButtonMenuItem searchAnywhereMenuItem_ = new JRadioButtonMenuItem();

    private static final String SEARCH_BEGINNING = "beginning";
    private static final String SEARCH_ANYWHERE = "anywhere";

    /**
     * Starts enabled, so the constructor registers the document listener. The change check in
     * setEnabled keeps it registered at most once.
     */
    private boolean searchEnabled_ = true;
    private boolean searchEntireItem_ = false;
    private SimpleResHelper res_ = new SimpleResHelper() {
	public String getBundleName() {
	    return "com.syrerio.uif.Resources.SearchableListResources";
	}
    };

    private ListWithControls uibase_;

    /**
     * The only constructor requires a ListWithControls object
     * that plugs into its pop-up menu and text field.
     *
     * @param uibase a ListWithControls object to enable the plugin on
     */
    public ListSearchPlugin(ListWithControls uibase) 
    {
	this.uibase_ = uibase;
	uibase.getTextField().setToolTipText(res_.getString("SearchTextTip"));
	uibase.getOptToggle().setToolTipText(res_.getString("SearchOptsButtonTip"));

	// Text search options
	searchBeginningMenuItem_.setText(res_.getString("MatchBeginningOptMenuItem"));
	searchBeginningMenuItem_.setName("searchBeginningMenuItem");
	searchBeginningMenuItem_.setActionCommand(SEARCH_BEGINNING);
	// Radio state follows searchEntireItem_, so prefix matching is selected initially.
	searchBeginningMenuItem_.setSelected(!searchEntireItem_);
	searchBeginningMenuItem_.addActionListener(this);

	searchAnywhereMenuItem_.setText(res_.getString("MatchAnywhereOptMenuItem"));
	searchAnywhereMenuItem_.setName("searchAnywhereMenuItem");
	searchAnywhereMenuItem_.setActionCommand(SEARCH_ANYWHERE);
	searchAnywhereMenuItem_.setSelected(searchEntireItem_);
	searchAnywhereMenuItem_.addActionListener(this);

	final ButtonGroup optGroup = new ButtonGroup();
	optGroup.add(searchBeginningMenuItem_);
	optGroup.add(searchAnywhereMenuItem_);

	// separate from existing menu items, if any
	try {
	    // On an empty popup getComponentAtIndex throws. The exception is swallowed, so no
	    // separator is added.
	    if (uibase.getOptPopupMenu().getComponentAtIndex(0) != null)
		uibase.getOptPopupMenu().addSeparator();
	} catch (Exception ex) {}

	uibase.getOptPopupMenu().add(searchBeginningMenuItem_);
	uibase.getOptPopupMenu().add(searchAnywhereMenuItem_);
	uibase.getTextField().getDocument().addDocumentListener(this);
    }

    /**
     * Enables/disables the plugin
     *
     * @param searchEnabled boolean value to set/unset
     */
    public void setEnabled(boolean searchEnabled) 
    {
	// Don't bother if there is no change in the settings
	if (searchEnabled == searchEnabled_) return;

	searchEnabled_ = searchEnabled;

	searchBeginningMenuItem_.setEnabled(searchEnabled);
	searchAnywhereMenuItem_.setEnabled(searchEnabled);

	if (searchEnabled) {
	    // Cleared before the listener is re-added, so the clearing runs no search.
	    clearAll();
	    uibase_.getTextField().getDocument().addDocumentListener(this);
	} else {
	    uibase_.getTextField().getDocument().removeDocumentListener(this);
	}
    }

    /**
     * Get the enabled state of the plugin
     * @return a boolean value indicating the mode of the plugin
     */
    public boolean isEnabled() 
    {
	return searchEnabled_;
    }

    /**
     * ActionListener interface method
     * called when the user chooses a pop-up menu item
     */
    public void actionPerformed(ActionEvent ev) 
    {
	String cmd = ev.getActionCommand();
	// Compared by reference, so the command must be the same constant object that was set on the
	// menu item.
	if (cmd == SEARCH_BEGINNING) {
	    searchEntireItem_ = false;
	} else if (cmd == SEARCH_ANYWHERE) {
	    searchEntireItem_ = true;
	} else {
	    return;
	}

	// Clearing a non-empty field fires removeUpdate, which clears the selection through the
	// empty-search path.
	clearSearch();
	uibase_.getTextField().requestFocus();
    }

    /**
     * Clear the contents of the search text field
     */
    public void clearSearch() 
    {
	if (!uibase_.getTextField().getText().equals(""))
	    uibase_.getTextField().setText("");
    }

    /**
     * Clear the search text field and list's selection
     */
    public void clearAll() 
    {
	uibase_.getList().clearSelection();
	clearSearch();
    }

    /**
     * Select all list's items matching the search string.
     * The function uses search options to select its match type.
     *
     * @param searchStr A string to match against the items
     */
    protected void selectItemsMatching(String searchStr) 
    {
	// Eliminate leading spaces from the search string
	while (searchStr.startsWith(" "))
	    searchStr = searchStr.substring(1);

	// Don't do case sensitive searches
	searchStr = searchStr.toLowerCase();
	// Empty or all-space input clears the whole selection.
	if (searchStr.length() == 0) {
	    uibase_.getList().clearSelection();
	    return;
	}

	boolean matched = false;
	String item;
	// Every row is re-evaluated, so earlier manual selections are dropped. For example, "ap"
	// selects only "Apple" in beginning mode, and both "Apple" and "Grape" in anywhere mode.
	for (int i = 0; i < uibase_.getList().getModel().getSize(); i++) {
	    // Don't do case sensitive searches
	    item = uibase_.getList().getModel().getElementAt(i).toString().toLowerCase();
	    item = item.trim();
	    matched = false;

	    if (searchEntireItem_)
		matched = (item.indexOf(searchStr) >= 0);
	    else
		matched = (item.startsWith(searchStr));

	    if (matched)
		uibase_.getList().addSelectionInterval(i, i);
	    else
		uibase_.getList().removeSelectionInterval(i, i);
	}

	// Scrolls to the last match. The index is -1 when nothing matched.
	int maxSelectionIndex = uibase_.getList().getMaxSelectionIndex();
	if (maxSelectionIndex >= 0)
	    uibase_.getList().ensureIndexIsVisible(maxSelectionIndex);
    }


    // DocumentListener interface implementation

    public void insertUpdate(DocumentEvent ev) 
    {
	selectItemsMatching(uibase_.getTextField().getText());
    }

    public void removeUpdate(DocumentEvent ev) 
    {
	selectItemsMatching(uibase_.getTextField().getText());
    }

    /**
     * Attribute changes leave the text unchanged, so no search is run.
     */
    public void changedUpdate(DocumentEvent ev) 
    {
    }
}
