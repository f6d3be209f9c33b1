/*
 * Creates an EC key pair inside the Android Keystore after checking that the device can perform
 * biometric authentication, and reports the outcome as a KeyGenResult. createKey obtains a
 * KeyPairGenerator from the injected creator, checks the BiometricManager, picks a random alias
 * and hands off to generateKeyPair. generateKeyPair builds the spec through buildKeySpec and
 * applyStrongBox. On API 31 and above it tries StrongBox first and retries once without it when
 * StrongBox is reported unavailable. Every spec built here requires user authentication before the
 * key can be used.
 */
package app.keys;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.StrongBoxUnavailableException;

import androidx.biometric.BiometricManager;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Objects;
import java.util.UUID;

import st.l_2;

/**
 * Generates EC P-256 key pairs in the Android Keystore, preferring StrongBox where available.
 */
public final class KeystoreKeyGenerator {

    public static final Companion companion = new Companion();

    private final BiometricManager biometricManager;
    /**
     * Called with the algorithm name "EC", and its result is cast to KeyPairGenerator, so it must
     * return one.
     */
    private final l_2 keyPairGeneratorCreator;

    public KeystoreKeyGenerator(BiometricManager biometricManager, l_2 keyPairGeneratorCreator) {
        this.biometricManager = biometricManager;
        this.keyPairGeneratorCreator = keyPairGeneratorCreator;
    }

    public static final class Companion {
        private Companion() {}
    }

    /**
     * The private constructor means only the three nested classes can extend this type. Failure
     * and Unavailable are singletons, so callers can compare them by identity.
     */
    public static abstract class KeyGenResult {

        public static final class Success extends KeyGenResult {
            private final KeyPair keyPair;

            public Success(KeyPair keyPair) {
                this.keyPair = keyPair;
            }

            public final KeyPair getKeyPair() {
                return keyPair;
            }

            /**
             * Two Success results are equal when their key pairs are equal by KeyPair's own
             * equals.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Success)) {
                    return false;
                }

                Success that = (Success) other;
                if (!Objects.equals(keyPair, that.keyPair)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return keyPair.hashCode();
            }

            @Override
            public String toString() {
                return "Success(keyPair=" + keyPair + ')';
            }
        }

        public static final class Failure extends KeyGenResult {
            public static final Failure INSTANCE = new Failure();

            private Failure() {}
        }

        public static final class Unavailable extends KeyGenResult {
            public static final Unavailable INSTANCE = new Unavailable();

            private Unavailable() {}
        }

        private KeyGenResult() {}
    }

    // Returns Unavailable unless strong biometric authentication can be used.
    public final Object createKey(jt.e_2 continuation) {
        KeyPairGenerator keyPairGenerator = (KeyPairGenerator) keyPairGeneratorCreator.invoke("EC");
        if (biometricManager.canAuthenticate(15) != 0) {
            return KeyGenResult.Unavailable.INSTANCE;
        }
        // A fresh UUID on each call gives every key its own alias, "hw_" followed by the
        // 36-character UUID text, so earlier Keystore entries are not replaced.
        String alias = "hw_" + UUID.randomUUID();
        // StrongBox is always requested here; generateKeyPair decides whether the platform version
        // lets it be tried.
        return generateKeyPair(alias, true, keyPairGenerator);
    }

    private final KeyGenResult generateKeyPair(String alias, boolean strongBox, KeyPairGenerator keyPairGenerator) {
        KeyGenResult callResult;
        try {
            // Below API 31, or on the fallback call, the key is made without StrongBox. Exceptions
            // thrown on this path are not turned into Failure: they reach the outer catch and are
            // rethrown unchanged.
            if (Build.VERSION.SDK_INT < 31 || !strongBox) {
                keyPairGenerator.initialize(buildKeySpec(alias, false));
                KeyPair keyPair = keyPairGenerator.generateKeyPair();
                return new KeyGenResult.Success(keyPair);
            }

            // Only this path maps errors to results. A StrongBoxUnavailableException leads to a
            // single retry with the same alias, which takes the non-StrongBox branch above, and
            // any other Exception yields Failure.
            try {
                keyPairGenerator.initialize(buildKeySpec(alias, true));
                KeyPair keyPairBuild = keyPairGenerator.generateKeyPair();
                callResult = new KeyGenResult.Success(keyPairBuild);
            } catch (StrongBoxUnavailableException unused) {
                // Retry without StrongBox.
                callResult = generateKeyPair(alias, false, keyPairGenerator);
            } catch (Exception e) {
                // Failure carries no cause, so the exception is dropped at this point.
                callResult = KeyGenResult.Failure.INSTANCE;
            }
            return callResult;
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw in front only lets the compiler treat
            // this branch as ending the method.
            throw sneakyThrow(throwable);
        }
    }

    private final KeyGenParameterSpec buildKeySpec(String alias, boolean strongBox) {
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, 4);
        applyStrongBox(builder, strongBox);
        builder.setDigests("SHA-256");
        // Use of the private key needs user authentication. On API 30 and above, a timeout of 0
        // makes every use require a fresh authentication.
        builder.setUserAuthenticationRequired(true);
        if (Build.VERSION.SDK_INT >= 30) {
            builder.setUserAuthenticationParameters(0, 2);
        }
        builder.setKeySize(256);
        KeyGenParameterSpec keyGenParameterSpecBuild = builder.build();
        return keyGenParameterSpecBuild;
    }

    private final void applyStrongBox(KeyGenParameterSpec.Builder builder, boolean strongBox) {
        // The builder's StrongBox setter exists only from API 28, so it is called only there and
        // only when asked. With strongBox false, the builder is left as is.
        if (strongBox && Build.VERSION.SDK_INT >= 28) {
            builder.setIsStrongBoxBacked(true);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable, checked or
        // not, leaves this method unchanged.
        throw (T) thrown;
    }
}
