/*
 * Resource bundle of the labels, tooltips and menu items of the searchable and editable lists: the
 * remove, update and add actions, the edit and search mode items, the match-beginning and
 * match-anywhere options, and select or deselect all.
 */
package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * The texts of the searchable and editable lists.
 */
public class SearchableListResources extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each button label comes paired with its tooltip key, e.g. Remove with RemoveButtonTip, so a
    * new button needs both entries.
    */
   static final Object[][] contents = {
      { "Remove", "Remove" },
      { "RemoveButtonTip", "Remove the selected items" },
      { "Update", "Update" },
      { "UpdateButtonTip", "Replace the selected item with the text" },
      { "Add", "Add" },
      { "AddButtonTip", "Add the text to the list" },
      { "EditModeMenuItem", "Edit" },
      { "SearchModeMenuItem", "Search" },
      { "EditTextTip", "Text to add or update" },
      { "SearchTextTip", "Type to select the matching items" },
      { "SearchOptsButtonTip", "Options" },
      { "MatchBeginningOptMenuItem", "Match beginning" },
      { "MatchAnywhereOptMenuItem", "Match anywhere" },
      { "SelectAllButtonTip", "Select all" },
      { "DeselectAllButtonTip", "Deselect all" },
   };
}
