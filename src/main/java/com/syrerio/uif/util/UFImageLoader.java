package com.syrerio.uif.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Hashtable;

/**
 * class UFImageLoader loads images found as class path resources and caches
 * them by URL.
 */

public class UFImageLoader {

 /**
  * getImage -- gets an image object for the resource path specified.
  * @return java.awt.Image -- the loaded image, or null if it cannot be found.
  * @param ImagePath java.lang.String -- the path for the desired file (i.e.,, /res/com/....).
  */
  static public Image getImage( String ImagePath )
   {
      return getImage(ImagePath, false);
   }

  /**
   * Retrieves the Image from the class path. If it cannot be found, a default
   * Image may be returned if wantDefaultImage is true.
   *
   * @param ImagePath java.lang.String
   * @param wantDefaultImage boolean
   * @return java.awt.Image
   */
   static public Image getImage( String ImagePath, boolean wantDefaultImage )
   {
      Image im = null;
      URL   imageURL = null;
      
      try
      {

         // The library's own class anchors getResource. A path starting with "/" is resolved
         // from the class path root.
         Class c = UFImageLoader.class;

         imageURL = c.getResource( ImagePath );
         
         if (imageURL != null)
         {
            // The key is protocol + host + file. For example, a file URL for /dat/x.gif gives
            // "file/dat/x.gif". The port is not part of the key.
            String key = new StringBuffer
               (imageURL.getProtocol()).append(imageURL.getHost()).append(imageURL.getFile())
               .toString();
                         
            im = (Image) ivImageHash.get(key);
            if (im == null)
            {
               // Toolkit.getImage returns at once, and the pixels may load later. A cached Image
               // can still be incomplete when it is returned.
               im = Toolkit.getDefaultToolkit( ).getImage( imageURL );
               ivImageHash.put(key, im);
            }
         }
         else
         {
            if (wantDefaultImage)
            {
               // Passing false stops the recursion. If the default image is missing too, null is
               // returned after the "Couldn't locate" message.
               im = getImage
                    ("/dat/com/syrerio/uif/Bitmaps/question.gif", false);
            }
            else
            {
               System.err.println( "Couldn't locate resource: " + ImagePath );
            }
         }
      }
      catch (Exception ex)
      {
         // After an exception, im keeps whatever value it had reached, which is null unless the
         // lookup had already succeeded.
         UFExceptionHandler.GeneralExceptionHandler(
            ex, true, "UFImageLoader::getImage( ) caught: " + ex
         );
      }
      return im;
   }

  /**
   * Entries are never removed, so the cache grows with every distinct image URL.
   */
  static private Hashtable ivImageHash = new Hashtable();

  static final private String COPYRIGHT = "Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
                                          "(C)Copyright Examplesoft Corp 1997,1998,1999\n" +
                                          "(C)Copyright Acme Widgets, an Examplesoft Co 1997,1998,1999\n\n" +
                                          "All rights reserved\n\n" +
                                          "US Government Users Restricted Rights:\n" +
                                          "\tUse, duplication, or disclosure restricted\n" +
                                          "\tby GSA ADP Schedule Contract with Examplesoft Corp";
}
