/*
 * Builds and shows a demo window on the Swing event thread: main hands off to start, which creates
 * one BeanContext shared by the status panel, the explorer and the debug window. start then starts
 * the frame manager before any UFFrame is created, fills the explorer with a root folder, three
 * shelf folders and their items, and wires a File menu. The menu's actions call newWindow, which
 * opens more managed frames numbered from the static windows counter, and preferences, which
 * builds a prefs dialog owned by the main frame.
 */
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFFrameManager;
import com.syrerio.uif.controls.UFMenuBar;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.controls.UFStatusPanel;
import com.syrerio.uif.controls.UFViewObject;
import com.syrerio.uif.controls.explorer.ExplorerGUI;
import com.syrerio.uif.controls.explorer.ExplorerGUIEvent;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.dialogs.UFDebugWindow;
import com.syrerio.uif.dialogs.UFPrefsDialog;
import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * How an application puts the framework together: a bean context, managed frames with a
 * menu bar, an explorer over a few folders and items, and the status bar.
 */
public class UIFExample {

  /**
   * Frames opened so far, starting at 1 for the main frame; newWindow pre-increments it, so the
   * first extra window is titled Window 2.
   */
  private static int windows = 1;

  public static void main(String[] args) {
    // Swing components must be built on the event dispatch thread, so all setup runs there and not
    // on the main thread.
    SwingUtilities.invokeLater(UIFExample::start);
  }

  private static void start() {
    BeanContext context = new BeanContext();
    UFFrameManager.startFrameManager();

    UFFrame frame = new UFFrame("UIF Example", true);
    // Closing the main frame ends the application; newWindow sets no close operation on its
    // frames.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    UFStatusPanel status = new UFStatusPanel(true, true, true, true, context);

    ExplorerGUI explorer = new ExplorerGUI(false, context);
    // The third argument is true here and for each shelf, and false for the books added under
    // them.
    UFViewObject root = new UFViewObject("Library", null, true);
    // Added with a null parent, unlike the shelves, which go under root.
    explorer.addObject(root, null);
    // Each row is one shelf: element 0 names the folder and the rest are its items, so the Fiction
    // row gives one folder with three children.
    String[][] shelves = {
      {"Fiction", "Dune", "Emma", "Ulysses"},
      {"Science", "Cosmos", "The Selfish Gene"},
      {"Travel", "The Road to Oxiana"},
    };
    for (String[] shelf : shelves) {
      UFViewObject folder = new UFViewObject(shelf[0], null, true);
      explorer.addObject(folder, root, true);
      // Starts at 1 to skip the folder name; a row holding only a name would give an empty folder.
      for (int i = 1; i < shelf.length; i++) {
        // Items go onto the folder object itself, not through explorer.addObject.
        folder.addChild(new UFViewObject(shelf[i], null, false));
      }
    }
    explorer.addExplorerGUIListener(event -> {
      // Only tree and list selections reach the status panel; every other explorer event is
      // ignored.
      if (event.getType() == ExplorerGUIEvent.GUI_EVT_TREE_SELECT
          || event.getType() == ExplorerGUIEvent.GUI_EVT_LIST_SELECT) {
        // A selection with no topic writes a single space instead of text built from null.
        status.addStatus(event.getTopic() == null ? " " : "Selected " + event.getTopic());
      }
    });

    UFMenuBar menuBar = new UFMenuBar();
    JMenu file = new JMenu("File");
    menuBar.add(file);
    item(file, "New window", e -> newWindow());
    // frame is captured so that the dialog is owned by the main window and placed over it.
    item(file, "Preferences...", e -> preferences(frame));
    item(file, "Debug window", e -> {
      UFDebugWindow debug = new UFDebugWindow("Debug", context);
      debug.setVisible(true);
      System.out.println("Output now shows here until this window closes.");
    });
    file.addSeparator();
    // Exit ends the process at once, without closing the other windows first.
    item(file, "Exit", e -> System.exit(0));

    frame.setJMenuBar(menuBar);
    frame.getContentPane().add(explorer.view(), BorderLayout.CENTER);
    frame.getContentPane().add(status, BorderLayout.SOUTH);
    // Gives the frame its 700 by 450 size and position before it is shown.
    frame.center(700, 450);
    frame.setVisible(true);
    // Called after setVisible, once the frame and the panel have been laid out.
    status.initSplitPosition();
  }

  /**
   * Builds one menu item that runs action when chosen and appends it to menu, so items appear in
   * call order.
   */
  private static void item(JMenu menu, String text, ActionListener action) {
    JMenuItem item = new JMenuItem(text);
    item.addActionListener(action);
    menu.add(item);
  }

  private static void newWindow() {
    // ++windows runs before the title is built, so the first call titles the frame Window 2 and
    // leaves windows at 2.
    UFFrame other = new UFFrame("Window " + (++windows), true);
    other.getContentPane().add(new JLabel("Another managed window", JLabel.CENTER));
    other.setSize(300, 150);
    // Each new window sits 30 pixels further right and down: Window 2 at (140, 140), Window 3 at
    // (170, 170).
    other.setLocation(80 + 30 * windows, 80 + 30 * windows);
    other.setVisible(true);
  }

  /**
   * Builds a new dialog on each call, so no setting survives between calls.
   */
  private static void preferences(UFFrame owner) {
    UFPrefsDialog prefs = new UFPrefsDialog(owner);
    UFPropertySheet general = new UFPropertySheet("General", "Everyday settings", null);
    general.getContentPane().add(new JCheckBox("Show hidden items"));
    prefs.addPreferenceCustomizer(null, general, null);
    prefs.addUFPrefsDialogListener(e ->
        System.out.println(e.getType() == 1 ? "Preferences applied" : "Preferences cancelled"));
    // The size is set first because setLocationRelativeTo centres the dialog using its current
    // size.
    prefs.setSize(480, 300);
    prefs.setLocationRelativeTo(owner);
    prefs.setVisible(true);
  }
}
