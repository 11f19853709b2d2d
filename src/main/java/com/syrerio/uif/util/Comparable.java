package com.syrerio.uif.util;

/**
 * Objects that can be ordered against each other, such as the elements of a SortedVector.
 */
public interface Comparable
{
   /**
    * Returns a negative value, zero, or a positive value as this object sorts before, equal to,
    * or after c.
    */
   public int compareTo( Comparable c );
}
