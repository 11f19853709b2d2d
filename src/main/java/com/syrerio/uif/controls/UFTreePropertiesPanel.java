package com.syrerio.uif.controls;

import com.syrerio.uif.util.GridBagHelper;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * 
 * This is a variant of a 
 * {@link com.syrerio.uif.controls.UFPropertiesPanel} that
 * contains an additional selectable tree control.  Each
 * node in the tree selects a 
 * {@link com.syrerio.uif.controls.UFPropertySheet} to
 * be displayed to the right of the tree.
 * @see com.syrerio.uif.controls.UFPropertySheet
 */
public class UFTreePropertiesPanel extends UFPropertiesPanel
				implements TreeSelectionListener {

	private static final String COPYRIGHT =
		"Licensed Materials-Property of Acme, 5697-B83\n\n"
		+ "(C)Copyright Acme Inc 1997,1998,1999\n"
		+ "(C)Copyright Widget Labs, an Acme Co 1997,1998,1999\n\n"
		+ "All rights reserved\n\n"
		+ "US Government Users Restricted Rights:\n"
		+ "\tUse, duplication, or disclosure restricted\n"
		+ "\tby GSA ADP Schedule Contract with Acme Inc";

	protected DefaultMutableTreeNode rootNode_;
	protected JTree tree_;
	protected DefaultTreeModel model_;
	protected CardLayout cardLayout_;
	protected JPanel cardPanel_;
	protected int selectorMinWidth_;
	protected Component selectorMinWidthConstraint_;
	/**
	 * nodeTable_ maps key to tree node, keyTable_ maps node to key, cardTable_ maps node to card
	 * name, and sheetTable_ maps sheet to key. addSelection and removeFromHashtables keep all four
	 * in step.
	 */
	protected Hashtable nodeTable_;
	protected Hashtable cardTable_;
	protected Hashtable keyTable_;
	protected Hashtable sheetTable_;
	/**
	 * Path of the last accepted selection. It is null until the first selection, which
	 * valueChanged accepts without asking listeners.
	 */
	protected TreePath currentSelPath_;
	/** Numbers the cards, so sheets that share a key, or a key's text, keep their own cards. */
	private int cardCount_;

protected static class ModifiedTree extends JTree {
	private final UFTreePropertiesPanel owner;

	public ModifiedTree(UFTreePropertiesPanel panel, DefaultMutableTreeNode rootNode) {
		// The JTree constructor calls updateUI before owner is set, so the renderer installed
		// there holds a null owner; the next line replaces it.
		super(rootNode);
		owner = panel;
		setCellRenderer(new Renderer(owner));
	}

	/**
	 * The Renderer is reinstalled after each look-and-feel change so rows stay icon-less and
	 * taller.
	 */
	public void updateUI() {
		super.updateUI();
		setCellRenderer(new Renderer(owner));
	}
}

protected static class Renderer extends DefaultTreeCellRenderer {

	private final String COPYRIGHT =
		"Licensed Materials-Property of Acme, 5697-B83\n\n"
		+ "(C)Copyright Acme Inc 1997,1998,1999\n"
		+ "(C)Copyright Widget Labs, an Acme Co 1997,1998,1999\n\n"
		+ "All rights reserved\n\n"
		+ "US Government Users Restricted Rights:\n"
		+ "\tUse, duplication, or disclosure restricted\n"
		+ "\tby GSA ADP Schedule Contract with Acme Inc";

	private final UFTreePropertiesPanel owner;

	public Renderer(UFTreePropertiesPanel panel) {
		owner = panel;
		// Null icons make every node draw as text only.
		setOpenIcon(null);
		setClosedIcon(null);
		setLeafIcon(null);
	}

	/**
	 * Overrides <code>DefaultTreeCellRenderer.getPreferredSize</code>
	 * to add extra pixel space between entries in the tree.
	 */
	public Dimension getPreferredSize() {
		// The tree uses a row height of -1, so rows take this height and each row is 5 pixels
		// taller than its text needs.
		return new Dimension(super.getPreferredSize().width,
				super.getPreferredSize().height + 5);
	}
}

protected static class TreeSheetUI extends UFPropertySheet.UI {
	private final String COPYRIGHT =
		"Licensed Materials-Property of Acme, 5697-B83\n\n"
		+ "(C)Copyright Acme Inc 1997,1998,1999\n"
		+ "(C)Copyright Widget Labs, an Acme Co 1997,1998,1999\n\n"
		+ "All rights reserved\n\n"
		+ "US Government Users Restricted Rights:\n"
		+ "\tUse, duplication, or disclosure restricted\n"
		+ "\tby GSA ADP Schedule Contract with Acme Inc";

	protected JLabel headingLabel_;
	protected JLabel tipLabel_;
	protected JLabel iconLabel_;

	private final UFTreePropertiesPanel owner;
	private final UFPropertySheet sheet_;

	public TreeSheetUI(UFTreePropertiesPanel panel, UFPropertySheet sheet) {
		super();
		owner = panel;
		sheet_ = sheet;

		headingLabel_ = new JLabel();
		tipLabel_ = new JLabel();
		iconLabel_ = new JLabel();

		headingLabel_.setFont(getHighlightFont(headingLabel_.getFont()));
		tipLabel_.setFont(getNormalFont(tipLabel_.getFont()));

		headingLabel_.setText(sheet.getHeading());
		tipLabel_.setText(sheet.getTip());
		iconLabel_.setIcon(sheet.getIcon());

		JPanel headingPanel = new JPanel();
		headingPanel.setLayout(new GridBagLayout());
		// The icon and its 5-pixel gap are laid out only when the sheet has an icon at this point.
		// A later setIcon changes the label but does not add it to the panel.
		if (sheet.getIcon() != null) {
			GridBagHelper.addComponent(headingPanel, iconLabel_,
					0, 0, 1, 1,
					0.0, 0.0,
					GridBagConstraints.NONE,
					GridBagConstraints.SOUTHWEST);
			GridBagHelper.addComponent(headingPanel,
					Box.createHorizontalStrut(5),
					1, 0, 1, 1,
					0.0, 0.0,
					GridBagConstraints.NONE,
					GridBagConstraints.SOUTHWEST);
		}
		GridBagHelper.addComponent(headingPanel, headingLabel_,
				2, 0, 1, 1,
				0.0, 0.0,
				GridBagConstraints.HORIZONTAL,
				GridBagConstraints.SOUTHWEST);
		GridBagHelper.addComponent(headingPanel,
				Box.createHorizontalStrut(15),
				3, 0, 1, 1,
				0.0, 0.0,
				GridBagConstraints.NONE,
				GridBagConstraints.SOUTHWEST);
		GridBagHelper.addComponent(headingPanel, tipLabel_,
				4, 0, 1, 1,
				0.0, 0.0,
				GridBagConstraints.HORIZONTAL,
				GridBagConstraints.SOUTHWEST);
		// Only this glue has horizontal weight, so spare width collects here and the heading and
		// tip stay at the left.
		GridBagHelper.addComponent(headingPanel, 
				Box.createHorizontalGlue(),
				5, 0, 1, 1,
				1.0, 0.0,
				GridBagConstraints.HORIZONTAL,
				GridBagConstraints.SOUTHWEST);

		// Allow stretching of the contentPanel
		JPanel contentPanelWrapper = new JPanel();
		contentPanelWrapper.setLayout(new BorderLayout());
		contentPanelWrapper.add(sheet.getContentPane(), BorderLayout.CENTER);

		JPanel topPanel = new JPanel();
		topPanel.setLayout(new GridBagLayout());
		GridBagHelper.addComponent(topPanel, headingPanel,
				0, 0, 1, 1,
				0.0, 0.0,
				GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST);
		// The separator has horizontal weight so it spans the full width; the content wrapper
		// below takes all spare height.
		GridBagHelper.addComponent(topPanel, new JSeparator(),
				0, 1, 1, 1,
				1.0, 0.0,
				GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST);
		GridBagHelper.addComponent(topPanel, Box.createVerticalStrut(5),
				0, 2, 1, 1,
				0.0, 0.0,
				GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST);
		GridBagHelper.addComponent(topPanel, contentPanelWrapper,
				0, 3, 1, 1,
				1.0, 1.0,
				GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST);

		setLayout(new BorderLayout());
		add(topPanel, BorderLayout.CENTER);
	}

	public void setHeading(String text) {
		headingLabel_.setText(text);
		// The sheet's tree node shows the heading too, while the sheet is in the panel.
		Object key = owner.sheetTable_.get(sheet_);
		if (key != null) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)owner.nodeTable_.get(key);
			node.setUserObject(text);
			owner.model_.nodeChanged(node);
		}
	}

	public void setTip(String tip) {
		tipLabel_.setText(tip);
	}

	public void setIcon(Icon icon) {
		iconLabel_.setIcon(icon);
	}

}

