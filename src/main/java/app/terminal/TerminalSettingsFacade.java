/*
 * Wraps one TerminalOptions object and routes each getter and setter through a static method of
 * SshCertificateCopier, passing that object as the first argument. The options are created
 * together with the facade and reset in its constructor. Equality, hashing and the text form all
 * come from the wrapped options.
 */
package app.terminal;

import app.options.SshCertificateCopier;
import app.options.TerminalOptions;

public final class TerminalSettingsFacade {
    /**
     * Owned for the life of the facade; getSettings returns this same object, so changes made
     * through it show up in every facade method.
     */
    private final TerminalOptions settings = new TerminalOptions();

    public TerminalSettingsFacade() {
        // Every new facade starts from the options' reset state, and calling reset later returns
        // it there.
        reset();
    }

    public final int getLineHeight() {
        // Returns a primitive int, unlike getTabWidth and getDescent, which return Integer.
        return SshCertificateCopier.getLineHeight(settings);
    }

    public final Integer getTabWidth() {
        return SshCertificateCopier.getTabWidth(settings);
    }

    public final TerminalOptions getSettings() {
        return this.settings;
    }

    public final int getAscent() {
        return SshCertificateCopier.getAscent(settings);
    }

    public final Integer getDescent() {
        return SshCertificateCopier.getDescent(settings);
    }

    public boolean equals(Object obj) {
        // A facade equals another only when their wrapped options are equal; hashCode delegates to
        // the same object, so the two stay consistent.
        if (!(obj instanceof TerminalSettingsFacade)) {
            return false;
        }
        return this.settings.equals(((TerminalSettingsFacade) obj).settings);
    }

    public int hashCode() {
        return this.settings.hashCode();
    }

    public final boolean isBold() {
        return SshCertificateCopier.isBold(this.settings);
    }

    public final boolean isBlinking() {
        return SshCertificateCopier.isBlinking(this.settings);
    }

    public final boolean isAntiAlias() {
        return SshCertificateCopier.isAntiAlias(this.settings);
    }

    public final boolean isWrapEnabled() {
        return SshCertificateCopier.isWrapEnabled(this.settings);
    }

    public final void reset() {
        this.settings.reset();
    }

    public final void setCursorWidth(int i) {
        SshCertificateCopier.setCursorWidth(this.settings, i);
    }

    /**
     * Takes an Integer, as setSelectionColor does, so a null is passed on to SshCertificateCopier
     * as it is.
     */
    public final void setLineSpacing(Integer num) {
        SshCertificateCopier.setLineSpacing(this.settings, num);
    }

    public final void setBlinking(boolean z) {
        SshCertificateCopier.setBlinking(this.settings, z);
    }

    public final void setScrollOffset(int i) {
        SshCertificateCopier.setScrollOffset(this.settings, i);
    }

    public final void setSelectionColor(Integer num) {
        SshCertificateCopier.setSelectionColor(this.settings, num);
    }

    public final void setBold(boolean z) {
        SshCertificateCopier.setBold(this.settings, z);
    }

    public final void setItalic(boolean z) {
        SshCertificateCopier.setItalic(this.settings, z);
    }

    public final void setAntiAlias(boolean z) {
        SshCertificateCopier.setAntiAlias(this.settings, z);
    }

    public String toString() {
        return this.settings.toString();
    }
}
