/*
 * Declares a class with no fields or methods.
 */
package com.dorsara.wisemana.config;

public class BGABadgeInit {
}