/**
 * Constructs a <code>UFTreePropertiesPanel</code>.
 */
public UFTreePropertiesPanel() {
	super();
	rootNode_ = new DefaultMutableTreeNode();
	tree_ = new ModifiedTree(this, rootNode_);
	model_ = (DefaultTreeModel)tree_.getModel();
	cardLayout_ = new CardLayout(0, 0);
	cardPanel_ = new JPanel(cardLayout_);
	selectorMinWidth_ = 150;
	/* Strut placed in the tree panel to keep the tree panel
	 * from becoming narrower than selectorMinWidth_.
	 */
	selectorMinWidthConstraint_ = Box.createHorizontalStrut(selectorMinWidth_);
	nodeTable_ = new Hashtable();
	cardTable_ = new Hashtable();
	keyTable_ = new Hashtable();
	sheetTable_ = new Hashtable();

	tree_.getSelectionModel().addTreeSelectionListener(this);
	tree_.setRootVisible(false);
	tree_.setShowsRootHandles(true);
	tree_.setVisibleRowCount(10);
	// Turn off the lines that connect the nodes in the tree.
	tree_.putClientProperty("JTree.lineStyle", "None");
	// Let Swing automatically size the height of each row.
	tree_.setRowHeight(-1);

	/* Set the SELECTION_MODE so that only one path in the tree
	 * can be selected at any time
	 */
	DefaultTreeSelectionModel selModel =
		(DefaultTreeSelectionModel)tree_.getSelectionModel();
	selModel.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);

	JScrollPane treeScrollPane = new JScrollPane(tree_);

	JPanel treePanel = new JPanel();
	treePanel.setLayout(new BorderLayout());
	treePanel.add(treeScrollPane, BorderLayout.CENTER);
	treePanel.add(selectorMinWidthConstraint_, BorderLayout.NORTH);

	JPanel selectionPanel = new JPanel();
	selectionPanel.setLayout(new BorderLayout());
	// The blank card added next is the first card in cardPanel_. It shows until a node is selected
	// and whenever valueChanged finds no card name.
	selectionPanel.add(cardPanel_, BorderLayout.CENTER);
	// add a blank panel
	cardPanel_.add(new JPanel(), "");

	JPanel topPanel = new JPanel();
	topPanel.setLayout(new GridBagLayout());
	/* Do not allow horizontal stretching in the tree panel.
	 * Stretching in the vertical direction is OK.
	 */
	GridBagHelper.addComponent(topPanel, treePanel,
			0, 0, 1, 1,
			0.0, 1.0,
			GridBagConstraints.BOTH,
			GridBagConstraints.NORTHWEST);
	GridBagHelper.addComponent(topPanel, Box.createHorizontalStrut(10),
			1, 0, 1, 1,
			0.0, 0.0,
			GridBagConstraints.NONE,
			GridBagConstraints.NORTHWEST);
	// Only the card side has horizontal weight, so widening the panel widens the sheets while the
	// tree keeps its preferred width, never less than selectorMinWidth_.
	GridBagHelper.addComponent(topPanel, selectionPanel,
			2, 0, 1, 1,
			1.0, 1.0,
			GridBagConstraints.BOTH,
			GridBagConstraints.NORTHWEST);

	setLayout(new BorderLayout());
	add(topPanel, BorderLayout.CENTER);
}

