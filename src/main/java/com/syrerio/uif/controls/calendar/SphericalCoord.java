package com.syrerio.uif.controls.calendar;

/**
 * A class representing a position on the celestial sphere using spherical
 * coordinates.
 *
 */
public final class SphericalCoord {
  //--------------------------------------------------------------------------
  //  Constant Field Declarations
  //--------------------------------------------------------------------------
  private static final String COPYRIGHT =
    "Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
    "(C)Copyright Example Corp 1997,1998,1999\n" +
    "(C)Copyright Sample Labs, an Example Co 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with Example Corp";
  
  ///////////////////////////////////////////////////////////////////////////
  // Rotation factor for converting hours to radians
  ///////////////////////////////////////////////////////////////////////////
  private static final double HOUR_RAD = 2.0 * Math.PI / 24.0;
  
  ///////////////////////////////////////////////////////////////////////////
  // Rotation factor for converting radians to hours
  ///////////////////////////////////////////////////////////////////////////
  private static final double RAD_HOUR = 24.0 * 0.5 / Math.PI; // (*24.0*0.5/PI) -> (*1.0*24.0/(2*PI))
  
  ///////////////////////////////////////////////////////////////////////////
  // Rotation factor for converting degrees to radians
  ///////////////////////////////////////////////////////////////////////////
  private static final double DEG_RAD = Math.PI / 180.0; // 1 degree=pi/180 radians
  
  ///////////////////////////////////////////////////////////////////////////
  // Rotation factor for converting radians to degrees
  ///////////////////////////////////////////////////////////////////////////
  private static final double RAD_DEG = 180.0 / Math.PI;
  
  //--------------------------------------------------------------------------
  //  Instance Variable Field Declarations
  //--------------------------------------------------------------------------
  /**
   * Latitude (tilt from the equator).
   */
  public final double latitude;
  
  /**
   * Longitude (position around the celestial sphere).
   */
  public final double longitude;
  
  //--------------------------------------------------------------------------
  //  Public Constructors
  //--------------------------------------------------------------------------
  /**
   * Creates a spherical coordinate point with the specified longitude and
   * latitude, both in radians.
   *
   * @param aLongitude longitude on celestial sphere (in radians)
   * @param aLatitude latitude on celestial sphere (in radians)
   */
  public SphericalCoord(double aLongitude, double aLatitude) {
    // Parameters come longitude first, the reverse of the field order. ascension() returns the
    // longitude and declination() returns the latitude, both in radians.
    latitude = aLatitude;
    longitude = aLongitude;
  }
  
  //--------------------------------------------------------------------------
  //  Public Methods
  //--------------------------------------------------------------------------
  /**
   * Returns the longitude of this point.
   *
   * @return longitude
   */
  public final double ascension() {
    return longitude;
  }
  
  /**
   * Returns the latitude of this point.
   *
   * @return latitude
   */
  public final double declination() {
    return latitude;
  }
  
  /**
   * Returns a string representation of this object.
   *
   * @return a String representation of this object.
   */
  public String toString() {
    return Double.toString(longitude * RAD_DEG) + "," + latitude * RAD_DEG;
  }
  
  /**
   * Returns a string representation of this object expressed in hours,
   * minutes, & seconds for longitude and degrees, minutes, seconds
   * for latitude.
   *
   * @return a String representation of this object.
   */
  public String toHmsString() {
    // Longitude becomes hours at 12/pi (about 3.82) hours per radian and is not wrapped, so 3*pi
    // radians prints as 36h. Each part is cut by the int cast, so 2.75 h gives 2h45m0s.
    int longHrs = (int)(longitude * RAD_HOUR );
    int longMin = (int)(((longitude * RAD_HOUR) - (double)longHrs) * 60.0D );
    // Seconds come from the fraction left after whole minutes. Truncation can drop a second when
    // floating error leaves 44.9999 instead of 45.
    int longSec = (int)((((longitude * RAD_HOUR) - (double)longHrs)
      - longMin / 60.0D) * 3600.0D );
    // Casts truncate toward zero, so a negative latitude carries the sign on every part: -30.5
    // degrees prints as -30°-30'0".
    int latDeg = (int)(latitude * RAD_DEG);
    int latMin = (int)(((latitude * RAD_DEG) - (double)latDeg) * 60.0D);
    int latSec = (int)((((latitude * RAD_DEG) - (double)latDeg)
        - latMin / 60.0D) * 3600.0D);
    return Integer.toString(longHrs) + "h" +
           longMin + "m" +  longSec + "s," +
           latDeg + "\u00B0" + latMin + "'" +
           latSec + "\"";
  }
}
