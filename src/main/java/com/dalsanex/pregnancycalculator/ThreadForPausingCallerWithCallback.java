/*
 * Declares a single callback method that takes no arguments and returns nothing, for implementers
 * to supply.
 */
package com.dalsanex.pregnancycalculator;

public interface ThreadForPausingCallerWithCallback
{
   public void callFromThread();
}
