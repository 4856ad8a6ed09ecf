/*
 * Marker class with no fields; an instance carries no data, so only its type has meaning.
 */
package com.lenovo.serviceit.diagnose.event;

public class ActivityDestroy {

}
