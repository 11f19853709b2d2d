package com.syrerio.uif.controls;

import com.syrerio.uif.util.SimpleResHelper;

import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class is a list with controls added that
 * allow the list to be edited.  Buttons are added to the button
 * panel to handle operations for add, remove and
 * update.  The popup menu of the control is
 * also extended to include entries that switch between search mode
 * and edit mode.   Takes an <i>EditableListModel</i> as its data model.
 */
public
class UFEditableList extends ListWithControls
{
    private static final String COPYRIGHT =
        "Licensed Materials-Property of Examplesoft, 5697-B83\n\n(C)Copyright Examplesoft Inc 1997,1998,1999\n(C)Copyright Acme Software, an Examplesoft Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Examplesoft Inc";

    // Fields
    //visible components of editable list
    private JButton removeButton_ = new JButton();
    private JButton updateButton_ = new JButton();
    private JButton addButton_ = new JButton();
    private JRadioButtonMenuItem editModeMenuItem_ = new JRadioButtonMenuItem();
    private JRadioButtonMenuItem searchModeMenuItem_ = new JRadioButtonMenuItem();

    //other fields
    private EventListener listener_ = new EventListener();
    /**
     * Keys are the item strings entered through add and update. The stored value is never read, so
     * the table acts as a set for the duplicate checks in resetButtonStates.
     */
    private Hashtable itemTable_ = new Hashtable();
    private ListSearchPlugin searchPlugin_;
    private String oldTextFieldToolTip_;

    private SimpleResHelper res_ = new SimpleResHelper()
        {
            public String
            getBundleName()
            {
                return "com.syrerio.uif.Resources.SearchableListResources";
            }
        };

    private boolean editEnabled_;

    /**
     * actionPerformed compares commands with ==, so every button and menu item must be given these
     * same constants as its action command. An equal but separately built string would be ignored.
     */
    private static final String ADD = "add";
    private static final String UPDATE = "update";
    private static final String REMOVE = "remove";
    private static final String EDIT_MODE = "editmode";
    private static final String SEARCH_MODE = "searchmode";

    /**
     * Constructs an <i>EditableList</i> with default values.  The List is
     * initially placed in edit mode.
     */
    public
    UFEditableList()
    {
        // Set component name
        setName( "EditableList" );

        // Width of the edit field
        getTextField().setColumns( 16 );

        // Update the look of the remove button
        removeButton_.setName( "removeButton" );
        removeButton_.setMargin( new Insets( 0, 0, 0, 0 ) );
        removeButton_.setText( res_.getString( "Remove" ) );
        removeButton_.setToolTipText( res_.getString( "RemoveButtonTip" ) );
        removeButton_.setActionCommand( REMOVE );
        removeButton_.addActionListener( listener_ );

        // Update the look of the update button
        updateButton_.setName( "updateButton" );
        updateButton_.setMargin( new Insets( 0, 0, 0, 0 ) );
        updateButton_.setText( res_.getString( "Update" ) );
        updateButton_.setToolTipText( res_.getString( "UpdateButtonTip" ) );
        updateButton_.setActionCommand( UPDATE );
        updateButton_.addActionListener( listener_ );

        // Update the look of the add button
        addButton_.setName( "addButton" );
        addButton_.setMargin( new Insets( 0, 0, 0, 0 ) );
        addButton_.setText( res_.getString( "Add" ) );
        addButton_.setToolTipText( res_.getString( "AddButtonTip" ) );
        addButton_.setActionCommand( ADD );
        addButton_.addActionListener( listener_ );

        getButtonPanel().setLayout( new GridLayout( 1, 0 ) );
        getButtonPanel().add( removeButton_ );
        getButtonPanel().add( updateButton_ );
        getButtonPanel().add( addButton_ );

        // Radio Buttons on Menu - stuff them in the button group
        editModeMenuItem_.setName( "editModeMenuItem" );
        editModeMenuItem_.setText( res_.getString( "EditModeMenuItem" ) );
        editModeMenuItem_.setActionCommand( EDIT_MODE );
        editModeMenuItem_.addActionListener( listener_ );

        searchModeMenuItem_.setName( "searchModeMenuItem" );
        searchModeMenuItem_.setText( res_.getString( "SearchModeMenuItem" ) );
        searchModeMenuItem_.setActionCommand( SEARCH_MODE );
        searchModeMenuItem_.addActionListener( listener_ );

        ButtonGroup modeGroup = new ButtonGroup();
        modeGroup.add( editModeMenuItem_ );
        modeGroup.add( searchModeMenuItem_ );
        getOptPopupMenu().add( editModeMenuItem_ );
        getOptPopupMenu().add( searchModeMenuItem_ );

        // Make this component searchable
        searchPlugin_ = new ListSearchPlugin( this );

        // selection changed events, in both modes
        getSelectionModel().addListSelectionListener( listener_ );

        // setSelected fires no action event, so this only sets the radio state to match the edit
        // mode started below.
        editModeMenuItem_.setSelected( true );
        searchModeMenuItem_.setSelected( false );

        // trigger the edit enabled listeners
        editEnabled_ = false;
        // editEnabled_ is forced false first so this call gets past the no-change check, registers
        // the listeners and turns the search plugin off. searchPlugin_ must already exist because
        // that call uses it.
        setEditEnabled( true );

        // Now that all the fields are built we can reset the buttons
        resetButtonStates();
    }

