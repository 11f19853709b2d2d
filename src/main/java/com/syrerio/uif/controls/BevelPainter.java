package com.syrerio.uif.controls;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Helper runnable for IStringField that draws a vertical shadow line
 * followed by a vertical highlight line.
 *
 * @see IStringField
 */

final class BevelPainter implements Runnable 
{
    private final Graphics graphics;
    private final Color shadow;
    private final Color hilite;
    private final Rectangle rect;
    private final Point loc;

    BevelPainter(
	Graphics g,
	Color shadow,
	Point upperLeft,
	Rectangle rect,
	Color hilite
    ) {
	this.graphics = g;
	this.shadow = shadow;
	this.loc = upperLeft;
	this.rect = rect;
	this.hilite = hilite;
    }

    public void run() {
	graphics.setColor(shadow);
	// The shadow column starts one pixel above loc.y and is one pixel taller than rect. With y=10
	// and height 20, it fills rows 9 to 29.
	graphics.fillRect(loc.x, loc.y-1, 1, rect.height+1);

	graphics.setColor(hilite);
	// The highlight occupies the next column, rows y to y+height-1.
	graphics.fillRect(loc.x+1, loc.y, 1, rect.height);
    }
}
