package com.syrerio.uif.util;

import java.awt.Component;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * class UFResourceLoader loads the framework's resource bundles for the current locale.
 * The current locale starts as the default locale and is used wherever no Locale is given.
 */

public class UFResourceLoader {

   /**
    * getBundle -- gets the bundle named bundleName for the current locale.
    * @param bundleName java.lang.String -- the full class name of the bundle.
    */
   static public ListResourceBundle getBundle( String bundleName )
   {
      return getBundle(bundleName, ivLocale);
   }

   /**
    * getBundle -- gets the bundle named bundleName for the locale loc.
    */
   static public ListResourceBundle getBundle( String bundleName, Locale loc )
   {
      return (ListResourceBundle) ResourceBundle.getBundle(bundleName, loc);
   }

   /**
    * getBundle -- gets the bundle named bundleName for the current locale on behalf of owner,
    * which may be null.
    */
   static public ListResourceBundle getBundle( Component owner, String bundleName )
   {
      return getBundle(bundleName);
   }

   /**
    * getString -- gets the string stored under key in rb.
    */
   static public String getString( ResourceBundle rb, String key )
   {
      return rb.getString(key);
   }

   /**
    * getString -- gets the string stored under key in rb on behalf of owner, which may be null.
    */
   static public String getString( Component owner, ResourceBundle rb, String key )
   {
      return getString(rb, key);
   }

   /**
    * getStringArray -- gets the string array stored under key in rb.
    */
   static public String[] getStringArray( ResourceBundle rb, String key )
   {
      return rb.getStringArray(key);
   }

   /**
    * getIStringArray -- gets the IString array stored under key in rb.
    */
   static public IString[] getIStringArray( ResourceBundle rb, String key )
   {
      return (IString[]) rb.getObject(key);
   }

   static public Locale getLocale()
   {
      return ivLocale;
   }

   static public void setLocale( Locale loc )
   {
      ivLocale = loc;
   }

   static private Locale ivLocale = Locale.getDefault();
}
