package com.syrerio.uif.controls;

import javax.swing.ListModel;

/**
 * A list model whose elements can be added and removed, such as the
 * SortedListModel that the lists with controls use by default.
 *
 * @see SortedListModel
 * @see ListWithControls
 */

public interface EditableListModel extends ListModel
{
    /**
     * Adds the specified element to the model.
     */
    public void addElement(Object obj);

    /**
     * Returns the element at the specified index.
     */
    public Object elementAt(int index);

    /**
     * Deletes the element at the specified index.
     */
    public void removeElementAt(int index);

    /**
     * Returns the number of elements in the model.
     */
    public int size();

    /**
     * Returns the index of the given element, or -1.
     */
    public int indexOf(Object obj);
}
