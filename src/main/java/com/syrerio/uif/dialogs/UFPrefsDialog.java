package com.syrerio.uif.dialogs;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.controls.UFTreePropertiesPanel;
import com.syrerio.uif.core.UFEventSource;
import com.syrerio.uif.core.UFEventTracker;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

/**
 * Class UFPrefsDialog <BR>
 * 
 * <code>UFPrefsDialog</code> provides a user-interface whereby
 * a user is able to set preferences for the client. <BR>
 *
 * <P>In a user interface, this is typically viewed as a frame. For 
 *        example:</P>
 * <BR>
 * <P align = center>
 * <IMG SRC="/dat/com/syrerio/uif/Bitmaps/uifprefs.gif"
 *      ALT="Assumes the related bitmap file for this class is in
 *           the com.syrerio.uif.Bitmaps package of the jar file 
 *           which is in your distribution path">
 * </P><BR>
 * <BR>   
 * <P>It allows the user multiple ways to be able to edit the
 * preferences of s specific client so that they are most 
 * efficiently arranged.  Currently UFPrefsDialog contains
 * a UFTreePropertiesPanel object which is itself a container
 * for a hierarchy of UFPropertySheet panels.  Also included
 * in this dialog are the standard OK and Cancel buttons
 * typically displayed in a dialog.</P>
 *
 * @see <a href="com.syrerio.uif.controls.UFPropertySheet">UFPropertySheet</a>
 * @see <a href="UFTreePropertiesPanel">UFTreePropertiesPanel</a>
 */
    
