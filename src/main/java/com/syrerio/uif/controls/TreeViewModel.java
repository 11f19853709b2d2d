package com.syrerio.uif.controls;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * The tree model of a UFTreeView.
 *
 * @see UFTreeView
 */
public class TreeViewModel extends DefaultTreeModel
{
   public TreeViewModel(TreeNode pRoot)
   {
      super(pRoot);
   }
}
