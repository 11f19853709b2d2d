package com.syrerio.uif.util;

import java.io.Serializable;
import java.text.Collator;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * The IString class is the International String class.
 * It contains three elements: BaseString, SortString, and AltString.
 * These Strings are used for display, sorting, and Alternative display of the
 * String.
 */
public final class IString implements Serializable, Comparable
{

    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n" +
                                            "\n" +
                                            "(C)Copyright Example Corp 1997,1998,1999\n" +
                                            "(C)Copyright Example Systems, an Example Co 1997,1998,1999\n" +
                                            "\n" +
                                            "All rights reserved\n" +
                                            "\n" +
                                            "US Government Users Restricted Rights:\n" +
                                            "\tUse, duplication, or disclosure restricted\n" +
                                            "\tby GSA ADP Schedule Contract with Example Corp";

    private static final String PATENTS = "Reg. US Pat. Off #nnnnnnnnnnnn";

    //  Constants that represent the languages
    public static final int ENGLISH = 0;
    public static final int RUSSIAN = 1;
    public static final int UKRANIAN = 2;
    public static final int HEBREW = 3;
    public static final int ARABIC = 4;
    public static final int JAPANESE = 5;
    public static final int KOREAN = 6;
    public static final int CHINESE = 7;
    public static final int EBCIDIC = 8;

    //  Constants that represent the various available strings in IString
    public static final int BASE = 0;
    public static final int SORT = 1;
    public static final int ALT = 2;
    public static final int SOURCE = 3;
    public static final int TARGET = 4;

    protected String baseString;        // Base string
    protected String sortString;        // Sort string
    protected String altString;         // alternative string

    protected String sourceLocale;      // source country code (JP, KR, CN,...)
    protected String sourceLanguage;    // source language code (en, fr, ja...)
    protected String sourceVariant;     // source variant code

    protected String targetLocale;      // target String country code (JP, KR, CN,...)
    protected String targetLanguage;    // target String language code (en, fr, ja...)
    protected String targetVariant;     // target String variant code

    // access to resource bundles
    private static final String sRb = "com.syrerio.uif.Resources.IStringResources";
    private static final String pkg = "com.syrerio.uif.Resources.";
    private static final String English = pkg + "English";
    private static final String Russian = pkg + "Russian";
    private static final String Ukranian = pkg + "Ukranian";
    private static final String Japanese = pkg + "Japanese";

    /**
     * Initialize source locale and language as Locale.getDefault()
     * and target locale and language as 'US' and 'en'.
     */
    private void init()
    {
        // The target is fixed to US English here, whatever the default locale is. The variant
        // fields are not touched.
        Locale loc = Locale.getDefault();
        this.sourceLocale = loc.getCountry();
        this.sourceLanguage = loc.getLanguage();
        this.targetLocale = "US";
        this.targetLanguage = "en";
    }

    /**
     *Default Constructor for construction of class IString
     */
    public IString()
    {
        // These empty strings are overwritten by init for the locale and language fields. The
        // variants stay empty.
        baseString = new String();
        sortString = new String();
        altString = new String();
        sourceLocale = new String();
        sourceLanguage = new String();
        sourceVariant = new String();
        targetLocale = new String();
        targetLanguage = new String();
        targetVariant = new String();

        this.init();
    }

    //---------------------------------------------------------------
    /**
     *Constructor for construction of class IString
     */
    public IString(String baseString, String sortString, String altString,
                   String sourceLocale, String sourceLanguage, String sourceVariant,
                   String targetLocale, String targetLanguage, String targetVariant)
    {
        // Stores the references exactly as given, with no copy and no init, so null arguments stay
        // null.
        this.baseString = baseString;
        this.sortString = sortString;
        this.altString = altString;
        this.sourceLocale = sourceLocale;
        this.sourceLanguage = sourceLanguage;
        this.sourceVariant = sourceVariant;
        this.targetLocale = targetLocale;
        this.targetLanguage = targetLanguage;
        this.targetVariant = targetVariant;
    }
    //----------------------------------------------------------------

