package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Thin subclass: every constructor passes its arguments unchanged to ICalendar, and main is a
 * standalone driver that shows one calendar in a frame.
 */
public class UFCalendar extends ICalendar
{
    private static final String COPYRIGHT =
            "Licensed Materials-Property of Example, 5697-B83\n\n" +
            "(C)Copyright " + "Example Corp 1997,1998,1999\n" +
            "(C)Copyright " + "Sample Systems, an Example Co 1997,1998,1999\n" +
            "\nAll rights reserved\n" + 
            "\nUS Government Users Restricted Rights:\n" +
            "\tUse, duplication, or disclosure restricted\n" +
            "\tby GSA ADP Schedule Contract with Example Corp";

    public UFCalendar()
    {
        super();
    }

    public UFCalendar(BeanContext context)
    {
        super(context);
    }

    /**
     * @param cp just use <code>new CalendarPrefs()</code> to get the default prefrences.
     */
    public UFCalendar(CalendarPrefs cp)
    {
        super(cp);
    }

    /**
     * @param cp just use <code>new CalendarPrefs()</code> to get the default prefrences.
     * @param pDate initiall selected date.
     */
    public UFCalendar(CalendarPrefs cp, Date pDate)
    {
        super(cp, pDate);
    }

    public UFCalendar(boolean f)
    {
        super(f);
    }

    /**
     * @param calPref just use <code>new CalendarPrefs()</code> to get the default prefrences.
     * @param fAddMenu true if the calendar dropdown menu is to be added
     * @param fHol true if holidays are to be shown
     */
    public UFCalendar(CalendarPrefs calPref, boolean fAddMenu, boolean fHol)
    {
        // Equivalent to UFCalendar(calPref, fAddMenu, false, fHol, true, true): fLimit is always
        // false, and the month and year selectors are always requested.
        super(calPref, fAddMenu, false, fHol, true, true);
    }

    /**
     * @param iCalendarType The type of calendar you want. Values are calendarMDYHorizontal,
     * calendarMDYVertical, calendarYMDHorizontal, calendarYMDVertical, calendarDMYHorizontal,
     * or calendarDMYVertical.
     * @param fAddMenu true if the calendar dropdown menu is to be added
     * @param fHol true if holidays are to be shown
     */
    public UFCalendar(int iCalendarType, boolean fAddMenu, boolean fHol)
    {
        super(iCalendarType, fAddMenu, fHol);
    }

    /**
     * @param fAddMenu - whether or not to add the calendar popup menu
     * @param fAddMonthSel - whether or not to add the month dropdown box
     * @param fAddYearSel - whether or not to add the year dropdown box
     */
    public UFCalendar(boolean fAddMenu, boolean fAddMonthSel, boolean fAddYearSel)
    {
        super(fAddMenu, fAddMonthSel, fAddYearSel);
    }

    /**
     * @param fAddMenu whether or not to add the calendar popup menu
     * @param loc Locale to initialize to
     */
    public UFCalendar(boolean fAddMenu, Locale loc)
    {
        super(fAddMenu,loc);
    }

    /**
     * @param fAddMenu whether or not to add the calendar popup menu
     * @param pDate initiall selected date
     */
    public UFCalendar(boolean fAddMenu, Date pDate)
    {
        super(fAddMenu, pDate);
    }

    /**
     * @param fAddMenu whether or not to add the calendar popup menu
     * @param loc Locale to initialize to
     * @param Tz time zone to initialize to
     */
    public UFCalendar(boolean fAddMenu, boolean fLimit, Locale loc, TimeZone Tz)
    {
        super(fAddMenu, fLimit, loc, Tz);
    }

    public UFCalendar(boolean fAddMenu, Locale loc, Date pDate, TimeZone Tz)
    {
        super(fAddMenu, loc, pDate, Tz);
    }

    public UFCalendar(CalendarPrefs cp, boolean fMenu, boolean fLimit, boolean fHolidays, boolean fMonth, boolean fYear)
    {
        super(cp, fMenu, fLimit, fHolidays, fMonth, fYear);
    }

    public UFCalendar(CalendarPrefs cp, boolean fMenu, boolean fLimit, boolean fHolidays, boolean fMonth, boolean fYear, Date dt)
    {
        super(cp, fMenu, fLimit, fHolidays, fMonth, fYear, dt);
    }

