/*
 * An empty package-private class that declares no fields, methods or constructors.
 */
package com.solviren;

class Guidance$1 {
}
