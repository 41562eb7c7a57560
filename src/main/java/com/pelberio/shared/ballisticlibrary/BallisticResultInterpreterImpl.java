/*
 * Concrete BallisticResultInterpreter that declares no members of its own.
 */
package com.pelberio.shared.ballisticlibrary;

public class BallisticResultInterpreterImpl implements BallisticResultInterpreter {
}
