package com.syrerio.uif.dialogs;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * <code>UFMessageDialog</code> is a the UIF equivalent of the
 * Java AWT Dialog.  It is meant to be used as Notice or Error.
 *
 * @see javax.swing.JDialog
 */
public class UFMessageDialog extends UFFrame
    implements ActionListener
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n\nAll rights reserved";

    private static final String DEFAULT_NOTICE_IMAGE 
                                  = "/dat/com/syrerio/uif/Bitmaps/info.gif";
    private static final String DEFAULT_ERROR_IMAGE 
                                  = "/dat/com/syrerio/uif/Bitmaps/error.gif";

    /**
     * Construct a message dialog with an optional input
     * prompt referenced from <code>aq_Parent</code>.
     *
     * @param aq_Parent   the UFFrame which serves as this dialog's parent
     * @param as_InputMessage the (optional) message to display in the 
     *                        The header containing the message
     * @param az_AsError  flag indicating Error it true Notice if false
     * @param  ab_Show    Show flag.  If true, then the dialog's show() method 
     *                    is inoked automatically.
     */
    public UFMessageDialog(UFFrame aq_Parent,
                           String as_InputMessage, 
                           boolean az_AsError,
                           boolean ab_Show)
    {
        // The window title starts empty. buildView sets it from the NoticesDialogTitle resource
        // only while the title field is still null, which is always the case in this constructor.
        super("");

        // The parent must be set before buildView, which may borrow its icon. Both OK and window
        // closing also return focus to it.
        parentFrame = aq_Parent;
        
        // Add a newline to the message
        as_InputMessage = as_InputMessage + "\n";

        // Builds the view and adds to the dialog.
        getContentPane().add( buildView( as_InputMessage, az_AsError ) );

        // Center the dialog relative to it's holder.
        center();

        // Display the dialog, unless asked not to.
        if ( ab_Show )
            show();
    }




    
    /**
     * Construct a message dialog with a title, an optional input
     * prompt, and a specific image to display referenced from <code>aq_Parent
     * </code>.
     *
     * @param aq_Parent   the UFFrame which serves as this dialog's parent
     * @param as_Title    the label displayed in the window manager.
     * @param as_InputMessage the (optional) message to display in the 
     *                        The header containing the message.
     * @param aimg_Image  the image to be displayed
     * @param az_AsError  flag indicating Error it true Notice if false
     * @param ab_Show     Show flag.  If true, then the dialog's show() method 
     *                    is inoked automatically.
     */
    public UFMessageDialog(UFFrame aq_Parent,
                           String as_Title,
                           String as_InputMessage, 
                           Image aimg_Image,
                           boolean az_AsError,
                           boolean ab_Show)
    {
        super("");

        parentFrame = aq_Parent;
        
        // Add a newline to the message
        as_InputMessage = as_InputMessage + "\n";

        // The title and image are stored before buildView so that it keeps them. It loads a
        // resource title only when title is null and picks a default icon only when ivImage is
        // null.
        title      = as_Title;
        // Wrapping always leaves ivImage non-null, so this constructor never falls back to the
        // error or notice default.
        ivImage     = new ImageIcon(aimg_Image);

        // Builds the view and adds to the dialog.
        getContentPane().add( buildView( as_InputMessage, az_AsError ) );

        // Center the dialog relative to it's holder.
        center();

        // Display the dialog, unless asked not to.
        if ( ab_Show )
            show();
    }
  

    /**
     * Construct a message dialog with a title, an optional input
     * prompt, and a specific image to display referenced from <code>aq_Parent
     * </code>.
     *
     * @param aq_Parent   the UFFrame which serves as this dialog's parent
     * @param as_Title    the label displayed in the window manager.
     * @param as_InputMessage the (optional) message to display in the 
     *                        The header containing the message.
     * @param aimg_Image  the image to be displayed
     * @param aZ_AsError  flag indicating Error it true Notice if false
     * @param aB_Show     Show flag.  If true, then the dialog's show() method 
     *                    is inoked automatically.
     */
    public UFMessageDialog(UFFrame aq_Parent,
                           String as_Title,
                           String as_InputMessage, 
                           ImageIcon aimg_Image,
                           boolean aZ_AsError,
                           boolean aB_Show)
    {
        super("");

        parentFrame = aq_Parent;
        
        // Add a newline to the message
        as_InputMessage = as_InputMessage + "\n";

        title      = as_Title;
        // The icon is stored as given. Passing null lets buildView choose the error or notice
        // default from aZ_AsError.
        ivImage     = aimg_Image;

        // Builds the view and adds to the dialog.
        getContentPane().add( buildView( as_InputMessage, aZ_AsError ) );

        // Center the dialog relative to it's holder.
        center();

        // Display the dialog, unless asked not to.
        if ( aB_Show )
            show();
    }

 
    /**
     * Method to handle ACTION_PERFORMED events dispatched from
     * the buttons.
     *
     * @param e  <code>ActionEvent</code> describing this event.
     */
    public void actionPerformed(ActionEvent e)
    {
        // Check to see if one of the buttons was hit.
        try 
        {
            // Buttons are matched by identity. detailsButton stays null until setDetails runs, so
            // before then only the OK branch can match.
            Object eventSrc = e.getSource();
            
            if (eventSrc == okButton) 
            {
                // The dialog is hidden first, then focus goes back to the parent, then dispose
                // releases the window. windowClosing repeats this order, so both ways of closing
                // behave alike.
                setVisible(false);
                parentFrame.requestFocus();
                dispose();
            } else if (eventSrc == detailsButton) {
                // Toggle details, if present.
                toggleDetails();
            }
        } catch( Exception ex ) {
            // Exceptions are reported through the handler instead of reaching the event dispatch
            // thread.
            UFExceptionHandler.GeneralExceptionHandler(
             ex, true, 
             "UFMessageDialog::actionPerformed( ) caught: " + ex );
        }
    }

    /**
     * Invoked on this object when the user closes the
     * window manager decoration for this window.
     *
     * @param e <code>WindowEvent</code> describing this event.
     * @see java.awt.event.WindowEvent
     * @see java.awt.event.WindowAdapter
     */
    public void windowClosing(WindowEvent e)
    {
        // This is the same close sequence as the OK button.
        setVisible(false);
        parentFrame.requestFocus();
        dispose();
    }

    /**
     * Build the UI for this Panel
     * 
     * @param as_Message   The message displayed in the body.
     * @param aZ_AsError   Flag to indicate message to display Notice or Error.
     */
    private JPanel buildView(String as_Message, boolean aZ_AsError)
    {
        // If any step throws, the handler reports it and the method returns whatever was built.
        // That is null when the failure comes before the outer panel is created.
        JPanel returnPanel = null;
        try 
        {
            setResizable(true);
            setName("UFMessageDialog");

            // Load the general and controls  resources
            generalResources = UFResourceLoader.getBundle(this, "com.syrerio.uif.Resources.GeneralResources");
            // controlsResources is kept in a field because setDetails and toggleDetails read
            // button labels from it later.
            controlsResources = UFResourceLoader.getBundle(this, "com.syrerio.uif.Resources.ControlsResources");

            // Figure out what the title is which we'll later display.
            if (title==null) 
            {
                title = UFResourceLoader.getString(this, controlsResources, 
                                                   "NoticesDialogTitle");
            }
            setTitle(title);

            // Get the default Notice image
            // If image is null take the frame icon.
            Image image = UFImageLoader.getImage(DEFAULT_NOTICE_IMAGE, true);
            
            // If the bitmap cannot be loaded, the parent's frame icon stands in, so the parent
            // must already be set.
            if( image == null )
                image = parentFrame.getIconImage();
            
            // Always save the Informational image
            ivNoticeImage = new ImageIcon(image);

            // Get the default Error image
            // If image is null take the frame icon.
            image = 
                UFImageLoader.getImage(DEFAULT_ERROR_IMAGE, true);
            
            // The error bitmap uses the same fallback to the parent's icon.
            if( image == null )
                image = parentFrame.getIconImage();
            
            // Always save the error image
            ivErrorImage = new ImageIcon(image);
    
            // Create the outer panel holding the body and the buttons.
            returnPanel = new JPanel();
            returnPanel.setName("returnPanel");
            returnPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
            returnPanel.setLayout(new BorderLayout());

            // The whole thing put together
            JPanel view = new JPanel();
            view.setName("view");
            view.setBorder(new EmptyBorder(10, 10, 10, 10));
            view.setLayout(new BorderLayout());

            // Use the image the client gave us, otherwise the error or
            // notice image. It becomes the window's icon and is shown on
            // the lefthand side of the view.
            if( ivImage == null)
                if ( aZ_AsError == true )
                     ivImage = ivErrorImage;
                else
                     ivImage = ivNoticeImage;

            // Set the Icon image
            setIconImage( ivImage.getImage() );

            // Leftside image
            makeManaged();
            // The chosen icon serves twice: as the window icon set above and as the label on the
            // left of the message.
            JPanel p1 = new JPanel();
            p1.setName("p1");
            p1.setBorder(new EmptyBorder(10, 10, 10, 10));
            p1.setLayout(new BorderLayout());
            p1.add("Center", new JLabel(ivImage));
            view.add("West", p1);

            // The message in the center.
            textAreaPanel = new JPanel(new BorderLayout());
            textAreaPanel.setName("textAreaPanel");
            textAreaPanel.setBorder(new EtchedBorder());

            // Add the Message to its text area.
            ivMessageArea = new TextArea(as_Message);
            ivMessageArea.setName("ivMessageArea");
            // setMessage writes the same text again and records it in ivMessage. It needs
            // ivMessageArea to exist, so it must follow the line above.
            setMessage(as_Message);
            // Disallow text edits
            ivMessageArea.setEditable(false);
            // toggleDetails swaps the component in this Center slot, which is why textAreaPanel is
            // kept in a field.
            textAreaPanel.add( ivMessageArea, "Center" );
            view.add("Center", textAreaPanel);
            returnPanel.add("Center", view);

            // Building the button group to be stuck at the bottom
            btn = new UFButtonGroup(0);
            btn.setName("btn");
            btn.setBorder(new EmptyBorder(10, 0, 0, 0));

            // Get the text for OK button.
            okButton = new UFButton(UFResourceLoader.getString(this, generalResources, 
                                                               "OKButton"));
            okButton.setName("okButton");
            okButton.addActionListener(this);
            btn.add(okButton);

            // Bolt it all together
            returnPanel.add( "South", btn );
        } catch( Exception ex ) {
            UFExceptionHandler.GeneralExceptionHandler(
             ex, true, "UFMessageDialog::buildView( ) caught: " + ex );
        }
        return returnPanel;
    }

    /**
     * Set the Message which will accompany this dialog.
     * 
     * @param as_InputMessage   The (optional) message you wish to place
     *                          in the panel. 
     */
    public void setMessage( String as_InputMessage ) {
        
        // ivMessage backs getMessage. This relies on buildView having created ivMessageArea.
        ivMessage = as_InputMessage;
        
        // Add this to the TextArea
        ivMessageArea.setText( ivMessage );
    }

    /**
     * Get the Message accompanying this dialog.
     * 
     * @return The String that reperesents the message.
     */
    public String getMessage()
    {
        return ivMessage;
    }
    
    /**
     * Set the Details string containing more information about
     * the notice dialog you invoked upon receiving this notice.
     * 
     * @param as_Details String containing the details.
     */
    public void setDetails( String as_Details ) {
        try 
        {
            // Each call builds a new details area and appends one more Details button to btn. The
            // fields then refer only to the latest pair.
            ivDetails = as_Details;
    
            // Add this to the TextArea
            ivDetailsArea = new TextArea(ivDetails);
            ivDetailsArea.setName("ivDetailsArea");
    
            // Disallow text edits
            ivDetailsArea.setEditable(false);
    
            // Make a Details button for this thing.
            detailsButton = 
             new UFButton(UFResourceLoader.getString(this, controlsResources, 
                                                     "DetailsButton"));
            detailsButton.setName( "detailsButton" );
            // Widen the details button with side margins.
            detailsButton.setMargin(new Insets(2,25,2,25));
            detailsButton.addActionListener(this);
            btn.add( detailsButton );
        } catch( Exception ex ) {
            UFExceptionHandler.GeneralExceptionHandler(
             ex, 
             true, 
             "UFMessageDialog::setDetails( ) caught: " + ex );
        }
    }

    /**
     * Set the Details string containing more information about
     * the notice dialog you invoked upon receiving this notice.
     * 
     * @param ex <code>Exception</code> describing what 
     *                                  caused this issue.
     * @see java.lang.Exception
     */
    public void setDetails(Exception ex)
    {
        try 
        {
            // The stack trace is printed into an in-memory buffer and shown as the details text.
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            PrintWriter pw = new PrintWriter(buf);
            ex.printStackTrace(pw);
            // Closing flushes the writer's buffered characters into buf. Calling toString before
            // this could lose part of the trace.
            pw.close();
            // toString decodes with the platform default charset, the same one the PrintWriter
            // used to encode.
            setDetails( buf.toString() );
        } catch( Exception e ) {
            UFExceptionHandler.GeneralExceptionHandler(
             e, 
             true, 
             "UFMessageDialog::setDetails( ex ) caught: " + ex );
        }
    }

    /**
     * Toggle details so that the details are displayed instead
     * of the contents of the notice, or back again.
     * 
     */
    private void toggleDetails()
    {
        // isMessageText starts true, so the first click shows the details and relabels the button
        // with MessageButton. The second click restores the message and the DetailsButton label.
        // This method is reachable only through detailsButton, so ivDetailsArea is set by then.
        try 
        {
            // Change what message is displayed, and change the
            // label on the button when you toggle.
            if ( isMessageText==true ) {
    
                // Remove the messageArea and replace with the detailsArea
                textAreaPanel.remove( ivMessageArea );
                // The BorderLayout Center slot takes the place just vacated by the removed area.
                textAreaPanel.add( "Center", ivDetailsArea );
                detailsButton.setText(
                    UFResourceLoader.getString(this, controlsResources,"MessageButton")
                );
    
                // Toggle the flag to the new state.
                isMessageText = false;
            } else {
                // Remove the detailsArea and replace with the messageArea
                textAreaPanel.remove( ivDetailsArea );
                textAreaPanel.add( "Center", ivMessageArea );
                detailsButton.setText(
                 UFResourceLoader.getString(this, controlsResources,"DetailsButton")
                );
    
                // Toggle the flag to the new state.
                isMessageText = true;
            }
    
            // After toggling between the components, be sure to tell 
            // Java to update the appearance of the components both on-screen 
            // and internally.
            validate();
            // validate lays out the swapped component. update with the window's Graphics repaints
            // at once instead of waiting for a later paint, then releases it.
            java.awt.Graphics g = getGraphics();
            update(g);
            g.dispose();
       } catch( Exception ex ) {
           UFExceptionHandler.GeneralExceptionHandler(
            ex, 
            true, "UFMessageDialog::toggleDetails( ) caught: " + ex );
       }
    }
    
    /**
     * Set the Error icon associated with this message panel
     * 
     * @param image <code>Image</code> to set associated with this panel.
     */
    public void setErrorImage( Image image ) {
        // buildView has already chosen ivImage during construction, so this changes neither the
        // window icon nor the label already shown.
        ivErrorImage = new ImageIcon(image);
    }
    
    /**
     * Set the Informational icon associated with this message panel
     * 
     * @param image <code>Image</code> to set associated with this panel.
     */
    public void setNoticeImage( Image image ) {
        // As with setErrorImage, the icon already chosen during construction stays in place.
        ivNoticeImage = new ImageIcon(image);
    }

    //
    // Instance variables
    //

    // Dialog parents and properties.
    private UFFrame parentFrame = null;
    /**
     * Null means buildView loads the title from controlsResources.
     */
    private String title = null;

    // The default icon images
    private ImageIcon ivNoticeImage = null;
    private ImageIcon ivErrorImage = null;
    
    // The buttons which are used on this dialog.
    private UFButtonGroup btn;
    private UFButton okButton;
    private UFButton detailsButton;
    
    // Text displays which can toggle, and the flag to tell us the state
    private boolean isMessageText = true;
    private JPanel textAreaPanel = null;
    private TextArea ivDetailsArea = null;
    private TextArea ivMessageArea = null;
    
    // The Icon to display on the left side of the dialog.
    private ImageIcon ivImage = null;
    
    // The Message and it's details
    private String ivMessage = null;
    private String ivDetails = null;
    
    // Instance vriables for for the localized resourceBundle.
    private ResourceBundle generalResources = null;
    private ResourceBundle controlsResources = null;
}
