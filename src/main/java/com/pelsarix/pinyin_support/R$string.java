/*
 * Member-less final class whose private constructor blocks instantiation from other classes.
 */
package com.pelsarix.pinyin_support;

public final class R$string {
  private R$string() {
  }
}
