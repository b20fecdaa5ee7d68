/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorsara.wisemana.adapter;

public final class QuestionAdapter$$ExternalSyntheticBackport0 {
}
