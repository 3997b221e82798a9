/*
 * Empty package-private class with no fields, methods or constructors declared.
 */
package com.solviren;

class Resultinfo$1 {
}
