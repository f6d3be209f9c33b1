package dq;

/**
 * A vault choice for moving or copying entities: the vault they are in now (null: personal, -1:
 * several), the action ("Move" or "Copy"), and once picked in the vault selector sheet, the target
 * vault and how credentials go along ("credentials_sharing" or "no_credentials_sharing").
 */
public final class ConflictItem {

    private final Long currentEncryptedWith;
    private final String action;
    private Long targetEncryptedWith;
    private String credentialsMode = "no_credentials_sharing";
    /** For one entity (ConflictItemCreator): whether it is in a team vault now, and its id. */
    private boolean flag;
    private Long time;
    private boolean showPersonal;
    private boolean isLocked;
    private boolean showTeam;
    private boolean hasUnsavedChanges;

    public ConflictItem(Long currentEncryptedWith, String action) {
        this.currentEncryptedWith = currentEncryptedWith;
        this.action = action;
    }

    /**
     * As an editor asks: showPersonal, showTeam and hasUnsavedChanges say what the sheet offers
     * and warns of; isLocked that the vault can't change.
     */
    public ConflictItem(Long currentEncryptedWith, boolean showPersonal, String action, boolean isLocked,
                        boolean showTeam, boolean hasUnsavedChanges, Long targetEncryptedWith, String credentialsMode) {
        this(currentEncryptedWith, action);
        this.showPersonal = showPersonal;
        this.isLocked = isLocked;
        this.showTeam = showTeam;
        this.hasUnsavedChanges = hasUnsavedChanges;
        this.targetEncryptedWith = targetEncryptedWith;
        this.credentialsMode = credentialsMode;
    }

    public boolean isShowPersonal() {
        return showPersonal;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isShowTeam() {
        return showTeam;
    }

    public boolean hasUnsavedChanges() {
        return hasUnsavedChanges;
    }

    public Long getCurrentEncryptedWith() {
        return currentEncryptedWith;
    }

    public String getAction() {
        return action;
    }

    public Long getTargetEncryptedWith() {
        return targetEncryptedWith;
    }

    public void setTargetEncryptedWith(Long targetEncryptedWith) {
        this.targetEncryptedWith = targetEncryptedWith;
    }

    public String getCredentialsMode() {
        return credentialsMode;
    }

    public void setCredentialsMode(String credentialsMode) {
        this.credentialsMode = credentialsMode;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
