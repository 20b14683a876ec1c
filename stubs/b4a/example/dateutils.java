// Stand-in for B4A's DateUtils library module: intro.java names it only as a field type.
package b4a.example;

/**
 * Empty here, unlike B4A's DateUtils module with its date methods.
 */
public class dateutils {
}
