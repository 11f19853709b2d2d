/*
 * Lays out a UFTreeView and a UFListView side by side in a horizontal JSplitPane with a 3-pixel
 * divider and continuous layout. The default layout puts the list directly on the right. The split
 * layout puts the list at the top of a vertical JSplitPane on the right; that pane's bottom is
 * left empty and is reachable through getRightSplitter. In both layouts the list background is
 * copied from the tree's, so the two panes match.
 */
package com.syrerio.uif.controls.explorer;

import com.syrerio.uif.controls.UFListView;
import com.syrerio.uif.controls.UFTreeView;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

public class UFExplorerPanel extends JPanel
{
	private static final String COPYRIGHT =
	  "Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
	  "(C)Copyright Example Corp 1997,1998,1999\n"+ 
	  "(C)Copyright Sample Software, an Example Corp Co 1997,1998,1999\n\n" + 
	  "All rights reserved\n\n" +
	  "US Government Users Restricted Rights:\n"+
	  "\tUse, duplication, or disclosure restricted\n"+
	  "\tby GSA ADP Schedule Contract with Example Corp";

	public UFExplorerPanel()
	{
		super();
		pInit( );
	}
	/**
	 * With SplitListViewSide false, this builds the same layout as the no-argument constructor.
	 */
	public UFExplorerPanel(boolean SplitListViewSide)
	{
		super();
		if ( SplitListViewSide)
		{
			setName("UFExplorerPanel");
			// GridLayout(1, 1) lets the outer splitter fill the panel; pInit uses the centre of a
			// BorderLayout instead.
			setLayout(new GridLayout(1, 1));

			ivSplitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true);
			ivSplitter.setName("ivSplitter");
			ivSplitter.setBorder(new EmptyBorder (0, 0, 0, 0));
			ivSplitter.setDividerSize(DIVIDER_SIZE);

			ivTreeView = new UFTreeView(true, false);
			ivSplitter.setLeftComponent(ivTreeView);

			ivSplitterRight =  new JSplitPane(JSplitPane.VERTICAL_SPLIT, true);
			ivSplitterRight.setName("ivSplitterRight");
			ivSplitterRight.setBorder(new EmptyBorder (0, 0, 0, 0));
			ivSplitterRight.setDividerSize(DIVIDER_SIZE);

			ivListView = new UFListView();
			// Only the top of the vertical splitter is filled here.
			ivSplitterRight.setTopComponent(ivListView);
			ivListView.getListView().setBackground(ivTreeView.getTree().getBackground());
			ivSplitter.setRightComponent( ivSplitterRight);
			add(ivSplitter);
		}
		else
			pInit( );
	}
	private void pInit( )
	{
		setName("UFExplorerPanel");
		setLayout(new BorderLayout(10, 10));

		ivSplitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true);
		ivSplitter.setName("ivSplitter");
		ivSplitter.setBorder(new EmptyBorder (0, 0, 0, 0));
		ivSplitter.setDividerSize(DIVIDER_SIZE);

		ivTreeView = new UFTreeView(true, false);
		ivSplitter.setLeftComponent(ivTreeView);

		ivListView = new UFListView();
		ivSplitter.setRightComponent(ivListView);

		ivListView.getListView().setBackground(ivTreeView.getTree().getBackground());

		add(ivSplitter, BorderLayout.CENTER);

		return;
	}

	public UFListView getListView()
	{
		return(ivListView);
	}

	public UFTreeView getTreeView()
	{
		return(ivTreeView);
	}

	public JSplitPane getSplitter()
	{
		return(ivSplitter);
	}

	/**
	 * Returns null unless the split layout was built.
	 */
	public JSplitPane getRightSplitter()
	{
		return(ivSplitterRight);
	}

	/**
	 * Divider width in pixels, used for both splitters.
	 */
	private final int DIVIDER_SIZE = 3; 
	private UFListView ivListView = null;
	private UFTreeView ivTreeView = null;
	private JSplitPane ivSplitter = null;
	private JSplitPane ivSplitterRight = null;
}
