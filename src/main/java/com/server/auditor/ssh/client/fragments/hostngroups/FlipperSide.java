/*
 * Names the two faces of a view flipper and maps each to the child index it shows: FRONT is 0,
 * BACK is 1.
 */
package com.server.auditor.ssh.client.fragments.hostngroups;

enum FlipperSide {
    FRONT(0),
    BACK(1);
    
    private final int viewFlipperChildIndex;

    FlipperSide(int index) {
        this.viewFlipperChildIndex = index;
    }

    public final int getViewFlipperChildIndex() {
        return this.viewFlipperChildIndex;
    }
}
