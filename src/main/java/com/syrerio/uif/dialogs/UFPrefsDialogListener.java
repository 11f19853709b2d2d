package com.syrerio.uif.dialogs;

import java.util.EventListener;

/** 
 * <BR><code>UFPrefsDialogListener</code> provides event notifications to
 *     a UFPrefsDialog object.
 *
 * @see <a href="com.syrerio.uif.dialogs.UFPrefsDialog">UFPrefsDialog</a>
 */
public interface UFPrefsDialogListener extends EventListener
{
    /**
     * Interface fields are implicitly public, static and final, so this is a constant.
     */
    static String COPYRIGHT = "Licensed Materials - Property of Example Corp\n\nAll rights reserved";

    /**
     * Dispatch event to listener
     * @param evt  The event object for the "prefsDialog" event.
     */
    public void prefsDialogEvent(UFPrefsDialogEvent evt);
}
