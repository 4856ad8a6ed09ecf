/*
 * Marker class with no fields; an instance carries no data, only its type.
 */
package com.lenovo.serviceit.diagnose.event;

public class RemoveDialog {

}
