/*
 * Supplies an activity's Class object through getActivityClass.
 */
package com.pelberio.shared.ui.base;

public interface ActivityClassProvider {

    Class<?> getActivityClass();

}
