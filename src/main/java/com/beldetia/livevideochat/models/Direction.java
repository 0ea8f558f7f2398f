/*
 * Lists four directions plus RANDOM; ordinal() follows this declaration order.
 */
package com.beldetia.livevideochat.models;

public enum Direction {
    TOP, LEFT, RIGHT, BOTTOM, RANDOM
}
