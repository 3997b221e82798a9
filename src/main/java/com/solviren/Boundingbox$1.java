/*
 * Empty package-private class whose only member is a no-argument constructor.
 */
package com.solviren;

 class Boundingbox$1
{

    Boundingbox$1()
    {
    }



}
