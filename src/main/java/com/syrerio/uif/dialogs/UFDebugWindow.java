package com.syrerio.uif.dialogs;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.controls.UFDebugStream;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.PrintStream;
import java.util.ListResourceBundle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * <p>
 * UFDebugWindow provides a scrolling TextArea that is to be used for printing
 * of all Debug info to it.
 * </p>
 */
public class UFDebugWindow extends UFFrame implements ActionListener, PropertyChangeListener {
	//	static control
	private static final String COPYRIGHT = 
		  "Licensed Materials-Property of Northwind Group, 5697-B83\n\n"
		+ "(C)Copyright Northwind Group 1997,1998,1999\n"
		+ "(C)Copyright Contoso Labs, a Northwind Group company 1997,1998,1999\n\n"
		+ "All rights reserved\n\n"
		+ "US Government Users Restricted Rights:\n"
		+ "\tUse, duplication, or disclosure restricted\n"
		+ "\tby GSA ADP Schedule Contract with Northwind Group";

	private BeanContext ivContext = null;
	private String title = null;
	private PrintStream ivOldStdOut = null;
	private JTextArea ivLogArea = null;
	private JScrollPane ivScrollPane = null;
	private UFButton ivFlushButton = null;
	private UFButton ivHelpButton = null;
	private ListResourceBundle generalResources = null;
	private ListResourceBundle controlsResources = null;

