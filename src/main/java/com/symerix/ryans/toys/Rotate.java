/*
 * Holds no fields or methods; the class body is empty.
 */
package com.symerix.ryans.toys;

public class Rotate {
}
