package com.syrerio.uif.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;

/**
 * class GridBagHelper adds components to a container that uses a GridBagLayout.
 */

public class GridBagHelper {

   /**
    * addComponent -- adds comp to cont in the given cell, with the given weights, fill and
    * anchor.
    */
   static public void addComponent( Container cont, Component comp,
                                    int gridx, int gridy, int gridwidth, int gridheight,
                                    double weightx, double weighty, int fill, int anchor )
   {
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = gridx;
      gbc.gridy = gridy;
      gbc.gridwidth = gridwidth;
      gbc.gridheight = gridheight;
      gbc.weightx = weightx;
      gbc.weighty = weighty;
      gbc.fill = fill;
      gbc.anchor = anchor;
      cont.add(comp, gbc);
   }
}
