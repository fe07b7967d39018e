/*
 * Empty public class that declares no fields, constructors or methods.
 */
package de.brivonex.hirmershopping;

public class DataBindingTriggerClass {
}
