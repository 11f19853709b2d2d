/*
 * Lays out a step-by-step wizard. Pages sit as cards in a CardLayout panel in the center, and a
 * button bar in the south holds a page-count label, Back, a Next button that turns into Finish on
 * the last page, Cancel and Help. Pages are added and removed by position or by instance, and each
 * change revalidates the pages panel, refreshes the page label and recomputes the buttons. Button
 * clicks come back to actionPerformed, which checks the current page when it implements
 * UFValidatableWizardPage, turns the card, then forwards the event to listeners registered with
 * addActionListener. An optional component or image can be shown on the west side.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.util.UFResourceLoader;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class UFWizard extends JPanel
      implements ActionListener {

   public UFWizard() {
      // Resources must be loaded before createButtons, which reads the button labels from them,
      // and the buttons must exist before enableButtons runs.
      controlsResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.ControlsResources");
      // Initialize the page text
      pageText = UFResourceLoader.getString(controlsResources,"PageText");
      ofText = UFResourceLoader.getString(controlsResources,"OfText");
      setName("Wizard");
      // Use a BorderLayout with a 10pt vertical and horizontal gap for this panel
      setLayout(new BorderLayout(10, 10));
      // Create and put the pages panel in the center of this panel
      // Use a CardLayout for the pages panel
      pages = new JPanel(new CardLayout());
      pages.setName("WizardPages");
      // Put the buttons panel on the bottom of this panel
      createButtons();
      // addPage and the remove methods all work on the inner card panel; this panel itself holds
      // only the pages, the button bar and the optional west panel.
      super.add(pages, "Center");
      super.add(buttons, "South");
      // Enable the buttons
      enableButtons();
      // Initialize the action listener to null
      actionListener = null;
   }

   /**
    * Returns a fixed 10-pixel margin on every side, whatever border is installed.
    */
   public Insets getInsets() {
      return new Insets(10, 10, 10, 10);
   }

   /**
    * enableButtons changes Next's label and command but never its enabled state, so a value set
    * here lasts across page turns until it is set again.
    */
   public void setEnabledNext(boolean state) {
      next.setEnabled(state);
   }

   public Component addPage(Component page) {
      // The page's toString() serves as its card name in the CardLayout.
      pages.add(page, page.toString());
      pages.invalidate();
      pages.validate();
      pages.repaint();
      updatePageNumber();
      enableButtons();
      return page;
   }

   public Component addPage(Component page, int index) {
      pages.add(page, page.toString(), index);
      pages.invalidate();
      pages.validate();
      pages.repaint();
      enableButtons();
      updatePageNumber();
      return page;
   }

   public void removePage(int index) {
      pages.remove(index);
      pages.invalidate();
      pages.validate();
      pages.repaint();
      updatePageNumber();
      enableButtons();
   }

   public void removePage(Component comp) {
      pages.remove(comp);
      pages.invalidate();
      pages.validate();
      pages.repaint();
      updatePageNumber();
      enableButtons();
   }

   /**
    * Removes every page at position index and after; with five pages and index 2, pages 2, 3 and 4
    * go and pages 0 and 1 remain. An index at or past the count removes nothing but still
    * refreshes.
    */
   public void removePagesToEnd(int index) {
      // Loop until we have deleted all the components below index
      while (pages.getComponentCount() > index)
         pages.remove(index);
      pages.invalidate();
      pages.validate();
      pages.repaint();
      updatePageNumber();
      enableButtons();
   }

   /**
    * Finds comp by identity and removes it together with every page after it; if comp is not a
    * page, nothing is removed and nothing is refreshed.
    */
   public void removePagesToEnd(Component comp) {
      // Hold the tree lock while searching and removing pages
      synchronized(pages.getTreeLock()) {
         int ncomponents = pages.getComponentCount();
         Component component[] = pages.getComponents();
         // Loop through all the pages
         for (int i = 0; i < ncomponents; i++) {
            // Check to see if this page is the one we are looking for
            if (component[i] == comp) {
               // Found the page we are looking for.
               // Loop until we have deleted this page and all the pages after it
               while (pages.getComponentCount() > i)
                  pages.remove(i);
               pages.invalidate();
               pages.validate();
               pages.repaint();
               updatePageNumber();
               enableButtons();
               return;
            }
         }
      }
   }

   public void removeAllPages() {
      pages.removeAll();
      pages.invalidate();
      pages.validate();
      pages.repaint();
      updatePageNumber();
      enableButtons();
   }

   public int getPageCount() {
      return pages.getComponentCount();
   }

   /**
    * Container.getComponent throws for an out-of-range index; that is turned into a null return
    * here.
    */
   public synchronized Component getPage(int index) {
      try {
         return pages.getComponent(index);
      } catch (ArrayIndexOutOfBoundsException ex) {
         return null;
      }
   }

   /**
    * CardLayout keeps only the shown card visible, so the first visible child is taken as the
    * current page; null when there are no pages or none is visible.
    */
   public synchronized Component getCurrentPage() {
      int i, count;
      count = getPageCount();
      if (count == 0)
         return null;
      Component comps[] = pages.getComponents();
      for (i = 0; i < count; i++) {
         if (comps[i].isVisible())
            return comps[i];
      }
      return null;
   }

   /**
    * Same scan as getCurrentPage but returns the position, or -1 when there are no pages or none
    * is visible; updatePageNumber adds 1 to it for display.
    */
   public synchronized int getCurrentPageIndex() {
      int i, count;
      count = getPageCount();
      if (count == 0)
         return -1;
      Component comps[] = pages.getComponents();
      for (i = 0; i < count; i++) {
         if (comps[i].isVisible())
            return i;
      }
      return -1;
   }

   /**
    * A null image clears the west side; otherwise the image is wrapped in a label and handed to
    * addWest(Component).
    */
   public void addWest(Image img) {
      if (img != null) {
         imgCanvas = new JLabel(new ImageIcon(img));
         addWest((Component) imgCanvas);
      } else
         removeWest();
   }

   public void addWest(Component comp) {
      // Any previous west panel is removed first, so at most one is shown.
      removeWest();

      if (comp != null) {
         JPanel west = new JPanel();
         west.setName("WizardWestPanel");

         GridBagLayout layout = new GridBagLayout();
         west.setLayout(layout);

         GridBagConstraints gbc = new GridBagConstraints();
         // The component is centered in a GridBag cell that stretches it to the panel height but
         // keeps its preferred width.
         gbc.fill = GridBagConstraints.VERTICAL;
         gbc.anchor = GridBagConstraints.CENTER;
         gbc.gridx = 0;
         gbc.gridy = 0;
         gbc.weightx = 100.0;
         gbc.weighty = 100.0;
         gbc.gridwidth = 1;
         gbc.gridheight = 1;
         gbc.ipadx = 0;
         gbc.ipady = 0;
         gbc.insets = new Insets(0,0,0,0);

         layout.setConstraints(comp, gbc);
         west.add(comp);

         westPanel = west;
         super.add(westPanel, "West");

         west.getPreferredSize();
      }

      // A null comp also reaches here, leaving the west side empty after the refresh.
      invalidate();
      validate();
      repaint();
   }

   public synchronized void removeWest() {
      if (westPanel != null) {
         super.remove(westPanel);
         westPanel = null;
         invalidate();
         validate();
         repaint();
      }
   }

   public void actionPerformed(ActionEvent e) {
      // The command is the one enableButtons last set on the Next button, so a click while the
      // last page is shown arrives as finish.
      String arg = e.getActionCommand();

      if ("next".equals(arg) || "finish".equals(arg)) {
         // A page implementing UFValidatableWizardPage that reports itself invalid stops
         // everything here: no page turn, no listener call and no button update.
         Component currentPage = getCurrentPage();
         // Check if the current page is an instanceof UFValidatableWizardPage.
         // If it is and it is not valid, don't go to the next page and
         // don't fire the action event
         if (currentPage != null
               && UFValidatableWizardPage.class.isAssignableFrom(currentPage.getClass())
               && !((UFValidatableWizardPage) currentPage).isPageValid())
            return;
         // Finish stays on the last page; only Next flips.
         if ("next".equals(arg))
            ((CardLayout) pages.getLayout()).next(pages);
         updatePageNumber();
      } else if ("back".equals(arg)) {
         ((CardLayout) pages.getLayout()).previous(pages);
         updatePageNumber();
      }
      // Listeners hear every button, including cancel and help, and run after the card has turned,
      // so getCurrentPage inside a listener returns the new page.
      if (actionListener != null)
         actionListener.actionPerformed(e);
      // Runs after the listeners, so Back and Next/Finish reflect any pages a listener added or
      // removed.
      enableButtons();
   }

   public synchronized void addActionListener(ActionListener l) {
      // AWTEventMulticaster chains the listeners; adding to a null chain yields l itself.
      actionListener = AWTEventMulticaster.add(actionListener, l);
   }

   public synchronized void removeActionListener(ActionListener l) {
      actionListener = AWTEventMulticaster.remove(actionListener, l);
   }

   private void enableButtons() {
      // With no pages, Back is off and Next shows Finish. Otherwise Back is on unless the first
      // page is visible, and Next becomes Finish while the last page is visible; with three pages
      // and the third shown, Back is on and Next reads Finish. With a single page both conditions
      // hold at once.
      if (getPageCount() == 0) {
         back.setEnabled(false);
         next.setText(finishLabel);
         next.setActionCommand("finish");
      } else {
         back.setEnabled(!pages.getComponent(0).isVisible());

         if (pages.getComponent(getPageCount() - 1).isVisible()) {
            next.setText(finishLabel);
            next.setActionCommand("finish");
         } else {
            next.setText(nextLabel);
            next.setActionCommand("next");
         }
      }
      next.invalidate();
      buttons.validate();
   }

   private void createButtons() {
      GridBagConstraints gbc;
      GridBagLayout layout;

      // Both labels are kept so enableButtons can swap Next's text without reloading resources.
      nextLabel = new String(UFResourceLoader.getString(controlsResources,"NextButton"));
      finishLabel = new String(UFResourceLoader.getString(controlsResources,"FinishButton"));

      buttons = new JPanel();
      buttons.setName("WizardButtons");

      layout = new GridBagLayout();
      buttons.setLayout(layout);

      // One constraints object is reused and changed field by field for each component, so the
      // order of assignments below matters.
      gbc = new GridBagConstraints();
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints.EAST;
      // The controls sit in row 2; rows 0 and 1 are used further down for two separator lines.
      gbc.gridy = 2;
      gbc.weightx = 100.0;
      gbc.weighty = 0.0;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.ipadx = 0;
      gbc.ipady = 0;
      gbc.insets = new Insets(3,0,0,0);

      gbc.gridx = 0;
      pageLabel = new JLabel();
      pageLabel.setName("pageLabel");
      layout.setConstraints(pageLabel, gbc);
      buttons.add(pageLabel);

      // The filler and the page label each have weightx 100 and share the extra width, which
      // pushes the buttons to the right.
      gbc.gridx = 1;
      Canvas filler = new Canvas();
      filler.setName("WizardFiller");
      layout.setConstraints(filler, gbc);
      buttons.add(filler);

      gbc.gridx = 2;
      // From here on fill is NONE and weightx 0, so each button keeps its preferred size.
      gbc.fill = GridBagConstraints.NONE;
      gbc.weightx = 0.0;
      back = new JButton(UFResourceLoader.getString(controlsResources,"BackButton"));
      back.setActionCommand("back");
      back.setName("WizardBack");
      back.addActionListener(this);
      layout.setConstraints(back, gbc);
      buttons.add(back);

      gbc.gridx = 3;
      gbc.insets = new Insets(3,0,0,0);
      next = new JButton(nextLabel);
      next.setActionCommand("next");
      next.setName("WizardNext");
      next.addActionListener(this);
      layout.setConstraints(next, gbc);
      buttons.add(next);

      gbc.gridx = 4;
      // Cancel and Help get a 7-pixel left gap; Help also gets 2 pixels on the right.
      gbc.insets = new Insets(3,7,0,0);
      cancel = new JButton(UFResourceLoader.getString(controlsResources,"CancelButton"));
      cancel.setActionCommand("cancel");
      cancel.setName("WizardCancel");
      cancel.addActionListener(this);
      layout.setConstraints(cancel, gbc);
      buttons.add(cancel);

      gbc.gridx = 5;
      gbc.insets = new Insets(3,7,0,2);
      help = new JButton(UFResourceLoader.getString(controlsResources,"HelpButton"));
      help.setActionCommand("help");
      help.setName("WizardHelp");
      help.addActionListener(this);
      layout.setConstraints(help, gbc);
      buttons.add(help);

      // A dark gray line over a white line, each spanning all six columns, draws a separator above
      // the buttons.
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.weightx = 100.0;
      gbc.weighty = 0.0;
      gbc.gridwidth = 6;
      gbc.gridheight = 1;
      gbc.ipadx = 0;
      gbc.ipady = 0;
      gbc.insets = new Insets(0,0,0,0);
      Canvas line = new Canvas();
      line.setBackground(Color.darkGray);
      line.setSize(1,1);
      layout.setConstraints(line, gbc);
      buttons.add(line);

      gbc.gridy = 1;
      gbc.insets = new Insets(0,0,5,0);
      line = new Canvas();
      line.setBackground(Color.white);
      line.setSize(1,1);
      layout.setConstraints(line, gbc);
      buttons.add(line);

   }

   private void updatePageNumber(){
      // With three pages and the second shown, the label reads pageText, 2, ofText, 3; with no
      // pages it shows 0 and 0, because the index -1 plus 1 is 0.
      pageLabel.setText(new StringBuffer(String.valueOf(pageText)).append(" ").append(getCurrentPageIndex()+1).append(" ").append(ofText).append(" ").append(getPageCount()).toString());
      pageLabel.invalidate();
      pageLabel.validate();
      pageLabel.repaint();
   }

   private JLabel pageLabel=null;
   private String pageText=null;
   private String ofText=null;
   private JPanel pages;
   private JPanel buttons;
   private JPanel westPanel;
   /**
    * Last label created for an image by addWest(Image).
    */
   private JLabel imgCanvas;
   private JButton back;
   private JButton next;
   private JButton finish;
   private JButton cancel;
   private JButton help;
   private String nextLabel;
   private String finishLabel;
   /**
    * Head of the AWTEventMulticaster chain; transient, so listeners are skipped when the panel is
    * serialized.
    */
   transient ActionListener actionListener;
   private ResourceBundle controlsResources = null;
}
