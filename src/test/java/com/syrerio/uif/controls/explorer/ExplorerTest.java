/*
 * Tests the list view, the tree view, the explorer GUI and the split explorer panel. Events are
 * collected into lists through method references. The tree tests show a UFFrame so rows have
 * screen bounds, and clickRow dispatches mouse events on the event thread. The explorer test
 * changes the context locale and restores the resource loader's locale afterwards.
 */
package com.syrerio.uif.controls.explorer;

import static com.syrerio.uif.controls.GuiHelper.find;
import static com.syrerio.uif.controls.GuiHelper.onEdt;
import static org.junit.Assert.*;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFListView;
import com.syrerio.uif.controls.UFListViewEvent;
import com.syrerio.uif.controls.UFTreeView;
import com.syrerio.uif.controls.UFTreeViewEvent;
import com.syrerio.uif.controls.UFViewObject;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.util.UFResourceLoader;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.Test;

public class ExplorerTest {

  /**
   * Builds a view object with the given caption, null as its second argument and a flag marking it
   * as a folder.
   */
  private static UFViewObject obj(String caption, boolean folder) {
    return new UFViewObject(caption, null, folder);
  }

  /**
   * Lists the captions of the list view's nodes in the order getNodes gives them.
   */
  private static List<String> listed(UFListView lv) {
    List<String> out = new ArrayList<>();
    for (Object o : Collections.list(lv.getNodes())) {
      out.add(((UFViewObject) o).getCaption());
    }
    return out;
  }

