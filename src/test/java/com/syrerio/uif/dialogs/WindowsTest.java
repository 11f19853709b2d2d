/*
 * Drives dialog windows through their named child components: the message dialog's message and
 * details toggle and its OK close, the debug window's capture of standard output, and the
 * preferences dialog's event types for OK, Cancel and window closing. Components are located by
 * name with find and buttons are clicked through onEdt; the debug test restores System.out itself
 * in case the window does not.
 */
package com.syrerio.uif.dialogs;

import static com.syrerio.uif.controls.GuiHelper.find;
import static com.syrerio.uif.controls.GuiHelper.onEdt;
import static org.junit.Assert.*;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.controls.UFTreePropertiesPanel;
import java.awt.TextArea;
import java.awt.event.WindowEvent;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;
import javax.swing.JTree;
import org.junit.Test;

public class WindowsTest {

  @Test
  public void messageDialogShowsMessageAndDetails() throws Exception {
    UFFrame parent = new UFFrame("Parent");
    try {
      UFMessageDialog dlg = new UFMessageDialog(parent, "Disk", "Disk full", (ImageIcon) null, true, true);
      assertEquals("Disk", dlg.getTitle());
      // The message area appends a trailing newline.
      assertEquals("Disk full\n", ((TextArea) find(dlg, "ivMessageArea")).getText());
      dlg.setDetails(new IllegalStateException("no room"));
      UFButton details = find(dlg, "detailsButton");
      // Clicking Details shows the exception text and relabels the button Message, so the same
      // button toggles back.
      onEdt(details::doClick);
      assertTrue(((TextArea) find(dlg, "ivDetailsArea")).getText().contains("IllegalStateException: no room"));
      assertEquals("Message", details.getText());
      onEdt(((UFButton) find(dlg, "okButton"))::doClick);
      assertFalse(dlg.isDisplayable());

      // Without a title argument the dialog is titled Notices.
      UFMessageDialog untitled = new UFMessageDialog(parent, "Saved", false, false);
      assertEquals("Notices", untitled.getTitle());
      untitled.dispose();
    } finally {
      parent.dispose();
    }
  }

  @Test
  public void debugWindowCapturesStandardOutput() throws Exception {
    PrintStream out = System.out;
    UFDebugWindow w = new UFDebugWindow();
    try {
      JTextArea log = find(w, "ivLogArea");
      // The printed line must appear in the log area with its line separator; the flush pushes it
      // through before the read.
      System.out.println("h\u00e9");
      System.out.flush();
      assertEquals("h\u00e9" + System.lineSeparator(), log.getText());
      onEdt(((UFButton) find(w, "ivFlushButton"))::doClick);
      assertEquals("", log.getText());
      // Closing the window must put back the stream that was System.out before the window was
      // created.
      onEdt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
      assertSame(out, System.out);
    } finally {
      System.setOut(out);
      w.dispose();
    }
  }

  /** A preferences sheet that hears the dialog itself. */
  public static class GeneralSheet extends UFPropertySheet implements UFPrefsDialogListener {
    /**
     * Event types received by the sheet, in arrival order.
     */
    final List<Long> heard = new ArrayList<>();

    GeneralSheet() {
      super("General", "", null);
    }

    public void prefsDialogEvent(UFPrefsDialogEvent evt) {
      heard.add(evt.getType());
    }
  }

  private static UFPrefsDialog prefs(UFFrame parent, GeneralSheet sheet, List<Long> heard) {
    UFPrefsDialog dlg = new UFPrefsDialog(parent);
    // The sheet is added as a customizer; the test expects it to hear dialog events as a listener
    // as well.
    dlg.addPreferenceCustomizer(null, sheet, null);
    dlg.addUFPrefsDialogListener(e -> heard.add(e.getType()));
    return dlg;
  }

  @Test
  public void prefsDialogAppliesCancelsAndRelabels() throws Exception {
    UFFrame parent = new UFFrame("Parent");
    try {
      List<Long> heard = new ArrayList<>();
      GeneralSheet sheet = new GeneralSheet();
      UFPrefsDialog dlg = prefs(parent, sheet, heard);
      // Relabels the tab keyed by the sheet's class name, so row 0 of the tree must show the new
      // label.
      dlg.updateTabLabel(GeneralSheet.class.getName(), "Misc");
      UFTreePropertiesPanel panel = find(dlg, "ivTreePanel");
      JTree tree = panel.getTree();
      assertEquals("Misc", tree.getPathForRow(0).getLastPathComponent().toString());
      assertFalse(UFPrefsDialog.getClosed());
      onEdt(((UFButton) find(dlg, "okButton"))::doClick);
      // OK sends type 1 both to the dialog listener and to the sheet, and sets the static closed
      // flag.
      assertEquals(List.of(1L), heard);
      assertEquals(List.of(1L), sheet.heard);
      assertTrue(UFPrefsDialog.getClosed());

      heard.clear();
      UFPrefsDialog cancelled = prefs(parent, new GeneralSheet(), heard);
      onEdt(((UFButton) find(cancelled, "cancelButton"))::doClick);
      UFPrefsDialog closed = prefs(parent, new GeneralSheet(), heard);
      onEdt(() -> closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING)));
      // Cancel and window closing each send type 2.
      assertEquals(List.of(2L, 2L), heard);
    } finally {
      parent.dispose();
    }
  }
}
