package com.syrerio.uif.dialogs;

import static com.syrerio.uif.controls.GuiHelper.find;
import static com.syrerio.uif.controls.GuiHelper.onEdt;
import static org.junit.Assert.*;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFFrame;
import java.awt.TextArea;
import java.awt.event.WindowEvent;
import java.io.PrintStream;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;
import org.junit.Test;

public class WindowsTest {

  @Test
  public void messageDialogShowsMessageAndDetails() throws Exception {
    UFFrame parent = new UFFrame("Parent");
    try {
      UFMessageDialog dlg = new UFMessageDialog(parent, "Disk", "Disk full", (ImageIcon) null, true, true);
      assertEquals("Disk", dlg.getTitle());
      assertEquals("Disk full\n", ((TextArea) find(dlg, "ivMessageArea")).getText());
      dlg.setDetails(new IllegalStateException("no room"));
      UFButton details = find(dlg, "detailsButton");
      onEdt(details::doClick);
      assertTrue(((TextArea) find(dlg, "ivDetailsArea")).getText().contains("IllegalStateException: no room"));
      assertEquals("Message", details.getText());
      onEdt(((UFButton) find(dlg, "okButton"))::doClick);
      assertFalse(dlg.isDisplayable());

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
      System.out.println("hi");
      System.out.flush();
      assertEquals("hi" + System.lineSeparator(), log.getText());
      onEdt(((UFButton) find(w, "ivFlushButton"))::doClick);
      assertEquals("", log.getText());
      onEdt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
      assertSame(out, System.out);
    } finally {
      System.setOut(out);
      w.dispose();
    }
  }
}
