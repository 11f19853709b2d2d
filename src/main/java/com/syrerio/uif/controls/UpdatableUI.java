package com.syrerio.uif.controls;

/**
 * A component whose look follows the installed look and feel.
 * UIHelper.update calls the setter that matches it.
 *
 * @see UIHelper
 */
public interface UpdatableUI {
    /** Sets the look used under the Metal look and feel. */
    public void setMetalLook();

    /** Sets the look used under the Motif look and feel. */
    public void setMotifLook();

    /** Sets the look used under the Windows look and feel. */
    public void setWindowsLook();
}
