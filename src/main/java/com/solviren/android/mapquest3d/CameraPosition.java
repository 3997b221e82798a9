package com.solviren.android.mapquest3d;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.geometry.Point2;

/**
 * Camera position returned by the native map. This object represents the state of the view of a native map.
 */
public class CameraPosition
{
  /**
   * Returns whether or not this CameraPosition is valid.
   *
   * @return True if all of the values are valid.
   */
  public boolean isValid()
  {
    // Checks run in order and stop at the first failure. Elevation must be in [30, 90], heading in
    // [-360, 360], zoom in [1, 18], latitude in [-90, 90] and longitude in [-180, 180]. Zoom has
    // no NaN check, but a NaN zoom still passes because both range comparisons are false for NaN.
    boolean isValid = true;

    /** Elevation is invalid */
    if ( Float.isNaN(elevation) )
    {
      isValid = false;
    }
    /** Elevation is out of range. */
    else if ( elevation > 90f || elevation < 30f)
    {
      isValid = false;
    }
    else if ( Float.isNaN(heading))
    {
      isValid = false;
    }
    else if ( heading > 360f || heading < -360f )
    {
      isValid = false;
    }
    /* Zoom out of range. */
    else if ( zoom > 18f || zoom < 1f )
    {
      isValid = false;
    }
    /** Center latitude is invalid */
    else if ( Float.isNaN(center.lat) )
    {
      isValid = false;
    }
    /* Center latitude is out of range. */
    else if ( center.lat > 90 || center.lat < -90 )
    {
      isValid = false;
    }
    /** Center longitude is invalid */
    else if ( Float.isNaN(center.lng) )
    {
      isValid = false;
    }
    /* Center longitude is out of range. */
    else if ( center.lng > 180 || center.lng < -180 )
    {
      isValid = false;
    }

    return isValid;
  }

  private Point2 focalOffset;
  private LatLng center;
  private float elevation;
  private float heading;
  private float zoom;

  public int frameId;

  public CameraPosition()
  {
    focalOffset = new Point2(0f, 0f);
    // Default camera looks straight down (elevation 90) at zoom 16 with no focal offset and
    // heading 0.
    center = new LatLng( 39f, -77f );
    zoom = 16f;
    heading = 0f;
    elevation = 90f;
  }

  /**
   * Create a new camera position using the values passed in. This method does not validate
   * the values passed in to ensure that they are within valid ranges.
   *
   * @param focalOffset the focalOffset of the position.
   * @param center the center of the position.
   * @param zoom the zoom of the position.
   * @param heading the heading of the position in degrees. A value between 0 & 360 degrees.
   * @param elevation the elevation above the mapsurface in degrees, where 0 = map surface, and 90 directly overhead.
   */
  public CameraPosition( Point2 focalOffset, LatLng center, float zoom, float heading,
      float elevation )
  {
    // Focal offset and center are copied, so later changes to the caller's objects do not move
    // this camera. The numeric values are stored as given, with no clamping.
    this.focalOffset = new Point2(focalOffset);
    this.center = new LatLng(center);
    this.zoom = zoom;
    this.heading = heading;
    this.elevation = elevation;
  }

  public CameraPosition( CameraPosition position )
  {
    // Deep copy: the new camera shares no Point2 or LatLng with the source.
    this.focalOffset = new Point2(position.focalOffset);
    this.center = new LatLng(position.center);
    this.zoom = position.zoom;
    this.heading = position.heading;
    this.elevation = position.elevation;
  }
  /**
   * Test to see if the elevation is within range, and adjust so it is.
   */
  private void validateElevation()
  {
    // Clamps rather than rejects, so for example 95 becomes 90 and 10 becomes 30.
    if ( this.elevation > 90 )
    {
      this.elevation = 90;
    }
    else if ( this.elevation < 30 )
    {
      this.elevation = 30;
    }
  }

  /**
   * Test to see if the heading is within range, and adjust so it is.
   */
  private void validateHeading()
  {
    // Wraps only once, so one call brings the heading back into [0, 360) only when it starts
    // within [-360, 720). For example -30 becomes 330 and 370 becomes 10, but 800 becomes 440.
    if ( this.heading < 0 )
    {
      this.heading += 360;
    }
    else if ( this.heading >= 360 )
    {
      this.heading -= 360; 
    }
  }

  /**
   * Clamps zoom to [1, 18], the same range that isValid accepts.
   */
  private void validateZoom()
  {
    if ( zoom < 1 )
    {
      zoom = 1;
    }
    else if ( zoom > 18 )
    {
      zoom = 18;
    }
  }

  /**
   * Copies values into this camera's existing focalOffset and center objects rather than swapping
   * in the other camera's, so references handed out by the getters stay shared with this camera.
   */
  public void copy( CameraPosition relativeCamera )
  {
    this.focalOffset.x = relativeCamera.focalOffset.x;
    this.focalOffset.y = relativeCamera.focalOffset.y;

    this.center.lat = relativeCamera.center.lat;
    this.center.lng = relativeCamera.center.lng;

    this.zoom = relativeCamera.zoom;
    this.heading = relativeCamera.heading;
    this.elevation = relativeCamera.elevation;
  }

