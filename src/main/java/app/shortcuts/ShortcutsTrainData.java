/*
 * Carries one shortcut train: an id, an array of shortcut strings and a double order value. It is
 * built either from a database model or from raw values, and afterwards only the id and order can
 * be changed.
 */
package app.shortcuts;

import com.server.auditor.ssh.client.database.models.ShortcutsTrainDBModel;

public class ShortcutsTrainData {
    private long trainId;
    private String[] shortcuts;
    private double order;

    /**
     * Delegates to the three-argument constructor with the model's id, shortcuts and order.
     */
    public ShortcutsTrainData(ShortcutsTrainDBModel dbModel) {
        this(dbModel.getId(), dbModel.getShortcuts(), dbModel.getOrder());
    }

    public String[] getShortcuts() {
        return shortcuts;
    }

    public long getTrainId() {
        return trainId;
    }

    public double getOrder() {
        return order;
    }

    public void setTrainId(long trainId) {
        this.trainId = trainId;
    }

    public void setOrder(double order) {
        this.order = order;
    }

    public ShortcutsTrainData(long trainId, String[] shortcuts, double order) {
        this.trainId = trainId;
        // Stores the array reference itself, so changes the caller makes to that array show
        // through getShortcuts.
        this.shortcuts = shortcuts;
        this.order = order;
    }
}
