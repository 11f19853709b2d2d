package com.syrerio.uif.controls;

import com.syrerio.uif.util.IString;

import java.awt.Component;
import java.lang.reflect.Method;

/**
 * IStringControl is a holder for one visible field of an IString object
 *
 * @see IStringField
 */
public class IStringControl implements IStringControlActrions {

    private static final String COPYRIGHT =
	"Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

    /**
     * visible field identifiers for setVisibleField()
     *
     * @see setVisibleField
     */
    public static final int BASE_FIELD = 0;   /** base field (no annotations) */
    public static final int SORT_FIELD = 1;   /** sort field */
    public static final int ALT_FIELD  = 2;   /** alternate display field */

    /**
     * IStringControl constructor.
     *
     * @constructor
     * @param istr an IString object to be monitored
     * @param component an AWT or Swing element to be plugged in
     */
    public IStringControl(IString istr, Component component) {
	this.istr_ = istr;
	this.component_ = component;

	// The component must have a public setText(String). If it doesn't, or if the component is
	// null, construction fails with IllegalArgumentException.
	try {
	    Class[] params = new Class[] {
		String.class
		};
	    textSetter_ = component.getClass().getMethod("setText", params);
	}
	catch (Exception ex) {
	    throw new IllegalArgumentException(""+ex+": "+component);
	}

	// visibleField_ starts at -1, so this call always pushes the base text into the component.
	setVisibleField(BASE_FIELD);
    }

    /** Set the monitored IString object; refresh the text in the component */
    public void setText(IString text) {
	this.istr_ = text;
	// force setVisibleField to push the new text into the component
	int field = visibleField_;
	// -1 never equals a valid id, so the same-field early return in setVisibleField is skipped.
	visibleField_ = -1;
	setVisibleField(field);
    }

    /** Get the monitored IString object */
    public IString getText() { return istr_; }

    /** Impl method for interface IStringControlActrions */
    public void setVisibleField(int field) {
	// Ids must lie in the contiguous range BASE_FIELD..ALT_FIELD (0..2). A new id needs both this
	// check and getVisibleText extended.
	if (field < BASE_FIELD || field > ALT_FIELD)
	    throw new IllegalArgumentException(""+field);

	if (field == visibleField_)
	    return;

	// Stored before the reflective call because getVisibleText reads it. If the call fails, the
	// new id stays recorded.
	visibleField_ = field;

	try {
	    Object[] args = new Object[] {
		getVisibleText()
		};
	    textSetter_.invoke(component_, args);
	}
	catch (Exception ex) {
	    // Any failure, including one thrown inside the component's setText, surfaces as an
	    // unchecked RuntimeException.
	    throw new RuntimeException(""+ex);
	}
    }

    /** Impl method for interface IStringControlActrions */
    public int getVisibleField() { return visibleField_; }

    /* returns string that's supposed to be displayed in the visible field */
    public String getVisibleText() {
	String text = null;
	// Yields null for an id outside the three fields.
	switch (visibleField_) {
	    case BASE_FIELD: text = istr_.getBaseString(); break;
	    case SORT_FIELD: text = istr_.getSortString(); break;
	    case ALT_FIELD:  text = istr_.getAltString();  break;
	}
	return text;
    }

    protected IString istr_;                  // monitored IString
    protected Component component_;           // component to be plugged in
    protected int visibleField_ = -1;         // currently visible field
    protected Method textSetter_;             // component.setText() method
}