  /** Presses, releases and clicks the first button on a tree row, as a user would. */
  private static void clickRow(JTree tree, int row, int clicks) throws Exception {
    // The row is scrolled into view first so getRowBounds has a place to click, at 5 px inside the
    // row's left edge and half its height down. Press, release and click all carry the same click
    // count, so passing 2 gives a double click.
    onEdt(() -> {
      tree.scrollRowToVisible(row);
      Rectangle r = tree.getRowBounds(row);
      int x = r.x + 5;
      int y = r.y + r.height / 2;
      for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
        tree.dispatchEvent(new MouseEvent(tree, id, System.currentTimeMillis(),
            InputEvent.BUTTON1_DOWN_MASK, x, y, clicks, false, MouseEvent.BUTTON1));
      }
    });
  }

  @Test
  public void listViewReportsSelectionsAndAppends() {
    UFListView lv = new UFListView();
    List<UFListViewEvent> events = new ArrayList<>();
    lv.addUFListViewListener(events::add);
    UFViewObject one = obj("one", false);
    UFViewObject two = obj("two", false);
    lv.addNode(one);
    lv.addNode(two);
    // Selecting index 1 must fire EVT_LIST_SELECT with two as its topic and make two the last hit;
    // a new view has no last hit.
    lv.getListView().setSelectedIndex(1);
    assertEquals(UFListViewEvent.EVT_LIST_SELECT, events.get(0).getType());
    assertSame(two, events.get(0).getTopic());
    assertSame(two, lv.getLastListHit());
    UFListView other = new UFListView();
    assertNull(other.getLastListHit());
    // Adding and then removing on a second view leaves that view without the node, while lv still
    // holds it.
    other.addNode(one);
    other.removeNode(one);
    assertFalse(other.contains(one));
    // Once multiple selection is allowed, choosing two rows must fire EVT_LIST_MULTIPLE_SELECT.
    lv.allowMultipleSelections(true);
    lv.getListView().setSelectedIndices(new int[] {0, 1});
    assertEquals(UFListViewEvent.EVT_LIST_MULTIPLE_SELECT, events.get(events.size() - 1).getType());

    Vector more = new Vector();
    more.add(obj("three", false));
    lv.addNodes(more);
    assertEquals(List.of("one", "two", "three"), listed(lv));
    lv.removeNode(one);
    assertFalse(lv.contains(one));
    assertTrue(lv.contains(two));
    // setEnabled is called twice in each direction, and the list contents must come through
    // unchanged.
    lv.setEnabled(false);
    lv.setEnabled(false);
    lv.setEnabled(true);
    lv.setEnabled(true);
    assertEquals(List.of("two", "three"), listed(lv));
  }

  @Test
  public void treeViewKeepsTheClickedSelection() throws Exception {
    UFTreeView tv = new UFTreeView();
    List<UFTreeViewEvent> events = new ArrayList<>();
    tv.addUFTreeViewListener(events::add);
    UFViewObject rootObj = obj("root", true);
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(rootObj);
    List<UFViewObject> kids = new ArrayList<>();
    for (int i = 0; i < 30; i++) {
      UFViewObject kid = obj("kid" + i, false);
      kids.add(kid);
      root.add(new DefaultMutableTreeNode(kid));
    }
    UFFrame frame = new UFFrame("Tree");
    try {
      frame.getContentPane().add(tv);
      frame.setSize(300, 200);
      frame.setVisible(true);
      // setRoot must show the root's caption in the label and fire, as its last two events, an
      // expand and then a select of the root.
      onEdt(() -> tv.setRoot(root));
      assertEquals("root", ((JLabel) find(tv, "treeViewLabel")).getText());
      int n = events.size();
      assertEquals(UFTreeViewEvent.EVT_TREE_EXPAND, events.get(n - 2).getType());
      assertSame(rootObj, events.get(n - 2).getTopic());
      assertEquals(UFTreeViewEvent.EVT_TREE_SELECT, events.get(n - 1).getType());
      assertSame(rootObj, events.get(n - 1).getTopic());

      JTree tree = tv.getTree();
      // With the root expanded, row 0 is the root and row 1 is kid0, so one click selects kid0 and
      // reports it.
      clickRow(tree, 1, 1);
      assertSame(kids.get(0), events.get(events.size() - 1).getTopic());
      assertSame(kids.get(0), tv.getTreeSelection());
      assertNull(new UFTreeView().getTreeSelection());

      events.clear();
      // Row 30 is kid29, which the 200-pixel frame can only show after clickRow scrolls to it. A
      // double click is accepted as either an expand or a collapse double-click event, but its
      // topic must be kid29.
      clickRow(tree, 30, 2);
      UFTreeViewEvent last = events.get(events.size() - 1);
      assertTrue(last.getType() == UFTreeViewEvent.EVT_TREE_EXPAND_DOUBLE_CLICK
          || last.getType() == UFTreeViewEvent.EVT_TREE_COLLAPSE_DOUBLE_CLICK);
      assertSame(kids.get(29), last.getTopic());
    } finally {
      frame.dispose();
    }
  }

  @Test
  public void explorerBrowsesFoldersAndItems() throws Exception {
    Locale before = UFResourceLoader.getLocale();
    BeanContext ctx = new BeanContext();
    // The explorer is built with false as its first argument and ctx as the context whose locale
    // changes later.
    ExplorerGUI gui = new ExplorerGUI(false, ctx);
    List<ExplorerGUIEvent> events = new ArrayList<>();
    gui.addExplorerGUIListener(events::add);
    UFFrame frame = new UFFrame("Explorer");
    try {
      frame.getContentPane().add(gui.view());
      frame.setSize(500, 300);
      frame.setVisible(true);
      UFViewObject root = obj("Root", true);
      UFViewObject f = obj("F", true);
      // The third argument true shows F as a tree folder, while L is added without it; the root
      // gets a null parent.
      onEdt(() -> {
        gui.addObject(root, null);
        gui.addObject(f, root, true);
        gui.addObject(obj("L", false), root);
      });
      ExplorerView view = (ExplorerView) gui.view();
      JTree tree = view.getTreeView().getTree();
      // The tree shows only Root and its folder F, while the list shows all of Root's contents, F
      // and L, under the label "Contents of Root".
      assertEquals(2, tree.getRowCount());
      assertEquals("F", tree.getPathForRow(1).getLastPathComponent().toString());
      assertEquals(List.of("F", "L"), listed(view.getListView()));
      assertEquals("Contents of Root", view.getListView().getListViewLabel().getText());
      assertTrue(events.stream().anyMatch(e -> e.getType() == ExplorerGUIEvent.GUI_EVT_TREE_SELECT));

      // Clicking the root row keeps Root selected, so objects later added to it, one at a time or
      // as a Vector, appear at the end of the list at once.
      clickRow(tree, 0, 1);
      onEdt(() -> gui.addObject(obj("x", false), root));
      assertEquals(List.of("F", "L", "x"), listed(view.getListView()));
      Vector yz = new Vector();
      yz.add(obj("y", false));
      yz.add(obj("z", false));
      onEdt(() -> gui.addObjects(yz, root));
      assertEquals(List.of("F", "L", "x", "y", "z"), listed(view.getListView()));
      // Removing the folder F leaves only the root row in the tree.
      onEdt(() -> gui.removeObject(f));
      assertEquals(1, tree.getRowCount());

      // Each display mode hides one pane, and EXP_DISP_ALL shows both again.
      gui.changeDisplayAttributes(ExplorerGUI.EXP_DISP_LIST_VIEW);
      assertFalse(view.getTreeView().isVisible());
      gui.changeDisplayAttributes(ExplorerGUI.EXP_DISP_TREE_VIEW);
      assertFalse(view.getListView().isVisible());
      gui.changeDisplayAttributes(ExplorerGUI.EXP_DISP_ALL);
      assertTrue(view.getTreeView().isVisible() && view.getListView().isVisible());

      // After the context switches to French, the list label is expected to keep the text
      // "Contents of Root".
      onEdt(() -> ctx.setLocale(Locale.FRANCE));
      assertEquals("Contents of Root", view.getListView().getListViewLabel().getText());
    } finally {
      UFResourceLoader.setLocale(before);
      frame.dispose();
    }
  }

  @Test
  public void splitPanelPutsTheListAboveAnEmptyPane() {
    // With true passed, the panel puts the tree on the left and a second splitter on the right,
    // with the list on top and an empty bottom.
    UFExplorerPanel panel = new UFExplorerPanel(true);
    assertSame(panel.getRightSplitter(), panel.getSplitter().getRightComponent());
    assertSame(panel.getTreeView(), panel.getSplitter().getLeftComponent());
    assertSame(panel.getListView(), panel.getRightSplitter().getTopComponent());
    assertNull(panel.getRightSplitter().getBottomComponent());
  }
}
