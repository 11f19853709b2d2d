package com.syrerio.uif.util;

import java.util.Vector;

/**
 * SortedVector provides the same services as Vector, except that the 
 * elements in a SortedVector will be elements that implement the 
 * Comparable interface.  These elements will keep themselves in order
 * from low to high.  Since the items will be inserted into the vector
 * at the proper location, duplicates are not kept: adding an element that
 * compares equal to an existing one replaces it.
 *
 * Please see the Java API for a documentation of the methods present on
 * this class. 
 *
 * @see java.util.Vector
 *
 */

public class SortedVector 
{
   /**
    * vect_ must stay in ascending compareTo order, because find relies on that order. Subclasses
    * touching vect_ directly must keep it sorted.
    */
   protected Vector vect_;
   
   public SortedVector() { vect_ = new Vector(); }
   
   public Object clone() { 
      SortedVector sv = new SortedVector();
      // Vector.clone copies only the references, so both SortedVectors share the same element
      // objects.
      sv.vect_ = (Vector) vect_.clone();
      return sv;
   }
   public boolean contains( Comparable c ) { 
      if ( indexOf( c ) >= 0 ) return true;
      else return false;
   }
   public Object elementAt( int index ) { return vect_.elementAt( index ); }
   public Object firstElement( ) { return vect_.firstElement(); }
   public boolean isEmpty() { return vect_.isEmpty(); }
   public Object lastElement() { return vect_.lastElement(); }
   public void removeAllElements() { vect_.removeAllElements(); }
   /**
    * Removing by index keeps the order. There is no insert-by-index, because that could break it.
    */
   public void removeElementAt( int index ) { vect_.removeElementAt( index ); }
   public int size() { return vect_.size(); }
   public String toString() { return vect_.toString(); }
   
   /**
    * Example: with [1,3,5], adding 4 ends find at index 2 (5) with comparison < 0, so 4 is
    * inserted at 2, giving [1,3,4,5]. Adding 6 ends at index 2 with comparison > 0, so 6 goes in
    * at 3. An equal element replaces the stored one, and the size stays the same.
    */
   public void addElement( Comparable element) {
      SearchResult r = find( element );
      if ( r.comparison < 0 )
         vect_.insertElementAt( element, r.index );
      else if ( r.comparison > 0 )
         vect_.insertElementAt( element, r.index + 1 );
      else
         vect_.setElementAt( element, r.index );
   }
   /**
    * Matching uses compareTo == 0, not equals, so the removed element may be a different object
    * from the argument.
    */
   public boolean removeElement( Comparable element ) {
      SearchResult r = find( element );
      if ( r.comparison == 0 )
         vect_.removeElementAt( r.index );
      
      if ( r.comparison == 0 )
         return true;
      else
         return false;
   }
   /**
    * Returns the stored instance, which may differ from the argument even though they compare
    * equal.
    */
   public Comparable elementMatching( Comparable element ) {
      SearchResult r = find( element );
      if ( r.comparison == 0 )
         return (Comparable) vect_.elementAt( r.index );
      return null;
   }
   public int indexOf( Comparable element ) {
      SearchResult r = find( element );
      if ( r.comparison == 0 )
         return r.index;
      return -1;
   }
   
   
   protected SearchResult find( Comparable element ) {
      SearchResult r = new SearchResult();
      r.index = 0;
      // These starting values make an empty vector report "insert at 0".
      r.comparison = -1;
      
      // Uses a binary search to find the element.  The returned 'index' may
      // not be the index of an element that equals 'element'.  However, the
      // comparison flag will be set to the comparison number for the index
      // entry.
      // If the comparison is equal to zero, then element is the same
      // as the element at location index.  If comparison is < 0, then
      // the element would be inserted before item at location index.  If,
      // however comparison is > 0, then the element should be inserted after
      // the element at index (i.e., at index+1).
      int lower = 0;
      int upper = vect_.size() - 1;
      while ( upper >= lower ) {
         // Can calculate the mid by using lower + ( (upper - lower) / 2 ) since
         // adding upper and lower may yield a sum greater than an int.
         r.index = lower + ( (upper - lower) / 2 );
         // The argument is always on the left of compareTo. A stored element of an incompatible
         // type may make compareTo throw ClassCastException.
         r.comparison = element.compareTo( (Comparable) vect_.elementAt( r.index ) );
         if ( r.comparison == 0 )
            break;
         else if ( r.comparison > 0 )
            lower = r.index + 1;
         else
            upper = r.index - 1;
      }   

      return r;
   }

   protected class SearchResult {
      public int index, comparison;
   }

   static final private String COPYRIGHT = "Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
                                           "(C)Copyright Examplesoft Corp 1997,1998,1999\n" +
                                           "(C)Copyright Acme Widgets, an Examplesoft Co 1997,1998,1999\n\n" +
                                           "All rights reserved\n\n" +
                                           "US Government Users Restricted Rights:\n" +
                                           "\tUse, duplication, or disclosure restricted\n" +
                                           "\tby GSA ADP Schedule Contract with Examplesoft Corp";
}
