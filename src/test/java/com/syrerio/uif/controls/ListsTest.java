/*
 * Exercises the list-style controls of this package off screen by driving them through their named
 * buttons, menu items and models, then asserting on selections, item order and fired events. The
 * helpers read a ListWithControls model in index order and press a named button that may sit in
 * the control or in its optional popup menu. Only the last test shows a frame, because paging and
 * scrolling need a real visible area, and it disposes that frame in a finally block.
 */
package com.syrerio.uif.controls;

import static org.junit.Assert.*;

import com.syrerio.uif.util.IString;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import org.junit.Test;

public class ListsTest {

  /**
   * Copies the model's elements in index order into a plain list, so a whole list's contents can
   * be checked with one assertEquals.
   */
  private static List<Object> items(ListWithControls l) {
    List<Object> out = new ArrayList<>();
    for (int i = 0; i < l.getModel().size(); i++) {
      out.add(l.getModel().elementAt(i));
    }
    return out;
  }

  /**
   * Looks inside the control first and falls back to its optional popup menu, where menu items
   * such as searchAnywhereMenuItem live; a name found in neither place leaves b null and doClick
   * throws a NullPointerException.
   */
  private static void click(ListWithControls l, String name) {
    AbstractButton b = GuiHelper.find(l, name);
    if (b == null) {
      b = GuiHelper.find(l.getOptPopupMenu(), name);
    }
    b.doClick();
  }

  @Test
  public void istringControlsFollowTheirGroup() {
    IStringControlGroup group = new IStringControlGroup();
    // The three array entries are expected to fill the given IString's base, sort and alt strings
    // in that order, as the next assertion checks.
    IString a = IStringField.IStringFromArray(new String[] {"a base", "a sort", "a alt"}, new IString());
    assertEquals("a base/a sort/a alt", a.getBaseString() + "/" + a.getSortString() + "/" + a.getAltString());
    JLabel label = new JLabel();
    JTextField field = new JTextField();
    group.add(new IStringControl(a, label));
    group.add(new IStringControl(new IString("b base", "b sort", "b alt"), field));
    assertEquals("a base", label.getText());
    assertEquals("b base", field.getText());
    // Switching the group to SORT_FIELD must update every member, label and text field alike, to
    // show its sort string.
    group.setVisibleField(IStringControl.SORT_FIELD);
    assertEquals("a sort", label.getText());
    assertEquals("b sort", field.getText());

    IStringField f = new IStringField(a);
    // Child 4 is taken to be the alt-string text part and child 0 the base text field; these casts
    // fail if IStringField orders its children differently.
    IStringField.TextPart alt = (IStringField.TextPart) f.getComponent(4);
    assertEquals("a alt", alt.getText());
    assertEquals("a base", ((JTextField) f.getComponent(0)).getText());
    alt.setText("a much longer alternative");
    // Running the update by hand after lengthening the alt text checks that the field resizes to
    // its new preferred size.
    new TextPartUpdate(alt).run();
    assertEquals(f.getPreferredSize(), f.getSize());
  }

  @Test
  public void searchPluginSelectsMatches() {
    UFSearchableList list = new UFSearchableList();
    for (String s : new String[] {"Apple", "Banana", "Grape"}) {
      list.getModel().addElement(s);
    }
    // By default "ap" selects only Apple (index 0). After searchAnywhereMenuItem is toggled, the
    // same text must also match Grape, which holds "ap" in the middle, giving indices 0 and 2.
    list.getTextField().setText("ap");
    assertArrayEquals(new int[] {0}, list.getList().getSelectedIndices());
    click(list, "searchAnywhereMenuItem");
    // The text is set again so the search runs under the new mode.
    list.getTextField().setText("ap");
    assertArrayEquals(new int[] {0, 2}, list.getList().getSelectedIndices());
  }

  @Test
  public void searchableListSelectsAndDeselectsAll() {
    UFSearchableList list = new UFSearchableList();
    AbstractButton all = GuiHelper.find(list, "selectAllButton");
    AbstractButton none = GuiHelper.find(list, "deselectAllButton");
    // Both buttons start disabled on an empty list, and they work once two items are added.
    assertFalse(all.isEnabled() || none.isEnabled());
    list.getModel().addElement("one");
    list.getModel().addElement("two");
    all.doClick();
    assertArrayEquals(new int[] {0, 1}, list.getList().getSelectedIndices());
    none.doClick();
    assertTrue(list.getList().isSelectionEmpty());
  }

