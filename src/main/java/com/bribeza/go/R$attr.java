package com.bribeza.go;

/**
 * Private constructor only and no fields, so the class holds nothing and cannot be instantiated
 * from outside.
 */
public final class R$attr
{
  private R$attr()
  {
  }
}