	/**
	 * <p>
	 * Create a new UFDebugWindow instance with a default title.
	 * </p>
	 */
	public UFDebugWindow() {
		super();
		// All constructors funnel into pInit; a null title selects the localized default title.
		pInit( null, null );
	}
	/**
	 * <p>
	 * Create a new UFDebugWindow instance with the supplied title.
	 * </p>
	 * @param title
	 */
	public UFDebugWindow(String title) {
		super();
		pInit(title, null);
	}
	/**
	 * <p>
	 * Create a new UFDebugWindow with the supplied title and within the
	 * specified context.
	 * </p>
	 * @param title
	 * @param context
	 */
	public UFDebugWindow(String title, BeanContext context) {
		super();
		pInit(title, context);
	}
	/**
	 * <p>
	 * Handle any actions.
	 * </p>
	 * @param ae Incoming event.
	 */
	public void actionPerformed(ActionEvent ae) {
		try {
			if (ae.getSource() == ivFlushButton)
				onFlush();
		} catch (Exception x) {
			// Failures are reported through the handler instead of propagating into the event
			// dispatch thread.
			UFExceptionHandler.GeneralExceptionHandler(x, true,
				"UFDebugWindow::actionPerformed( ) caught: " + x);
		}
	}
	/**
	 * <p>
	 * Build the GUI for the UFDebugWindow.
	 * </p>
	 */
	private void buildGUI()	 {

		try {
			JPanel p = new JPanel(new BorderLayout(10,10));
			p.setName("p");
			p.setBorder(new EmptyBorder(0,0,0,0));

			// Rows and columns only shape the preferred size; setSize(500, 240) in pInit decides
			// the first window size.
			ivLogArea = new JTextArea(15, 80);
			ivLogArea.setName("ivLogArea");
			ivLogArea.setBackground(Color.white);

			ivScrollPane = new JScrollPane(ivLogArea);
			p.add(ivScrollPane, "Center");

			UFButtonGroup  btn = new UFButtonGroup(0);
			btn.setName("btn");
			ivFlushButton =
				new UFButton(UFResourceLoader.getString(this,
														generalResources,
														"ClearButton"));
			ivFlushButton.setName("ivFlushButton");
			ivFlushButton.addActionListener(this);
			btn.add(ivFlushButton);
			p.add(btn, "South");

			getContentPane().add("Center", p);
		} catch (Exception x) {
			UFExceptionHandler.GeneralExceptionHandler(x, true,
				"UFDebugWindow::buildGUI( ) caught: " + x);
		}
	}
	/**
	 * <p>
	 * Take appropriate action for clean-up and dispose of window.
	 * </p>
	 */
	private void onClose() {
		// Stdout is restored last, so anything printed during hide and dispose still goes to the
		// log area.
		setVisible(false);
		dispose();
		// The closed window no longer follows the context.
		if (ivContext != null)
			ivContext.removePropertyChangeListener(this);
		// Puts back the stream captured in redirectStdOut.
		System.setOut(ivOldStdOut);
	}
	/**
	 * <p>
	 * Clear the log area.
	 * </p>
	 */
	private void onFlush() {
		ivLogArea.setText(null);
	}
	/**
	 * <p>
	 * Initialize the UFDebugWindow.
	 * </p>
	 * @param title
	 * @param context
	 */
	private void pInit(String title, BeanContext context) {

		try {
			generalResources =
				UFResourceLoader.getBundle(this,
					"com.syrerio.uif.Resources.GeneralResources");
			controlsResources =
				UFResourceLoader.getBundle(this,
					"com.syrerio.uif.Resources.ControlsResources");
			
			if (title != null) {
				// Only an explicit title is kept; a null field tells propertyChange to re-localize
				// the title.
				this.title = title;
				setTitle(title);
			} else {
				setTitle(UFResourceLoader.getString(this,
										controlsResources,"DebugWindowTitle"));
			}

			if (context != null) {
				ivContext = context;
				// Listening on the context lets a Locale change reload the texts.
				BeanContextHelper.addPropertyChangeListener(ivContext,
															 this);
			}
			setName("DebugWindow");
			// Registers itself so that windowClosing can run onClose.
			addWindowListener(this);
			Image bitmap =
				UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/root.gif",true);
			if (bitmap != null)
				setIconImage(bitmap);

			makeManaged();

			// Must follow the bundle loading above, since the Clear button label is read from
			// generalResources.
			buildGUI();

			setResizable(true);
			setSize(500, 240);

			// Must follow buildGUI, because the debug stream writes into ivLogArea, which buildGUI
			// creates.
			redirectStdOut();

		} catch (Exception x) {
			UFExceptionHandler.GeneralExceptionHandler(x, true,
				"UFDebugWindow( ) caught: " + x);
		}
	}
	/**
	 * <p>
	 * Reload the localized texts when the Locale property changes.
	 * </p>
	 */
	public void propertyChange(PropertyChangeEvent  evt) {

		try {
			if(  evt.getPropertyName().equals("Locale")
			  && evt.getNewValue() != null ) {
				controlsResources =
					UFResourceLoader.getBundle(this,
						"com.syrerio.uif.Resources.ControlsResources");
				generalResources =
					UFResourceLoader.getBundle(this,
						"com.syrerio.uif.Resources.GeneralResources");

				// An explicitly supplied title is kept as is across locale changes.
				if (title == null) {
					setTitle( UFResourceLoader.getString(this,
												 controlsResources,
												 "DebugWindowTitle"));
				}

				ivFlushButton.setText( UFResourceLoader.getString(this,
														generalResources,
														"ClearButton"));

				// pack() resizes the frame to its preferred size, replacing the 500x240 size set
				// at creation.
				pack();
			}
		} catch( Exception x ) {
			UFExceptionHandler.GeneralExceptionHandler(x, true,
				"UFDebugWindow::propertyChange( ) caught: " + x);
		}
	}
	/**
	 * <p>
	 * Redirect the standard stdout to this window.
	 * </p>
	 */
	private void redirectStdOut() {

		try {
			// The previous stream is saved before the swap so that onClose can restore it.
			ivOldStdOut = System.out;
			UFDebugStream s = new UFDebugStream(ivLogArea);
			PrintStream ps = new PrintStream(s);
			System.setOut(ps);

			// The banner goes to System.err because System.out now writes into this window.
			System.err.println("Redirected stdout...");
			System.err.println("====================\n");
		} catch(Exception x) {
			UFExceptionHandler.GeneralExceptionHandler(x, true,
				"UFDebugWindow::redirectStdOut( ) caught: " + x);
		}
	}
	/**
	 * <p>
	 * Set the context for the UFDebugWindow.
	 * </p>
	 * @param context
	 */
	public void setContext(BeanContext context) {
		// A null context is ignored and the current context stays in place. A new one replaces
		// the registration with the previous one.
		if (context != null) {
			if (ivContext != null)
				ivContext.removePropertyChangeListener(this);
			ivContext = context;
			BeanContextHelper.addPropertyChangeListener(ivContext,
														 this);
		}
	}
	/**
	 * <p>
	 * Handle indication of user trying to close Window down.
	 * </p>
	 * @param e
	 */
	public void windowClosing(WindowEvent e) {
		onClose();
	}
}
