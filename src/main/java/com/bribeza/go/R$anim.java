/*
 * Declares an empty holder class with a private constructor, so code outside the class cannot
 * create instances.
 */
package com.bribeza.go;

public final class R$anim
{
  private R$anim()
  {
  }
}
