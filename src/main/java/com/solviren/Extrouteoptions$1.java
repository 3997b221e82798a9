/*
 * Declares an empty package-private class with no fields, methods or state.
 */
package com.solviren;

class Extrouteoptions$1
{
}
