/*
 * Keeps a back stack of Screen destinations and renders the top one into a supplied main view.
 * Each change to the stack is followed by building and showing the new top screen's view through
 * createView; when going back empties the stack, the main view is closed instead. The stack is the
 * only state kept between calls, while the main view is passed into every call rather than stored.
 */
package com.server.auditor.ssh.client.navigation.notifications.newcrypto;

import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenNavigator {

    /**
     * Raw stack of Screen objects whose top element is the screen currently shown; it is empty
     * until push, reset, resetToStart or replaceTop is called.
     */
    private final Stack screens = new Stack();

    private final void showScreen(IdentityCopier.MainView mainView, Screen screen) {
        mainView.showView(screen.createView());
    }

    /**
     * Pops the current screen, then shows the one under it; with one screen or none on the stack,
     * the stack ends empty and the main view is closed. Example: Start, Hosts, Keys becomes Start,
     * Hosts, and Hosts gets a new view.
     */
    public final void navigateBack(IdentityCopier.MainView mainView) {
        Intrinsics.checkNotNullParameter(mainView, "mainView");
        if (!this.screens.isEmpty()) {
            this.screens.pop();
        }
        if (this.screens.isEmpty()) {
            mainView.close();
            return;
        }
        Object peek = this.screens.peek();
        Intrinsics.checkNotNullExpressionValue(peek, "peek(...)");
        showScreen(mainView, (Screen) peek);
    }

    public final void resetToStart(IdentityCopier.MainView mainView) {
        Intrinsics.checkNotNullParameter(mainView, "mainView");
        this.screens.clear();
        this.screens.push(Screen.StartScreen.INSTANCE);
        Object peek = this.screens.peek();
        Intrinsics.checkNotNullExpressionValue(peek, "peek(...)");
        showScreen(mainView, (Screen) peek);
    }

    /**
     * Closes the main view without clearing the stack, so a later showCurrent still finds the last
     * screen.
     */
    public final void close(IdentityCopier.MainView mainView) {
        Intrinsics.checkNotNullParameter(mainView, "mainView");
        mainView.close();
    }

    /**
     * Does not touch the stack; up navigation is left entirely to the main view.
     */
    public final void goUp(IdentityCopier.MainView mainView) {
        Intrinsics.checkNotNullParameter(mainView, "mainView");
        mainView.navigateUp();
    }

    public final void push(IdentityCopier.MainView mainView, Screen screen) {
        Intrinsics.checkNotNullParameter(mainView, "mainView");
        Intrinsics.checkNotNullParameter(screen, "screen");
        this.screens.push(screen);
        showScreen(mainView, screen);
    }

    /**
     * Drops the whole history, so navigateBack from here closes the main view.
     */
    public final void reset(IdentityCopier.MainView mainView, Screen screen) {
        Intrinsics.checkNotNullParameter(mainView, "mainView");
        Intrinsics.checkNotNullParameter(screen, "screen");
        this.screens.clear();
        this.screens.push(screen);
        Object peek = this.screens.peek();
        Intrinsics.checkNotNullExpressionValue(peek, "peek(...)");
        showScreen(mainView, (Screen) peek);
    }

    /**
     * On an empty stack this acts like push, so the stack holds at least one entry afterwards.
     */
    public final void replaceTop(IdentityCopier.MainView mainView, Screen screen) {
        Intrinsics.checkNotNullParameter(mainView, "mainView");
        Intrinsics.checkNotNullParameter(screen, "screen");
        if (!this.screens.isEmpty()) {
            this.screens.pop();
        }
        this.screens.push(screen);
        showScreen(mainView, screen);
    }

    /**
     * Redraws the top screen without changing the stack; returns false and shows nothing when the
     * stack is empty.
     */
    public final boolean showCurrent(IdentityCopier.MainView mainView) {
        Intrinsics.checkNotNullParameter(mainView, "mainView");
        if (this.screens.isEmpty()) {
            return false;
        }
        Object peek = this.screens.peek();
        Intrinsics.checkNotNullExpressionValue(peek, "peek(...)");
        showScreen(mainView, (Screen) peek);
        return true;
    }
}
