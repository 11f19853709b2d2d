package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * The English transliteration table: English needs none.
 */
public class English extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }

   static final Object[][] contents = {
   };
}
