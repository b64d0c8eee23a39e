/*
 * Declares a package-private interface whose one method, getId, takes a String adId.
 */
package com.renbeLio.dongXiaojie;

interface IGoogleUtil {
  void getId(String adId);
}
