/*
 * Runs searches through FindController and waits for their end: a file-name pattern search over a
 * temporary folder tree with FindModel, and a custom AbstractFindModel that checks rows are
 * inserted one at a time on the event thread and that a stopped search reports no end. The Ui
 * helper hands each SearchEvent to the controller, then blocks on the queue that resultEvent
 * fills.
 */
package com.syrerio.uif.dialogs.find;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FindTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /** A search UI that waits for the end of its searches. */
  static class Ui implements SearchEventSource {
    /**
     * Filled by resultEvent from whichever thread ends the search, so the test thread can block on
     * it.
     */
    final BlockingQueue<ResultEvent> ended = new LinkedBlockingQueue<>();

    public void resultEvent(ResultEvent re) {
      ended.add(re);
    }

    long search(FindController c, String what, Object where) throws InterruptedException {
      c.startSearch(new SearchEvent(this, what, where));
      // Returns the event type, or -1 if none arrives within ten seconds.
      ResultEvent re = ended.poll(10, TimeUnit.SECONDS);
      return re == null ? -1 : re.getType();
    }
  }

  @Test
  public void findsFilesByPattern() throws Exception {
    File root = tmp.getRoot();
    new File(root, "UFOneDialog.java").createNewFile();
    new File(root, "UFTwo.java").createNewFile();
    new File(root, "test.java").createNewFile();
    File sub = tmp.newFolder("sub");
    // Holds 2048 zero bytes so the size column can be checked as 2KB.
    Files.write(new File(sub, "UFThreeDialog.java").toPath(), new byte[2048]);

    FindController controller = new FindController();
    controller.setDisplayResulTableModel(new FindModel());
    JTable table = controller.getDisplayResultTable();
    Ui ui = new Ui();
    // Type 1 marks a completed search; UFTwo.java lacks Dialog and test.java lacks the UF prefix,
    // so two rows are expected, one of them from the subfolder.
    assertEquals(1, ui.search(controller, "UF*Dialog", root.getPath()));
    assertEquals("Name Path Size Type Modified", table.getColumnName(0) + " " + table.getColumnName(1)
        + " " + table.getColumnName(2) + " " + table.getColumnName(3) + " " + table.getColumnName(4));
    assertEquals(2, table.getRowCount());
    Set<String> names = new HashSet<>();
    for (int i = 0; i < 2; i++) {
      names.add((String) table.getValueAt(i, 0));
      assertEquals("File", table.getValueAt(i, 3));
      assertFalse(((String) table.getValueAt(i, 4)).isEmpty());
      if (table.getValueAt(i, 0).equals("UFThreeDialog.java")) {
        assertEquals(new File(sub, "UFThreeDialog.java").getPath(), table.getValueAt(i, 1));
        assertEquals("2KB", table.getValueAt(i, 2));
      }
    }
    assertEquals(Set.of("UFOneDialog.java", "UFThreeDialog.java"), names);

    assertEquals(1, ui.search(controller, "test*test", root.getPath()));
    // A search with no match must clear the earlier rows.
    assertEquals(0, table.getRowCount());
  }

  /** Adds three rows, or waits until stopped. */
  static class CountingModel extends AbstractFindModel {
    /**
     * Counted down once the endless search is running, so the test stops a search already in
     * progress.
     */
    CountDownLatch started = new CountDownLatch(1);

    protected String[] getColumns() {
      return new String[] {"Item"};
    }

    public void setValueAt(Object value, int row, int col) {}

    public void search(String what, Object where) {
      clearTable();
      if (what.equals("forever")) {
        started.countDown();
        // The loop never exits by itself.
        while (true) {
          Thread.onSpinWait();
        }
      }
      for (int i = 0; i < 3; i++) {
        // Each addRow is expected to fire one INSERT on the event thread, so three rows give three
        // events, the last at row 2.
        addRow(what + i);
      }
    }

    public Object getResultAt(int n) {
      return ivData.elementAt(n);
    }

    public Object getValueAt(int row, int col) {
      return ivData.elementAt(row);
    }
  }

  @Test
  public void abstractModelGrowsTheTableRowByRow() throws Exception {
    FindController controller = new FindController();
    CountingModel model = new CountingModel();
    controller.setDisplayResulTableModel(model);
    List<TableModelEvent> inserts = new ArrayList<>();
    model.addTableModelListener(e -> {
      // Counts only inserts delivered on the event-dispatch thread.
      if (e.getType() == TableModelEvent.INSERT && SwingUtilities.isEventDispatchThread()) {
        inserts.add(e);
      }
    });
    Ui ui = new Ui();
    assertEquals(1, ui.search(controller, "row", null));
    assertEquals(3, controller.getDisplayResultTable().getRowCount());
    assertEquals(3, inserts.size());
    assertEquals(2, inserts.get(2).getFirstRow());
    assertEquals("row2", controller.getDisplayResultTable().getValueAt(2, 0));

    controller.startSearch(new SearchEvent(ui, "forever", null));
    assertTrue(model.started.await(10, TimeUnit.SECONDS));
    controller.stopSearch();
    // A stopped search must send no result event within 300 ms.
    assertNull(ui.ended.poll(300, TimeUnit.MILLISECONDS));
  }
}