    /**
     *Constructor for construction of class IString
     * 
     * @param str      - Reference to a String object
     */
    public IString(String str)
    {
        //  Load "this.baseString" and "this.sortString" with the passed
        //  String object and compute "this.altString"

        this.baseString = new String(str);
        this.sortString = new String(str);
        // init must run before isSameLanguage, because the comparison reads the languages that
        // init sets. new String(str) throws on a null str.
        this.init();

        if (isSameLanguage()) {
            this.altString = new String(str);
        } else {
            // The source language, set by init from the default locale, chooses the bundle.
            this.altString = this.transmogrify(str, this.sourceLanguage, this.targetLanguage);
        }

    }

    //----------------------------------------------------------------

    /**
     * Constructor for construction of class IString
     * 
     * @param loc      - Reference to source Locale object
     */
    public IString(Locale loc)
    {
        // The target fields and both variants stay null. As a result, getTargetDisplayLocale
        // returns null, and methods that build a target Locale from these fields throw, since
        // Locale rejects null arguments.
        this.baseString = new String();
        this.sortString = new String();
        this.altString = new String();

        this.sourceLocale = loc.getCountry();
        this.sourceLanguage = loc.getLanguage();
    }

    /**
     * Constructor for construction of class IString
     * 
     * @param str      - Reference to a String object
     * @param loc      - Reference to source Locale object
     */
    public IString(String str, Locale loc)
    {
        // altString is a plain copy with no transliteration. The target fields and variants stay
        // null, as in IString(Locale).
        this.baseString = new String(str);
        this.sortString = new String(str);
        this.altString = new String(str);

        this.sourceLocale = loc.getCountry();
        this.sourceLanguage = loc.getLanguage();
    }

    //----------------------------------------------------------------

    /**
     * Constructor for construction of class IString
     * 
     * @param baseString      - Reference to a base String object
     * @param sortString      - Reference to a sort String object
     * @param altString       - Reference to an alt string object
     */
    public IString(String baseString, String sortString, String altString)
    {
        // No copies are made. init fills in the locales, and the variants stay null.
        this.baseString = baseString;
        this.sortString = sortString;
        this.altString = altString;
        this.init();
    }
    //----------------------------------------------------------------

    /**
     * Constructor for construction of class IString
     * 
     * @param base    - Reference to a base String object
     * @param src     - Reference to source Locale object
     * @param tgt     - Reference to target Locale object
     */
    public IString(String base, Locale src, Locale tgt)
    {
        this.baseString = base;
        this.sortString = base;
        // Only the source language chooses the bundle. The sort string stays the raw base.
        this.altString = this.transmogrify(base, src.getLanguage(), tgt.getLanguage());

        this.sourceLocale = src.getCountry();
        this.sourceLanguage = src.getLanguage();
        this.targetLocale = tgt.getCountry();
        this.targetLanguage = tgt.getLanguage();
    }

    /**
     * Constructor for construction of class IString
     * 
     * @param base    - Reference to a base String object
     * @param alt     - Reference to an alt string object
     * @param src     - Reference to source Locale object
     * @param tgt     - Reference to target Locale object
     */
    public IString(String base, String alt, Locale src, Locale tgt)
    {
        this.baseString = base;
        this.sortString = alt;
        // The sort string is the given alt, and altString is its transliteration, so base and alt
        // may differ.
        this.altString = this.transmogrify(alt, src.getLanguage(), tgt.getLanguage());

        this.sourceLocale = src.getCountry();
        this.sourceLanguage = src.getLanguage();
        this.targetLocale = tgt.getCountry();
        this.targetLanguage = tgt.getLanguage();
    }


    /**
     * Constructor for construction of class IString
     * 
     * @param base    - Reference to a base String object
     * @param sort    - Reference to a sort String object
     * @param alt     - Reference to an alt string object
     * @param src     - Reference to source Locale object
     * @param tgt     - Reference to target Locale object
     */
    public IString(String base, String sort, String alt, Locale src, Locale tgt)
    {
        this.baseString = base;
        this.sortString = sort;
        // All three strings are stored as given, with no transliteration.
        this.altString = alt;

        this.sourceLocale = src.getCountry();
        this.sourceLanguage = src.getLanguage();
        this.targetLocale = tgt.getCountry();
        this.targetLanguage = tgt.getLanguage();
    }

