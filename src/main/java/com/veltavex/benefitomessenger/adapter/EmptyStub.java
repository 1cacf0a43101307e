/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.veltavex.benefitomessenger.adapter;

class EmptyStub
{
}
