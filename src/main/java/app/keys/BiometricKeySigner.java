/*
 * sign returns at once. The request is answered later, with sign or reject, from the prompt's
 * callbacks on the main thread. Failures before the prompt is shown reject the request straight
 * away.
 */
package app.keys;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.valmenex.termius.libtermius.SignRequest;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;

/**
 * Answers an SSH sign request with a biometric key: its private part stays in the Android Keystore under the key's
 * biometric alias and signs once the device's biometric prompt is passed. A cancelled or failed prompt refuses.
 */
public final class BiometricKeySigner {
    private BiometricKeySigner() {
    }

    public static void sign(Context context, SshKeyDBModel key, SignRequest request) {
        Signature signature;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            signature = Signature.getInstance("SHA256withECDSA");
            // A missing alias or key makes the cast or initSign throw, and the request is then
            // rejected.
            signature.initSign((PrivateKey) keyStore.getKey(key.getBiometricAlias(), null));
        } catch (Exception e) {
            request.reject();
            return;
        }
        // The framework BiometricPrompt and getMainExecutor need API level P, so older devices
        // refuse the request even when the key has loaded.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            request.reject();
            return;
        }
        // The prompt is built and shown from the main looper, whichever thread sign was called on.
        new Handler(Looper.getMainLooper()).post(() -> {
            BiometricPrompt prompt = new BiometricPrompt.Builder(context)
                    .setTitle("Use " + key.getLabel())
                    .setSubtitle("Sign in to the server with your biometric key")
                    .setNegativeButton("Cancel", context.getMainExecutor(), (dialog, which) -> request.reject())
                    .build();
            // The initialised signature becomes the prompt's CryptoObject. The same object is
            // later fed the data and signed once authentication succeeds.
            prompt.authenticate(new BiometricPrompt.CryptoObject(signature), new CancellationSignal(), context.getMainExecutor(),
                    new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                            try {
                                signature.update(request.getData());
                                // The data is signed with SHA256withECDSA only at this point,
                                // after authentication; an exception here rejects the request.
                                request.sign(signature.sign());
                            } catch (Exception e) {
                                request.reject();
                            }
                        }

                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            request.reject();
                        }
                    });
        });
    }
}
