/*
 * Holds one shared int constant, -1, readable without an instance.
 */
package com.pelnotro.label.utils.constantes;

public class AppConstantes {

  public final static int INTEGER_NEGATIVE = -1;
}
