/*
 * Resource bundle of the English texts for the framework's controls: status history tooltips, the
 * window selector tip, page counter words, navigation and dialog buttons, and window titles.
 */
package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * The texts of the framework's controls.
 */
public class ControlsResources extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }

   /**
    * ContentsText ends in a space so that a name can be appended directly, e.g. "Contents of "
    * followed by the name.
    */
   static final Object[][] contents = {
      { "HistoryToolTip", "Show the status history" },
      { "HistoryPopupToolTip", "Earlier status messages" },
      { "SelectWindowToolTip", "Select a window" },
      { "PageText", "Page" },
      { "OfText", "of" },
      { "NextButton", "Next >" },
      { "FinishButton", "Finish" },
      { "BackButton", "< Back" },
      { "CancelButton", "Cancel" },
      { "HelpButton", "Help" },
      { "NoticesDialogTitle", "Notices" },
      { "DetailsButton", "Details" },
      { "MessageButton", "Message" },
      { "DebugWindowTitle", "Debug Window" },
      { "ContentsText", "Contents of " },
   };
}