    //----------------------------------------------------------------

    /**
     * Compares two IString objects
     * 
     * @param isTest      - Reference to IString object
     * 
     * @return true if all fields refer to the same objects, otherwise false
     */
    public boolean equals(IString isTest)
    {
        // Because the parameter type is IString, this overloads equals(Object) rather than
        // overriding it. Every field is compared by reference, so equal text held in different
        // String objects does not match.
        if (    (this.baseString == isTest.baseString)
                &&  (this.sortString == isTest.sortString)
                &&  (this.altString == isTest.altString)
                &&  (this.sourceLocale == isTest.sourceLocale)
                &&  (this.sourceLanguage == isTest.sourceLanguage)
                &&  (this.sourceVariant == isTest.sourceVariant)
                &&  (this.targetLocale == isTest.targetLocale)
                &&  (this.targetLanguage == isTest.targetLanguage)
                &&  (this.targetVariant == isTest.targetVariant)) {
            return true;
        } else {
            return false;
        }

    }

    //----------------------------------------------------------------
    /**
     * Returns the contained String object
     * 
     * @return String
     */
    public String toString()
    {
        return baseString;
    }

    //----------------------------------------------------------------
    /**
     * Converts a String to an IString
     * 
     * @param  str           - Reference string object
     * 
     * @return IString
     */
    public IString toIString(String str)
    {
        return new IString(str);
    }

    //----------------------------------------------------------------
    /**
     * Converts a String to an IString
     * 
     * @param  str           - Reference string object
     * @param  src           - Source locale
     * @param  tgt           - Target locale
     * 
     * @return IString
     */
    public IString toIString(String str, Locale src, Locale tgt)
    {
        return new IString(str, src, tgt);
    }

    //----------------------------------------------------------------
    /**
     * This method converts an IString object to a String object for
     * test and debugging purposes
     * 
     * @return String
     */
    public String toDebugString()
    {
        String sRet = this.baseString  + "/" + this.sortString + "/" + this.altString
                      + " Source language=" + this.sourceLanguage + " Source country=" + this.sourceLocale + " Source variant=" + this.sourceVariant
                      + " Target language=" + this.targetLanguage + " Target country=" + this.targetLocale + " Target variant=" + this.targetVariant;

        return sRet;
    }

    //----------------------------------------------------------------
    /**
     * Concatenates a String to a copy of this IString
     * 
     * @param  str           - Reference string object
     * 
     * @return IString
     */
    public IString concat(String str)
    {
        // An empty str returns this object itself, not a copy. Any other str leaves this unchanged
        // and returns a new object.
        if (str.length() == 0) {
            return this;
        }

        //
        // Copy the current IString, then create a second IString
        // from the passed string with the same locales
        //
        IString isOriginal =
            new IString(this.baseString,
                        this.sortString,
                        this.altString,
                        this.sourceLocale,
                        this.sourceLanguage,
                        this.sourceVariant,
                        this.targetLocale,
                        this.targetLanguage,
                        this.targetVariant);
        // Locale rejects nulls, so the language and country fields must all be set. Variants are
        // not carried into these Locales, but isOriginal keeps its own.
        Locale source = new Locale(this.sourceLanguage, this.sourceLocale);
        Locale target = new Locale(this.targetLanguage, this.targetLocale);
        // The appended sort part is the raw str, and the alt part is str transliterated by the
        // source language.
        IString is = new IString(str, source, target);

        //
        // Concat the base, sort, and alt fields
        //
        isOriginal.baseString += is.getBaseString();
        isOriginal.sortString += is.getSortString();
        isOriginal.altString += is.getAltString();

        return isOriginal;
    }

