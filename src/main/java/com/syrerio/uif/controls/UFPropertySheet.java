package com.syrerio.uif.controls;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * Represents a "property sheet" apart from any particular UI.
 * The "model" side of the sheet has a display heading, tip, and icon.
 *
 * <p>The view side of the sheet is a <code>UFPropertySheet.UI</code> instance, which actually
 * displays the sheet. The content of the sheet is held in a separate panel that is obtained
 * using the <code>getContentPane</code> method. This method can be used
 * by the UI to get access to the JPanel that holds the content of the sheet.
 *
 * <p><b>Usage Notes:</b>
 * <p>A programmer using this class does not deal with the <code>UI</code> class.
 * The panel is retrieved using the <code>getContentPane</code> method, and the programmer
 * simply adds components to it.
 * The <code>UI</code> class is used by the property panel implementations to
 * present the view of the property sheet and by the property sheet to request changes in the UI when
 * the property sheet changes.
 */
public class UFPropertySheet {
	/** eyecatcher */
	private final static String COPYRIGHT =
		"Licensed Materials-Property of Example, 5697-B83\n\n"
			+ "(C)Copyright Example Corp 1997,1998,1999\n"
			+ "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n"
			+ "All rights reserved\n\n"
			+ "US Government Users Restricted Rights:\n"
			+ "\tUse, duplication, or disclosure restricted\n"
			+ "\tby GSA ADP Schedule Contract with Example Corp";

	/** Current UI implementation. */
	protected UI ui_;

	/** User-friendly heading of this property sheet. */
	protected String heading_ = "";

	/** User-friendly tip string for this property sheet. */
	protected String tip_ = "";

	/** An icon for the property sheet. */
	protected Icon icon_ = null;

	/** The panel holding the content of the sheet. */
	protected JPanel contentPane_ = new JPanel();

/**
 * Create a new property sheet with no title, tip, or icon. 
 */
public UFPropertySheet() {
}
/**
 * Creates a new property sheet with the provided settings.
 *
 * @param heading the heading of the sheet (e.g., the tab label)
 * @param tip the user-helpful tip string
 * @param icon an icon displayed with the property sheet
 */
public UFPropertySheet(String heading, String tip, Icon icon) {
	// Values are stored exactly as given. A null tip passed here later fails in
	// UFTabbedPropertiesPanel.addSelection, which calls equals on it.
	heading_ = heading;
	tip_ = tip;
	icon_ = icon;
}
/**
 * Returns the heading name of this property sheet.
 *
 * @return the name of the property sheet
 */
public String getHeading() {
	return heading_;
}
/**
 * Returns the tip string of this property sheet.
 *
 * @return tip string for the property sheet
 */
public String getTip() {
	return tip_;
}
/**
 * Returns the current icon for this property sheet.
 *
 * @return icon for this property sheet
 */
public Icon getIcon() {
	return icon_;
}
/**
 * Sets the heading of this property sheet.
 * Updates the UI to reflect those changes. 
 *
 * @param heading the new heading
 */
public void setHeading(String heading) {
	heading_ = heading;
	// Before a UI is attached, only the model field changes. A UI attached later must read the
	// heading itself.
	if (ui_ != null)
		ui_.setHeading(heading);
}
/**
 * Sets the tip of this property sheet.
 * Updates the UI to reflect those changes. 
 *
 * @param tip the new tip string
 */
public void setTip(String tip) {
	tip_ = tip;
	if (ui_ != null)
		ui_.setTip(tip);
}
/**
 * Sets the current icon for this property sheet.
 * Updates the UI to reflect the change. 
 *
 * @param icon new icon for the property sheet
 */
public void setIcon(Icon icon) {
	icon_ = icon;
	if (ui_ != null)
		ui_.setIcon(icon);
}
/**
 * Returns the content pane panel associated with the property sheet.
 * The panel can be used by developers to customize the display
 * of the property sheet. The default panel is a plain JPanel
 * (FlowLayout with center alignment).
 *
 * @return panel with the content of the sheet
 */
public JPanel getContentPane() {
	// The same panel instance is returned on every call. A UI adds it to its own container, and a
	// Swing component has only one parent, so adding it to a second UI takes it away from the
	// first.
	return contentPane_;
}
/**
 * Sets the user interface object for this property sheet. 
 *
 * @param ui the UI instance
 *
 * @see #getUI 
 */
public void setUI(UI ui) {
	// Attaching a UI does not push the current heading, tip or icon into it. The panel that
	// creates the UI must apply them.
	ui_ = ui;
}
/**
 * Returns the user interface object associated with this property sheet.
 *
 * @return the UI instance
 *
 * @see #setUI 
 */
public UI getUI() {
	return ui_;
}
/**
 * Basic UI class that has to be implemented by each UI class.
 *
 */
abstract public static class UI extends JPanel {

	/**
	 * Sets the heading of the property sheet.
	 *
	 * @param heading new property sheet heading
	 */
	public abstract void setHeading(String heading);
 
	/**
	 * Sets the tip string for the property sheet.
	 *
	 * @param tip new tip string
	 */
	public abstract void setTip(String tip);

	/**
	 * Sets the icon for the property sheet.
	 *
	 * @param icon new property sheet icon
	 */
	public abstract void setIcon(Icon icon);

	/**
	 * Returns the "highlighted" version of the provided font.
	 * This involves changing the font to bold and increasing the size by two points.
	 *
	 * @param f the original font to convert to it's "bolded and expanded" version
	 */
	protected Font getHighlightFont(Font f) {
		// Any existing style is replaced, so italic is lost. For example, a 12-point plain font
		// becomes 14-point bold with the same name.
		return new Font(f.getName(), Font.BOLD, f.getSize() + 2);
	}
	 
	/**
	 * Returns the "regular" version of the provided font: a plain font
	 * with the same name and size.
	 *
	 * @param f the original font to convert to it's "normal" version
	 */
	protected Font getNormalFont(Font f) {
		// Bold and italic are both dropped, while the name and point size are kept.
		return new Font(f.getName(), Font.PLAIN, f.getSize());
	}
}
};
