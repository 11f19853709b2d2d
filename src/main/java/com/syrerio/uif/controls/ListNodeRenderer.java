package com.syrerio.uif.controls;

import java.awt.Component;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

/**
 * Draws a UFListView row: the UFViewObject's caption, with its image as the icon.
 *
 * @see UFListView
 */
public class ListNodeRenderer extends DefaultListCellRenderer
{
   public Component getListCellRendererComponent(JList pList, Object pValue, int pIndex,
                                                 boolean pSelected, boolean pFocused)
   {
      // A row can be null for a moment while the model is being filled.
      UFViewObject wObject = (UFViewObject) pValue;
      super.getListCellRendererComponent(pList, wObject == null ? "" : wObject.getCaption(),
                                         pIndex, pSelected, pFocused);
      if (wObject != null && wObject.getImage() != null)
         setIcon(new ImageIcon(wObject.getImage()));
      return this;
   }
}
