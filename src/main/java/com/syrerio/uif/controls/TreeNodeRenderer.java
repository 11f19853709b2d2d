package com.syrerio.uif.controls;

import java.awt.Component;
import java.awt.Image;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Draws a UFTreeView node: the caption of its UFViewObject, with the open image when expanded,
 * the closed image when collapsed, and the plain image for leaves or when those are not set.
 *
 * @see UFTreeView
 */
public class TreeNodeRenderer extends DefaultTreeCellRenderer
{
   public Component getTreeCellRendererComponent(JTree pTree, Object pValue, boolean pSelected,
                                                 boolean pExpanded, boolean pLeaf, int pRow,
                                                 boolean pFocused)
   {
      super.getTreeCellRendererComponent(pTree, pValue, pSelected, pExpanded, pLeaf, pRow, pFocused);
      Object wUser = ((DefaultMutableTreeNode) pValue).getUserObject();
      if (wUser instanceof UFViewObject)
      {
         UFViewObject wObject = (UFViewObject) wUser;
         Image wImage = null;
         if (!pLeaf)
            wImage = pExpanded ? wObject.getOpenImage() : wObject.getClosedImage();
         if (wImage == null)
            wImage = wObject.getImage();
         if (wImage != null)
            setIcon(new ImageIcon(wImage));
      }
      return this;
   }
}