  /**
   * Adds the offsets with no clamping or wrapping, so the result can fall outside the range
   * isValid accepts.
   */
  public void deltaCenter( LatLng center )
  {
    this.center.lat += center.lat;
    this.center.lng += center.lng;
  }

  public void deltaElevation( float elevation )
  {
    this.elevation += elevation;
    validateElevation();
  }

  public void deltaHeading( float heading )
  {
    this.heading += heading;

    validateHeading();
  }

  public void deltaZoom( float zoom )
  {
    this.zoom += zoom;
    validateZoom();
  }

  @Override
  public boolean equals( Object obj )
  {
    // Uses floatToIntBits, so NaN equals NaN while 0.0 and -0.0 differ. This matches hashCode.
    boolean isEqual = true;
    if ( this == obj )
    {
      isEqual = true;
    }
    else if ( obj == null )
    {
      isEqual = false;
    }
    else if ( getClass() != obj.getClass() )
    {
      isEqual = false;
    }
    else
    {
      CameraPosition other = (CameraPosition) obj;
      if ( center == null )
      {
        if ( other.center != null )
        {
          return false;
        }
      }
      else if ( !center.equals( other.center ) )
      {
        return false;
      }
      if ( Float.floatToIntBits( elevation ) != Float.floatToIntBits( other.elevation ) )
      {
        isEqual = false;
      }
      else
      {
        if ( focalOffset == null )
        {
          if ( other.focalOffset != null )
          {
            return false;
          }
        }
        else if ( !focalOffset.equals( other.focalOffset ) )
        {
          return false;
        }
        if ( Float.floatToIntBits( heading ) != Float.floatToIntBits( other.heading ) )
        {
          isEqual = false;
        }
        else if ( Float.floatToIntBits( zoom ) != Float.floatToIntBits( other.zoom ) )
        {
          isEqual = false;
        }
      }
    }
    return isEqual;
  }

  /**
   * Gets the center position of this camera.
   *
   * @return The center position of this camera.
   */
  public LatLng getCenter()
  {
    // Returns the internal object, so changing it changes this camera.
    return this.center;
  }

  /** 
   * Gets the elevation value of this camera.
   * @return The elevation of this camera.
   */
  public float getElevation()
  {
    return this.elevation;
  }

  /**
   * Gets the focal offset position currently associated with this camera.
   *
   * @return Point2 representing the camera's focal offset.
   */
  public Point2 getFocalOffset()
  {
    return this.focalOffset;
  }

  /**
   * Gets the heading value associated with this camera.
   * @return The heading value associated with this camera.
   */
  public float getHeading()
  {
    return this.heading;
  }

  /**
   * Gets the zoom value associated with this camera.
   * @return The zoom value associated with this camera.
   */
  public float getZoom()
  {
    return this.zoom;
  }

  /**
   * @return true if the camera has a non-zero focal offset and will refocus the map
   * when displayed on the screen.
   */
  public boolean hasFocalOffset()
  {
    boolean hasFocalOffset = true;
    // Exact comparison: any nonzero component, however small, counts as an offset.
    if (focalOffset.x == 0 && focalOffset.y == 0) {
      hasFocalOffset = false;
    }
    return hasFocalOffset;
  }

  @Override
  public int hashCode()
  {
    // Hashes the same fields, with the same float bit semantics, that equals compares.
    final int prime = 31;
    int result = 1;
    result = prime * result + ( ( center == null ) ? 0 : center.hashCode() );
    result = prime * result + Float.floatToIntBits( elevation );
    result = prime * result + ( ( focalOffset == null ) ? 0 : focalOffset.hashCode() );
    result = prime * result + Float.floatToIntBits( heading );
    result = prime * result + Float.floatToIntBits( zoom );
    return result;
  }

  /**
   * Sets the center position for this camera.
   *
   * @param center Center position in LatLng format.
   */
  public void setCenter( LatLng center )
  {
    // Stores the caller's object itself, unlike the constructors, and accepts null. A null center
    // makes isValid and toString throw.
    this.center = center;
  }

  /**
   * Sets the elevation for this camera.
   *
   * @param elevation Elevation for this camera in degrees above 0.
   */
  public void setElevation( float elevation )
  {
    this.elevation = elevation;
    validateElevation();
  }

  public void setFocalOffset( Point2 focalOffset )
  {
    // Stores the caller's object itself. A null offset makes hasFocalOffset and toString throw.
    this.focalOffset = focalOffset;
  }

  public void setHeading( float heading )
  {
    this.heading = heading;
    validateHeading();
  }

  /**
   * Sets the zoom for this camera. The value is not validated.
   *
   * @param zoom Zoom for this camera.
   */
  public void setZoom( float zoom )
  {
    // Unlike deltaZoom, this leaves zoom unclamped.
    this.zoom = zoom;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();

    builder.append( "Camera Position: " );
    builder.append( "Center[" + center.lat + "," + center.lng + "]" );
    builder.append( " Zoom[" + zoom + "]" );
    builder.append( "Heading[" + heading + "]" );
    builder.append( "Elevation[" + elevation + "]" );
    builder.append( "FocalOffset[" + focalOffset.x + "," + focalOffset.y + "]" );

    return builder.toString();
  }


  }