/**
 * Adds a <code>UFPropertySheet</code> and associated tree node
 * to the panels control set.  The <code>key</code> parameter
 * identifies this <code>UFPropertySheet</code> to the
 * caller.  Different <code>UFPropertySheet</code> objects can
 * have the same key.  <code>parent</code> is the 
 * <code>UFPropertySheet</code> that is currently selected that
 * spawned this one.  If <code>parent</code> is null, then 
 * this <code>UFPropertySheet</code> is to be placed at the root
 * of the tree heirarchy.
 * @exception IllegalArgumentException Thrown if the given parent
 * UFPropertySheet does not exist, or if the parent's assigned
 * key does not yield the parent's associated tree node.
 */
public void addSelection(UFPropertySheet parent,
		UFPropertySheet content,
		Object key) {
	DefaultMutableTreeNode parentNode;
	DefaultMutableTreeNode newNode;

	// The UI is replaced before getUI is used as the card, so the card shown is this TreeSheetUI.
	content.setUI(new TreeSheetUI(this, content));

	// Without a key, the sheet itself becomes the key. The card name is the key's text and a number.
	if (key == null) key = content;

	String cardName = key.toString() + "#" + cardCount_++;
	cardLayout_.addLayoutComponent(content.getUI(),
			cardName);
	cardPanel_.add((content.getUI()), cardName);

	newNode = new DefaultMutableTreeNode(content.getHeading());
	cardTable_.put(newNode, cardName);

	if (parent == null) {
		parentNode = rootNode_;
	} else {
		Object parentKey = sheetTable_.get(parent);

		if (parentKey == null) {
			/* Did not find the parent panel in the
			 * sheet-key list.
			 */
			throw new IllegalArgumentException(parent.toString());
		}
		parentNode = (DefaultMutableTreeNode)
		 		nodeTable_.get(parentKey);
		if (parentNode == null) {
			/* Found an entry in the sheet-key list, but
			 * there is no nodeTable entry for the key.
			 */
			throw new IllegalArgumentException(parentKey.toString());
		}
	}
	// A repeated key overwrites the earlier nodeTable_ entry, so key lookups reach only the newest
	// node.
	nodeTable_.put(key, newNode);
	keyTable_.put(newNode, key);
	sheetTable_.put(content, key);
	model_.insertNodeInto(newNode, parentNode, parentNode.getChildCount());

	TreePath path = new TreePath(parentNode.getPath());

	/* If the root node's first child just got added, select
	 * it, since trees must always show some selection.
	 * This is unique to the "root" level of the tree.
	 * After the first tree element is selected, other selection
	 * changes are made by the caller.
	 */
	if (parentNode == rootNode_) {
		// Only the first child added under the root is selected here. That selection runs
		// valueChanged, which shows its card.
		if (parentNode.getChildCount() == 1) {
			tree_.expandPath(path);
			tree_.setSelectionRow(0);
		}
	}
}

