/*
 * Checks the tabbed and tree property panels by adding property sheets, requesting selections
 * through a Recorder listener that can veto them, and asserting which sheet ends up shown. The
 * panels are built off screen, and their tabbed pane, tree and sheet UIs are read directly.
 */
package com.syrerio.uif.controls;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.Test;

public class PropertiesTest {

  /** Records each change as "from>to" and vetoes while veto is set. */
  static class Recorder implements UFPropertiesPanel.SelectionChangeListener {
    /**
     * Holds one "from>to" entry per completed change. The tree test expects a vetoed request to
     * add nothing here.
     */
    final List<String> changes = new ArrayList<>();
    boolean veto;

    public void selectionChangeRequested(UFPropertiesPanel.SelectionEvent ev)
        throws UFPropertiesPanel.SelectionVetoException {
      // Throwing from the request callback is how a change is refused; the panel is then expected
      // to keep its current selection.
      if (veto) throw new UFPropertiesPanel.SelectionVetoException();
    }

    public void selectionChanged(UFPropertiesPanel.SelectionEvent ev) {
      changes.add(heading(ev.getFrom()) + ">" + heading(ev.getTo()));
    }

    private static String heading(Object sheet) {
      // A null sheet, such as the from side of a first selection, is recorded as null; any other
      // value is cast to UFPropertySheet.
      return sheet == null ? null : ((UFPropertySheet) sheet).getHeading();
    }
  }

  private static UFPropertySheet sheet(String heading) {
    // Each test sheet has an empty tip and a null icon.
    return new UFPropertySheet(heading, "", null);
  }

  @Test
  public void tabbedPanelOrdersVetoesAndUpdatesTabs() {
    UFTabbedPropertiesPanel panel = new UFTabbedPropertiesPanel();
    Recorder rec = new Recorder();
    panel.addSelectionChangeListener(rec);
    UFPropertySheet a = sheet("A");
    UFPropertySheet b = sheet("B");
    panel.addSelection(a);
    panel.addSelection(b);
    panel.addSelection(sheet("C"));
    // With a as the first argument, X is placed right after A, giving the tab order A X B C, while
    // the first sheet added stays selected at index 0.
    panel.addSelection(a, sheet("X"));
    JTabbedPane tabs = panel.getTabbedPane();
    assertEquals("A X B C", tabs.getTitleAt(0) + " " + tabs.getTitleAt(1) + " " + tabs.getTitleAt(2)
        + " " + tabs.getTitleAt(3));
    assertEquals(0, tabs.getSelectedIndex());

    rec.veto = true;
    // While the veto is set, the request is refused and tab 0 stays selected. Once it is cleared,
    // B is selected at index 2 and recorded as "A>B".
    panel.setSelection(b);
    assertEquals(0, tabs.getSelectedIndex());
    rec.veto = false;
    panel.setSelection(b);
    assertEquals(2, tabs.getSelectedIndex());
    assertEquals("A>B", rec.changes.get(rec.changes.size() - 1));

    // assertSame below checks that this exact icon object reaches the tab, whatever image it
    // holds.
    ImageIcon icon = new ImageIcon(new byte[0]);
    // Changing the heading, tip and icon of a sheet already added must update its tab in place.
    b.setHeading("Bee");
    b.setTip("About bees");
    b.setIcon(icon);
    assertEquals("Bee", tabs.getTitleAt(2));
    assertEquals("About bees", tabs.getToolTipTextAt(2));
    assertSame(icon, tabs.getIconAt(2));

    // Removing the only sheet must leave the tabbed pane with no components.
    UFTabbedPropertiesPanel one = new UFTabbedPropertiesPanel();
    UFPropertySheet only = sheet("Only");
    one.addSelection(only);
    one.removeSelection(only);
    assertEquals(0, one.getTabbedPane().getComponentCount());
  }

  @Test
  public void treePanelShowsCardsAndRenamesNodes() {
    UFTreePropertiesPanel panel = new UFTreePropertiesPanel();
    Recorder rec = new Recorder();
    panel.addSelectionChangeListener(rec);
    UFPropertySheet a = sheet("A");
    UFPropertySheet a2 = sheet("A2");
    panel.addSelection(a);
    panel.addSelection(sheet("B"));
    // With a as the first argument, A1 and A2 go under A. Only the selected sheet's UI is visible,
    // so A shows first and hides once A2 is selected.
    panel.addSelection(a, sheet("A1"));
    panel.addSelection(a, a2);
    assertTrue(a.getUI().isVisible());

    rec.veto = true;
    panel.setSelection(a2);
    assertTrue(a.getUI().isVisible());
    rec.veto = false;
    panel.setSelection(a2);
    assertTrue(a2.getUI().isVisible());
    assertFalse(a.getUI().isVisible());
    assertEquals(List.of("A>A2"), rec.changes);

    a2.setHeading("Second");
    // A renamed sheet must update both the heading label of its card and the user object of its
    // selected tree node.
    UFTreePropertiesPanel.TreeSheetUI ui = (UFTreePropertiesPanel.TreeSheetUI) a2.getUI();
    assertEquals("Second", ui.headingLabel_.getText());
    DefaultMutableTreeNode node =
        (DefaultMutableTreeNode) panel.getTree().getSelectionPath().getLastPathComponent();
    assertEquals("Second", node.getUserObject());

    // Two sheets share the key "k". Selecting row 1 and then row 0 must bring back the first
    // sheet's card, so sheets under the same key stay separate.
    UFTreePropertiesPanel twins = new UFTreePropertiesPanel();
    UFPropertySheet first = sheet("First");
    twins.addSelection(null, first, "k");
    twins.addSelection(null, sheet("Second"), "k");
    twins.getTree().setSelectionRow(1);
    twins.getTree().setSelectionRow(0);
    assertTrue(first.getUI().isVisible());
  }
}
