package com.syrerio.uif.controls;

import com.syrerio.uif.util.Comparable;
import com.syrerio.uif.util.SortedVector;

import java.text.Collator;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractListModel;

/**
 * A <b>SortedListModel</b> contains a list of objects, always
 * kept in sorted order according to the objects that it contains
 * utilizing the compareTo() method (uses an object of the base
 * com.syrerio.uif.util.Comparable class) or the toString() and
 * the java.text.Collator class to sort them.
 */
public class SortedListModel extends AbstractListModel
	implements EditableListModel
{
	public static final String COPYRIGHT = "Licensed Materials-Property of IBM, 5697-B83\n\n(C)Copyright IBM Corp 1997,1998,1999\n(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with IBM Corp";

	/**
	 * This is the main container where the objects are kept
	 */
	protected SortedVector vect_ = new SortedVector();

	/**
	 * If the instances that you are containing are not derived from
	 * com.syrerio.uif.util.Comparable, then this Collator is used
	 * to order toString() of each element
	 */
	protected Collator collator_;

	/**
	 * Each item is wrapped so it can be ordered. If both items are util.Comparable, their
	 * compareTo decides. Otherwise the collator compares their toString() values. A list that
	 * mixes the two kinds orders different pairs by different rules.
	 */
	protected class Element implements com.syrerio.uif.util.Comparable  
	{
		private Object instance_;
		private Comparable comp_;

		public Element(Object o)
		{
			this.instance_ = o;
			if(o instanceof Comparable)
				this.comp_ = (Comparable)o;
		}

		public Object instance()
		{
			return this.instance_;
		}
        public int compareTo(Comparable o)
		{
			Element e = (Element)o;
			if(this.comp_ != null && e.comp_ != null)
				return this.comp_.compareTo(e.comp_);
			else
				return SortedListModel.this.getCollator().compare(
					this.instance_.toString(), e.instance_.toString());
		}
        /**
         * Matching is by the wrapped instances' equals(), so contains, indexOf and removeElement
         * find an object by equality, not by its sort key.
         */
        public boolean equals(Object o)
		{
			return this.instance_.equals(((Element)o).instance_);
		}
	}

	/**
	 * Adds the specified element at its sorted position.
	 */
	public void addElement(Object obj)
	{
		Element e = new Element(obj);
		this.vect_.addElement(e);
		// The position the new element took is what listeners are told was inserted. If indexOf
		// cannot find it right after the add, a RuntimeException carrying the object's text is
		// thrown.
		int index = this.vect_.indexOf(e);
		if(index < 0)
			throw new RuntimeException(obj.toString());
		fireIntervalAdded(this, index, index);
	}

	/**
	 * Tests if the specified object is a component in this Vector.
	 */
	public boolean contains(Object obj)
	{
		// if an object matches, then an element can be returned
		if(this.vect_.elementMatching(new Element(obj)) != null)
			return true;
		else
			return false;
	}

	/**
	 * Copies the components of this Vector into the specified array.
	 */
	public void copyInto(Object[] anArray)
	{
		// anArray must have at least size() slots. It receives the unwrapped objects in sorted
		// order.
		for(int i = 0; i < this.vect_.size(); ++i)
			anArray[i] = ((Element)this.vect_.elementAt(i)).instance();
	}

	/**
	 * Returns the component at the specified index.
	 */
	public Object elementAt(int index)
	{
		return ((Element)this.vect_.elementAt(index)).instance();
	}

	/**
	 * Returns an enumeration of the components of this Vector.
	 */
	public Enumeration elements()
	{
		// This enumerates a copy, so later changes to the model do not affect an enumeration
		// already in progress.
		return this.toVector().elements();
	}

	/**
	 * Returns the first element (the item at index 0) of
	 * the Vector v.
	 */
	public Object firstElement()
	{
		return ((Element)this.vect_.firstElement()).instance();
    }

	/**
	 * Searches for the first occurence of the given argument.
	 */
	public int indexOf(Object obj)
	{
		return this.vect_.indexOf(new Element(obj));
	}

	/**
	 * Not supported; always throws a RuntimeException.
	 */
	public int indexOf(Object elem, int index)
	{
		throw new RuntimeException("not supported");
	}

	/**
	 * Not supported; always throws a RuntimeException.
	 */
	public void insertElementAt(Object obj, int index)
	{
		throw new RuntimeException("not supported");
	}

	/**
	 * Tests if this vector has no components.
	 */
	public boolean isEmpty()
	{
		return this.vect_.isEmpty();
	}

	/**
	 * Returns the last component of the vector.
	 */
	public Object lastElement()
	{
		return ((Element)this.vect_.lastElement()).instance();
	}

	/**
	 * Not supported; always throws a RuntimeException.
	 */
	public int lastIndexOf(Object elem)
	{
		throw new RuntimeException("not supported");
	}

	/**
	 * Not supported; always throws a RuntimeException.
	 */
	public int lastIndexOf(Object elem, int index)
	{
		throw new RuntimeException("not supported");
	}

	/**
	 * Removes all components from this Vector and sets its size to zero.
	 */
	public void removeAllElements()
	{
		// The size is read before clearing because the event needs the old last index. An empty
		// list fires no event.
		int size = this.vect_.size();
		if(size > 0)
		{
			this.vect_.removeAllElements();
			this.fireIntervalRemoved(this, 0, size - 1);
		}
	}

	/**
	 * Removes the first occurrence of the argument from this vector.
	 */
	public boolean removeElement(Object obj)
	{
		Element e = new Element(obj);
		int index = this.vect_.indexOf(e);
		if(index >= 0)
		{
			this.vect_.removeElementAt(index);
			this.fireIntervalRemoved(this, index, index);
		}
		if(index >= 0)
			return true;
		else
			return false;
	}

	/**
	 * Deletes the component at the specified index.
	 */
	public void removeElementAt(int index)
	{
		this.vect_.removeElementAt(index);
		this.fireIntervalRemoved(this, index, index);
	}

	/**
	 * Not supported; always throws a RuntimeException.
	 */
	public void setElementAt(Object obj, int index)
	{
		throw new RuntimeException("not supported");
	}

	/**
	 * Returns the number of components in this vector.
	 */
	public int size()
	{
		return this.vect_.size();
	}

	/**
	 * Returns an array containing all of the elements in this Vector in the correct order.
	 */
	public Object[] toArray()
	{
		Object[] arr = new Object[this.vect_.size()];
		this.copyInto(arr);
		return arr;
	}

	/**
	 * Returns a string representation of this Vector, containing the String representation 
	 * of each element.
	 */
	public String toString()
	{
		return this.toVector().toString();
    }

	/**
	 * Returns a new Vector containing the contained objects in sorted order.
	 */
	public Vector toVector()
	{
		Vector v = new Vector();
		for(int i = 0; i < this.vect_.size(); ++i)
			v.addElement(((Element)this.vect_.elementAt(i)).instance());
		return v;
	}

	/**
	 * Since the method getSize() was abstract in the
	 * super class, it needs to be implemented in this class.
	 */
	public int getSize()
	{
		return this.size();
	}

	/**
	 * Since the method getElementAt() was abstract in the
	 * super class, it needs to be implemented in this class.
	 */
	public Object getElementAt(int index)
	{
		return this.elementAt(index);
	}

	public synchronized Collator getCollator()
	{
		// The collator is created lazily for the default locale. Synchronization makes concurrent
		// first calls share one instance.
		if(this.collator_ == null)
			this.collator_ = Collator.getInstance();
		return this.collator_;
	}

	/**
	 * Elements already in the list are not re-sorted with the new collator. Passing null makes the
	 * next getCollator() create a default one.
	 */
	public void setCollator(Collator c)
	{
		this.collator_ = c;
	}
}