/**
 * Returns the <code>UFPropertySheet</code> whose assigned
 * key matches the one given.
 * @return The UFPropertySheet whose key matches the one given,
 * or null if none match.
 */
public UFPropertySheet getPropertySheet(Object key) {
	Enumeration sheets;
	UFPropertySheet aSheet;
	UFPropertySheet foundSheet;

	foundSheet = null;
	sheets = sheetTable_.keys();
	while (sheets.hasMoreElements() && (foundSheet == null)) {
		aSheet = (UFPropertySheet)sheets.nextElement();
		// Keys are compared by identity, not equals, so the caller must pass the same key object.
		// When sheets share a key, which sheet is returned depends on Hashtable order.
		if ( sheetTable_.get(aSheet) == key ) {
			foundSheet = aSheet;
		}
	}
	return foundSheet;
}

/**
 * Returns the tree control of this panel.
 */
public JTree getTree() {
	return tree_;
}

/**
 * Removes the children of the specified object.  This
 * method has the same effect as looping through the children,
 * removing them one at a time.
 * @see com.syrerio.uif.controls.UFTreePropertiesPanel#removeSelection
 */
public void removeChildrenFromSelection(Object key) {
	DefaultMutableTreeNode parentNode;
	int childCount;

	// An unknown key does nothing.
	parentNode = (DefaultMutableTreeNode)nodeTable_.get(key);

	if (parentNode != null) {
		childCount = parentNode.getChildCount();
		/* Walk backwards so that removing a child does not
		 * shift the indices of the children still to be removed.
		 */
		for (int i = childCount - 1; i >= 0; i--) {
			removeSelection(keyTable_.get(
					parentNode.getChildAt(i)));
		}
	}
}

protected void removeFromHashtables(Object key) {
	DefaultMutableTreeNode node;
	UFPropertySheet sheet;

	// The node must be read before its nodeTable_ entry is removed, because keyTable_ and
	// cardTable_ are keyed by the node.
	node = (DefaultMutableTreeNode)nodeTable_.get(key);
	nodeTable_.remove(key);
	keyTable_.remove(node);
	cardTable_.remove(node);
	sheet = getPropertySheet(key);
	if (sheet != null) {
		sheetTable_.remove(sheet);
		cardPanel_.remove(sheet.getUI());
	}
}

