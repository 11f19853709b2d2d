package com.syrerio.uif.controls;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A status field that simply holds a simple status message.
 *
 * <p>By default, the label is centered within the field. The alignment passed to the
 * constructors is a <code>FlowLayout</code> alignment.
 *
 */
public class UFStatusField extends JPanel {
	/** eyecatcher */
	private final static String COPYRIGHT =
		"Licensed Materials-Property of Example, 5697-B83\n\n"
			+ "(C)Copyright Example Corp 1997,1998,1999\n"
			+ "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n"
			+ "All rights reserved\n\n"
			+ "US Government Users Restricted Rights:\n"
			+ "\tUse, duplication, or disclosure restricted\n"
			+ "\tby GSA ADP Schedule Contract with Example Corp";

	/** The field label. */
	private JLabel fieldLabel;

/**
 * Creates a new status field, setting the display text of this field to
 * be a blank message.
 */
public UFStatusField() {
	this("");
}
/**
 * Creates a new status field, setting the display text of the field to
 * be a blank message. Aligns the label according to the provided alignment.
 *
 * @param alignment <code>LEFT, RIGHT</code>, or <code>CENTER</code> alignment
 */
public UFStatusField(int alignment) {
	this("", alignment);
}
/**
 * Creates a new status field, setting the display text of this field to
 * the provided string.
 *
 * @param text the initial string to be held by the status field
 */
public UFStatusField(String text) {
	this(text, FlowLayout.CENTER);
}
/**
 * Creates a new status field, setting the display text of this field to
 * the provided string. Aligns the label according to
 * the provided alignment.
 *
 * @param text the initial string to be held by the status field
 * @param alignment <code>LEFT, RIGHT</code>, or <code>CENTER</code> alignment
 */
public UFStatusField(String text, int alignment) {
	super();
	// This alignment is a FlowLayout constant (LEFT 0, CENTER 1, RIGHT 2) and positions the label
	// inside the panel. FlowLayout(int) also keeps its default 5-pixel gaps.
	setLayout(new FlowLayout(alignment));
	setBorder(new EmptyBorder(0,0,0,0));

	fieldLabel = new JLabel();
	fieldLabel.setBorder(new EmptyBorder(0,0,0,0));
	// Blank text is ignored, so the label keeps the empty text JLabel starts with. Once text is
	// set, this method can no longer blank it.
	setText(text);
	add(fieldLabel);
}
/**
 * Sets the text of this status field to that of the provided string.
 *
 * @param text the new string to be held by the status field
 */
public void setText(String text) {
	/* null or empty text leaves the current text unchanged */
	if (text != null && !text.equals(""))
		fieldLabel.setText(text);
}
/**
 * Returns the text currently held by this status field.
 *
 * @return the text currently held by this status field
 */
public String getText() {
	return fieldLabel.getText();
}
/**
 * Sets the horizontal alignment of the label.
 *
 * @param alignment <code>LEFT, RIGHT</code>, or <code>CENTER</code> alignment
 */
public void setAlignment(int alignment) {
	// Unlike the constructor, this takes a SwingConstants value (LEFT 2, CENTER 0, RIGHT 4) and
	// sets the label's own text alignment. For example, FlowLayout.RIGHT (2) passed here means
	// LEFT.
	fieldLabel.setHorizontalAlignment(alignment);
}
/**
 * Returns the horizontal alignment of this label.
 *
 * @return the <code>LEFT, RIGHT</code>, or <code>CENTER</code> alignment
 */
public int getAlignment() {
	// This reports the label's alignment, not the FlowLayout alignment chosen in the constructor.
	return fieldLabel.getHorizontalAlignment();
}
}
