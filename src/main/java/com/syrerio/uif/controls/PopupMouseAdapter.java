/*
 * Shows the owning list's options popup at the mouse point when an event is the platform's popup
 * trigger, and swaps the toggle label's icon to the pressed image while the popup is requested. It
 * reads the owner's package-private icon and popup fields directly.
 */
package com.syrerio.uif.controls;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PopupMouseAdapter extends MouseAdapter 
{
    private final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

    private final ListWithControls owner;

    PopupMouseAdapter(ListWithControls owner) 
    {
	super();
	this.owner = owner;
    }

    public void mousePressed(final MouseEvent ev) 
    {
	// Platforms differ on whether the popup trigger comes on press or on release, so both handlers
	// check it.
	if (ev.isPopupTrigger()) {
	    owner.optToggle_.setIcon(owner.optPressedIcon_);
	    handlePopupRequest(ev);
	}
    }

    public void mouseReleased(final MouseEvent ev) 
    {
	// After any release following a pressed-icon swap, the icon is restored, even when that
	// release is not a trigger.
	if (owner.optToggle_.getIcon() == owner.optPressedIcon_)
	    owner.optToggle_.setIcon(owner.optReleasedIcon_);

	if (ev.isPopupTrigger())
	    handlePopupRequest(ev);
    }

    private void handlePopupRequest(MouseEvent ev) 
    {
	owner.optPopup_.show(ev.getComponent(), ev.getX(), ev.getY());
    }

}
