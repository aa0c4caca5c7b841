/*
 * Final class declaring no members, so it adds no behaviour here.
 */
package com.stripe.android.customersheet.data.injection;

public final class c_2 {
}
