/*
 * Wraps InternalAdSize values as public constants, keeping only their width and height. toAdSize
 * rebuilds an InternalAdSize from those two numbers. Equality and hashing also use only the
 * dimensions, so two sizes match by value, including copies made by deserialization, not just by
 * identity.
 */
package com.facebook.ads;

import com.facebook.ads.core.common.InternalAdSize;

import java.io.Serializable;

/**
 * AdSize defines the size for an advertisement.
 */
public class AdSize implements Serializable {

  @Deprecated
  public static final AdSize BANNER_320_50 = new AdSize(InternalAdSize.BANNER_320_50);

  /**
   * An interstitial ad
   */
  public static final AdSize INTERSTITIAL = new AdSize(InternalAdSize.INTERSTITIAL);

  public static final AdSize BANNER_HEIGHT_50 = new AdSize(InternalAdSize.BANNER_HEIGHT_50);

  public static final AdSize BANNER_HEIGHT_90 = new AdSize(InternalAdSize.BANNER_HEIGHT_90);

  public static final AdSize RECTANGLE_HEIGHT_250 =
      new AdSize(InternalAdSize.RECTANGLE_HEIGHT_250);

  private final int width;
  private final int height;

  private AdSize(InternalAdSize adSize) {
    this.width = adSize.getWidth();
    this.height = adSize.getHeight();
  }

  /**
   * Looks the size up again by its dimensions rather than holding the InternalAdSize it was built
   * from.
   */
  public InternalAdSize toAdSize() {
    return InternalAdSize.fromDimensions(width, height);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // An exact class match is required, so a subclass instance is never equal to an AdSize.
    if (o == null || AdSize.class != o.getClass()) {
      return false;
    }

    AdSize other = (AdSize) o;

    if (width != other.width) {
      return false;
    } else if (height != other.height) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // For example, width 320 and height 50 give 320 * 31 + 50 = 9970; equal sizes always hash
    // alike.
    return width * 31 + height;
  }
}
