/*
 * Modal dialog that lets the user enter one date in an ICalendarField and sends it to registered
 * listeners as a "Date" property change when OK is pressed. The constructor loads resource
 * bundles, builds the view with buildView, packs, and then applies the size and location held in
 * the shared CalendarPrefs. Both closing paths write the dialog's current geometry back into that
 * same prefs object before disposing, so a later dialog built with it opens where this one was
 * left. When a BeanContext is given, the dialog listens to it and rebuilds its whole view on
 * "Locale" or "DataFormat" changes.
 */
package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Date;
import java.util.ListResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class SetDateDialog extends JDialog implements ActionListener, WindowListener, PropertyChangeListener
{
  private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
                                          "(C)Copyright Example Corp 1997,1998,1999\n" +
                                          "(C)Copyright Sample Labs, an Example Co 1997,1998,1999\n\n" +
                                          "All rights reserved\n\n" +
                                          "US Government Users Restricted Rights:\n" +
                                          "\tUse, duplication, or disclosure restricted\n" +
                                          "\tby GSA ADP Schedule Contract with Example Corp";
  private BeanContext myContext = null;
  private JPanel view = null;
  /**
   * Created lazily by addPropertyChangeListener and left null until then, so onOK fires nothing if
   * no listener was ever added.
   */
  private PropertyChangeSupport listeners = null;
  /**
   * Replaced on every buildView call, so a rebuild creates a new field and nothing typed into the
   * old field is carried across.
   */
  private ICalendarField dateField = null;
  private JButton okButton = null;
  private JButton cancelButton = null;
  private ListResourceBundle calRes = null;
  private ListResourceBundle genRes = null;
  private CalendarPrefs cp;
  private static final String sRbCal="com.syrerio.uif.Resources.CalendarResources";
  private static final String sRbGeneral="com.syrerio.uif.Resources.GeneralResources";
  
  

  public SetDateDialog( CalendarPrefs cp,
                        String name,
                        Frame f,
                        BeanContext ivContext )
  {
    // Passing true makes the dialog modal, so showing it blocks the caller until onOK or onClose
    // hides it.
    super( f, name, true );
    this.cp=cp;

    String IMAGE_URL="/com/syrerio/uif/controls/images/";
    // The calendar bundle is needed here, before pInit runs, to look up the icon file name; pInit
    // then loads it again.
    calRes = UFResourceLoader.getBundle(this,sRbCal);
    // The icon is set on the owner frame f, so f must not be null.
    f.setIconImage(UFImageLoader.getImage(IMAGE_URL + UFResourceLoader.getString(calRes,"CalendarIcon"),true));

    pInit( ivContext );
    
  } // end Constructor



  private void pInit( BeanContext ivContext )
  {
    // A null context is allowed, but the dialog is then never registered to hear Locale or
    // DataFormat changes and keeps its first labels.
    if ( ivContext != null )
    {
      // Register as a PropertyChangeListener with the BeanContext Object.
      myContext = ivContext;
      BeanContextHelper.addPropertyChangeListener( myContext, this );
    }
    // The close box saves the geometry and disposes the dialog.
    addWindowListener( this );

    calRes = UFResourceLoader.getBundle(this,sRbCal);
    genRes = UFResourceLoader.getBundle(this,sRbGeneral);

    setResizable( true );

    // build the GUI
    view = buildView();
    getContentPane().add( view );

    // revalidate to calculate the current preferred size
    pack();

    // Size and location stored by a previous close are applied after packing, so cp must not be
    // null.
    setSize (cp.ivSetDatePanelSize);
    setLocation( cp.ivSetDatePanelLocation );
    
  } // end pInit



  /**
   * Builds a fresh panel and new dateField, okButton and cancelButton each time, reading labels
   * from calRes and genRes and the sample format from cp, so the bundles must be loaded first. On
   * any exception the handler is called and whatever panel was built so far is returned, which may
   * be null or only partly filled.
   */
  private JPanel buildView()
  {
    JPanel returnPanel = null;

    try
    {
      returnPanel = new JPanel();
      returnPanel.setName( "returnPanel" );
      returnPanel.setBorder( new EmptyBorder(0,10,0,0) );

      returnPanel.setLayout( new BoxLayout( returnPanel, BoxLayout.Y_AXIS ) );

      JPanel p = new JPanel();
      p.setName( "p" );
      p.setBorder( new CompoundBorder( new EtchedBorder(),
                                       new EmptyBorder( 10,10,10,10) ) );
      p.setLayout( new FlowLayout( FlowLayout.LEFT ) );

      // build date field
      String strDateText = UFResourceLoader.getString( calRes, "DateToSet" );
      // The border title is the localized label followed by today's date in parentheses, formatted
      // with cp.ivInformalDateFormat, as a sample of the format to type.
      String strDateFormat = strDateText + " (" + cp.ivInformalDateFormat.format( new Date() ) + ")";
      JPanel calFieldBorder = new JPanel();
      calFieldBorder.setLayout( new BorderLayout() );
      calFieldBorder.setBorder( new CompoundBorder(new TitledBorder(strDateFormat), new EmptyBorder(0,5,5,5) ) );
      dateField = new ICalendarField(cp);
      dateField.setName( "dateField" );
      calFieldBorder.add( dateField );

      p.add( calFieldBorder );

      returnPanel.add( p );

      // build buttons
      UFButtonGroup buttonGroup = new UFButtonGroup( 0 );
      okButton = new JButton( UFResourceLoader.getString( genRes, "OKButton" ) );
      okButton.setName( "okButton" );
      okButton.addActionListener( this );
      buttonGroup.add( okButton );
      cancelButton = new JButton( UFResourceLoader.getString( genRes, "CancelButton" ) );
      cancelButton.setName( "cancelButton" );
      cancelButton.addActionListener( this );
      buttonGroup.add( cancelButton );
      buttonGroup.setBorder( new EmptyBorder(10,0,0,0) );
      returnPanel.add( buttonGroup );
    }
    catch( Exception ex )
    {
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "SetDateDialog::buildView() caught: " + ex );
    }
    
    return returnPanel;
    
  } // end buildView

  
  /**
   * Reads the field from the most recent buildView, so callers can fetch the chosen date after the
   * modal show returns without registering a listener.
   */
  public Date getDate()
  {
    return dateField.getDate();
    
  } // end getDate()


  //---------------------
  // Window listener methods
  //---------------------
  public void windowClosing(WindowEvent e) { onClose(); }
  public void windowOpened(WindowEvent e) {}
  public void windowClosed(WindowEvent e) {}
  public void windowActivated(WindowEvent e) {}
  public void windowDeactivated(WindowEvent e) {}
  public void windowDeiconified(WindowEvent e) {}
  public void windowIconified(WindowEvent e) {}


  /**
   * Shared by the close box and the Cancel button; unlike onOK it fires no property change.
   */
  private void onClose()
  {
    setVisible( false );

    // Store latest size/position in CalendarPrefs
    cp.ivSetDatePanelSize=getSize();
    cp.ivSetDatePanelLocation=getLocation();

    dispose();
    
  } // end onClose



  /**
   * Geometry is saved before the dialog is hidden and disposed, while getSize and getLocation
   * still describe the visible window.
   */
  private void onOK()
  {
    // Store latest size/position in CalendarPrefs
    cp.ivSetDatePanelSize=getSize();
    cp.ivSetDatePanelLocation=getLocation();

	final Date d = dateField.getDate();
	if (listeners != null) {
		// Because the old value is null, PropertyChangeSupport delivers the event even when d is
		// null or equals a date sent before.
		listeners.firePropertyChange("Date", null, d);
	}
    
    setVisible( false );
	dispose();
	
  } // end onOK




  /**
   * The support object is created with this dialog as the event source on the first registration.
   */
  public void addPropertyChangeListener( PropertyChangeListener l )
  {
    if ( listeners == null )
    	listeners = new PropertyChangeSupport(this);

    listeners.addPropertyChangeListener(l);
    return;
    
  } // end addPropertyChangeListener



  public void removePropertyChangeListener( PropertyChangeListener l )
  {
    if ( listeners != null )
      listeners.removePropertyChangeListener(l);
    
  } // end removePropertyChangeListener



  //************************************
  // Methods required for actionPerformed
  //************************************
  public void actionPerformed(ActionEvent evt)
  {
    Object src = evt.getSource();

    if ( src instanceof JButton )
    {
      // The two checks compare identity with the buttons of the current view, so each click runs
      // at most one of onClose or onOK.
      if ( src == cancelButton )
        onClose();

      if ( src == okButton )
        onOK();
    }
  }



  //***********************************
  // propertyChange - Property Listener
  //***********************************
  public void propertyChange(PropertyChangeEvent evt)
  {
    try
    {    
      // Bundles are reloaded before the rebuild because buildView takes every label from them; any
      // exception in the rebuild is passed to the handler below.
      if (   ( evt.getPropertyName().equals( "Locale" ) )
          && ( evt.getNewValue() != null )
         ) 
      {
        // store new resource bundles
        calRes = UFResourceLoader.getBundle( this, sRbCal );
        genRes = UFResourceLoader.getBundle( this, sRbGeneral );

        // translate components
        getContentPane().remove( view );
        view = buildView();
        getContentPane().add( view );

        // Packing sets the size to the rebuilt view's preferred size, replacing the size that was
        // taken from cp.
        pack();
      }

      // The bundles are kept as they are; the rebuild formats the title's sample date from cp
      // again and creates a new field built with cp.
      if (   ( evt.getPropertyName().equals( "DataFormat" ) )
          && ( evt.getNewValue() != null )
         ) 
      {
        // rebuild components
        getContentPane().remove( view );
        view = buildView();
        getContentPane().add( view );

        pack();
      }
    }
    catch( Exception ex )
    {
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "SetDateDialog::propertyChange() caught: " + ex );
    }
  }



} // end SetDateDialog
