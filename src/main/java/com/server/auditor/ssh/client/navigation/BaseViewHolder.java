/*
 * Abstract RecyclerView view holder that only passes its item view to the base class.
 */
package com.server.auditor.ssh.client.navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {


    public BaseViewHolder(View view) {
        super(view);
    }
}
