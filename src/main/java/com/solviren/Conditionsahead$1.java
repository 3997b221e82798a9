/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.solviren;

class Conditionsahead$1 {
}
