/*
 * Holds four r_2 contents, each built once at class load via d_2.b with a key, false and a lambda
 * singleton. homeTopBar shows ConnectionsScreen and homeFab shows ProfileScreen. homeBottomBar and
 * homeBottomBarSelected both show SftpScreen, with false and true respectively.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import d1.d_2;

import st.r_2;

public final class HomeScreenComposables {
    public static final HomeScreenComposables INSTANCE = new HomeScreenComposables();
    private static r_2 homeTopBar = d_2.b(-1776802861, false, HomeTopBarLambda.INSTANCE);
    private static r_2 homeFab = d_2.b(-223715500, false, HomeFabLambda.INSTANCE);
    private static r_2 homeBottomBarSelected = d_2.b(-1585453945, false, HomeBottomBarSelectedLambda.INSTANCE);
    private static r_2 homeBottomBar = d_2.b(-1019421629, false, HomeBottomBarLambda.INSTANCE);

    public final r_2 getHomeBottomBar() {
        return homeBottomBar;
    }

    public final r_2 getHomeBottomBarSelected() {
        return homeBottomBarSelected;
    }

    public final r_2 getHomeTopBar() {
        return homeTopBar;
    }

    public final r_2 getHomeFab() {
        return homeFab;
    }
}
