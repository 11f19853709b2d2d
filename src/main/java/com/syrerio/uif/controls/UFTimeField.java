package com.syrerio.uif.controls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Calendar;

import javax.swing.Timer;

/**
 * This is a <code>UFStatusField</code> that contains the
 * current time in a formatted string.  It uses
 * <code>java.text.DateFormat</code> to format the time
 * for the locale in which it is being displayed.
 */
public class UFTimeField extends UFStatusField implements
		ActionListener {

	private static final String COPYRIGHT =
		"Licensed Materials-Property of Acme, 5697-B83\n\n"
		+ "(C)Copyright Acme Inc 1997,1998,1999\n"
		+ "(C)Copyright Widget Labs, an Acme Co 1997,1998,1999\n\n"
		+ "All rights reserved\n\n"
		+ "US Government Users Restricted Rights:\n"
		+ "\tUse, duplication, or disclosure restricted\n"
		+ "\tby GSA ADP Schedule Contract with Acme Inc";

	private String timeString;
	private java.util.Calendar cal;
	private DateFormat df;

/**
 * Returns a <code>UFTimeField</code> with specified
 * justification.
 */
public UFTimeField(int alignment) {
	super(alignment);
	pInit();
}

/**
 * Private initialization.
 */
private void pInit() {
	df = DateFormat.getTimeInstance(DateFormat.SHORT);
	// updateTimeField must run first because it creates cal, which the next line reads.
	updateTimeField();
	int secs = cal.get(Calendar.SECOND);  // 0..59
	// This delays the first tick to the next minute boundary. For example, at 12:00:42 secs is 42,
	// so the first update comes 18 seconds later and then every 60 seconds; at 0 seconds it waits
	// a full minute.
	int firingWait = (60 - secs);
	Timer t = new Timer(1000 * 60, this);
	t.setInitialDelay(firingWait * 1000);
	// Coalescing turns queued-up ticks into one update instead of several in a row.
	t.setCoalesce(true);
	t.start();
}

/* implements ActionListener */
public void actionPerformed(ActionEvent e) {
	updateTimeField();
}

/**
 * Updates the status field with the current time.
 */
public void updateTimeField() {
	cal = Calendar.getInstance();
	df.setCalendar(cal);
	timeString = df.format(cal.getTime());
	setText(timeString);
}
}
