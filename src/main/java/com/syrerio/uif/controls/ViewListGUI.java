/*
 * Shows a single small button; each click builds a popup menu listing the windows known to
 * UFFrameManager, and choosing an entry shows that window and brings it to the front. Each menu
 * item carries its window's hash code as its action command, and actionPerformed matches that code
 * against a freshly fetched window list. When a BeanContext is supplied, the panel listens for
 * property changes and, on a Locale change, reloads its resource bundle and tooltip.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/** Internal GUI class showing a button that pops up a menu of the open windows.
 */
public class ViewListGUI extends JPanel
      implements ActionListener, MouseListener, PropertyChangeListener {

   public ViewListGUI() {
      pInit(null);
   }

   public ViewListGUI(BeanContext context) {
      pInit(context);
   }

   /**
    * Registers for property changes only when a context is given; resources are loaded either way
    * before initView, which reads the tooltip from them.
    */
   private void pInit(BeanContext context) {
      if (context != null) {
         ivContext = context;
         BeanContextHelper.addPropertyChangeListener(ivContext, this);
      }
      controlsResources = UFResourceLoader.getBundle(UFFrame.getParentWindow(this),"com.syrerio.uif.Resources.ControlsResources");
      initView();
   }

   /** Sets up the button that opens the window list */
   private void initView() {
      setName("ViewList");
      setBorder(new EmptyBorder(0,0,0,-7));
      // This button allows a menu list of active windows to be displayed
      Image image = null;
      // If the arrow image cannot be loaded, a text button reading -> is used instead.
      image = UFImageLoader.getImage("/com/syrerio/uif/controls/images/combolist-goright.gif", false);
      if (image != null)
         button = new UFButton(new javax.swing.ImageIcon(image));
      else
         button = new UFButton ("->");
      // Border painting, focus painting and margin are turned off so only the icon or text shows.
      button.setBorderPainted(false);
      button.setFocusPainted(false);
      button.setMargin(new Insets(0,0,0,0));
      button.setToolTipText(UFResourceLoader.getString(UFFrame.getParentWindow(this),controlsResources,"SelectWindowToolTip"));
      button.addMouseListener(this);
      add(button);
   }

   public void mouseClicked(MouseEvent evt) {
      if (evt.getComponent() == button) {
         // Build the popup menu of open windows on each click
         JMenuItem menuItem=null;
         ImageIcon image;
         // The menu is rebuilt on every click, so it lists the windows open at that moment.
         JPopupMenu popup = new JPopupMenu();
         popup.setName("popup");

         Vector winList = UFFrameManager.getWindowList();
         if (winList != null) {
            for (int i = 0; i < winList.size(); i++) {
               // Each item's icon is the window's own icon, else the top-level parent's icon, else
               // the question.gif bitmap, scaled to 12 by 12 pixels.
               if (((UFFrame) winList.elementAt(i)).getIconImage() != null)
                  image = new ImageIcon(((UFFrame) winList.elementAt(i)).getIconImage().
                                           getScaledInstance(12, 12, Image.SCALE_SMOOTH));
               else {
                  if (((UFFrame)UFFrame.getTopLevelParent(this)).getIconImage() != null)
                     image = new ImageIcon(((UFFrame)UFFrame.getTopLevelParent(this)).getIconImage().
                                              getScaledInstance(12, 12, Image.SCALE_SMOOTH));
                  else
                     image = new ImageIcon(UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/question.gif", true).
                                              getScaledInstance(12,12,Image.SCALE_SMOOTH));
               }
               menuItem = new JMenuItem(((UFFrame)winList.elementAt(i)).getTitle(), image);
               menuItem.setName("MenuItem");
               // The window's hash code as a decimal string identifies it; actionPerformed decodes
               // it back and picks the first window with that code.
               menuItem.setActionCommand(Integer.toString(winList.elementAt(i).hashCode()));
               menuItem.addActionListener(this);
               menuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
               menuItem.setHorizontalAlignment(SwingConstants.LEFT);
               popup.add(menuItem);
            }
         }
         Dimension menuSize = popup.getPreferredSize();
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         Component mainFrame = UFFrame.getTopLevelParent(button);
         int popupY;
         // If the frame's bottom edge plus the menu height would pass the screen bottom, the menu
         // opens upward. Example: frame at y 100, height 600, menu 150 tall, screen 768: 850
         // exceeds 768 and 550 is not negative, so popupY is the click y minus 150. If the menu is
         // taller than the frame's bottom position, it is shifted up by that bottom position
         // instead.
         if (mainFrame.getLocation().y + mainFrame.getSize().height + menuSize.height > screenSize.height) {
            if (mainFrame.getLocation().y + mainFrame.getSize().height - menuSize.height < 0)
               popupY = evt.getY() - (mainFrame.getLocation().y + mainFrame.getSize().height);
            else
               popupY = evt.getY() - menuSize.height;
         } else
            popupY = evt.getY();

         int popupX;
         // The horizontal position follows the same rule, using the frame's right edge, the menu
         // width and the screen width.
         if (mainFrame.getLocation().x + mainFrame.getSize().width + menuSize.width > screenSize.width) {
            if (mainFrame.getLocation().x + mainFrame.getSize().width - menuSize.width < 0)
               popupX = evt.getX() - (mainFrame.getLocation().x + mainFrame.getSize().width);
            else
               popupX = evt.getX() - menuSize.width;
         } else
            popupX = evt.getX();

         // Both coordinates are relative to the clicked component, as popup.show expects.
         popup.show(evt.getComponent(), popupX, popupY);
      }
   }

   /**
    * The remaining MouseListener methods are required by the interface and do nothing.
    */
   public void mousePressed(MouseEvent evt) {
   }

   public void mouseReleased(MouseEvent evt) {
   }

   public void mouseEntered(MouseEvent evt) {
   }

   public void mouseExited(MouseEvent evt) {
   }

   public void actionPerformed(ActionEvent evt) {
      // If this is a menu item, then select that frame for viewing
      if (evt.getSource() instanceof JMenuItem) {
         Vector winList = UFFrameManager.getWindowList();
         for (int i=0; i < winList.size(); i++) {
            if (winList.elementAt(i).hashCode() == Integer.decode(evt.getActionCommand()).intValue()) {
               UFFrame frame = (UFFrame)winList.elementAt(i);
               frame.show();
               UFFrameManager.bringToFront(frame);
               break;
            }
         }
      }
   }

   /**
    * A null context leaves the current one in place; a new one replaces its registration.
    */
   public void setContext(BeanContext context) {
      if (context != null) {
         // The listener is taken off the old context before the new one is registered, so events
         // do not arrive from both.
         if (ivContext != null)
            ivContext.removePropertyChangeListener(this);
         ivContext = context;
         BeanContextHelper.addPropertyChangeListener(ivContext, this);
      }
   }

   public void propertyChange(PropertyChangeEvent evt) {
      // Any exception raised while reloading is caught and ignored.
      try {
         // If the locale change event is fired and it contains a new value
         // then reset the resources and the tooltip
         if (evt.getPropertyName().equals("Locale") && evt.getNewValue() != null) {
            controlsResources = UFResourceLoader.getBundle(UFFrame.getParentWindow(this),"com.syrerio.uif.Resources.ControlsResources");
            button.setToolTipText(UFResourceLoader.getString(UFFrame.getParentWindow(this),controlsResources,"SelectWindowToolTip"));
         }
      } catch (Exception e) {
      }
   }

   /**
    * Context this panel listens to, or null if none was given.
    */
   private BeanContext ivContext = null;
   private UFButton button = null;
   private ResourceBundle controlsResources = null;
}
