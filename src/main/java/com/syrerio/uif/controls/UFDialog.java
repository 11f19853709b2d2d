package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEventSource;
import com.syrerio.uif.core.UFEventTracker;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
    UFDialog is a base class for creating dialog boxes within a
    configuration application.
*/
public class UFDialog extends JDialog 
			 implements ActionListener, UFEventSource, WindowListener
{
    /******************** Public Constants ****************************/

    /**
	The NO_ACTION constant is returned by getLastAction if no action
	has yet occurred.
    */
    public static final int NO_ACTION = 0;

    /**
	The OK_PRESSED constant is returned if the OK button is pressed and
	the ivLastAction field is set to OK_PRESSED.
    */
    public static final int OK_PRESSED = 1;

    /**
	The CANCEL_PRESSED constant is returned if the Cancel button is
	pressed and the ivLastAction field is set to CANCEL_PRESSED.
    */
    public static final int CANCEL_PRESSED = 2;

    /*******************************************************************/

    /**
        Create a modal UFDialog object

        @param f    The UIF frame in which the dialog should be displayed
     */
    public UFDialog(UFFrame f)
    {
        // The one-argument constructor always creates a modal dialog.
        super(f, "", true);
	pInit( f );
    }

    /**
	Create a UFDialog object with a modality as specified.

	@param f	The UIF frame in which the dialog should be displayed
	@param isModal	If <code>true</code>, this UFDialog will interact
			with the user alone.
    */
    public UFDialog( UFFrame f, boolean isModal )
    {
        super(f, "", isModal );
	pInit( f );
    }

    /**
        Perform initialization common to both constructors
    */
    private void pInit( UFFrame f )
    {
	ivFrame = f;
        // The dialog listens to its own window events so that closing it counts as Cancel.
        addWindowListener( this);

        // set up the resource bundle
	generalResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.uif.Resources.GeneralResources", Locale.getDefault());

	setResizable(true);

	getContentPane().setLayout(new BorderLayout());
	// buildButtonPanel and buildView run from the constructor. A subclass override therefore runs
	// before that subclass's own field initializers and constructor body.
	getContentPane().add("South", buildButtonPanel());
	getContentPane().add("Center", buildView());
	// Centering packs, so it comes after the buttons and the view are in.
	center();
    }

    /**
        Process ActionEvents (button presses)

	@param e	The ActionEvent to handle
    */
    public void actionPerformed( ActionEvent e )
    {
	Object source = e.getSource();
	// Only the OK and Cancel buttons are handled here. Buttons added with addButton need their own
	// listeners.
	if( source == okButton )
	    onOK();
	else if( source == cancelButton )
	    onCancel();
    }

    /**
	Process a close dialog request.
	
	@param	e Provide access to the WindowEvent information.
    */
    public void windowClosing( WindowEvent e)
    {
	// Closing the window sends no UFDialogEvent; only OK broadcasts.
	onCancel();  // Process like the cancel button was pressed.
    }

    /** Window listener event, ignored.
	@param	e Provide access to the WindowEvent information.
    */
    public void windowOpened( WindowEvent e) { }
    
    /** Window listener event, ignored.
	@param	e Provide access to the WindowEvent information.
    */
    public void windowClosed( WindowEvent e) { }

    /** Window listener event, ignored.
	@param	e Provide access to the WindowEvent information.
    */
    public void windowActivated( WindowEvent e) { }

    /** Window listener event, ignored.
	@param	e Provide access to the WindowEvent information.
    */
    public void windowDeactivated( WindowEvent e) { }

    /** Window listener event, ignored.
	@param	e Provide access to the WindowEvent information.
    */
    public void windowDeiconified( WindowEvent e) { }

    /** Window listener event, ignored.
	@param	e Provide access to the WindowEvent information.
    */
    public void windowIconified( WindowEvent e) { }


    /** Handle cancel button */
    private void onCancel()
    {
	ivLastAction = CANCEL_PRESSED;
	setVisible(false);
	getParent().requestFocus();	
	dispose();
    }

    /** Handle OK button */
    private void onOK()
    {
	// ivLastAction is set before the broadcast, so listeners see OK_PRESSED. The dialog is hidden
	// but not yet disposed while they run.
	ivLastAction = OK_PRESSED;
	setVisible(false);
	fireApplyChanges();
	getParent().requestFocus();	
	dispose();
    }

    /** Get last action performed by user.  
	@return		value corresponding to last action taken 
			by user on the underlying dialog
	@see		#OK_PRESSED
	@see		#CANCEL_PRESSED
    */
    public int getLastAction()
    {
	return ivLastAction;
    }

    /** Clears last action performed by user */
    public void clearLastAction()
    {
	ivLastAction = NO_ACTION;
    }

    /** Add a UFDialogListener.

	@param l	The object that wants to be notified of dialog events.
    */
    public void addUFDialogListener(UFDialogListener l)
    {
	// Registration is keyed by this class-name string, which must match the UFDialogEvent class.
	getEventTracker().register(l, "com.syrerio.uif.controls.UFDialogEvent");
    }

    /** Remove a UFDialogListener.

	@param l	The object that no longer wants to be notified
			of dialog events.
    */

    public void removeUFDialogListener(UFDialogListener l)
    {
	getEventTracker().unregister(l, "com.syrerio.uif.controls.UFDialogEvent");
    }

    /** Build the underlying dialog's view.  
	@return		JPanel to be added to the dialog box
    */
    protected JPanel buildView()
    {
	return new JPanel( );
    }

    /** Build the panel containing buttons */
    protected JPanel buildButtonPanel()
    {
	// addButton relies on the buttonGroup field created here.
	buttonGroup = new UFButtonGroup(0);
	buttonGroup.setName( "buttonGroup" );

	// The leading glue pushes the buttons to the right-hand edge.
	buttonGroup.add(Box.createHorizontalGlue());

	okButton = new JButton(generalResources.getString("OKButton"));
	okButton.setName( "okButton" );
	okButton.addActionListener(this);
	buttonGroup.add(okButton);
	buttonGroup.add(Box.createHorizontalStrut(10));
	cancelButton = new JButton(generalResources.getString("CancelButton"));
	cancelButton.setName( "cancelButton" );
	cancelButton.addActionListener(this);
	buttonGroup.add(cancelButton);
	buttonGroup.setBorder( new EmptyBorder( 10, 10, 10, 10 ) );
      
	// Return a panel with the buttons
	return buttonGroup;
    }

  /** Include other buttons in dialog.

      @param	newButton	Button to be added to the bottom of the 
				dialog.  
  */
    public void addButton(JButton newButton)
    {
	// Extra buttons go after Cancel, with the same 10 pixel gap used between OK and Cancel.
	buttonGroup.add(Box.createHorizontalStrut(10));
	buttonGroup.add(newButton);
	return;
    }

  /** Broadcast notice that user selected the OK button */
    public void fireApplyChanges()
    {
	UFDialogEvent evt = new UFDialogEvent( this );

	evt.setApplyChangesEvent();

	getEventTracker().broadcast( evt );
    }

    public UFEventTracker getEventTracker()
    {
	return ivTracker;
    }


    private int myComponent = 0; 
    /** The OK button  */
    private JButton okButton = null;

    /** The Cancel button */
    private JButton cancelButton = null;

    /** The bottom button panel */
    private UFButtonGroup buttonGroup = null;

    private UFFrame ivFrame = null;

    /** Stores most recent action taken on underlying dialog */
    private int ivLastAction = NO_ACTION;

    /** Tracks the registered UF event listeners */
    private UFEventTracker ivTracker = new UFEventTracker( this );

    // ResourceBundle object for maintaining localizable resources
    private ResourceBundle generalResources = null;

    /** Center the dialog on the screen. */
    public void center()
    {
	// width and height of window
	pack();

	// get current size of rendered window.
	Dimension    frameSize   = getSize();
	// get current size of screen.
	Dimension    screenSize  = Toolkit.getDefaultToolkit().getScreenSize();

	// calculate placement of window relative to top-left or origin
	int x    = ( (screenSize.width/2) - (frameSize.width/2) );
	// For a 1024x768 screen and a 300x200 dialog, the location is (362, 284). A dialog larger than
	// the screen gets negative coordinates.
	int y    = ( (screenSize.height/2) - (frameSize.height/2) );
	setLocation( x, y );
    }

}
