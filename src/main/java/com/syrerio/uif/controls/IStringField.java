package com.syrerio.uif.controls;

import com.syrerio.uif.util.IString;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * IStringField shows the base, sort and alt strings of one IString
 * side by side, each in its own text part, with a bevel between parts.
 *
 * @see IStringControl
 */
public class IStringField extends JPanel
{
    /** width of the gap that holds the bevel between two parts */
    private static final int BEVEL_WIDTH = 2;

    private TextPart[] parts_ = new TextPart[3];

    /**
     * IStringField constructor.
     *
     * @param istr the IString whose strings are shown
     */
    public IStringField(IString istr)
    {
	setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	String[] texts = new String[] {
	    istr.getBaseString(), istr.getSortString(), istr.getAltString()
	    };
	for (int i = 0; i < parts_.length; i++) {
	    if (i > 0)
		add(Box.createHorizontalStrut(BEVEL_WIDTH));
	    parts_[i] = new TextPart(this, texts[i]);
	    add(parts_[i]);
	}
    }

    /**
     * Sets the base, sort and alt strings of target from v[BASE],
     * v[SORT] and v[ALT].
     *
     * @return target
     */
    public static IString IStringFromArray(String[] v, IString target)
    {
	target.setBaseString(v[IString.BASE]);
	target.setSortString(v[IString.SORT]);
	target.setAltString(v[IString.ALT]);
	return target;
    }

    /** Resizes the field to the preferred size of its parts */
    void updateSize()
    {
	setSize(getPreferredSize());
	revalidate();
    }

    /** Paints the parts, then the bevel in the gap before each part but the first */
    protected void paintChildren(Graphics g)
    {
	super.paintChildren(g);
	for (int i = 1; i < parts_.length; i++) {
	    Rectangle r = parts_[i].getBounds();
	    new BevelPainter(g, getBackground().darker(),
		new Point(r.x - BEVEL_WIDTH, r.y), r, getBackground().brighter()).run();
	}
    }

    /**
     * One part of the field. Its margins follow the look and feel.
     */
    static class TextPart extends JTextField implements UpdatableUI
    {
	IStringField owner;

	TextPart(IStringField owner, String text)
	{
	    super(text);
	    this.owner = owner;
	    setEditable(false);
	    UIHelper.update(this);
	}

	/**
	 * The new look reaches the part, then its owner's size, on the
	 * event thread. JTextField's constructor calls this before owner is set.
	 */
	public void updateUI()
	{
	    super.updateUI();
	    if (owner != null)
		SwingUtilities.invokeLater(new TextPartUpdate(this));
	}

	public void setMetalLook() { setBorder(new EmptyBorder(2, 4, 2, 4)); }

	public void setMotifLook() { setBorder(new EmptyBorder(4, 6, 4, 6)); }

	public void setWindowsLook() { setBorder(new EmptyBorder(3, 5, 3, 5)); }
    }
}
