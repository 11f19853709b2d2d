/*
 * Keeps a list of IStringControl objects and pushes one visible-field choice (base, sort or alt)
 * to all of them, so a whole form can switch which IString text it shows in one call. A control
 * added later is first switched to the group's current field. setVisibleField records the field,
 * then calls each member's setVisibleField in insertion order, and each member rewrites its
 * component's text. The main method builds a demo frame with two labels and two text fields, each
 * wrapped in a control in one group, plus a radio menu that switches the group's field and repacks
 * the frame.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.util.GridBagHelper;
import com.syrerio.uif.util.IString;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * IStringControlGroup allows changing the visible field for all
 * IStringControl objects added to it.
 *
 * @see IStringControl, IStringControlActrions
 */
public class IStringControlGroup implements IStringControlActrions {

    private static final String COPYRIGHT =
	"Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

    public void add(IStringControl ic) {
	// Applied before storing, so the control shows the group's field from the moment it joins; if
	// the control already shows that field its setVisibleField returns early and nothing is
	// rewritten.
	ic.setVisibleField(visibleField_);
	listeners_.addElement(ic);
    }

    public void remove(IStringControl ic) {
	// The removed control keeps whatever field it shows now; later group changes no longer reach
	// it.
	listeners_.removeElement(ic);
    }

    /** Impl method for interface IStringControlActrions */
    public void setVisibleField(int field) {
	// The field is not range-checked here; each member's setVisibleField throws
	// IllegalArgumentException for a value outside BASE_FIELD..ALT_FIELD.
	visibleField_ = field;
	for (int i = 0; i < listeners_.size(); i++) {
	    IStringControl ic = (IStringControl) listeners_.elementAt(i);
	    ic.setVisibleField(field);
	}
    }

    /** Impl method for interface IStringControlActrions */
    public int getVisibleField() { return visibleField_; }

    /**
     * BASE_FIELD matches the field each IStringControl constructor sets, so adding a fresh control
     * causes no text rewrite.
     */
    protected int visibleField_ = IStringControl.BASE_FIELD; // currently visible field (also applied to newly added components)
    protected Vector listeners_ = new Vector(); // listener collection


    /* Testing */

