/*
 * Builds a vertical list of three clickable text rows in code. The feature-request and licences
 * rows hand off to callbacks that the host sets through the setters. The support row starts a
 * browser intent itself. Because the callbacks are read only when a row is tapped, they can be set
 * before or after the view exists. A row whose callback is null does nothing.
 */
package com.server.auditor.ssh.client.help;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The start screen of Support and feedback: request a feature (the ProductBoard portal, opened by
 * the dialog's navigation), read the open-source licences, or contact support in the browser.
 */
public class HelpNavigator extends Fragment {

    /**
     * Receives the address of the new-request page when the feature-request row is tapped.
     */
    private Function1<? super String, Unit> onProductBoardNavRequest;
    /**
     * Called with no argument when the licences row is tapped.
     */
    private Function0<Unit> onLicenseNavRequest;

    public void setOnProductBoardNavRequest(Function1<? super String, Unit> onProductBoardNavRequest) {
        this.onProductBoardNavRequest = onProductBoardNavRequest;
    }

    public void setOnLicenseNavRequest(Function0<Unit> onLicenseNavRequest) {
        this.onLicenseNavRequest = onLicenseNavRequest;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // The page address is read from resources at click time and passed to the callback.
        addRow(list, R.string.helpdesk_button_title_feature_request, v -> {
            if (onProductBoardNavRequest != null) {
                onProductBoardNavRequest.invoke(getString(R.string.support_new_request_url));
            }
        });
        addRow(list, R.string.licenses_title, v -> {
            if (onLicenseNavRequest != null) {
                onLicenseNavRequest.invoke();
            }
        });
        addRow(list, R.string.support_and_feedback, v -> {
            try {
                // Hands the support page address to any app that can view it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.termius_contact_support_page_url))));
            } catch (ActivityNotFoundException ignored) {
                // No browser: the row does nothing.
            }
        });
        return list;
    }

    private void addRow(LinearLayout list, int titleRes, View.OnClickListener onClick) {
        TextView row = new TextView(requireContext());
        row.setText(titleRes);
        // 16 density-independent pixels converted to pixels. For example, density 2.0 gives 32 px
        // of padding on every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setOnClickListener(onClick);
        list.addView(row);
    }
}