/**
 * Remove the <code>UFPropertySheet</code> and its
 * associated children from the tree.
 * @see com.syrerio.uif.controls.UFTreePropertiesPanel#removeChildrenFromSelection
 */
public void removeSelection(Object key) {
	DefaultMutableTreeNode node;
	DefaultMutableTreeNode root;
	DefaultMutableTreeNode aNode;
	DefaultMutableTreeNode otherNode;
	Enumeration nodeList;
	int childCount;

	node = (DefaultMutableTreeNode)nodeTable_.get(key);

	if (node == null) {
		return;
	}

	root = (DefaultMutableTreeNode)model_.getRoot();
	childCount = root.getChildCount();

	/* Find the first child in the root of the tree
	 * that is not the specified node.
	 * This node will be the new selection.
	 * The root node will never be deleted, so find a first
	 * child other than the passed-in one.
	 */
	otherNode = node;
	// The selection moves to the first root child other than node, even when node lies deeper in
	// the tree. setSelection runs valueChanged, so listeners may veto the move.
	for (int i = 0; (i < childCount) && (otherNode == node); i++) {
		otherNode = (DefaultMutableTreeNode)root.getChildAt(i);
	}

	if (otherNode != node) {
		setSelection(keyTable_.get(otherNode));
	} else {
		// Reached only when node is the root's only child.
		getTree().clearSelection();
	}

	aNode = null;

	/* Deleting the node also deletes all children, so
	 * walk down the tree node, removing those children
	 * from the internal tables as well.
	 */
	nodeList = node.preorderEnumeration();
	// Table entries are cleared for node and every descendant while the node is still attached, so
	// the enumeration sees the whole subtree; the model removal comes after.
	while (nodeList.hasMoreElements()) {
		aNode = (DefaultMutableTreeNode)nodeList.nextElement();
		/* The order of these puts and removes is important
		 * because one entry in the hashtable is accessed by
		 * the result of another.
		 * See the code for removeFromHashtables for details.
		 */
		removeFromHashtables(keyTable_.get(aNode));
	}
	model_.removeNodeFromParent(node);
}

/**
 * Sets the tree selection to the one with the specified key.
 */
public void setSelection(Object key) {
	DefaultMutableTreeNode node;

	node = (DefaultMutableTreeNode)nodeTable_.get(key);
	if (node == null) {
		// An unknown key throws here; a null key throws NullPointerException from Hashtable.get
		// first.
		throw new IllegalArgumentException(key.toString());
	}

	tree_.setSelectionPath(new TreePath(node.getPath()));
}

/* implements TreeSelectionListener */
public void valueChanged(TreeSelectionEvent ev) {

	Object currentSelKey;
	Object newSelKey;
	TreePath newSelPath;
	boolean changeOKed;

	newSelKey = keyTable_.get(ev.
			getPath().getLastPathComponent());
	newSelPath = ev.getPath();
	// A node already taken out of the panel, as when the selected sheet is removed, leaves
	// nothing selected rather than being selected again.
	if (newSelKey == null) {
		currentSelPath_ = null;
		return;
	}

	/* Stop listening while the selection is reset, so the
	 * changes made here do not fire this method again.
	 */
	tree_.getSelectionModel().removeTreeSelectionListener(this);
	tree_.clearSelection();

	// The first selection is accepted without asking listeners and without firing
	// fireSelectionChanged.
	if (currentSelPath_ == null) {
		changeOKed = true;
	} else {
		currentSelKey = keyTable_.get(
			currentSelPath_.getLastPathComponent());
		// A veto leaves currentSelPath_ unchanged, so the setSelectionPath at the end restores the
		// old selection.
		changeOKed = fireSelectionChangeRequested(
					currentSelKey, newSelKey);
		if (changeOKed) {
			fireSelectionChanged(currentSelKey, newSelKey);
		}
	}

	if (changeOKed) {
		currentSelPath_ = newSelPath;
		String cardName = (String)cardTable_.get(newSelPath.
				getLastPathComponent());
	
		if (cardName != null) {
			cardLayout_.show(cardPanel_, cardName);
		} else {
			/* Pick the first card */
			cardLayout_.first(cardPanel_);
		}
	}
	// Either the accepted new path or the previous one is reselected while this listener is
	// detached, so it does not call this method again.
	tree_.setSelectionPath(currentSelPath_);
	tree_.getSelectionModel().addTreeSelectionListener(this);
}
}
