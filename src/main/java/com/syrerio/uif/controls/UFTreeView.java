/*
 * A tree panel that wraps a JTree over a hidden "ROOT" node, with one visible top node placed
 * under it by setRoot, and turns Swing mouse, expansion and selection callbacks into
 * UFTreeViewEvent broadcasts. Every callback first records the last event code, the last hit node
 * and the selected UFViewObject in the panel's fields, then builds an event from that state and
 * hands it to the UFEventTracker. Popups are found by handleTreeHit on press and release,
 * double-click expand or collapse by mouseClicked, and plain expand, collapse and select by the
 * JTree listeners. Callers read the stored state back through the getters.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventTracker;
import com.syrerio.uif.util.UFImageLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.EventListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class UFTreeView extends JPanel implements
      MouseListener,
      TreeExpansionListener,
      TreeSelectionListener,
      UFTreeViewEventSource
{
   private static final String COPYRIGHT = 
   "Licensed Materials-Property of Northwind, 5697-B83\n\n(C)Copyright Northwind Ltd 1997,1998,1999\n"
   + "(C)Copyright Contoso Group, a Northwind company 1997,1998,1999\n\n"
   + "All rights reserved\n\n"
   + "US Government Users Restricted Rights:\n"
   + "\tUse, duplication, or disclosure restricted\n"
   + "\tby GSA ADP Schedule Contract with Northwind Ltd";

   /**
    * These codes are kept in ivLastTreeEvent and are not the numbers carried by UFTreeViewEvent,
    * for example TREE_SELECT is 5 but EVT_TREE_SELECT is 3, so the init methods on the event do
    * the mapping.
    */
   public static final int NO_EVENT = 0;
   public static final int TREE_EXPAND = 1;
   public static final int TREE_EXPAND_DOUBLE_CLICK = 2;
   public static final int TREE_COLLAPSE = 3;
   public static final int TREE_COLLAPSE_DOUBLE_CLICK = 4;
   public static final int TREE_SELECT = 5;
   public static final int TREE_NODE_POPUP = 6;
   public static final int TREE_BACKGROUND_POPUP = 7;


   public UFTreeView()
   {
      pInit(true, true);
   }    

   public UFTreeView(boolean pWantLabel, boolean pWantScrollbars)
   {
      pInit(pWantLabel, pWantScrollbars);
   }
   
   /**
    * Builds a single-column grid holding a border panel, with the optional label on top and the
    * scrolled tree in the centre.
    */
   private void pInit(boolean pWantLabel, boolean pWantScrollbars)
   {
      JScrollPane wScrollPane;
      setName("UFTreeView");
      setLayout(new GridLayout(0, 1));
      JPanel wBorderPanel = new JPanel(new BorderLayout(0, 0));
      wBorderPanel.setName("borderPanel");
      // The label is created even when it is not shown, because setRoot always writes the top
      // node's caption into it.
      treeViewLabel = new JLabel();
      treeViewLabel.setName("treeViewLabel");
      treeViewLabel.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(5, 5, 5, 5)));
      if (pWantLabel)
         wBorderPanel.add(treeViewLabel, BorderLayout.NORTH);
      // The model root is a placeholder that is never shown; each real node lives below it, which
      // is why getRoot returns its first child.
      root = new DefaultMutableTreeNode(
         new UFViewObject( "ROOT",
         UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/question.gif"),
         true)
         );
      treeModel = new TreeViewModel(root);
      tree = new JTree(treeModel);
      tree.setName("tree");
      // This panel listens to its own tree, so all mouse, expansion and selection callbacks below
      // come from this JTree.
      tree.addMouseListener(this);
      tree.addTreeExpansionListener(this);
      tree.addTreeSelectionListener(this);
      tree.setCellRenderer(new TreeNodeRenderer());
      tree.setRowHeight(25);
      tree.setVisibleRowCount(2);
      // With the root hidden and no root handles, the node given to setRoot appears as the first
      // visible row.
      tree.setShowsRootHandles(false);
      tree.setRootVisible(false);
      if (pWantScrollbars)
         wScrollPane = new JScrollPane(tree, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      else
         wScrollPane = new JScrollPane(tree);
      wScrollPane.setName("scrollPane");
      wBorderPanel.add(wScrollPane, BorderLayout.CENTER);
      add(wBorderPanel);
   }
   
   public void refresh()
   {
   }
   
   /**
    * Places pNode under the hidden root, tells the model so the JTree updates, then makes it the
    * current hit and selection, shows its caption in the label and expands and selects it.
    */
   public void setRoot(DefaultMutableTreeNode pNode)
   {
      int [] wIndices = new int[1];
      // Only the child at index 0 is taken out, since setRoot keeps a single top node under the
      // hidden root.
      if (root.getChildCount() > 0)
      {
         Object [] wThings = new Object[root.getChildCount()];
         Enumeration e = root.children();
         int wIndex = 0;
         while (e.hasMoreElements())
            wThings[wIndex++] = e.nextElement();
         wIndices[0] = 0;
         root.remove(wIndices[0]);
         treeModel.nodesWereRemoved(root, wIndices, wThings);
      }
      // After the removal above the new node goes at the current child count, which is 0 when
      // there was one top node.
      int wNewIndex = treeModel.getChildCount(root);
      root.insert(pNode, wNewIndex);
      wIndices = new int[1];
      wIndices[0] = wNewIndex;
      treeModel.nodesWereInserted(root, wIndices);
      repaint();
      // The state is set by hand before setSelectionPath, which then fires valueChanged and sets
      // it again with a broadcast.
      setLastTreeEvent(TREE_SELECT);
      setLastTreeHit(pNode);
      setTreeSelection((UFViewObject) pNode.getUserObject());
      treeViewLabel.setText(((UFViewObject) pNode.getUserObject()).getCaption());
      tree.expandPath(new TreePath(pNode.getPath()));
      tree.setSelectionPath(new TreePath(pNode.getPath()));
   }
   
   /**
    * Refuses null and the hidden model root; removeNodeFromParent also notifies the JTree of the
    * removal.
    */
   public void removeNode(DefaultMutableTreeNode pNode)
   {
      if (pNode != null && pNode != (DefaultMutableTreeNode) treeModel.getRoot())
      {
         treeModel.removeNodeFromParent(pNode);
         repaint();
      }
   }

   /**
    * Expands, selects and scrolls to pNode; selecting it makes valueChanged broadcast a select
    * event.
    */
   public void expandPath(DefaultMutableTreeNode pNode)
   {
      TreePath wPath = new TreePath(pNode.getPath());
      tree.expandPath(wPath);
      tree.setSelectionPath(wPath);
      tree.makeVisible(wPath);
      tree.scrollPathToVisible(wPath);
   }
   
   /**
    * Returns the visible top node set by setRoot, or null before any setRoot call.
    */
   public DefaultMutableTreeNode getRoot()
   {
      DefaultMutableTreeNode wRoot = null;
      if (root.getChildCount() > 0)
         wRoot = (DefaultMutableTreeNode) root.getChildAt(0);
      return wRoot;
   }

   public UFEventTracker getEventTracker()
   {
      return ivTracker;
   }

   public UFViewObject getTreeSelection()
   {
      return ivTreeSelection;
   }
   
   public int getLastTreeEvent()
   {
      return ivLastTreeEvent;
   }
   
   /**
    * A stored node whose parent is now null has been detached, for example by removeNode, and is
    * reported as null.
    */
   public DefaultMutableTreeNode getLastTreeHit()
   {
      DefaultMutableTreeNode wNode = null;
      if (ivLastTreeHit != null && ivLastTreeHit.getParent() != null)
         wNode = ivLastTreeHit;
      return wNode;
   }

   protected void registerForEvents(EventListener pListener)
   {
      getEventTracker().register(pListener, "com.syrerio.uif.controls.UFTreeViewEvent");
   }

   protected void unregisterForEvents(EventListener pListener)
   {
      getEventTracker().unregister(pListener, "com.syrerio.uif.controls.UFTreeViewEvent");
   }

   protected void broadcastEvent(UFEvent pEvent)
   {
      getEventTracker().broadcast(pEvent);
   }
   
   public void setTreeSelection(UFViewObject pSel)
   {
      ivTreeSelection = pSel;
   }
   
   public void setLastTreeHit(DefaultMutableTreeNode pNode)
   {
      ivLastTreeHit = pNode;
   }
   
   public void setLastTreeEvent(int pType)
   {
      ivLastTreeEvent = pType;
   }

   public void addUFTreeViewListener(UFTreeViewListener pListener)
   {
      registerForEvents(pListener);
   }

   public void removeUFTreeViewListener(UFTreeViewListener pListener)
   {
      unregisterForEvents(pListener);
   }

   /**
    @return           the selected node, or null, if none
   */
   
   public DefaultMutableTreeNode getSelectedNode()
   {
      DefaultMutableTreeNode wNode = null;
      TreePath wPath = tree.getSelectionPath();
      if (wPath != null)
         wNode = (DefaultMutableTreeNode) wPath.getLastPathComponent();
      return wNode;
   }
   
   public void clearSelection()
   {
      tree.clearSelection();
   }
   
