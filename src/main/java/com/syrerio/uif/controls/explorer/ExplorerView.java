/*
 * Shows a two-pane explorer: a tree of UFViewObject items wrapped in DefaultMutableTreeNode, and a
 * list of the visible children of the tree node last hit. The constructors build a UFExplorerPanel
 * and register the controller as listener on both panes, so tree and list events go to that
 * controller. Objects whose isVisible() is false are never added to either pane. The show and hide
 * methods set flags that decide whether refreshTreeView and refreshListView do any work, and
 * findTreeNode is the search that the insert and expose paths share.
 */
package com.syrerio.uif.controls.explorer;

import com.syrerio.uif.controls.UFListView;
import com.syrerio.uif.controls.UFTreeView;
import com.syrerio.uif.controls.UFViewObject;
import com.syrerio.uif.core.UFView;

import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class ExplorerView extends UFView
{
	private static final String COPYRIGHT =
	  "Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
	  "(C)Copyright Example Corp 1997,1998,1999\n"+ 
	  "(C)Copyright Sample Software, an Example Corp Co 1997,1998,1999\n\n" + 
	  "All rights reserved\n\n" +
	  "US Government Users Restricted Rights:\n"+
	  "\tUse, duplication, or disclosure restricted\n"+
	  "\tby GSA ADP Schedule Contract with Example Corp";

	/**
	 * Does not call createGUI, so ivExplorerPanel stays null and every method that touches the
	 * panel fails until createGUI has run.
	 */
	protected ExplorerView()
	{
		super();
	}

	public ExplorerView(ExplorerGUI controller)
	{
		super(controller);
		createGUI( false );
	} 
	/**
	 * splitListViewSide selects UFExplorerPanel's layout with a vertical split on the list side;
	 * the single-argument constructor passes false.
	 */
	public ExplorerView(ExplorerGUI controller, boolean splitListViewSide)
	{
		super(controller);
		createGUI( splitListViewSide);
	} 

	public void showListView()
	{
		ivExplorerPanel.getListView().setVisible(true);
		// This flag, not the component's own visibility, decides whether refreshListView runs.
		ivListVisible = true;
	}
	public void hideListView()
	{
		ivExplorerPanel.getListView().setVisible(false);
		ivListVisible = false;
	}

	public void showTreeView()
	{
		ivExplorerPanel.getTreeView().setVisible(true);
		ivTreeVisible = true;
	}
	public void hideTreeView()
	{
		ivExplorerPanel.getTreeView().setVisible(false);
		ivTreeVisible = false;
	}

	public UFExplorerPanel getExplorerPanel()
	{
		return(ivExplorerPanel);
	}
	public UFTreeView getTreeView()
	{
		return(ivExplorerPanel.getTreeView());
	}

	public UFListView getListView()
	{
		return(ivExplorerPanel.getListView());
	}


	/**
	 * Revalidates after removing so the layout drops the old rows; the tree and the list label are
	 * left unchanged.
	 */
	public void clearListView()
	{
		ivExplorerPanel.getListView().removeAllNodes();
		ivExplorerPanel.getListView().validate();
	}
	public void refreshTreeView()
	{
		if (isTreeVisible())
			ivExplorerPanel.getTreeView().refresh();
	}
	/**
	 * Rebuilds the list from the tree node last hit. It clears the list, then adds that node's
	 * visible children in one addNodes call, and skips the call when none are visible. With no
	 * node hit, the list stays empty and its label is set to a single space. Nothing happens while
	 * the list is hidden.
	 */
	public void refreshListView()
	{
		if (isListVisible()) {
			clearListView();
			DefaultMutableTreeNode parent = ivExplorerPanel.getTreeView().getLastTreeHit();
			if (parent != null) {
				Vector v = new Vector();
				UFViewObject parentObject = (UFViewObject)parent.getUserObject();
				// Walks the children of the node's UFViewObject, not of the tree node, so children
				// not yet inserted in the tree still appear in the list.
				for (int index=0;index<parentObject.getNumChildren();index++) {
					if (parentObject.getChildAt(index).isVisible())
					v.addElement(parentObject.getChildAt(index));
				}
				if ( v.size()> 0) {
					ivExplorerPanel.getListView().addNodes(v);
				}
			} else
				getListView().setListViewLabelText(" ");
		}
	}
	public void addToListView(UFViewObject newObj)
	{
		if (newObj.isVisible())
			ivExplorerPanel.getListView().addNode(newObj);
	}
	/**
	 * Appends without expanding the parent.
	 */
	public void addTreeNode(UFViewObject newObj, UFViewObject parent)
	{ 
		addTreeNode(newObj, parent, false);
	}

	/**
	 * Inserts a visible object as the last child of parent's tree node, or as the new root when
	 * parent is null. It then reports the single index to the tree model so the JTree updates, and
	 * when expanded is true it also opens the parent's path.
	 */
	public void addTreeNode(UFViewObject newObj, UFViewObject parent, boolean expanded)
	{ 

		// Any exception raised during the insert is caught and discarded below, so the call
		// returns normally.
		try {

			if (newObj.isVisible()) {
				DefaultMutableTreeNode n = new DefaultMutableTreeNode(newObj);
				UFTreeView tree = ivExplorerPanel.getTreeView();
				if (parent == null) {
					tree.setRoot(n);
				} else {
					DefaultMutableTreeNode parentTreeNode = findTreeNode(parent, tree.getRoot());
					if (parentTreeNode == null)
						System.out.println("Ok, I'm here...");
					if (parentTreeNode != null)
						parent.supportsChildren();
					// Appending at getChildCount() keeps existing indices unchanged: for example,
					// a parent with 3 children gets the new node at index 3, and {3} is sent to
					// nodesWereInserted.
					int location = parentTreeNode.getChildCount();
					parentTreeNode.insert(n, location);
					int [] indices = new int [1];
					indices[0] = location;
					tree.getModel().nodesWereInserted(parentTreeNode, indices);
					if (expanded)
						tree.getTree().expandPath(new TreePath(parentTreeNode.getPath()));
				}
			}
		}catch(Exception e) {}
	}

	/**
	 * Appends the visible objects of newObjs under parent's tree node and reports them to the
	 * model in one nodesWereInserted call. Nothing happens if parent does not support children,
	 * the tree has no root, parent is not found, or newObjs is empty.
	 */
	public void addTreeNodes(Vector newObjs, UFViewObject parent)
	{ 
		UFTreeView tree = ivExplorerPanel.getTreeView();
		if (parent.supportsChildren()) {
			DefaultMutableTreeNode rootNode = tree.getRoot();
			if (rootNode != null) {
				UFViewObject rootObj = (UFViewObject)rootNode.getUserObject();
				DefaultMutableTreeNode parentTreeNode ;
				if (rootObj == parent)
					parentTreeNode = rootNode;
				else
					parentTreeNode = findTreeNode(parent, rootNode);

				if ( (parentTreeNode != null) && newObjs.size() > 0) {
					int [] indices = new int [newObjs.size()];
					int count = 0;
					for (int i=0; i<newObjs.size(); i++) {
						UFViewObject obj = (UFViewObject)newObjs.elementAt(i);
						if (obj.isVisible()) {
							DefaultMutableTreeNode n = new DefaultMutableTreeNode(obj);
							// Each index is read before add, so it is the position where that node
							// lands.
							indices[count++] = parentTreeNode.getChildCount();
							parentTreeNode.add(n);
						}
					}
					// only report the nodes that were actually inserted
					if (count < indices.length) {
						// For example, a parent with 2 children and newObjs [visible, hidden,
						// visible] gives indices {2, 3, 0} and count 2, which is trimmed to {2,
						// 3}.
						int [] inserted = new int [count];
						System.arraycopy(indices, 0, inserted, 0, count);
						indices = inserted;
					}
					tree.getModel().nodesWereInserted(parentTreeNode, indices);
				}
			}
		}
	}

	/**
	 * Depth-first search by identity (==) for the node whose user object is target, starting with
	 * start itself. It descends only into children whose object reports supportsChildren(), skips
	 * children with a null user object, stops at the first match, and returns null when nothing
	 * matches. For example, with root R holding A (supports children, containing C) and B, a
	 * search for C checks A, recurses into it, and returns C's node before B is visited.
	 */
	public DefaultMutableTreeNode findTreeNode(UFViewObject target, DefaultMutableTreeNode start)
	{

		DefaultMutableTreeNode result = null;
		UFViewObject nodeobj = (UFViewObject)start.getUserObject();
		if (nodeobj != target) {
			int i = 0;
			while (i < start.getChildCount() && result == null) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode)start.getChildAt(i);
				UFViewObject obj = (UFViewObject)node.getUserObject();
				if (obj != null) {
					if (obj == target)
						result = node;
					else
						if (obj.supportsChildren()) {
							result = findTreeNode(target, node);
				}
			}
				i++;
			}
		} else
			result = start;

		return (result);

	}
	/**
	 * Selects newSel in the tree and expands the path to its node. The children of the current
	 * selection are searched first, so a direct child is found without walking the whole tree; the
	 * full search from the root runs only when that fails.
	 */
	public void expose(UFViewObject newSel)
	{

		DefaultMutableTreeNode current = ivExplorerPanel.getTreeView().getSelectedNode();
		// look among the children of the current selection first
		DefaultMutableTreeNode newSelNode = null;
		if (current != null) {
			int i = 0;
			while (i < current.getChildCount() && newSelNode== null) {
				DefaultMutableTreeNode child = (DefaultMutableTreeNode)current.getChildAt(i);
				if (newSel == (UFViewObject)child.getUserObject()) {
					newSelNode = child;
				}
				i++;
			}
		}
		if (newSelNode == null) {
			newSelNode = findTreeNode(newSel,ivExplorerPanel.getTreeView().getRoot());
		}

		ivExplorerPanel.getTreeView().setTreeSelection(newSel);
		ivExplorerPanel.getTreeView().expandPath(newSelNode);

	}

	/**
	 * The casts require getController() to return an ExplorerGUI, or listener registration throws
	 * a ClassCastException.
	 */
	private void createGUI(boolean splitListViewSide)
	{
		ivExplorerPanel = new UFExplorerPanel( splitListViewSide);
		// A 1x1 GridLayout makes the single inner panel fill the whole view.
		setLayout(new GridLayout(1, 1));
		JPanel p = new JPanel();
		p.setName("p");
		p.setLayout(new BoxLayout(p,BoxLayout.Y_AXIS));
		p.add(ivExplorerPanel);
		add(p);
		ivExplorerPanel.getTreeView().addUFTreeViewListener((ExplorerGUI)getController());
		ivExplorerPanel.getListView().addUFListViewListener((ExplorerGUI)getController());
		return;
	}
	private boolean isTreeVisible()
	{
		return(ivTreeVisible);
	}

	private boolean isListVisible()
	{
		return(ivListVisible);
	}

	private UFExplorerPanel ivExplorerPanel = null;
	/**
	 * Both flags start true, so refreshes run until a hide method clears them.
	 */
	private boolean ivListVisible = true;
	private boolean ivTreeVisible = true;
}
