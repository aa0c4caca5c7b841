/*
 * Final class with no members, constants or behavior of its own.
 */
package com.stripe.android.link.injection;

public final class LinkInjectionScope {

}