// ==========================================================================
// Interface MouseListener
// ==========================================================================
   
   public void mouseReleased(MouseEvent e)
   {
      checkForPopup(e);
   }

   public void mousePressed(MouseEvent e)
   {
      checkForPopup(e);
   }

   public void mouseClicked(MouseEvent e)
   {
      // The recorded point is shifted by the source component's bounds origin. The path lookup
      // below uses the event's own tree coordinates.
      point = e.getPoint();
      point.x += ((Component)e.getSource()).getBounds().x;
      point.y += ((Component)e.getSource()).getBounds().y;
      // Only a left-button double click counts; with JTree's default toggle on double click the
      // node has already changed state here.
      if (e.getClickCount() == 2 && (e.getModifiers() & InputEvent.BUTTON1_MASK) != 0)
      {
         DefaultMutableTreeNode wNode = null;
         TreePath wPath = tree.getPathForLocation(e.getX(), e.getY());
         if (wPath != null)
            wNode = (DefaultMutableTreeNode) wPath.getLastPathComponent();
         if (wNode == null)  // nothing doing
         {
            setLastTreeHit(null);
            setTreeSelection(null);
            setLastTreeEvent(NO_EVENT);
         }
         else
         {
            setLastTreeHit(wNode);
            setTreeSelection((UFViewObject) wNode.getUserObject());
            TreePath wNodePath = new TreePath(wNode.getPath());
            // The state is read after the toggle, so a node that is now not expanded was just
            // collapsed by this double click.
            if (!tree.isExpanded(wNodePath))
               setLastTreeEvent(TREE_COLLAPSE_DOUBLE_CLICK);
            else
               setLastTreeEvent(TREE_EXPAND_DOUBLE_CLICK);
         }
      // Runs only for double clicks and broadcasts only when one of the two double-click codes was
      // set just above.
      checkForExpandCollapse(e);
      }
   }
   
   public void mouseEntered(MouseEvent e)
   {
   }

   public void mouseExited(MouseEvent e)
   {
   }

   /**
    * Called on both press and release because the platform decides which of the two is the popup
    * trigger; only the two popup codes lead to a broadcast.
    */
   protected void checkForPopup(MouseEvent pEvent)
   {
      handleTreeHit(pEvent);
      UFTreeViewEvent wEvent = new UFTreeViewEvent(this);
      UFViewObject wTarget = getTreeSelection();
      switch(getLastTreeEvent())
      {
         case TREE_NODE_POPUP :
            wEvent.initTreeNodePopup(wTarget);
            broadcastEvent(wEvent);
            break;
         case TREE_BACKGROUND_POPUP :
            wEvent.initTreeBackgroundPopup(wTarget);
            broadcastEvent(wEvent);
            break;
         default:
            break;
      }
   }
   
   protected void checkForExpandCollapse(MouseEvent pEvent)
   {
      UFTreeViewEvent wEvent = new UFTreeViewEvent(this);
      UFViewObject wTarget = getTreeSelection();
      switch(getLastTreeEvent())
      {
         case TREE_EXPAND_DOUBLE_CLICK :
            wEvent.initTreeNodeExpandDoubleClick(wTarget);
            broadcastEvent(wEvent);
            break;
         case TREE_COLLAPSE_DOUBLE_CLICK :
            wEvent.initTreeNodeCollapseDoubleClick(wTarget);
            broadcastEvent(wEvent);
            break;
         default:
            break;
      }
   }

   /**
    @param pEvent      mouse event encapsulating point where click/press occurred
   */

   public void handleTreeHit(MouseEvent pEvent)
   {
      // Events from any other component clear the stored hit and selection.
      if (pEvent.getComponent() instanceof JTree)
      {
         DefaultMutableTreeNode wNode = null;
         point = pEvent.getPoint();
         point.x += ((Component)pEvent.getSource()).getBounds().x;
         point.y += ((Component)pEvent.getSource()).getBounds().y;
         // The hit node is the tree's current selection, not the node under the pointer.
         wNode = getSelectedNode();
         if (wNode == null)
         {
            setLastTreeHit(null);
            setTreeSelection(null);
            // With nothing selected, a popup over a row reports a node popup and one over empty
            // space a background popup, both with a null target.
            if (pEvent.isPopupTrigger())
            {
               DefaultMutableTreeNode wPointerNode = null;
               TreePath wPath = tree.getPathForLocation(pEvent.getX(), pEvent.getY());
               if (wPath != null)
                  wPointerNode = (DefaultMutableTreeNode) wPath.getLastPathComponent();
               if (wPointerNode == null)
                  setLastTreeEvent(TREE_BACKGROUND_POPUP);
               else
                  setLastTreeEvent(TREE_NODE_POPUP);
            }
            else
               setLastTreeEvent(NO_EVENT);
         }
         else
         {
            if (pEvent.isPopupTrigger())
            {
               // The pointer counts as over a row when its y lies within the rows' total height,
               // for example 3 rows of 25 pixels give y up to 75; below that the selection is
               // cleared and a background popup is set.
               if (pEvent.getY() <= tree.getRowCount() * tree.getRowHeight())
               {
                  setLastTreeHit(wNode);
                  setTreeSelection((UFViewObject) wNode.getUserObject());
                  setLastTreeEvent(TREE_NODE_POPUP);
               }
               else
               {
                  tree.clearSelection();
                  setLastTreeHit(null);
                  setTreeSelection(null);
                  setLastTreeEvent(TREE_BACKGROUND_POPUP);
               }
            }
            else
            {
               // A plain press or release keeps the node JTree has selected.
               setLastTreeHit(wNode);
               setTreeSelection((UFViewObject) wNode.getUserObject());
               setLastTreeEvent(NO_EVENT);
            }
         }
      }
      else
      {
         setLastTreeHit(null);
         setTreeSelection(null);
         setLastTreeEvent(NO_EVENT);
      }
   }

