/*
 * Empty interface with no methods or constants; implementing it requires nothing.
 */
package com.quarerel.mingpianzanlike.model;

public interface ChackUpdate {
}
