package com.syrerio.uif.controls;

/**
 * Implemented by single controls and by groups, so either can switch the displayed field.
 */
public interface IStringControlActrions {

    /**
     * Set the field of IString whose contents will be displayed.
     *
     * @param field field id to be displayed
     */
    public void setVisibleField(int field);

    /**
     * Get the id of IString field that is currently visible.
     *
     * @return id of current IString field
     */
    public int getVisibleField();

}
