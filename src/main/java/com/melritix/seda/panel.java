// A module of the app that this part does not hold: intro.java names it only as a field type.
package com.melritix.seda;

/**
 * No members: a bare type with only the default constructor.
 */
public class panel {
}