    //----------------------------------------------------------------
    /**
     * Concatenates two IString objects
     * 
     * @param  istr           - Reference IString object
     * 
     * @return IString
     */
    public IString concat(IString istr)
    {
        // Unlike concat(String), this modifies this object and returns it. Only the base length
        // decides whether anything is appended.
        if (istr.length() == 0) {
            return this;
        }

        //
        // Concat the base, sort, and alt fields
        //
        this.baseString += istr.getBaseString();
        this.sortString += istr.getSortString();
        this.altString += istr.getAltString();

        return this;
    }

    //----------------------------------------------------------------
    /**
     * Length returns the size value of the IString object
     * 
     * @return integer
     */
    public int length()
    {
        // Counts only the base string. The sort and alt strings can differ in length.
        return (baseString.length());
    }

    //----------------------------------------------------------------
    /**
     * This method returns the BaseString portion of this IString object
     * 
     * @return String
     */
    public String getBaseString()
    {
        return this.baseString;
    }

    /**
     * This method assigns a new String value to the BaseString portion of
     * this IString object.
     * 
     * @param sSrt
     */
    public void setBaseString(String sSrt)
    {
        this.baseString = sSrt;
    }

    //----------------------------------------------------------------
    /**
     * This method returns the SortString portion of this IString object
     * 
     * @return String
     */
    public String getSortString()
    {
        return this.sortString;
    }

    /**
     * This method assigns a new String value to the SortString portion of
     * this IString object
     * 
     * @param sSrt
     */
    public void setSortString(String sSrt)
    {
        this.sortString = sSrt;
    }

    //----------------------------------------------------------------
    /**
     * This method returns the AltString portion of this IString object
     * 
     * @return String
     */
    public String getAltString()
    {
        return this.altString;
    }

    /**
     * This method assigns a new String value to the AltString portion of
     * this IString object
     * 
     * @param sAlt
     */
    public void setAltString(String sAlt)
    {
        this.altString = sAlt;
    }

    /** Returns a Locale built from the sourceLanguage and sourceLocale
     * fields of this object.
     * @return a Locale for the source language and country.
     * 
     * @see Locale
     * @see setSourceLocale
     */
    public Locale getSourceLocale()
    {
        // The variant is not included. Locale throws if either field is null.
        Locale loc = new Locale(this.sourceLanguage, this.sourceLocale);

        return loc;
    }

    /** This method only accepts objects which instantiate the Locale class.
     * It gets the string values which represent the country and the language
     * and places these values in the IString objects fields: sourceLocale
     * and sourceLanguage respectively.
     *
     * @see Locale
     * @see getSourceLocale
     * @param loc An object which instantiates the Locale class.
     */
    public void setSourceLocale(Locale loc)
    {
        this.sourceLocale = loc.getCountry();
        this.sourceLanguage = loc.getLanguage();
    }

    /** This method is similar to the getSourceLocale method, but it acts on the
     * fields that pertain to the target attributes of the IString object.
     * @see Locale
     * @see setTargetLocale
     * @return an object which is an instance of the Locale class.
     */
    public Locale getTargetLocale()
    {
        Locale loc = new Locale(this.targetLanguage, this.targetLocale);

        return loc;
    }

    /** This method is similar to the setSourceLocale method, but it acts on the
     * fields that pertain to the target attributes of the IString object.
     * 
     * @param loc An object which instantiates the Locale class.
     * @see Locale
     * @see getTargetLocale
     */
    public void setTargetLocale(Locale loc)
    {
        this.targetLocale = loc.getCountry();
        this.targetLanguage = loc.getLanguage();
    }

    /** This method retrieves the display name of the source language.
     * @return a string (in the language of the invoked locale) representing the display name of the language
     * for the source of the IString object.
     * @see Locale
     */
    public String getSourceDisplayLanguage()
    {
        Locale loc = new Locale(this.sourceLanguage, this.sourceLocale);

        return loc.getDisplayLanguage();
    }

