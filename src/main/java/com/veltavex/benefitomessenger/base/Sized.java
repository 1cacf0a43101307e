package com.veltavex.benefitomessenger.base;

/**
 * Base for types that report a count of their contents through size().
 */
public abstract class Sized {
    public abstract int size();
}