    /**
     * This methods return the JTextField that is used in editing the element.
     * @return A component that can be edited
     */
    public JTextField
    getEditTextField()
    {
        return getTextField();
    }

    //--------------------------------------//
    // Edit Methods
    //--------------------------------------//

    /**
     * internal method for determining if the buttons should be enabled or not
     */
    protected void
    resetButtonStates()
    {
        // Add needs editing, non-empty text and no stored item equal to the trimmed text. Update
        // needs editing, text, exactly one selected item and no stored item equal to the trimmed
        // text, which is what both store. Remove needs only a selection, even in search mode.
        // Example: with item "a" stored, the text " a " disables add and update.
        int min = getList().getMinSelectionIndex();
        int max = getList().getMaxSelectionIndex();
        String text = getTextField().getText();
        boolean editing = isEditEnabled();
        boolean itemSelected = (min >= 0);
        boolean onlyOneItemSelected = ((min >= 0) && (max == min));
        boolean textPresent = (text.length() > 0);
        boolean itemMatchesText = itemTable_.containsKey( text );
        boolean trimmedItemMatchesText =
            itemTable_.containsKey( text.trim() );

        addButton_.setEnabled( editing && textPresent &&
                               !trimmedItemMatchesText );
        updateButton_.setEnabled( editing && textPresent &&
                                  onlyOneItemSelected &&
                                  !trimmedItemMatchesText );
        removeButton_.setEnabled( itemSelected );
    }

    /**
     * Enables or disables the nonsearch edits(add, remove, modify).
     * Also enables or disables the text and content listeners
     */
    public void
    setEditEnabled( boolean editEnabled )
    {
        // Returning on no change keeps the listeners from being added or removed twice.
        if (editEnabled == editEnabled_) {
            return;
        }

        editEnabled_ = editEnabled;

        if (editEnabled) {

            // The field's previous tooltip is kept so that search mode can restore it.
            oldTextFieldToolTip_ = getEditTextField().getToolTipText();
            getEditTextField().setToolTipText( res_.getString( "EditTextTip" ) );

            // text changed events
            getEditTextField().getDocument().addDocumentListener( listener_ );
            getEditTextField().addActionListener(
                listener_.editTextActionListener_
            );

            // content changed events
            getModel().addListDataListener( listener_ );
        }
        else {
            getEditTextField().setToolTipText( oldTextFieldToolTip_ );

            // text changed events
            getEditTextField().getDocument().removeDocumentListener(
                listener_
            );
            getEditTextField().removeActionListener(
                listener_.editTextActionListener_
            );

            // content changed events
            getModel().removeListDataListener( listener_ );
        }

        // Search and edit modes are exclusive: the search plugin runs only while editing is off.
        searchPlugin_.setEnabled( !editEnabled );

        resetButtonStates();
    }

    /**
     * Queries whether the edit list can be edited.
     * @returns true if the edit controls are enabled for the list
     */
    public boolean
    isEditEnabled()
    {
        return editEnabled_;
    }

    /**
     * Sets the data model of the list and moves the content listener
     * to the new model.
     */
    public void
    setModel( EditableListModel model )
    {
        // getModel() still returns the old model here, so the content listener is detached before
        // the swap. It is reattached to the new model only in edit mode, the only mode in which it
        // is registered.
        getModel().removeListDataListener( listener_ );
        super.setModel( model );
        if (isEditEnabled()) {
            getModel().addListDataListener( listener_ );
        }
        resetButtonStates();
    }

