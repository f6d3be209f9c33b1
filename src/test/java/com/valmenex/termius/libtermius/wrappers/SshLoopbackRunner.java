package com.valmenex.termius.libtermius.wrappers;

import org.apache.sshd.common.util.security.SecurityProviderRegistrar;
import org.apache.sshd.common.util.security.SecurityUtils;
import org.apache.sshd.common.util.security.eddsa.EdDSASecurityProviderRegistrar;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Test support: Robolectric, with Apache MINA SSHD (and the crypto it loads) left to the plain class
 * loader. MINA finds its security registrars and the SFTP file-system provider through service
 * loading, which otherwise meets the same classes twice (sandbox and system) and fails the cast.
 * That MINA is the JVM's only one: it gets the Ed25519 provider that InstalledProvidersListener kept it
 * from registering while the run started (without it, Ed25519 keys could be neither made nor read).
 */
public class SshLoopbackRunner extends RobolectricTestRunner {
    static {
        // By its instance, not its name: a test's end may take the provider out of the JVM's list.
        EdDSASecurityProviderRegistrar eddsa = new EdDSASecurityProviderRegistrar();
        eddsa.getProperties().put(eddsa.getConfigurationPropertyName(SecurityProviderRegistrar.NAMED_PROVIDER_PROPERTY), false);
        SecurityUtils.registerSecurityProvider(eddsa);
    }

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