    /*===========================================================================
    	main method is included as a development test only
    */
    public static void main (String[] argv)
    {
        final int WINDOWS   = 0;
        final int MOTIF     = 1;
        final int METAL     = 2;
        final int MACINTOSH = 3;

        // The constants index landf, so their values must stay 0 to 3 in the array's order. Metal
        // is used when no argument names another.
        int LookAndFeel = METAL;
        
        String[] landf = {
            "com.sun.java.swing.plaf.windows.WindowsLookAndFeel",
            "com.sun.java.swing.plaf.motif.MotifLookAndFeel",
            "com.sun.java.swing.plaf.metal.MetalLookAndFeel",
            "com.sun.java.swing.plaf.mac.MacLookAndFeel"
        };

        boolean myDebug = false;
        boolean fDebug = false;

        String IMAGE_URL = "/com/syrerio/uif/controls/images/";
        String sRbCal = "com.syrerio.uif.Resources.CalendarResources";
        ListResourceBundle res = UFResourceLoader.getBundle(sRbCal);

        System.out.println("UFCalendar(main) driver" +
                           "; Java version " + System.getProperty("java.version") +
                           ", Swing 1.0.3\n");
        System.out.println(UFCalendar.COPYRIGHT + "\n");

        // Arguments are matched exactly and are case-sensitive. Unknown ones are ignored, and when
        // several name a look and feel, the last one wins.
        for(int i=0; i<argv.length; i++) {
            if(argv[i].equals("metal"))        LookAndFeel = METAL;
            else if(argv[i].equals("windows")) LookAndFeel = WINDOWS;
            else if(argv[i].equals("motif"))   LookAndFeel = MOTIF;
            else if(argv[i].equals("macintosh")) LookAndFeel = MACINTOSH;
            else if(argv[i].equals("debug")) {
                myDebug = true;
                fDebug = true;
            }
        }

        // Credits, patents and contact text are read from the bundle only in debug mode.
        if (fDebug) {
            String []credits = UFResourceLoader.getStringArray(res, "Credits");
            for (int i = 0; i < credits.length; i++) {
                System.out.println(credits[i]);
            }
            System.out.println("\n");
            String []patents = UFResourceLoader.getStringArray(res, "Patents" );
            for (int i = 0; i < patents.length; i++) {
                System.out.println(patents[i]);
            }
            System.out.println("\n" + UFResourceLoader.getString(res, "email" ) + "\n");
        }

        // A look and feel that cannot be set is only reported, and the driver carries on with
        // whatever look and feel is current.
        try {
				UIManager.setLookAndFeel(landf[LookAndFeel]);
        }
        catch (Exception exc) {
			  System.err.println("\n\nUnsupported LookAndFeel: " + exc);
		  }

        CalendarPrefs calPref = new CalendarPrefs();
        // By the six-flag constructor's parameter names, the menu is on, the limit is off, and
        // holidays and the month and year selectors are on.
        UFCalendar Cal = new UFCalendar(calPref, true, false, true, true, true);

        Cal.setDebug(myDebug);
        Cal.setConstrainDate(null);
        Cal.setMultiSelect(true);

		JPanel panel = new JPanel();
		panel.add(Cal);

        // The title shows day name, month, day, year, era, 24-hour time and zone in the default
        // locale and time zone. It is set once and never refreshed.
        SimpleDateFormat df = new SimpleDateFormat("EEE MMM dd yyyy GG, HH:mm z");
        String ds = df.format(new Date());

        JFrame frame = new JFrame(ds);

        frame.setIconImage(UFImageLoader.getImage(IMAGE_URL +
                UFResourceLoader.getString (res, "CalendarIcon"), true));

		// Closing the driver's frame ends the whole JVM.
		frame.addWindowListener (
											new WindowAdapter () 
											{
											    public void windowClosing (WindowEvent e) { System.exit (0); }
											}
										);						 
		// The content pane uses BorderLayout by default, so the string constraint puts the panel
		// in the center region.
		frame.getContentPane().add("Center", panel);
		frame.pack();
		frame.setVisible(true);
    } // main

} // class UFCalendar
