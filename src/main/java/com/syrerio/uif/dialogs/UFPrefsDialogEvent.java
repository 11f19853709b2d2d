package com.syrerio.uif.dialogs;

import com.syrerio.uif.core.UFEvent;

import java.util.EventListener;

/**
 * <code>UFPrefsDialogEvent</code> objects indicate that
 * the state of an UFPreferences dialog have been modified.
 *
 * @see <a href="UFPrefsDialog">UFPrefsDialog</a>
 */
public class UFPrefsDialogEvent extends UFEvent
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n\nAll rights reserved";

    /**
     * <BR>
     * <code>UFPrefsDialogEvent</code> objects indicate that
     * a UFPrefsDialog event has occured.
     * @param source <code>Object</code> that is the actual 
     *               component firing this event
     *
     * @see <a href="com.syrerio.uif.dialogs.UFPrefsDialog">UFPrefsDialog</a>
     * @see <a href="com.syrerio.uif.core.UFEvent">UFEvent</a>
     */
    public UFPrefsDialogEvent(Object source)
    {
        // The source is the dialog that broadcasts the event.
        super(source);
    }

    /**
     * <BR>
     * Dispatch call to the specified listener.
     *
     * @param listener The specified listener.
     */
    public void deliver(EventListener listener)
    {
        ((UFPrefsDialogListener) listener).prefsDialogEvent(this);
    }

    /**
     * <BR>
     * Set information for an "apply changes" event.
     */
    public void setApplyChangesEvent()
    {
        // Code EVT_APPLY_CHANGES (1) tells listeners to commit. The text is descriptive and no
        // extra data is attached.
        setInfo(EVT_APPLY_CHANGES,
                "Apply preference changes",
                null);
    }

    /**
     * <BR>
     * Set information for a "cancel changes" event.
     */
    public void cancelChangesEvent()
    {
        // Code EVT_CANCEL_CHANGES (2) tells listeners to discard their changes.
        setInfo(EVT_CANCEL_CHANGES,
                "Cancel preference changes", 
                null);
    }

    /**
     * Listeners tell the two outcomes apart by these codes, so the values must stay distinct.
     */
    public static final int EVT_APPLY_CHANGES     = 1;
    public static final int EVT_CANCEL_CHANGES    = 2;
}
