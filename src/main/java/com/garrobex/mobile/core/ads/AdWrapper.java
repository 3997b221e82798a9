/*
 * Declares an empty public class with no fields or methods.
 */
package com.garrobex.mobile.core.ads;

public class AdWrapper {

}
