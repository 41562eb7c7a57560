package com.pelberio.shared.ballisticlibrary;

/**
 * Interprets the results of the ballistic library; products extend it with their own interpretations.
 */
public interface BallisticResultInterpreter {
}
