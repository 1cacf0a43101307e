/*
 * Holds no hints; getHints returns null, so loaders receive null extra data.
 */
package com.facebook.ads;

public class ExtraHints {

  public String getHints() {
    return null;
  }

}
