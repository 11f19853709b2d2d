package com.syrerio.uif.util;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A utility class for reducing the amount of code required for locating and
 * caching resource bundles.
 *
 * <p>Subclasses should not need to override any methods. They simply have the
 * responsibility of returning the name of their resource bundle accurately.</p>
 */
public abstract class SimpleResHelper
{
   //----------
   // Members
   //----------
   /**
    * The actual resource bundle for this instance.
    */
   private ResourceBundle res_;
   
   /**
    * To save time building Resource bundles.
    */
   protected static final Hashtable bundleCache_ = new Hashtable();
   
   /**
    * Return the name of this class' ResourceBundle.
    *
    * <p>This should represent a full package and extension.</p>
    *
    * <p>Example:<br>
    * com.syrerio.uif.UF </p>
    */
   public abstract String getBundleName();

   /**
    * Looks up <b>key</b> in this helper's ResourceBundle. A missing key is
    * reported with an exception that also names the bundle.
    */
   public String getString( String key )
   {
      try
      {
         // Each lookup goes through getResourceBundle, so the first call loads or reuses the
         // cached bundle.
         return getResourceBundle().getString( key );
      }
      catch (MissingResourceException ex)
      {
         // The wrapper keeps the original message, class name and key, and adds this helper so
         // toString can name the bundle.
         throw new ExtendedMissingResourceException(this, ex);
      }
   }
      
   /**
    * Make the resultant message by formatting <b>key</b> (looked up in local
    * ResourceBundle) with <b>args</b>. Useful when a message contains
    * substitutions done by MessageFormat.
    */
   public String getString( String key, Object args[] )
   {
      try {
         // A key missing from the bundle fails inside getString(key) with
         // ExtendedMissingResourceException, which is not caught here. Only MessageFormat's
         // pattern errors are rethrown, with ", <bundle>::<key>" appended to their message. For
         // example, bundle com.syrerio.uif.UF and key title give ", com.syrerio.uif.UF::title".
         return MessageFormat.format( getString( key ), args );
      } catch (IllegalArgumentException e) {
         throw new IllegalArgumentException(e.getMessage()+", "+getBundleName()+"::"+key);
      }
   }
   
   /**
    * Get the corresponding ResourceBundle for this instance of SimpleResHelper.
    */
   public synchronized ResourceBundle getResourceBundle()
   {
      //---
      // The bundle is kept per instance and shared between instances through
      // a cache keyed by bundle name, so getBundle(String) is called at most
      // once per bundle name.
      //---
      if (res_ == null)
      {
         // The cache is keyed by bundle name alone. The bundle loaded for the default locale on
         // the first request is reused by every later helper with that name. If getBundle throws,
         // nothing is cached and res_ stays null, so the next call tries again.
         synchronized (bundleCache_)
         {
            res_ = (ResourceBundle) bundleCache_.get(getBundleName());
            if (res_ == null)
            {
               res_ = ResourceBundle.getBundle(getBundleName());
               bundleCache_.put(getBundleName(), res_);
            }
         }
      }
      return res_;
   }

   //-------------
   // Inner Class(es)
   //-------------
   static class ExtendedMissingResourceException extends MissingResourceException
   {
      private final SimpleResHelper helper;

      public ExtendedMissingResourceException
         (SimpleResHelper helper, MissingResourceException ex)
      {
         super(ex.getLocalizedMessage(), ex.getClassName(), ex.getKey());
         this.helper = helper;
      }

      public String toString()
      {
         // An empty key gets no suffix, so only the base message is printed.
         if (!getKey().equals(""))
            return super.toString() + " " + getKey() + " in " + helper.getBundleName();
         else
            return super.toString();
      }
   }   
   //------
   // Constants & Macros
   //------
   static final private String COPYRIGHT = "Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
                                           "(C)Copyright Examplesoft Corp 1997,1998,1999\n" +
                                           "(C)Copyright Acme Widgets, an Examplesoft Co 1997,1998,1999\n\n" +
                                           "All rights reserved\n\n" +
                                           "US Government Users Restricted Rights:\n" +
                                           "\tUse, duplication, or disclosure restricted\n" +
                                           "\tby GSA ADP Schedule Contract with Examplesoft Corp";
}