    // Nested Classes
    /**
     * This class is used by the <i>EditableList</i> to listen for
     * various internal events on the components of the search list.
     * It is intended for use internally and should never be addressed
     * in the public API of this list.
     */
    protected
    class EventListener
            implements ActionListener,
            DocumentListener,
            ListSelectionListener,
            ListDataListener
    {
        private final String COPYRIGHT =
            "Licensed Materials-Property of Examplesoft, 5697-B83\n\n(C)Copyright Examplesoft Inc 1997,1998,1999\n(C)Copyright Acme Software, an Examplesoft Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Examplesoft Inc";

        public
        void actionPerformed( ActionEvent ev )
        {
            String cmd = ev.getActionCommand();
            int oldIndex;
            int min;
            int max;
            String oldItem;
            String newItem;

            // Commands are matched by identity against the constants. Any other command returns
            // below without touching the field or the buttons.
            if (cmd == ADD) {
                newItem = getTextField().getText().trim();
                // Only the key is used; the value is a placeholder.
                itemTable_.put( newItem, this );
                getModel().addElement( newItem );
                getList().ensureIndexIsVisible(
                    getModel().indexOf( newItem )
                );
            }
            else if (cmd == UPDATE) {
                // The update button is enabled only with a single selected item, so the minimum
                // index is that item.
                oldIndex = getList().getMinSelectionIndex();
                oldItem = (String) getList().getModel().getElementAt(
                    oldIndex
                );
                // The text is read before the removal below. Removing the selected element changes
                // the selection, and valueChanged then rewrites the edit field.
                newItem = getTextField().getText().trim();
                itemTable_.remove( oldItem );
                getModel().removeElementAt( oldIndex );
                itemTable_.put( newItem, this );
                // The new text is appended rather than put back at oldIndex, so an updated item
                // moves to the end of the list.
                getModel().addElement( newItem );
                getList().ensureIndexIsVisible(
                    getModel().indexOf( newItem )
                );
            }
            else if (cmd == REMOVE) {
                min = getList().getMinSelectionIndex();
                max = getList().getMaxSelectionIndex();
                int[] selected = getList().getSelectedIndices();
                // Clearing the selection first empties the edit field once through valueChanged.
                // The removals below then leave no selection to shift.
                getSelectionModel().removeSelectionInterval( min, max );
                // Indices go from the last selected down to the first so that a removal never
                // shifts an index not yet visited. Only the selected rows are removed. With no
                // selection, the array is empty and the loop does not run.
                for (int i = selected.length - 1; i >= 0; i--) {
                    oldItem = (String) getList().getModel().getElementAt( selected[i] );
                    itemTable_.remove( oldItem );
                    getModel().removeElementAt( selected[i] );
                }
            }

            else if (cmd == EDIT_MODE) {
                setEditEnabled( true );
            }
            else if (cmd == SEARCH_MODE) {
                setEditEnabled( false );
            }
            else {
                // Unknown commands end here and leave the field, the buttons and the focus alone.
                return;
            }

            // Clear the edit field unless it holds only blanks
            if (! getTextField().getText().trim().equals( "" )) {
                getTextField().setText( "" );
            }

            resetButtonStates();

            // make sure the focus stays in the edit text field
            getTextField().requestFocus();
        }

        public
        void valueChanged( ListSelectionEvent ev )
        {
            if (isEditEnabled()) {
                // Show the lead selected item in the edit field,
                // or clear the field if the lead is not selected.
                int i = getList().getLeadSelectionIndex();
                // The lead index can be unselected after a deselecting click, or -1 before any
                // selection. isSelectedIndex is false for both, so the field is cleared.
                if (getList().isSelectedIndex( i )) {
                    // Setting the text fires document events, which reset the button states.
                    getEditTextField().setText(
                        getList().getModel().getElementAt( i ).toString()
                    );
                }
                else {
                    getEditTextField().setText( "" );
                }

                // make sure the focus stays in the edit text field
                getTextField().requestFocus();
            }
            // The button states follow the selection in search mode too.
            resetButtonStates();
        }

        public
        void insertUpdate( DocumentEvent ev )
        {
            resetButtonStates();
        }

        public
        void removeUpdate( DocumentEvent ev )
        {
            resetButtonStates();
        }

        /**
         * Attribute changes leave the text as it is, so the button states stay valid.
         */
        public
        void changedUpdate( DocumentEvent ev )
        {
        }

        public
        void intervalAdded( ListDataEvent ev )
        {
            // The selection and the stored items can change with the content, so the states are
            // recomputed.
            resetButtonStates();
        }

        public
        void intervalRemoved( ListDataEvent ev )
        {
            resetButtonStates();
        }

        public
        void contentsChanged( ListDataEvent ev )
        {
            resetButtonStates();
        }

        /**
         * Enter in the edit field adds the text only when add is enabled and update is not, so
         * Enter never has to choose between the two.
         */
        public ActionListener editTextActionListener_ =
            new ActionListener()
            {
                public void
                actionPerformed( ActionEvent ev )
                {
                    if (addButton_.isEnabled() && !updateButton_.isEnabled()) {
                        // doClick fires the button's ADD command through listener_, the same as a
                        // mouse click.
                        addButton_.doClick();
                    }
                }
            };
    }

    //--------------------------------------//
    // Test methods
    //--------------------------------------//

    /**
     * test driver - a Simple test of the class
     */
    static public
    void main( String[] args )
    {
        // Test driver: a frame holding one list. Closing it prints the elements and exits.
        JFrame f = new JFrame( "UFEditableList" );

        final UFEditableList list = new UFEditableList();
        list.setBorder( new EmptyBorder( 5, 5, 5, 5 ) );
        f.getContentPane().add( list );

        WindowAdapter l = new WindowAdapter()
            {
                public void windowClosing( WindowEvent ev )
                {
                    System.out.println( "elements:" );
                    for (int i = 0; i < list.getModel().size(); i++) {
                        System.out.println(
                            "    " +
                                list.getModel().elementAt( i ).toString()
                        );
                    }
                    System.exit( 0 );
                }
            };

        f.addWindowListener( l );
        f.pack();
        f.show();
    }
}
