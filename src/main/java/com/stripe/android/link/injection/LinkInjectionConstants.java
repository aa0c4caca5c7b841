/*
 * Final class with no members; it declares no constants and holds no state.
 */
package com.stripe.android.link.injection;

public final class LinkInjectionConstants {

}
