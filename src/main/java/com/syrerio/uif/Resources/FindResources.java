/*
 * Resource bundle of the column titles of the find results table and the two words that name an
 * entry as folder or file.
 */
package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * The texts of the find files result table.
 */
public class FindResources extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }

   static final Object[][] contents = {
      { "NameTitle", "Name" },
      { "PathTitle", "Path" },
      { "SizeTitle", "Size" },
      { "TypeTitle", "Type" },
      { "ModifiedTitle", "Modified" },
      { "DirectoryType", "Folder" },
      { "FileType", "File" },
   };
}
