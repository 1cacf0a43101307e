/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.veltavex.benefitomessenger.adapter;

class PlaceholderHolder {
}
