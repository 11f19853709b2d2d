package com.syrerio.uif.controls;

import javax.swing.UIManager;

/** UpdatableUI Helper package private class. This helper class knows how to find out what look and feel
 *  has been installed and properly redirect convenience setXxxxLook methods.
 */
class UIHelper {

   /** Contant for metal look and feel */
   public static final String METAL = "Metal";

   /** Contant for motif look and feel */
   public static final String MOTIF = "CDE/Motif";

   /** Contant for windows look and feel */
   public static final String WINDOWS = "Windows";

   /**
    * Calls at most one look setter on the target, matched against the three name constants. Any
    * other look and feel leaves the target unchanged.
    */
   public static void update(UpdatableUI target) {
      String lnf = UIManager.getLookAndFeel().getName();
      if (METAL.equals(lnf)) {
         target.setMetalLook();
      }
      else if (MOTIF.equals(lnf)) {
         target.setMotifLook();
      }
      else if (WINDOWS.equals(lnf)) {
         target.setWindowsLook();
      }
   }
}
