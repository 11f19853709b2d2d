/*
 * Receiver of dialog events, each handed to dialogEvent one at a time.
 */
package com.syrerio.uif.controls;

import java.util.EventListener;

public interface UFDialogListener extends EventListener
{
	public void dialogEvent( UFDialogEvent evt );
}
