/*
 * Names the two sides, right or left, where a reticle value can be displayed.
 */
package com.pelberio.shared.ui.reticle;

public enum  ReticleValueDisplayPosition {
    RIGHT, LEFT;
}
