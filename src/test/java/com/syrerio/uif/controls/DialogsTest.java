/*
 * Tests the dialog, find-text dialog and wizard controls by pressing their buttons on the event
 * thread and checking the events, last action, saved search history and page labels that result.
 */
package com.syrerio.uif.controls;

import static com.syrerio.uif.controls.GuiHelper.find;
import static com.syrerio.uif.controls.GuiHelper.onEdt;
import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import org.junit.Test;

public class DialogsTest {

  static class NameDialog extends UFDialog {
    NameDialog(UFFrame f) {
      super(f, false);
    }

    protected JPanel buildView() {
      JPanel p = new JPanel();
      p.add(new JLabel("A view wide enough to see"));
      return p;
    }
  }

  @Test
  public void dialogReportsOkAndCancel() throws Exception {
    UFFrame frame = new UFFrame("Owner");
    try {
      List<UFDialogEvent> events = new ArrayList<>();
      NameDialog ok = new NameDialog(frame);
      ok.addUFDialogListener(events::add);
      // The dialog is expected to be sized to its preferred size when it is built, before it is
      // ever shown.
      assertEquals(ok.getPreferredSize(), ok.getSize());
      assertTrue(ok.getWidth() > 100);
      onEdt(() -> ok.setVisible(true));
      // Pressing OK must give exactly one listener event of type EVT_APPLY_CHANGES and record
      // OK_PRESSED.
      onEdt(() -> ((JButton) find(ok, "okButton")).doClick());
      assertEquals(1, events.size());
      assertEquals(UFDialogEvent.EVT_APPLY_CHANGES, events.get(0).getType());
      assertEquals(UFDialog.OK_PRESSED, ok.getLastAction());

      NameDialog cancel = new NameDialog(frame);
      cancel.addUFDialogListener(events::add);
      // Cancel and closing the window both record CANCEL_PRESSED, and neither adds an event: all
      // three dialogs share one list, which still holds one entry at the end.
      onEdt(() -> ((JButton) find(cancel, "cancelButton")).doClick());
      assertEquals(UFDialog.CANCEL_PRESSED, cancel.getLastAction());
      NameDialog closed = new NameDialog(frame);
      closed.addUFDialogListener(events::add);
      onEdt(() -> closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING)));
      assertEquals(UFDialog.CANCEL_PRESSED, closed.getLastAction());
      assertEquals(1, events.size());
    } finally {
      frame.dispose();
    }
  }

  /**
   * Answers the find dialog from a second thread while this thread calls showFindDialog, and
   * returns that call's result once the driver thread has ended.
   */
  private static boolean runFind(UFFrame parent, UFFindParameters parms, String text, String button)
      throws Exception {
    Thread driver = new Thread(() -> {
      try {
        UFFindTextDialog dlg = GuiHelper.waitForWindow(UFFindTextDialog.class);
        onEdt(() -> {
          // A null text leaves the dialog's search field as it is and only presses the button.
          if (text != null) dlg.searchText.setSelectedItem(text);
          ((JButton) find(dlg, button)).doClick();
        });
      } catch (Exception e) {
        // Wrapped because the Runnable cannot throw a checked exception.
        throw new RuntimeException(e);
      }
    });
    driver.start();
    boolean rc = UFFindTextDialog.showFindDialog(parent, parms);
    driver.join();
    return rc;
  }

  @Test
  public void findTextDialogKeepsTheHistory() throws Exception {
    UFFrame frame = new UFFrame("Owner");
    try {
      frame.setVisible(true);
      UFFindParameters parms = new UFFindParameters();
      // After "bar" is accepted with OK, the history holds two entries with the newest first:
      // "bar" at 0, then "foo" at 1. A cancelled "baz" leaves the count at 2.
      parms.addChoice("foo");
      assertTrue(runFind(frame, parms, "bar", "okButton"));
      assertEquals(2, parms.getChoiceCount());
      assertEquals("bar", parms.getChoice(0));
      assertEquals("foo", parms.getChoice(1));
      assertFalse(runFind(frame, parms, "baz", "cancelButton"));
      assertEquals(2, parms.getChoiceCount());
    } finally {
      frame.dispose();
    }
  }

  static class Page extends JPanel implements UFValidatableWizardPage {
    /**
     * Lets the test make a page refuse to be left, blocking the Next button.
     */
    boolean valid = true;

    Page(String name) {
      setName(name);
    }

    public boolean isPageValid() {
      return valid;
    }
  }

  @Test
  public void wizardStepsThroughItsPages() {
    UFWizard wizard = new UFWizard();
    Page[] pages = {new Page("one"), new Page("two"), new Page("three")};
    for (Page p : pages) {
      wizard.addPage(p);
    }
    JLabel label = find(wizard, "pageLabel");
    JButton back = find(wizard, "WizardBack");
    JButton next = find(wizard, "WizardNext");
    assertEquals("Page 1 of 3", label.getText());
    assertFalse(back.isEnabled());
    // While the first page is invalid, Next leaves the wizard on page 1.
    pages[0].valid = false;
    next.doClick();
    assertEquals("Page 1 of 3", label.getText());
    pages[0].valid = true;
    next.doClick();
    assertEquals("Page 2 of 3", label.getText());
    assertTrue(back.isEnabled());
    // On the last page Next reads "Finish", and pressing it keeps the wizard on page 3.
    next.doClick();
    assertEquals("Finish", next.getText());
    next.doClick();
    assertEquals("Page 3 of 3", label.getText());
    back.doClick();
    // After going back to page 2, removing the third page leaves "Page 2 of 2", and Next reads
    // "Finish" again because page 2 is now the last.
    wizard.removePagesToEnd(pages[2]);
    assertEquals("Page 2 of 2", label.getText());
    assertEquals("Finish", next.getText());
  }
}
