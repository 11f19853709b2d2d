package com.syrerio.uif.controls;

/**
 * Helper runnable that updates a text part and then the size of
 * its owning IStringField.
 *
 * @see IStringField
 */

final class TextPartUpdate implements Runnable 
{
    private final IStringField.TextPart part;

    TextPartUpdate(IStringField.TextPart part) {
	this.part = part;
    }

    /**
     * The owner's size is recomputed only after the part has been updated.
     */
    public void run() {
	UIHelper.update(part);
	part.owner.updateSize();
    }
}
