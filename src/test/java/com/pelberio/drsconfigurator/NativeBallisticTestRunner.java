package com.pelberio.drsconfigurator;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric, with the native ballistic library's classes left to the test JVM's class loader: a native library
 * loads into one class loader only, and the plain JUnit tests of com.pelberio.ballisticcore load it there too.
 * Each test starts a new DrsApplication: the ApplicationController a sandbox kept from the test before (DrsApplication.onTerminate
 * makes one on the old application) is dropped before the new application is created.
 */
public class NativeBallisticTestRunner extends RobolectricTestRunner {

    public NativeBallisticTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The package is left to the test JVM's class loader, so the native library loads once
        // there and both kinds of test share it.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.pelberio.ballisticcore")
                // sandboxes are shared by equal configurations, and equality looks at the classes, not the packages
                .doNotAcquireClass("com.pelberio.ballisticcore.BallisticClient")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The sandbox loads its own ApplicationController, distinct from the JVM's, so the field
        // is looked up through the test's class loader. Passing false avoids running the class's
        // static initialisation.
        Field instance = Class.forName("com.pelberio.drsconfigurator.ApplicationController", false,
                bootstrappedMethod.getDeclaringClass().getClassLoader()).getDeclaredField("instance");
        instance.setAccessible(true);
        // This must be cleared before super.beforeTest creates the new application. Otherwise
        // getInstance would hand back the controller of the earlier one.
        instance.set(null, null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
