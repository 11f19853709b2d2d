/*
 * Offers public constructors for a calendar field. Each one passes its locale and its optional
 * date, init flag, menu and limit flags or time zone straight to ICalendarField, adding no state
 * or behaviour of its own.
 */
package com.syrerio.uif.controls.calendar;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class UFCalendarField extends ICalendarField {
    private static final String COPYRIGHT =
            "Licensed Materials-Property of Example, 5697-B83\n\n" +
            "(C)Copyright " + "Example Corp 1997,1998,1999\n" +
            "(C)Copyright " + "Sample Systems, an Example Co 1997,1998,1999\n" +
            "\nAll rights reserved\n" +
            "\nUS Government Users Restricted Rights:\n" +
            "\tUse, duplication, or disclosure restricted\n" +
            "\tby GSA ADP Schedule Contract with Example Corp";

    public UFCalendarField(Locale loc) {
        super(loc);
    }

    public UFCalendarField(Locale loc, boolean initField) {
		    super(loc, initField);
		}

    public UFCalendarField(Locale loc, Date dt) {
        super(loc, dt);
    }

    /**
     * The arguments go to the superclass in the order received, so callers must follow its meaning
     * for fMenu and fLimit.
     */
    public UFCalendarField(boolean fMenu, boolean fLimit, Locale loc, TimeZone tz) {
        super(fMenu, fLimit, loc, tz);
    }
}
