package com.syrerio.uif.Resources;

import com.syrerio.uif.util.IString;
import java.util.ListResourceBundle;

/**
 * The words of Japanese era years: the first year, then the year counter.
 */
public class CalendarSymbols extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return new Object[][] {
         { "JapanNen", new IString[] { new IString("Gannen"), new IString("Nen") } },
      };
   }
}
