/*
 * Plain mutable holder for a circle's radius, x/y position and int colour.
 */
package com.ky.libBase.header;

public class Circle {
    public float radius;
    public float x,y;
    public int color;
}
