package com.valmenex.termius.libtermius.wrappers;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Test support: Robolectric, with Apache MINA SSHD (and the crypto it loads) left to the plain class
 * loader. MINA finds its security registrars and the SFTP file-system provider through service
 * loading, which otherwise meets the same classes twice (sandbox and system) and fails the cast.
 */
public class SshLoopbackRunner extends RobolectricTestRunner {
    public SshLoopbackRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.sshd")
                .doNotAcquirePackage("net.i2p.crypto")
                .doNotAcquirePackage("org.bouncycastle")
                .build();
    }
}
