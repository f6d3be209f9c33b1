/*
 * Generates an SSH key pair through the Keygen library from the settings given to the constructor,
 * then stores and syncs it. generate maps the KeyAlgorithm to a numeric key type with keyTypeCode.
 * It applies the size as a bit count or a curve name through applySize and curveName, and adds the
 * passphrase when one is set. When the library returns both keys, it builds an SshKeyDBModel,
 * posts it through the API adapter, starts a full sync and returns the model; otherwise it returns
 * null.
 */
package app.keys;

import android.text.TextUtils;

import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.SshKey;
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.di.AppComponents;

import keytypes.KeyAlgorithm;

import logging.ErrorLogger;

import timber.log.Timber;

public class SshKeyCreator {
    private KeyAlgorithm authType;
    private Integer bits;
    private String name;
    private String passphrase;
    private int rounds;
    private boolean savePassphrase;

    public SshKeyCreator(String name, String passphrase, Integer bits, KeyAlgorithm authType, int rounds, boolean savePassphrase) {
        this.name = name;
        this.passphrase = passphrase;
        this.bits = bits;
        this.authType = authType;
        this.rounds = rounds;
        this.savePassphrase = savePassphrase;
    }

    /**
     * Maps an ECDSA size to its curve name; for example, 384 gives "nistp384". Any other size
     * gives an empty string.
     */
    private String curveName(int bits) {
        return (bits == 256) ? "nistp256" : (bits == 384) ? "nistp384" : (bits == 521) ? "nistp521" : "";
    }

    /**
     * Codes 0 to 5 follow the order Rsa, Dsa, Ecdsa, Ed25519, SkEcdsa, SkEd25519, and any other
     * algorithm, None included, gets 6.
     */
    private int keyTypeCode(KeyAlgorithm algorithm) {
        return (algorithm instanceof KeyAlgorithm.Rsa) ? 0 : (algorithm instanceof KeyAlgorithm.Dsa) ? 1 : (algorithm instanceof KeyAlgorithm.Ecdsa) ? 2 : (algorithm instanceof KeyAlgorithm.Ed25519) ? 3 : (algorithm instanceof KeyAlgorithm.SkEcdsa) ? 4 : (algorithm instanceof KeyAlgorithm.SkEd25519) ? 5 : 6;
    }

    /**
     * Codes 0 and 1 take the size as a bit count, code 2 turns it into a curve name, and every
     * other type ignores it. For example, Ecdsa with 521 sets the curve "nistp521", while Ed25519
     * sets nothing.
     */
    private void applySize(KeygenOptions keygenOptions, int size) {
        int keyType = keygenOptions.getKeyType();
        if (keyType != 0 && keyType != 1) {
            if (keyType != 2) {
                return;
            }
            keygenOptions.setCurve(curveName(size));
        } else {
            keygenOptions.setBits(size);
        }
    }

    public SshKeyDBModel generate(Long encryptedWith) {
        SshKey sshKey;
        String label = this.name;
        String keyPassphrase = this.passphrase;
        // bits is unboxed before the try, so a null size throws out of generate instead of giving
        // null.
        int bitCount = this.bits.intValue();
        KeyAlgorithm algorithm = this.authType;
        // None has no type name, so the stored key type is null for it.
        String keyTypeName = algorithm != KeyAlgorithm.None.INSTANCE ? algorithm.getKeyTypeName() : null;
        boolean generated = true;

        try {
            KeygenOptions keygenOptions = new KeygenOptions();
            keygenOptions.setKeyType(keyTypeCode(this.authType));
            keygenOptions.setIncludePublicKey(true);
            if (this.authType == KeyAlgorithm.Ed25519.INSTANCE) {
                keygenOptions.setRounds(this.rounds);
            }
            applySize(keygenOptions, bitCount);
            // An empty or null passphrase leaves both the encoding and the password unset in the
            // options.
            if (!TextUtils.isEmpty(keyPassphrase)) {
                keygenOptions.setEncoding(2);
                keygenOptions.setPassword(keyPassphrase);
            }
            sshKey = Keygen.generateSshKey(keygenOptions);
            // A result missing either key is treated the same as a thrown exception, and generate
            // returns null.
            if (TextUtils.isEmpty(sshKey.getPublicKey()) || TextUtils.isEmpty(sshKey.getPrivateKey())) {
                generated = false;
            }
            if (!generated) {
                sshKey = null;
            }
        } catch (Exception e) {
            // Errors go to both Timber and the error logger before the method returns null.
            Timber.e(e);
            ErrorLogger.INSTANCE.logException(e);
            sshKey = null;
            generated = false;
        }

        if (generated) {
            String createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
            // The passphrase was already given to Keygen; savePassphrase only decides whether it
            // is also stored in the model.
            if (!this.savePassphrase) {
                keyPassphrase = null;
            }
            SshKeyDBModel sshKeyDBModel = new SshKeyDBModel(label, keyPassphrase, sshKey.getPrivateKey(), sshKey.getPublicKey(), keyTypeName, createdAt);
            // The key is marked shared exactly when an encryptedWith id is given.
            sshKeyDBModel.setShared(encryptedWith != null);
            sshKeyDBModel.setEncryptedWith(encryptedWith);
            // The value that postItem returns becomes the model's database id, and the full sync
            // starts only after the post.
            sshKeyDBModel.setIdInDatabase(AppComponents.getInstance().getSshKeyApiAdapter().postItem(sshKeyDBModel));
            AppComponents.getInstance().getSyncServiceHelper().startFullSync();
            return sshKeyDBModel;
        }
        return null;
    }
}
