package ui;

import android.app.Activity;
import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The menu of a list's top bar: inflated from the list's menu resource against the activity it is
 * attached to, enabled, shown only while the list is resumed, and hidden when the list says so.
 */
public final class TopBarController {

    private Activity activity;
    private Menu menu;
    private Supplier<Boolean> enabledProvider = () -> true;
    private Supplier<Boolean> resumedProvider = () -> true;
    private Function<Boolean, Boolean> menuHiddenProvider = toggled -> false;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void setEnabledProvider(Supplier<Boolean> provider) {
        enabledProvider = provider;
    }

    public void setResumedProvider(Supplier<Boolean> provider) {
        resumedProvider = provider;
    }

    public void setMenuHiddenProvider(Function<Boolean, Boolean> provider) {
        menuHiddenProvider = provider;
    }

    public void setMenuRes(int menuRes) {
        if (activity == null) {
            return;
        }
        menu = new MenuBuilder(activity);
        activity.getMenuInflater().inflate(menuRes, menu);
    }

    public Menu getMenu() {
        return menu;
    }
}