    /** This method retrieves the display name of the source country.
     * @return a string (in the language of the invoked locale) representing the display name of the country
     * sourcing this IString object, or null if neither source language nor country is set.
     * @see Locale
     */
    public String getSourceDisplayLocale()
    {
        // null is returned only when both fields are null. If exactly one is null, the Locale
        // constructor throws.
        if (this.sourceLanguage == null && this.sourceLocale == null) {
            return null;
        }

        Locale loc = new Locale(this.sourceLanguage, this.sourceLocale);

        return loc.getDisplayCountry();
    }

    /** This method retrieves the display language for the target of this IString object.
     * @return a string (in the language of the invoked locale) representing the display name of the language
     * targeting this IString object.
     * @see Locale
     */
    public String getTargetDisplayLanguage()
    {
        Locale loc = new Locale(this.targetLanguage, this.targetLocale);

        return loc.getDisplayLanguage();
    }

    /** This method retrieves the display country for the target of this IString object.
     * @return a string (in the language of the invoked locale) representing the display name of the country
     * targeting this IString object, or null if neither target language nor country is set.
     */
    public String getTargetDisplayLocale()
    {
        if (this.targetLanguage == null && this.targetLocale == null) {
            return null;
        }

        Locale loc = new Locale(this.targetLanguage, this.targetLocale);

        return loc.getDisplayCountry();
    }

    //----------------------------------------------------------------
    /** The static method stringToIString converts an array 
     * of Java String objects into an array of IString objects.
     * 
     * @param strArray      - Array of String objects
     * 
     * @return  Reference to an array of IString objects
     */
    public static IString[] stringToIString(String[] strArray)
    {
        // Each element goes through IString(String), so a null element throws.
        IString[] isRet = new IString[strArray.length];

        for (int i = 0; i < strArray.length; i++) {
            //  Create an "IString" from the current String preserving
            // it within the Array isRet
            isRet[i] = new IString(strArray[i]);
        }

        return isRet;
    }

    //----------------------------------------------------------------
    /** The static method stringToIString converts an array 
     * of Java String objects into an array of IString objects.
     * 
     * @param strArray      - Array of String objects
     * @param src           - Source Locale
     * @param tgt           - Target Locale
     * 
     * @return  Reference to an array of IString objects
     */
    public static IString[] stringToIString(String[] strArray, Locale src, Locale tgt)
    {
        IString[] isRet = new IString[strArray.length];

        for (int i = 0; i < strArray.length; i++) {
            //  Create an "IString" from the current String preserving
            // it within the Array isRet
            isRet[i] = new IString(strArray[i], src, tgt);
        }

        return isRet;
    }

    //----------------------------------------------------------------
    // Check if "source" and "target" languages are same
    private boolean isSameLanguage()
    {
        // Compares references with ==, so two distinct String objects with the same text count as
        // different languages.
        if (this.sourceLanguage == this.targetLanguage) {
            return true;
        }

        return false;
    }

    //----------------------------------------------------------------
    // Check if "source" and "target" languages passed into method are same
    private boolean isSameLanguage(String src, String tgt)
    {
        if (src == tgt) {
            return true;
        }

        return false;
    }

    //----------------------------------------------------------------
    // This method will convert from a string object identifying the
    // language to an int value identifying the language.
    // Unknown or null languages map to ENGLISH.
    private int getLangValue(String strLang)
    {
        // Only these codes are recognized, and "tz" maps to CHINESE. Any other code maps to
        // ENGLISH.
        int iValue = ENGLISH;

        if (strLang == null) {
            return iValue;
        }

        if (strLang.equals("en")) {
            iValue = ENGLISH;
        } else if (strLang.equals("ru")) {
            iValue = RUSSIAN;
        } else if (strLang.equals("uk")) {
            iValue = UKRANIAN;
        } else if (strLang.equals("ja")) {
            iValue = JAPANESE;
        } else if (strLang.equals("tz")) {
            iValue = CHINESE;
        } else if (strLang.equals("ko")) {
            iValue = KOREAN;
        } else if (strLang.equals("iw")) {
            iValue = HEBREW;
        } else if (strLang.equals("ar")) {
            iValue = ARABIC;
        }

        return iValue;
    }

    //---------------------------------------------------------------