// ==========================================================================
// Interface TreeExpansionListener
// ==========================================================================

   public void treeExpanded(TreeExpansionEvent e)
   {
      UFTreeViewEvent wEvent = new UFTreeViewEvent(this);
      DefaultMutableTreeNode wNode = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
      UFViewObject wTarget = (UFViewObject) wNode.getUserObject();
      // A double click sets this first and mouseClicked then replaces it with a double-click code,
      // so a double click sends both an expand and an expand double-click event.
      setLastTreeEvent(TREE_EXPAND);
      wEvent.initTreeNodeExpand(wTarget);
      broadcastEvent(wEvent);
   }
   
   public void treeCollapsed(TreeExpansionEvent e)
   {
      UFTreeViewEvent wEvent = new UFTreeViewEvent(this);
      DefaultMutableTreeNode wNode = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
      UFViewObject wTarget = (UFViewObject) wNode.getUserObject();
      setLastTreeEvent(TREE_COLLAPSE);
      wEvent.initTreeNodeCollapse(wTarget);
      broadcastEvent(wEvent);
   }

// ==========================================================================
// Interface TreeSelectionListener
// ==========================================================================

   public void valueChanged(TreeSelectionEvent e)
   {
      UFTreeViewEvent wEvent = new UFTreeViewEvent(this);
      UFViewObject wTarget;
      // An empty selection still broadcasts a select event, with a null target.
      if (tree.getSelectionCount() == 0)
      {
         wTarget = null;
         setLastTreeHit(null);
         setTreeSelection(null);
         tree.setRowHeight(25);
      }
      else
      {
         // Uses the event's lead path rather than the tree's selection path to find the new node.
         DefaultMutableTreeNode wNode = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
         wTarget = (UFViewObject) wNode.getUserObject();
         setLastTreeHit(wNode);
         setTreeSelection(wTarget);
      }
      setLastTreeEvent(TREE_SELECT);
      wEvent.initTreeNodeSelect(wTarget);
      broadcastEvent(wEvent);
   }
   
   public Point getLastTreeHitCoords()
   {
      return point;
   }
   
   public DefaultTreeModel getModel()
   {
      return treeModel;
   }
   
   public JTree getTree()
   {
      return tree;
   }

   /**
    * Each UFTreeView keeps its own last point, event, selection and hit.
    */
   private Point point = null;
   /**
    * Holds one of the code constants above; 0 is NO_EVENT.
    */
   private int ivLastTreeEvent = 0;
   private UFViewObject ivTreeSelection = null;
   private DefaultMutableTreeNode ivLastTreeHit = null;

   /**
    * One tracker per panel, created with the panel as owner, holds every registered
    * UFTreeViewListener.
    */
   private UFEventTracker ivTracker = new UFEventTracker(this);
   private JTree tree = null;
   private JLabel treeViewLabel = null;
   private TreeViewModel treeModel = null;
   /**
    * The hidden placeholder node built in pInit; the model's root is the same node.
    */
   private DefaultMutableTreeNode root = null;
}
