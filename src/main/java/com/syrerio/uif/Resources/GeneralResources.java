/*
 * Resource bundle of the OK, Cancel and Clear labels and the ready text shared by the framework's
 * windows.
 */
package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * The texts shared by the framework's windows.
 */
public class GeneralResources extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }

   static final Object[][] contents = {
      { "OKButton", "OK" },
      { "CancelButton", "Cancel" },
      { "ClearButton", "Clear" },
      { "ReadyText", "Ready" },
   };
}
