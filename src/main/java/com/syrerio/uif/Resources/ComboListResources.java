/*
 * Resource bundle of the combo list's two list captions and the tooltips of its two move buttons,
 * served from one static table.
 */
package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * The texts of the combo list.
 */
public class ComboListResources extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }

   static final Object[][] contents = {
      { "DefaultCurrentCaption", "Current:" },
      { "DefaultAvailCaption", "Available:" },
      { "MoveToCurrentButtonTip", "Move the selected items to the current list" },
      { "MoveToAvailButtonTip", "Move the selected items to the available list" },
   };
}
