package com.syrerio.uif.controls.calendar;

/**
 * The formula of a holiday whose date moves from year to year (eg. Easter).
 * An ICalendarHoliday keeps one.
 *
 * @see ICalendarHoliday
 */
public interface ICalendarFormula extends java.io.Serializable
{
}