  @Test
  public void editableListAddsUpdatesAndRemoves() {
    UFEditableList list = new UFEditableList();
    JTextField text = list.getEditTextField();
    text.setText("zeta");
    click(list, "addButton");
    text.setText("alpha");
    click(list, "addButton");
    // "zeta" was added before "alpha", yet the model lists alpha first, so the editable list keeps
    // its items sorted rather than in insertion order.
    assertEquals(Arrays.asList("alpha", "zeta"), items(list));
    // Update replaces the selected item, alpha at index 0, with the typed "beta", and the list
    // stays sorted as [beta, zeta].
    list.getList().setSelectedIndex(0);
    text.setText("beta");
    click(list, "updateButton");
    assertEquals(Arrays.asList("beta", "zeta"), items(list));
    text.setText("alpha");
    click(list, "addButton");
    // After alpha is added again the list is [alpha, beta, zeta], so removing indices 0 and 2
    // leaves only beta.
    list.getList().setSelectedIndices(new int[] {0, 2});
    click(list, "removeButton");
    assertEquals(Arrays.asList("beta"), items(list));
    text.setText("beta");
    // With "beta" typed while beta is already listed, addButton must be disabled, so a duplicate
    // can't be added.
    assertFalse(((AbstractButton) GuiHelper.find(list, "addButton")).isEnabled());

    // In search mode, typing "be" selects the matching beta, which enables removeButton; removing
    // it then empties the list.
    click(list, "searchModeMenuItem");
    text.setText("be");
    assertTrue(((AbstractButton) GuiHelper.find(list, "removeButton")).isEnabled());
    click(list, "removeButton");
    assertEquals(0, list.getModel().size());
  }

  @Test
  public void comboListMovesTheSelection() {
    UFComboList combo = new UFComboList();
    combo.getAvailableList().getModel().addElement("red");
    combo.getAvailableList().getModel().addElement("green");
    combo.getAvailableList().getList().setSelectedIndex(0);
    ((AbstractButton) GuiHelper.find(combo, "moveToCurrentButton")).doClick();
    assertEquals(Arrays.asList("red"), items(combo.getAvailableList()));
    assertEquals(Arrays.asList("green"), items(combo.getCurrentList()));
    // diff keeps, in order, each element of the first array that is absent from the second: both
    // copies of "b" drop out of {a, b, c, b}, leaving {a, c}.
    assertArrayEquals(new Object[] {"a", "c"},
        UFComboList.diff(new Object[] {"a", "b", "c", "b"}, new Object[] {"b"}));
  }

  @Test
  public void sortedListModelSortsByCollator() {
    // Elements are placed in order as they are added, and toString prints them bracketed and
    // comma-separated.
    SortedListModel m = new SortedListModel();
    m.addElement("banana");
    m.addElement("Apple");
    m.addElement("cherry");
    assertEquals("[Apple, banana, cherry]", m.toString());
  }

  @Test
  public void mclbShowsSortedFilteredRows() throws Exception {
    // The row mapper turns each object into a one-column row holding its toString, so the added c,
    // a, b are read back sorted as "a b c".
    SortedFilteredTableModel model = new SortedFilteredTableModel(o -> new Object[] {o.toString()});
    UFMclb table = new UFMclb();
    table.setModel(model);
    table.addColumn("Name");
    for (String s : new String[] {"c", "a", "b"}) {
      model.add(new IString(s));
    }
    assertEquals("a b c", rows(table));
    // The filter hides b, leaving "a c"; passing null afterwards drops the filter before the edit
    // below.
    model.setFilterSpec(new SortedFilteredTableModel.FilterSpec() {
      public boolean isVisible(Object o) {
        return !o.toString().equals("b");
      }
    });
    assertEquals("a c", rows(table));
    model.setFilterSpec(null);
    List<TableModelEvent> events = new ArrayList<>();
    model.addTableModelListener(events::add);
    // setValueAt must fire a TableModelEvent whose row range covers row 2 and whose column is 0;
    // any range that includes the row passes.
    model.setValueAt("z", 2, 0);
    TableModelEvent ev = events.get(0);
    assertTrue(ev.getFirstRow() <= 2 && ev.getLastRow() >= 2 && ev.getColumn() == 0);

    // Thirty more rows make the table taller than the packed scroll pane's visible area, so
    // PAGE_DOWN and scrolling have room to move.
    for (int i = 0; i < 30; i++) {
      model.add(new IString("row" + (char) ('a' + i)));
    }
    JFrame frame = new JFrame();
    try {
      frame.getContentPane().add(new JScrollPane(table));
      frame.pack();
      frame.setVisible(true);
      table.setRowSelectionInterval(0, 0);
      // page is the number of whole rows that fit in the visible area. One PAGE_DOWN from row 0 is
      // expected to select exactly that row; for example, a 400-pixel view of 16-pixel rows gives
      // 25.
      int page = table.getVisibleRect().height / table.getRowHeight();
      table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_PAGE_DOWN,
          KeyEvent.CHAR_UNDEFINED));
      assertEquals(page, table.getSelectedRow());
      table.ensureIndexIsVisible(5);
      // Waiting for an empty task on the event thread lets pending work from ensureIndexIsVisible
      // finish before the view is read; row 5 is then expected at the top, 5 row heights down.
      GuiHelper.onEdt(() -> {});
      assertEquals(5 * table.getRowHeight(), table.getVisibleRect().y);
    } finally {
      frame.dispose();
    }
  }

  /**
   * Joins column 0 of every visible row with single spaces, giving for example "a b c".
   */
  private static String rows(UFMclb t) {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < t.getRowCount(); i++) {
      b.append(i > 0 ? " " : "").append(t.getValueAt(i, 0));
    }
    return b.toString();
  }
}
