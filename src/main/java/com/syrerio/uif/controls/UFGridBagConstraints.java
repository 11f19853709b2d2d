package com.syrerio.uif.controls;

import java.awt.GridBagConstraints;

/**
 *  The purpose of UFGridBagConstraints is to provide a more flexible
 *  means of setting grid bag constraints.  This class can be used to set
 *  weights or bounds or both at a time (see setAll()).
 *
 * @see java.awt.GridBagConstraints
 */
public class UFGridBagConstraints
  extends GridBagConstraints
{
	private static final String COPYRIGHT = "Licensed Materials-Property of Example, 5697-B83\n" +
			"\n" +
			"(C)Copyright Example Corp 1997,1998,1999\n" +
			"(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n" +
			"\n" +
			"All rights reserved\n" +
			"\n" +
			"US Government Users Restricted Rights:\n" +
			"\tUse, duplication, or disclosure restricted\n" +
			"\tby GSA ADP Schedule Contract with Example Corp" ;
	
  /**
   * The fields are set in three groups. Any field not named here keeps its GridBagConstraints
   * default.
   */
  public void setAll(int gx,int gy,int pgwidth,int pgheight,
                     int wx,int wy,int fill,int anchor)
  {
    setBounds(gx,gy,pgwidth,pgheight);
    setWeight(wx,wy);
		setFillNAnchor(fill,anchor);
  }

  public void setBounds(int gx,int gy,int pgwidth,int pgheight)
  {
    gridx = gx;
    gridy = gy;
    gridwidth = pgwidth;
    gridheight = pgheight;
  }

  /**
   * Weights are taken as whole numbers. For example, setWeight(1, 0) gives weightx 1.0 and weighty
   * 0.0.
   */
  public void setWeight(int wx,int wy)
  {
    weightx = wx;
    weighty = wy;
  }

	public void setFillNAnchor(int pFill, int pAnchor)
	{
		fill = pFill;
		anchor = pAnchor;
	}
}