    public static void main(final String[] args) {
	JFrame f = new JFrame();

	// Closing the demo window ends the whole JVM.
	f.addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent ev) {
		System.exit(0);
	    }
	});

	JPanel top = new JPanel();
	top.setBorder(new EmptyBorder(10, 10, 10, 10));
	top.setLayout(new GridBagLayout());
	f.getContentPane().add(top);

	final IStringControlGroup icGroup = new IStringControlGroup();

	// Label A

	String[] ilaVals = new String[] {
	    "label A (base):", "label A (sort):", "label A (alt):"
	    };
	IString ila = IStringField.IStringFromArray(ilaVals, new IString());

	JLabel labelA = new JLabel();
	IStringControl icla = new IStringControl(ila, labelA);
	icGroup.add(icla);

	// Field A

	String[] ifaVals = new String[] {
	    "field A (base)", "field A (sort)", "field A (alt)"
	    };
	IString ifa = IStringField.IStringFromArray(ifaVals, new IString());

	JTextField fieldA = new JTextField(10);
	IStringControl icfa = new IStringControl(ifa, fieldA);
	icGroup.add(icfa);

	// Grid plan: column 0 holds right-aligned labels, column 1 a 10-pixel strut that keeps the
	// whole column that wide, column 2 left-aligned fields; row 1 is a 6-pixel vertical strut
	// separating rows 0 and 2.
	GridBagHelper.addComponent(
	    top, labelA, 0, 0, // gridx, gridy
	    1, 1, // gridwidth, gridheight
	    0, 0, // weightx, weighty
	    GridBagConstraints.NONE,
	    GridBagConstraints.EAST);
	GridBagHelper.addComponent(
	    top, Box.createHorizontalStrut(10),
	    1, 0,
	    1, 1,
	    0, 0,
	    GridBagConstraints.NONE,
	    GridBagConstraints.EAST);
	GridBagHelper.addComponent(
	    top, fieldA,
	    2, 0,
	    1, 1,
	    0, 0,
	    GridBagConstraints.NONE,
	    GridBagConstraints.WEST);

	GridBagHelper.addComponent(
	    top, Box.createVerticalStrut(6),
	    0, 1,
	    1, 1,
	    0, 0,
	    GridBagConstraints.NONE,
	    GridBagConstraints.CENTER);

	// Label B

	String[] ilbVals = new String[] {
	    "label B (base):", "label B (sort):", "label B (alt):"
	    };
	IString ilb = IStringField.IStringFromArray(ilbVals, new IString());

	JLabel labelB = new JLabel();
	IStringControl iclb = new IStringControl(ilb, labelB);
	icGroup.add(iclb);

	// Field B

	String[] ifbVals = new String[] {
	    "field B (base)", "field B (sort)", "field B (alt)"
	    };
	IString ifb = IStringField.IStringFromArray(ifbVals, new IString());

	JTextField fieldB = new JTextField(10);
	IStringControl icfb = new IStringControl(ifb, fieldB);
	icGroup.add(icfb);

	GridBagHelper.addComponent(
	    top, labelB,
	    0, 2, // gridx, gridy
	    1, 1, // gridwidth, gridheight
	    0, 0, // weightx, weighty
	    GridBagConstraints.NONE,
	    GridBagConstraints.EAST);
	GridBagHelper.addComponent(
	    top, fieldB,
	    2, 2,
	    1, 1,
	    0, 0,
	    GridBagConstraints.NONE,
	    GridBagConstraints.WEST);

	// Add a field visibility menu

	ActionListener menuListener = new ActionListener() {
	    public void actionPerformed(ActionEvent ev) {
		String cmd = ev.getActionCommand();
		// No action command is set on the menu items, so the command is each item's text; an
		// unmatched command changes no field but still repacks.
		if (cmd == "base")
		    icGroup.setVisibleField(IStringControl.BASE_FIELD);
		else if (cmd == "sort")
		    icGroup.setVisibleField(IStringControl.SORT_FIELD);
		else if (cmd == "alt")
		    icGroup.setVisibleField(IStringControl.ALT_FIELD);
		// Repacking lets the frame resize to the new label and field text, whose lengths differ
		// per field.
		f.pack();
	    }
	};

	JMenuBar mbar = new JMenuBar();
	f.setJMenuBar(mbar);

	JMenu optsMenu = new JMenu("Options");
	mbar.add(optsMenu);

	JMenu fieldMenu = new JMenu("Field setting");
	optsMenu.add(fieldMenu);

	// The button group makes the three radio items mutually exclusive, so only the current field's
	// item stays checked.
	ButtonGroup bgroup = new ButtonGroup();

	JMenuItem baseItem = new JRadioButtonMenuItem("base");
	fieldMenu.add(baseItem);
	bgroup.add(baseItem);
	// Initial check marks mirror the group's field, so with the BASE_FIELD default the base item
	// starts selected.
	baseItem.setSelected(
	    icGroup.getVisibleField() == IStringControl.BASE_FIELD);
	baseItem.addActionListener(menuListener);

	JMenuItem sortItem = new JRadioButtonMenuItem("sort");
	fieldMenu.add(sortItem);
	bgroup.add(sortItem);
	sortItem.setSelected(
	    icGroup.getVisibleField() == IStringControl.SORT_FIELD);
	sortItem.addActionListener(menuListener);

	JMenuItem altItem = new JRadioButtonMenuItem("alt");
	fieldMenu.add(altItem);
	bgroup.add(altItem);
	altItem.setSelected(
	    icGroup.getVisibleField() == IStringControl.ALT_FIELD);
	altItem.addActionListener(menuListener);

	f.pack();
	f.setTitle("IStringControl Demo");
	f.show();
    }
}
