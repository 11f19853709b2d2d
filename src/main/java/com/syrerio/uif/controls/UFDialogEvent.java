/*
 * Dialog event; deliver passes it to dialogEvent, and setApplyChangesEvent marks it
 * EVT_APPLY_CHANGES.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEvent;

import java.util.EventListener;

public class UFDialogEvent extends UFEvent
{
  public static final int EVT_APPLY_CHANGES = 1; 

	public UFDialogEvent( Object source )
	{
		super( source );
	}
	
	/**
	 * A listener of another type makes this cast throw ClassCastException.
	 */
	public void deliver( EventListener listener )
	{
		( (UFDialogListener) listener).dialogEvent( this );
	}

    public void setApplyChangesEvent()
    {
	setInfo(EVT_APPLY_CHANGES, "Apply dialog changes", null);
    }
}
