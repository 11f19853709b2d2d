package com.syrerio.uif.controls;

public class UFFindParameters
{
    private static final String COPYRIGHT =
        "Licensed Materials-Property of Examplesoft, 5697-B83\n\n(C)Copyright Examplesoft Inc 1997,1998,1999\n(C)Copyright Acme Software, an Examplesoft Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Examplesoft Inc";

    //
    // Search options - ivFindOptions
    //
    public static final int MATCH_CASE = 1;
    /**
     * The options are separate bits of ivFindOptions. FIND_DEFAULTS is 2|4|8 = 14, so by default
     * every option except case matching is on.
     */
    public static final int MATCH_PARTIAL = 2;
    public static final int WRAP_AT_BEGIN_END = 4;
    public static final int SEARCH_FORWARD = 8;
    public static final int FIND_DEFAULTS = MATCH_PARTIAL |
        WRAP_AT_BEGIN_END | SEARCH_FORWARD;
    /**
     * Size of the choice history; ivChoiceCount never exceeds it.
     */
    private static final int MAX_CHOICES = 10;

    public
    UFFindParameters()
    {

    }

    //
    // Public operations
    //
    /**
     * Adds the new Find choice to the list of previous Find choices.
     * Duplicates are detected and are moved to the front of the list;
     * otherwise, the new choice is inserted at the front of the list.
     * If the list already holds MAX_CHOICES entries, the oldest entry
     * is dropped.
     */
    public void
    addChoice( String findText )
    {
        boolean found = false;
        int i;

        // The increment runs before !found is tested, so on a match i ends one past the match's
        // index: a match at index 2 leaves i at 3. With any stored choice, a null findText throws
        // NullPointerException at equals.
        for (i = 0; i < ivChoiceCount && !found; i++) {
            if (findText.equals( ivFindChoices[i] )) {
                found = true;
            }
        }

        if (found) {
            // i == 1 means the match is already first. Otherwise the i - 1 entries before it move
            // up one slot over the old copy. For example, [a, b, c] plus "c" gives i = 3, then [a,
            // a, b], then [c, a, b]. The count stays the same.
            if (i != 1) {
                System.arraycopy( ivFindChoices, 0, ivFindChoices, 1, i - 1 );
                ivFindChoices[0] = findText;
            }
        }
        else {
            if (ivChoiceCount > 0) {
                // At most MAX_CHOICES - 1 entries are shifted, so the copy ends at the last slot.
                // With a full history of 10, entries 0..8 move to 1..9, the oldest is dropped and
                // the count returns to 10.
                if (ivChoiceCount > (MAX_CHOICES - 1)) {
                    ivChoiceCount = MAX_CHOICES - 1;
                }
                System.arraycopy(
                    ivFindChoices, 0, ivFindChoices, 1, ivChoiceCount
                );
            }
            ivFindChoices[0] = findText;
            ivChoiceCount++;
        }
    }

    /**
     * Gets the Find text stored at the indicated position in the list of
     * previous Find choices.  If an invalid index is passed, null is returned.
     * @param index	Position whose Find text is wanted (zero-based)
     * @return		Find text stored at the indicated position in the list of
     * previous Find choices, or null if an invalid index is passed.
     */
    public String
    getChoice( int index )
    {
        // The bound is MAX_CHOICES, not ivChoiceCount, so an index from the count up to 9 returns
        // a slot never filled, which is null.
        if (index >= 0 && index < MAX_CHOICES) {
            return ivFindChoices[index];
        }
        else {
            return null;
        }
    }

    /**
     * Gets the number of search entries in the choices list.
     * @return		Count of entries in the choices list
     */
    public int
    getChoiceCount()
    {
        return ivChoiceCount;
    }

    /**
     * Sets whether Find should do case-sensitive text comparisons.
     * @param matchCase boolean specifying whether the Find operation should
     * do case-sensitive text comparisons.
     */
    public void
    setCaseSensitiveSearch( boolean matchCase )
    {
        if (matchCase) {
            ivFindOptions |= MATCH_CASE;
        }
        else {
            ivFindOptions &= (~MATCH_CASE);
        }
    }

    /** Indicates whether the Find operation is case sensitive.
     * @return          <b>true</b> if a case-sensitive text comparison will be
     * done.        <b>false</b> if case is ignored.
     */
    public boolean
    isCaseSensitiveSearch()
    {
        // The flags are positive, so any set bit makes the masked value greater than zero.
        if ((ivFindOptions & MATCH_CASE) > 0) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Sets whether the search logic should find partial words.
     * @param matchPartial	boolean variable that, if true, causes Find to look
     * for partial word matches; otherwise, complete words are required.
     */
    public void
    setPartialMatch( boolean matchPartial )
    {
        if (matchPartial) {
            ivFindOptions |= MATCH_PARTIAL;
        }
        else {
            ivFindOptions &= (~MATCH_PARTIAL);
        }
    }

    /**
     * Indicates whether the search logic can find partial words.
     * @return <b>true</b> if partial words are matched; <b>true</b>
     * by default.
     * @see #setPartialMatch
     */
    public boolean
    isPartialWordSearch()
    {
        if ((ivFindOptions & MATCH_PARTIAL) > 0) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Sets whether a repeat Find operation should begin its search from the
     * beginning of the text search area.
     * @param wrapIt If (<i>wrapIt</i> == <b>true</b>) wrap the search at the
     * start or end of the text search area, otherwise the search will end
     * at these bounderies.
     */
    public void
    setWrapState( boolean wrapIt )
    {
        if (wrapIt) {
            ivFindOptions |= WRAP_AT_BEGIN_END;
        }
        else {
            ivFindOptions &= (~WRAP_AT_BEGIN_END);
        }
    }

    /**
     * If true (on), Find will continue to search at the top if it hits the end.
     * @return          <b>true</b> if wrapping is On, <b>false</b> if it is Off
     */
    public boolean
    isWrapOn()
    {
        if ((ivFindOptions & WRAP_AT_BEGIN_END) > 0) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Sets whether a repeat Find operation should search forward or backward.
     * @param direction If (<i>direction</i> == <b>true</b>) search forward.
     */
    public void
    setSearchDirection( boolean direction )
    {
        if (direction) {
            ivFindOptions |= SEARCH_FORWARD;
        }
        else {
            ivFindOptions &= (~SEARCH_FORWARD);
        }
    }

    /**
     * If true search is forward, otherwise it is backwards
     * @return boolean indicating the direction of the search.
     */
    public boolean
    isForwardSearch()
    {
        if ((ivFindOptions & SEARCH_FORWARD) > 0) {
            return true;
        }
        else {
            return false;
        }
    }

    public String
    toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append( this.getClass().getName() );
        buf.append( " [ count=" + ivChoiceCount );
        for (int i = 0; i < ivChoiceCount; i++) {
            buf.append( " " + ivFindChoices[i] + " " );
        }

        buf.append( " Wrap=" + isWrapOn() );
        buf.append( " Partial=" + isPartialWordSearch() );
        buf.append( " CaseSnstv=" + isCaseSensitiveSearch() );
        buf.append( " Forward=" + isForwardSearch() + " ]\n" );
        return buf.toString();
    }

    //
    // Buffer used to maintain list of previous Find choices
    //
    private String[] ivFindChoices = new String[MAX_CHOICES];

    //
    // Field used to maintain the state of the Find options
    //
    private int ivFindOptions = FIND_DEFAULTS;

    //
    // Field used to maintain count of previous Find choices
    //
    private int ivChoiceCount = 0;
}
