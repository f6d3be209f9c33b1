/*
 * Carries key-generation settings to Keygen through plain getters and setters and validates
 * nothing. Unset fields keep their Java defaults: key type 0 (RSA, according to the class
 * comment), encoding 0 (OpenSSH), 0 bits, 0 rounds, a null password and no public key.
 */
package com.valmenex.termius.libtermius.wrappers.options;

import com.valmenex.termius.libtermius.Keygen;

/**
 * What Keygen.generateSshKey makes: key type (0 RSA, 1 DSA, 2 ECDSA, 3 Ed25519; 4 and 5, the
 * security-key types, are refused), RSA/DSA bits, ECDSA curve, encoding (1 unencrypted PKCS#8 PEM,
 * else OpenSSH), passphrase and bcrypt rounds.
 */
public class KeygenOptions implements Keygen.IKeygenOptions {
    private int keyType;
    private int bits;
    /**
     * Starts as "" rather than null, so Keygen always receives a string unless a caller sets null.
     */
    private String curve = "";
    private int encoding;
    private String password;
    private int rounds;
    /**
     * Handed to Keygen unchanged, like every other field here.
     */
    private boolean includePublicKey;

    @Override
    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    @Override
    public int getBits() {
        return bits;
    }

    public void setBits(int bits) {
        this.bits = bits;
    }

    @Override
    public String getCurve() {
        return curve;
    }

    public void setCurve(String curve) {
        this.curve = curve;
    }

    @Override
    public int getEncoding() {
        return encoding;
    }

    public void setEncoding(int encoding) {
        this.encoding = encoding;
    }

    @Override
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public int getRounds() {
        return rounds;
    }

    public void setRounds(int rounds) {
        this.rounds = rounds;
    }

    @Override
    public boolean getIncludePublicKey() {
        return includePublicKey;
    }

    public void setIncludePublicKey(boolean includePublicKey) {
        this.includePublicKey = includePublicKey;
    }
}
