package com.syrerio.uif.controls;

import com.syrerio.uif.util.GridBagHelper;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

/**
 *
 * A ListWithControls is an OTB (out of the box) list control
 that is equipped with components that facilitate list manipulations
 such as search box, button panel, and an options pop-up menu.
 * It enables the use of a search box that filters list selections
 as the user types a search string into the text field.
 */

public class ListWithControls extends JPanel 
{
    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

    /**
     * ControlledList reads minListWidth_ and PopupMouseAdapter reads the opt fields, hence their
     * package access. A width of -1 lets JList compute the width from cell contents.
     */
    private JList list_ = new ControlledList(this);
    /*package*/ int minListWidth_ = -1;

    private JPanel buttonPanel_ = new JPanel();
    private JTextField textField_ = new JTextField(10);
    /*package*/ JLabel optToggle_ = new JLabel();
    /*package*/ JPopupMenu optPopup_ = new JPopupMenu();
    /*package*/ ImageIcon optReleasedIcon_;
    /*package*/ ImageIcon optPressedIcon_;

    /**
     * Constructor defines the look of the panes but not functionality;
     * since list manipulation functions vary to great extent,
     * the panes are meant to be provided with their own behavior.
     */
    public ListWithControls() 
    {
	list_.setName("listWithControls");
	buttonPanel_.setName("buttonPanel");
	textField_.setName("textField");
	optToggle_.setName("optToggle");
	optPopup_.setName("optPopup");

	// getModel casts to EditableListModel. A model set directly through getList() that is not one
	// makes getModel throw ClassCastException.
	list_.setModel(new SortedListModel());
	JScrollPane listScrollPane = new JScrollPane(list_);
	listScrollPane.setName("listScrollPane");
	listScrollPane.setVerticalScrollBarPolicy(
	    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
	listScrollPane.setHorizontalScrollBarPolicy(
	    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

	JPanel listPanel = new JPanel();
	listPanel.setName("listPanel");
	listPanel.setLayout(new BorderLayout());
	listPanel.add(listScrollPane, BorderLayout.CENTER);

	// Resolved relative to getClass(), so a subclass in another package needs these images in its
	// own package.
	optReleasedIcon_ = new ImageIcon(
	    getClass().getResource("images/combolist-optunsel.gif"));
	optPressedIcon_ = new ImageIcon(
	    getClass().getResource("images/combolist-optsel.gif"));
	// Starts released. PopupMouseAdapter swaps icons by comparing these exact instances.
	optToggle_.setIcon(optReleasedIcon_);

	JPanel selectSearchPanel = new JPanel();
	selectSearchPanel.setName("selectSearchPanel");
	selectSearchPanel.setLayout(new GridBagLayout());
	GridBagHelper.addComponent(
	    selectSearchPanel,
	    buttonPanel_,
	    0, 0,
	    1, 1,
	    0.0, 0.0,
	    GridBagConstraints.NONE,
	    GridBagConstraints.WEST);
	GridBagHelper.addComponent(
	    selectSearchPanel,
	    Box.createHorizontalStrut(5),
	    1, 0,
	    1, 1,
	    0.0, 0.0,
	    GridBagConstraints.NONE,
	    GridBagConstraints.CENTER);
	// Only the text field has weight, so it alone absorbs extra row width.
	GridBagHelper.addComponent(
	    selectSearchPanel,
	    textField_,
	    2, 0,
	    1, 1,
	    1.0, 1.0,
	    GridBagConstraints.HORIZONTAL,
	    GridBagConstraints.WEST);
	GridBagHelper.addComponent(
	    selectSearchPanel,
	    Box.createHorizontalStrut(5),
	    3, 0,
	    1, 1,
	    0.0, 0.0,
	    GridBagConstraints.NONE,
	    GridBagConstraints.CENTER);
	GridBagHelper.addComponent(
	    selectSearchPanel,
	    optToggle_,
	    4, 0,
	    1, 1,
	    0.0, 0.0,
	    GridBagConstraints.NONE,
	    GridBagConstraints.WEST);

	setLayout(new GridBagLayout());
	// The list panel is the only weighted cell, so it takes all extra space. The spacer and the
	// search row get none vertically.
	GridBagHelper.addComponent(
	    this, listPanel,
	    0, 0,
	    1, 1,
	    1.0, 1.0,
	    GridBagConstraints.BOTH,
	    GridBagConstraints.CENTER);
	GridBagHelper.addComponent(
	    this, Box.createVerticalStrut(5),
	    0, 1,
	    1, 1,
	    0.0, 0.0,
	    GridBagConstraints.NONE,
	    GridBagConstraints.CENTER);
	// The search row stretches horizontally only.
	GridBagHelper.addComponent(
	    this, selectSearchPanel,
	    0, 2,
	    1, 1,
	    0.0, 0.0,
	    GridBagConstraints.HORIZONTAL,
	    GridBagConstraints.WEST);

	// mouseListener_ is declared last, but field initializers run before this body, so it is
	// non-null here.
	optToggle_.addMouseListener(mouseListener_);
    }

    /**
     * Get the List part of this UI
     * @return a JList containing list items
     */
    public JList getList() 
    {
	return list_;
    }

    /**
     * Set the minimum list width
     */
    public void setMinListWidth(int width) 
    {
	// Takes effect on the next preferred-size query. No relayout is triggered here.
	minListWidth_ = width;
    }

    /**
     * Returns the minimum list width
     */
    public int getMinListWidth() 
    {
	return minListWidth_;
    }

    /**
     * Returns the list's model as an EditableListModel
     */
   public EditableListModel getModel() 
    {
	return (EditableListModel) list_.getModel();
    }

    /**
     * Sets the list's model to the given EditableListModel
     */
    public void setModel(EditableListModel model) 
    {
	list_.setModel(model);
    }

    /**
     * Get the List's selection model part
     * @return a ListSelectionModel
     */
    public ListSelectionModel getSelectionModel() 
    {
	return list_.getSelectionModel();
    }

    /**
     * Get the text field UI element that is used for inputting list filters
     * @return a JTextField
     */
    public JTextField getTextField() 
    {
	return textField_;
    }

    /**
     * Returns a JPanel with buttons to control list appearance
     */
    public JPanel getButtonPanel() 
    {
	return buttonPanel_;
    }

    /**
     * returns a JPopupMenu that fires for the list's control elements
     */
    public JPopupMenu getOptPopupMenu() 
    {
	return optPopup_;
    }

    /**
     * returns a JComponent which is used to activate the popup menu
     */
    public JComponent getOptToggle() 
    {
	return optToggle_;
    }

    // handle the popup menu for the optToggle component
    private MouseAdapter mouseListener_ = new PopupMouseAdapter(this);
}
