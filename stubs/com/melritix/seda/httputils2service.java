// Stand-in for B4A's HttpUtils2 library service: intro.java names it only as a field type.
package com.melritix.seda;

/**
 * Empty here, unlike B4A's HttpUtils2 service, which runs HTTP jobs.
 */
public class httputils2service {
}