    // Create our AltString from an existing string by replacing each
    // character with its entry in the source language's resource bundle.
    private String transmogrify(String str, String srcLang, String tgtLang)
    {
        String strTransliteration = null;
        ListResourceBundle rb = null;
        int pos = 0;
        StringBuffer sb = new StringBuffer();

        // Only the source language chooses a bundle. HEBREW, ARABIC, KOREAN and CHINESE fall to
        // the English bundle.
        int iSrcLang = getLangValue(srcLang);
        getLangValue(tgtLang);

        switch (iSrcLang) {
            case RUSSIAN:
                rb = UFResourceLoader.getBundle(Russian);
                break;
            case UKRANIAN:
                rb = UFResourceLoader.getBundle(Ukranian);
                break;
            case JAPANESE:
                rb = UFResourceLoader.getBundle(Japanese);
                break;
            case ENGLISH:
            default:
                rb = UFResourceLoader.getBundle(English);
                break;
        }

        // Now parse the string passed in and replace accordingly
        while (pos < str.length()) {
            // Each UTF-16 char is a one-character key, so the two halves of a surrogate pair are
            // looked up separately.
            String sKey = String.valueOf(str.charAt(pos));

            try {
                sb.append(rb.getString(sKey));
            } catch (MissingResourceException ex) {
                // A char with no entry is copied through unchanged.
                sb.append(sKey);
            } catch (Exception ex) {
                // For any other exception, the char is reported and left out of the result.
                UFExceptionHandler.GeneralExceptionHandler(ex, true, "IString::transmogrify() caught: " + ex);
            }

            pos++;
        } // End while

        strTransliteration = sb.toString();
        return strTransliteration;
    }

    /** Compares this object with the specified IString by base string,
     * then sort string, then alt string, using the default Collator.
     * @param c The IString to compare with this object.
     * @return a negative value, zero, or a positive value as this object
     * sorts before, equal to, or after the argument.
     */
    public int compareTo(Comparable c)
    {
        // Throws ClassCastException for any argument that is not an IString. It compares text
        // through the default locale's Collator, so it can return 0 where equals returns false.
        IString them = (IString) c;

        // Base String compare
        int result = Collator.getInstance().compare(this.baseString, them.baseString);

        // Sort string compare
        if (result == 0) {
            result = Collator.getInstance().compare(this.sortString, them.sortString);

            // Alt string compare
            if (result == 0) {
                result = Collator.getInstance().compare(this.altString, them.altString);
            }
        }
        return result;
    }

    //----------------------------------------------------------------
    /**
     * This method turns a string in the format language_country_variant
     * into a java.util.Locale object that matches, for example "en_US_WIN".
     * 
     * @param str      - Reference to a String object
     * 
     * @return Locale
     */
    private static Locale makeLocale(String str)
    {
        Locale loc = null;
        final String SEPARATOR = new String("_");

        try {
            try {
                String sLang = null;
                String sCty  = null;
                String sVar  = null;
                int start = 0;
                // Language and country are cut at fixed offsets. For "en_US_WIN", position is 2,
                // the language is chars 0 to 2 ("en"), the country is chars 3 to 5 ("US"), the
                // next separator is at 5, and the variant is "WIN" from 6 onward.
                int position = str.indexOf(SEPARATOR);

                if (position >= 0) {
                    sLang = new String(str.substring(start,2));
                    sCty = new String(str.substring(++position, 5));
                    position = str.indexOf(SEPARATOR, position);
                    if (position > 0) {
                        sVar = new String(str.substring(++position));
                        loc = new Locale(sLang, sCty, sVar);
                    } else {
                        loc = new Locale(sLang, sCty);
                    }
                } else {
                    // A string with no separator gives the default locale.
                    loc = Locale.getDefault();
                }
            } catch (Exception ex) {
                // If cutting fails, loc stays null and null is returned.
                UFExceptionHandler.GeneralExceptionHandler(ex, true, "IString()makeLocale() caught: " + ex);
            }
        } catch (Throwable e) {
        }
        return loc;
    }
}