public class UFPrefsDialog extends UFFrame
    implements ActionListener, PropertyChangeListener, UFEventSource
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n\nAll rights reserved";

    /**
     * Method UFPrefsDialog <BR>
     * The constructor creates a new UFPrefsDialog.  
     * 
     * @param f  <code>UFFrame</code> that preceded this dialog.
     * 
     * @see <a href="UFFrame">UFFrame</a>
     */
    public UFPrefsDialog(UFFrame f)
    {
        // Remember the parent, mark the dialog as open and build it.
        super();
        // pInit reads the parent's icon at once, so the parent must be set first. A null parent
        // throws a NullPointerException there.
        parentFrame = f;
        // closed is static and shared by every UFPrefsDialog. Construction sets it false and OK or
        // Cancel set it true, so getClosed reports the latest change made by any instance.
        closed = false; 
        pInit();
    }

    /**
     *
     * <BR>
     * Method pInit <BR>
     * 
     * <p>pInit intializes a new frame and sets all desired listeners</p>
     *
     */
    private void pInit()
    {
        // Assign the parents icon to this dialog.
        // If the parent doesn't have one, use the
        // default dialog icon.
        Image image = parentFrame.getIconImage();

        // The icon is the parent's icon, else the question bitmap. If both are null, setIconImage
        // is skipped and the frame keeps its default icon.
        if( image == null )
        {
            // Get the default dialog's icon.
            image = 
                UFImageLoader.getImage(
                 "/dat/com/syrerio/uif/Bitmaps/question.gif");
        }

        // Set the icon to the icon we found.
        if( image != null )
            setIconImage( image );
        
        // Load our translatable resources.
        generalResources = 
            UFResourceLoader.getBundle(this,
             "com.syrerio.uif.Resources.GeneralResources");
        setName("UFPrefsDialog");
        setResizable(true);
        getContentPane().setLayout(new BorderLayout());

        // buildView reads generalResources for the button labels, so the bundle is loaded first.
        view = buildView();
        // Add this view to this frame
        getContentPane().add("Center", view);
    }

    /**
     * <BR>
     * Method actionPrerformed <BR>
     * Handles the action events when the button is clicked.  More
     * specifically it checks to see whether ok or cancel were
     * pushed.
     * 
     * @param e  <code>ActionEvent</code> describing this event.
     * 
     * @see <a href="java.awt.event.ActionEvent">ActionEvent</a>
     */
    public void actionPerformed(ActionEvent e)
    {
        Object eventSrc = e.getSource();

        // Buttons are compared by identity, and events from other sources are ignored.
        if( eventSrc == okButton ) {
            onOK();
        } else if( eventSrc == cancelButton ) {
            onCancel();
        }
    }

    /**
     * <BR>
     * Method windowClosing <BR>
     * Invoked on this object when the user closes the window in
     * the window manager.<BR>
     * 
     * @param e  <code>WindowEvent</code> describing this event.
     * @see <a href="java.awt.event.WindowEvent">WindowEvent</a>
     * @see <a href="java.awt.event.WindowAdapter">WindowAdapter</a>
     */
    public void windowClosing( WindowEvent e ) {
        //User has pressed the close button on
        //Window manager.
        onCancel();
    }

    /**
     * <BR>
     * Method onCancel <BR>
     * This method hides the dialog from view, and is executed when
     * the cancel button is pushed, broadcasting a cancel event.
     * 
     * @see <a href="com.syrerio.uif.dialogs.UFPrefsDialogEvent">UFPrefsDialogEvent</a>
     * @see <a href="com.syrerio.uif.core.UFEventTracker">UFEventTracker</a>
     */
    private void onCancel()
    {
        // Send out an event to let anyone who is listening
        // to this dialog know we are done and that they
        // should discard any changes they've made.
        UFPrefsDialogEvent evt = new UFPrefsDialogEvent(this);
        // Cancel broadcasts while the dialog is still visible, whereas onOK hides the dialog
        // first. Closing from the window manager also ends here, so it discards changes.
        evt.cancelChangesEvent();
        // The event goes to listeners registered under the UFPrefsDialogEvent class name.
        getEventTracker().broadcast( evt );

        setVisible(false);
        parentFrame.requestFocus();

        // Set the monitor to true indicating the dialog is closed.
        closed = true;
        
        // closed is already true when dispose runs.
        dispose();
    }
            
    /**
     * <BR>
     * Method onOK <BR>
     * This method hides the dialog from view and broadcasts and
     * UFPrefsDialogEvent notifying listeners that they should ok the changes
     * that were made.  It does this when the ok button is pushed.
     * 
     * @see <a href="com.syrerio.uif.dialogs.UFPrefsDialogEvent">UFPrefsDialogEvent</a>
     * @see <a href="com.syrerio.uif.dialogs.UFPrefsDialogListener">UFPrefsDialogListener</a>
     * @see <a href="com.syrerio.uif.core.UFEventTracker">UFEventTracker</a>
     * 
     */
    private void onOK()
    {
        // Hide this dialog from view
        setVisible( false );

        // Send out an event to let anyone who is listening
        // to this dialog know we are done and that they
        // should commit any changes they've made.
        UFPrefsDialogEvent evt = new UFPrefsDialogEvent( this );
        // Marking the event as EVT_APPLY_CHANGES tells listeners to commit rather than discard.
        evt.setApplyChangesEvent();
        getEventTracker().broadcast( evt );
        // Focus returns to the parent only after the apply event has been broadcast.
        parentFrame.requestFocus();

        // Set the monitor to true indicating the dialog is closed.
        closed = true;        
        
        dispose();
    }

    //----------------------------------------------------------------------
    //
    //  This method is called to add a UFPropertySheet to the Preferences
    //  dialog.  Each Property Sheet added becomes a child of the
    //  Property Sheet that is passed in as its parent.
    //
    //----------------------------------------------------------------------
    /**
     * Method addPreferenceCustomizer <BR>
     * Add a UFPropertySheet to the UFPrefsDialog for editing
     * 
     * @param parent <code>UFPropertySheet</code> parent of the child 
     *        being added

     * @param customizer <code>UFPropertySheet</code> child being 
     *        added to the parent

     * @param image <code>Image</code> for this preferences tab;
     *        currently not used.
     * 
     * @see <a href="UFPropertySheet">UFPropertySheet</a>
     */
    public void addPreferenceCustomizer( UFPropertySheet parent,
                                         UFPropertySheet customizer, 
                                         Image image )
    {
        // A customizer that is also a UFPrefsDialogListener is registered automatically, so it
        // hears OK and Cancel. Other sheets receive no event. The image argument is ignored and
        // null is passed on.
        if( customizer instanceof UFPrefsDialogListener )
        {
            addUFPrefsDialogListener( (UFPrefsDialogListener) customizer );
        }
        
        ivTreePanel.addSelection(parent, customizer, null);
        ivCustomizers.addElement(customizer);
    }

    //----------------------------------------------------------------------
    //
    //  This method is called to change the label of a tab you wish to 
    //  specify.
    //
    //----------------------------------------------------------------------
    /**
     * Method updateTabLabel <BR>
     * Update the Tab Label for a specific UFPropertySheet: each customizer
     * whose class name is <code>className</code> gets the heading
     * <code>tabLabel</code>, which its tree node shows too.
     * 
     * @param className - An <code>String</code> representing the class 
     *        name of the specific tab you wish to update
     * @param tabLabel  - An <code>String</code> representing the tab 
     *        label to display for the specific tab you are interested in
     */
    public void updateTabLabel( String className, String tabLabel )
    {
        for (int i = 0; i < ivCustomizers.size(); i++)
        {
            UFPropertySheet sheet = (UFPropertySheet) ivCustomizers.elementAt(i);
            if (sheet.getClass().getName().equals(className))
                sheet.setHeading(tabLabel);
        }
    }

    //----------------------------------------------------------------------
    //
    //  This method is called to register a listener for PrefrenceDialogEvent's 
    //  CANCEL_CHANGES_EVENT and APPLY_CHANGES_EVENT.
    //
    //----------------------------------------------------------------------
    /**
     * Method addUFPrefsDialogListener <BR>
     * Register for changes on the UFPerferenceDialog
     */
    public void addUFPrefsDialogListener( UFPrefsDialogListener l )
    {
        // Register and unregister must use the same fully qualified name string, and it must match
        // the UFPrefsDialogEvent class.
        getEventTracker().register( 
                            l, 
                            "com.syrerio.uif.dialogs.UFPrefsDialogEvent");
    }

    //----------------------------------------------------------------------
    //
    //  This method is called to degister a listener listening for 
    //  PrefrenceDialgEvents. 
    //
    //----------------------------------------------------------------------
    /**
     * Method removeUFPrefsDialogListener <BR>
     * Unregister for changes on the UFPerferenceDialog
     */
    public void removeUFPrefsDialogListener(UFPrefsDialogListener l)
    {
        getEventTracker().unregister(
                            l,
                            "com.syrerio.uif.dialogs.UFPrefsDialogEvent");
    }

    /**
     * Method buildView <BR>
     * Builds the view for this Frame.  The view included in this
     * frame is a UFTreePropertiesPanel with a set of JPanels as 
     * its nodes.  This is used to update a set of parameters.  It
     * also contains two buttons, ok and cancel, that are used to 
     * submit the changes or reset the values to their original states.
     * 
     * @return a formatted <code>JPanel</code>
     * 
     * @see <a href="javax.swing.JPanel">JPanel</a>
     */
    private JPanel buildView()
    {
        // Create the main panel which the rest of the view will go into.
        JPanel returnPanel = new JPanel();
        returnPanel.setName("returnPanel");
        returnPanel.setLayout(new BorderLayout());
        returnPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

        // Build the view including the tree of property sheets.  
        // Put it in the center.
        JPanel p1 = new JPanel();
        p1.setName("p1");
        p1.setBorder(new EmptyBorder(10, 10, 10, 10));
        // A one-cell grid makes the tree panel fill p1. removeCustomizers relies on p1 being its
        // parent.
        p1.setLayout(new GridLayout(1, 1));
        ivTreePanel = new UFTreePropertiesPanel();
        ivTreePanel.setName("ivTreePanel");
        p1.add(ivTreePanel);
        returnPanel.add(p1, "Center");

        // Create the panel which has the separator line in it.
        JPanel p2 = new JPanel();
        p2.setName("p2");
        p2.setLayout(new BorderLayout(0, 0));
        p2.add(new JSeparator(), "North");

        // Create the panel which has the ok and cancel buttons in it.
        UFButtonGroup buttonGroup = new UFButtonGroup(0);
	// Each button's label comes from generalResources, which propertyChange reloads when the
	// locale changes.
	buttonGroup.setName("buttonGroup");
        okButton = new UFButton(
                      UFResourceLoader.getString( this, generalResources, 
                                                  "OKButton") );
	okButton.setName("okButton");
	okButton.addActionListener(this);
        buttonGroup.add(okButton);

        cancelButton = new UFButton(
                          UFResourceLoader.getString( this, generalResources, 
                                                      "CancelButton") );
	cancelButton.setName("cancelButton");
	cancelButton.addActionListener(this);
        buttonGroup.add(cancelButton);
	buttonGroup.setBorder(new EmptyBorder(10, 0, 0, 0));
        p2.add(buttonGroup, "Center");

        // Add the buttons to the dialog's main panel.
        returnPanel.add("South", p2);

        return returnPanel;
    }

    /**
     * Return the special instance of the 
     * <code>UFEventTracker</code>
     * for this dialog.
     *
     * @return The <code>UFEventTracker</code> instance.
     */
    public UFEventTracker getEventTracker()
    {
        // There is one tracker per dialog, created together with the instance.
        return ivTracker;
    }

    //
    // Gets the convienience monitor to determine if the dialog is closed
    // or not.
    //
    public static boolean getClosed()
    {
        // This is static, so it reflects the last dialog opened or closed, not a particular one.
        return closed;
    }

    /**
     * Manages property changes for this class, which in this
     * case will simply be the "Locale" switch.  A 'Locale' switch
     * forces the system to change all resource bundles acordingly.
     *
     * @param evt the object containing the details of the property change.
     *
     * @see <a href="java.beans.PropertyChangeEvent">PropertyChangeEvent</a>
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        try 
        {
            // Only a "Locale" change with a non-null value reloads the bundle; other properties
            // are ignored. A null property name throws inside the try and is reported by the
            // handler.
            if( evt.getPropertyName().equals("Locale") && 
                evt.getNewValue() != null) 
            {
                generalResources = 
                    UFResourceLoader.getBundle(this,
                      "com.syrerio.uif.Resources.GeneralResources");
                // Refresh the translatable strings.
                okButton.setText( UFResourceLoader.getString(this, generalResources, 
                                                             "OKButton") );
                cancelButton.setText(
                  UFResourceLoader.getString(this, generalResources,"CancelButton") );
                // Make sure the buttons are well spaced
                pack();
            }
        } catch( Exception ex ) {
            UFExceptionHandler.GeneralExceptionHandler(
             ex, 
             true, 
             "UFPrefsDialog::propertyChange( ) caught: " + ex );
       }
    }

    //----------------------------------------------------------------------
    //
    //  This method removes all customizer tabs from the PreferencesDialog
    //  by replacing the tree panel with an empty one.
    //
    //----------------------------------------------------------------------
    public void removeCustomizers()
    {
        // Sheets registered as listeners by addPreferenceCustomizer stop hearing apply and cancel.
        for (int i = 0; i < ivCustomizers.size(); i++)
            if (ivCustomizers.elementAt(i) instanceof UFPrefsDialogListener)
                removeUFPrefsDialogListener((UFPrefsDialogListener) ivCustomizers.elementAt(i));
        Container c = ivTreePanel.getParent();
        c.remove(ivTreePanel);
        // The replacement goes into the same parent, whose single grid cell makes it fill the
        // space.
        ivTreePanel = new UFTreePropertiesPanel();
        ivTreePanel.setName("ivTreePanel");
        c.add(ivTreePanel);
        c.validate();
        c.repaint();
        ivCustomizers.removeAllElements();
    }

    // Instance variables
    private static boolean closed = true;
    private JPanel view = null;
    private UFButton okButton = null;
    private UFButton cancelButton = null;
    private UFTreePropertiesPanel ivTreePanel = null;
    // The customizers added to the tree panel, for updateTabLabel
    private Vector ivCustomizers = new Vector();

    // The frame which this dialog stems off of
    private UFFrame parentFrame = null;
    
    // Instance variables for the resource bundle file
    private ResourceBundle generalResources = null;
    /**
     * Field initializers run after super() and before the constructor body, so the tracker exists
     * during pInit and when customizers are added.
     */
    private UFEventTracker ivTracker = new UFEventTracker( this );
}
