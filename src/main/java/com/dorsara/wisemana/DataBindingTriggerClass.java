/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorsara.wisemana;

public class DataBindingTriggerClass {}
