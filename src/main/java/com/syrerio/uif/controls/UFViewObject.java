/*
 * A tree item that holds a caption, three icons scaled to 16 by 16 pixels, an opaque user data
 * object, a visible flag and an optional list of child items. Children are accepted only when the
 * object was built to support them, and the list is created on the first addChild, so a new object
 * reports no children and a null list.
 */
package com.syrerio.uif.controls;

import java.awt.Image;
import java.util.Vector;

public class UFViewObject
{
   private static final String COPYRIGHT = "Licensed Materials-Property of Northwind, 5697-B83\n\n" 
      + "(C)Copyright Northwind Ltd 1997,1998,1999\n(C)Copyright Contoso Group, a Northwind company 1997,1998,1999\n\n" 
      + "All rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n" 
      + "\tby GSA ADP Schedule Contract with Northwind Ltd";

   protected UFViewObject()
   {
      // Gives an empty caption, no image, no children support and no data.
      this("", null, false, null);
   }

   public UFViewObject(String pLabel, Image pImage, boolean pSupportsChildren)
   {
      this(pLabel, pImage, pSupportsChildren, null);
   }

   public UFViewObject(String pLabel, Image pImage, boolean pSupportsChildren, Object pData)
   {
      // Runs before the fields are set from the arguments, so the arguments win and visibility
      // starts as true.
      pInit();
      setCaption(pLabel);
      if (pImage != null)
         setImage(pImage);
      ivSupportsChildren = pSupportsChildren;
      ivUserData = pData;
   }

   public int getNumChildren()
   {
      int wNum = 0;

      if (ivChildren != null)
         wNum = ivChildren.size();
      return wNum;
   }

   public Vector getChildren()
   {
      return ivChildren;
   }
   
   public UFViewObject getChildAt(int pIndex)
   {
      // Returns null for a negative or too large index, for an object without children support and
      // before any child was added.
      if (pIndex >= 0 && ivSupportsChildren && ivChildren != null && pIndex < ivChildren.size())
         return (UFViewObject) ivChildren.elementAt(pIndex);
      else
         return null;
   }
   
   public void removeAllChildren()
   {
      if (ivChildren != null)
         ivChildren.removeAllElements();
   }
   
   /**
    * Removes only the first child whose caption equals pChild's, so pChild need not be the same
    * instance; pChild's caption must not be null.
    */
   public void removeChild(UFViewObject pChild)
   {
      if (ivChildren == null)
         return;
      for (int i = 0; i < ivChildren.size(); ++i)
      {
         if (pChild.getCaption().equals(((UFViewObject) ivChildren.elementAt(i)).getCaption()))
         {
            ivChildren.removeElementAt(i);
            break;
         }
      }
   }

   public void addChild(UFViewObject pChild)
   {
      // For an object without children support the child is dropped without any signal.
      if (ivSupportsChildren)
      {
         if (ivChildren == null)
            ivChildren = new Vector();
         ivChildren.addElement(pChild);
      }
   }

   public void setCaption(String pLabel)
   {
      ivLabel = pLabel;
   }

   public void setImage(Image pImage)
   {
      // A null image is ignored and keeps the icon already set; others are scaled to 16 by 16
      // whatever their aspect ratio.
      if (pImage != null)
         ivIconImage = pImage.getScaledInstance(16, 16, Image.SCALE_SMOOTH);
   }

   public Image getImage()
   {
      return ivIconImage;
   }

   public void setOpenImage(Image pImage)
   {
      if (pImage != null)
         ivOpenIconImage = pImage.getScaledInstance(16, 16, Image.SCALE_SMOOTH);
   }

   public Image getOpenImage()
   {
      return ivOpenIconImage;
   }

   public void setClosedImage(Image pImage)
   {
      if (pImage != null)
         ivClosedIconImage = pImage.getScaledInstance(16, 16, Image.SCALE_SMOOTH);
   }

   public Image getClosedImage()
   {
      return ivClosedIconImage;
   }
   
   public String getCaption()
   {
      return ivLabel;
   }

   public Object getUserData()
   {
      return ivUserData;
   }

   public void setUserData(Object pData)
   {
      ivUserData = pData;
   }

   public boolean supportsChildren()
   {
      return ivSupportsChildren;
   }

   public void show()
   {
      ivVisible = true;
   }

   public void hide()
   {
      ivVisible = false;
   }

   public boolean isVisible()
   {
      return ivVisible;
   }

   /**
    * Returns the caption, so a JTree using default rendering shows the caption as the node text.
    */
   public String toString()
   {
      return ivLabel;
   }
   
   private void pInit()
   {
      ivSupportsChildren = false;
      ivChildren = null;
      ivVisible = true;
   }

   private boolean ivVisible = false;
   private String ivLabel = null;
   private Image ivIconImage = null;
   private Image ivOpenIconImage = null;
   private Image ivClosedIconImage = null;
   private boolean ivSupportsChildren = false;
   private Vector ivChildren = null;
   private Object ivUserData = null;
}
