/*
 * A named JWindow owned by a UFFrame, plus a static helper that sizes any window to its preferred
 * size and places it in the middle of the screen.
 */
package com.syrerio.uif.controls;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JWindow;

public class UFWindow extends JWindow
{
   private static final String COPYRIGHT = "Licensed Materials-Property of Northwind, 5697-B83\n\n" + 
   "(C)Copyright Northwind Ltd 1997,1998,1999\n(C)Copyright Contoso Group, a Northwind company 1997,1998,1999\n\n" +
   "All rights reserved\n\n" + 
   "US Government Users Restricted Rights:\n" + 
   "\tUse, duplication, or disclosure restricted\n" + 
   "\tby GSA ADP Schedule Contract with Northwind Ltd";
   public UFWindow(UFFrame pFrame)
   {
      super(pFrame);
      setName("UFWindow");
   }

   /**
    * Does nothing for null; packs first so the size used is the window's preferred size.
    */
   public static void center(Window pWindow)
   {
      Dimension wFrameSize;
      Dimension wScreenSize;

      if (pWindow != null)
      {
         pWindow.pack();
         wFrameSize = pWindow.getSize();
         wScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // For a 1024 by 768 screen and a 200 by 100 window this puts the top left corner at
            // 412, 334.
            pWindow.setLocation((wScreenSize.width / 2) - (wFrameSize.width / 2),
            (wScreenSize.height / 2) - (wFrameSize.height / 2));
      }
   }
}
