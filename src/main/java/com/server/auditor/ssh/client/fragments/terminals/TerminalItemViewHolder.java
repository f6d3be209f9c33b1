/*
 * Binds one terminal connection card in a RecyclerView. The constructor finds the child views and
 * loads the host and identity lists. bind then hands each ConnectionItem to bindItem, which fills
 * the header, OS icon, footer and preview in that order, and, when showSnippetStatus is set, lays
 * the snippet status over them. Session state comes from the SessionManager singleton, looked up
 * by the connection id narrowed to int. Three constructor flags fix the card's mode for the
 * holder's life: previewMode picks the live preview layout, closeButtonWhenActive allows the close
 * button, and showSnippetStatus hands the footer over to snippet results.
 */
package com.server.auditor.ssh.client.fragments.terminals;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.terminal.TerminalColorSchemes;
import app.common.CustomerSurveyHelper;
import app.common.ThemeColors;
import app.connection.ConnectionType;
import app.di.AppComponents;
import icons.OsIcons;
import app.team.ui.BaseInteractViewHolder;

import com.valmenex.terminal.sessions.common.base.BaseTerminalSession;
import com.valmenex.terminal.view.TerminalPreviewView;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.widget.DashRectangleView;

import logging.ErrorLogger;
import storage.SnippetExecutionResult;
import formatting.TitleFormatter;

import java.net.URI;
import java.util.List;

class TerminalItemViewHolder extends BaseInteractViewHolder {
    AppCompatImageView closeButton;
    TerminalPreviewView previewView;
    DashRectangleView progressView;
    View itemBackground;
    TerminalColorSchemes colorSchemes;
    ConstraintLayout bottomPart;
    TextView emptyPreviewText;
    View exitStatusView;
    View topPreview;
    View bottomPreview;
    ImageView osIcon;
    TextView headerText;
    TextView footerText;

    /**
     * Fetched once in the constructor from the host and identity repositories, then passed to
     * TitleFormatter on every bind.
     */
    private List hostItems;
    private List identityItems;

    boolean previewMode;
    boolean showSnippetStatus;
    boolean closeButtonWhenActive;
    boolean hasHost;


    TerminalItemViewHolder(View itemView, TerminalsAdapter.ItemListener listener, boolean previewMode, boolean closeButtonWhenActive, boolean showSnippetStatus) {
        super(itemView, listener);
        hostItems = AppComponents.getComponent().getHostRepository().getItemListWhichNotDeleted();
        identityItems = AppComponents.getComponent().getIdentityRepository().getItemListWhichNotDeleted();
        this.previewMode = previewMode;
        this.showSnippetStatus = showSnippetStatus;
        this.closeButtonWhenActive = closeButtonWhenActive;
        closeButton = itemView.findViewById(R.id.circle_close_button);
        previewView = itemView.findViewById(R.id.preview_image);
        progressView = itemView.findViewById(R.id.round_rect_progress);
        exitStatusView = itemView.findViewById(R.id.exit_status);
        itemBackground = itemView.findViewById(R.id.terminal_item_background_holder);
        emptyPreviewText = itemView.findViewById(R.id.empty_preview);
        bottomPart = itemView.findViewById(R.id.bottom_part_of_item);
        topPreview = itemView.findViewById(R.id.top_part_of_preview);
        bottomPreview = itemView.findViewById(R.id.bottom_part_of_preview);
        osIcon = itemView.findViewById(R.id.imageView);
        headerText = itemView.findViewById(R.id.header_text);
        footerText = itemView.findViewById(R.id.footer_text);
        closeButton.setOnClickListener(v -> this.onItemCloseRequested(listener, v));
        // With the flag off, the button starts hidden. Later binds only hide it again, or show it
        // when the flag is on, so it stays hidden for this holder's whole life.
        if (!closeButtonWhenActive) {
            closeButton.setVisibility(View.GONE);
        }
        colorSchemes = TerminalColorSchemes.getInstance(itemView.getContext());
    }

    private void onItemCloseRequested(TerminalsAdapter.ItemListener listener, View v) {
        // When the holder has no adapter position, NO_POSITION comes back and the tap is dropped
        // instead of being reported for a row that does not exist.
        int position = getBindingAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemCloseRequested(position);
        }
    }

    /**
     * Shows snippet run state from the session's SnippetExecutionResult, where exit code -1 counts
     * as no result yet. Exit code 0 gives a full green bar and the exit code text.
     * Integer.MIN_VALUE gives a red bar and the connection refused text. Any other code, say 127,
     * gives a red bar and that code's text. With no result, a live session gets an indeterminate
     * bar and running or connecting text, chosen by isConnected. No session at all shows the exit
     * status view and connection refused. Any exception is only logged.
     */
    private void updateSnippetStatus(Connection item) {
        Context context = itemView.getContext();
        try {
            BaseTerminalSession activeInnerSession = SessionManager.getInstance().getTerminalSession((int) item.getId());
            SnippetExecutionResult snippetResult = SessionManager.getInstance().getSnippetExecutionResult((int) item.getId());
            if (snippetResult != null && snippetResult.getExitCode() != -1) {
                exitStatusView.setVisibility(View.GONE);
                if (snippetResult.getExitCode() == 0) {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setColor(ContextCompat.getColor(itemView.getContext(), R.color.palette_green));
                    progressView.setProgress(1f);
                    if (footerText != null) {
                        String exitCode = context.getString(R.string.snippet_status_exit_code, snippetResult.getExitCode());
                        footerText.setText(exitCode);
                        emptyPreviewText.setVisibility(View.VISIBLE);
                        emptyPreviewText.setText(exitCode);
                    }
                } else if (snippetResult.getExitCode() == Integer.MIN_VALUE) {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setColor(ContextCompat.getColor(itemView.getContext(), R.color.palette_red));
                    progressView.setProgress(1f);
                    if (footerText != null) {
                        footerText.setText(R.string.snippet_status_connection_refused);
                        emptyPreviewText.setVisibility(View.VISIBLE);
                        emptyPreviewText.setText(R.string.snippet_status_connection_refused);
                    }
                } else {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setColor(ContextCompat.getColor(itemView.getContext(), R.color.palette_red));
                    progressView.setProgress(1f);
                    if (footerText != null) {
                        String exitCode = context.getString(R.string.snippet_status_exit_code, snippetResult.getExitCode());
                        footerText.setText(exitCode);
                        emptyPreviewText.setVisibility(View.VISIBLE);
                        emptyPreviewText.setText(exitCode);
                    }
                }
            } else {
                if (activeInnerSession != null) {
                    if (footerText != null) {
                        progressView.setVisibility(View.VISIBLE);
                        progressView.setIndeterminate(true);
                        exitStatusView.setVisibility(View.GONE);
                        if (activeInnerSession.isConnected()) {
                            footerText.setText(R.string.snippet_status_running_snippet);
                            emptyPreviewText.setVisibility(View.GONE);
                        } else {
                            footerText.setText(R.string.progressdialog_connecting);
                            emptyPreviewText.setVisibility(View.VISIBLE);
                            emptyPreviewText.setText(R.string.progressdialog_connecting);
                        }
                    }
                } else {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setColor(ContextCompat.getColor(itemView.getContext(), R.color.palette_red));
                    progressView.setProgress(1f);
                    if (footerText != null) {
                        progressView.setVisibility(View.GONE);
                        exitStatusView.setVisibility(View.VISIBLE);
                        emptyPreviewText.setVisibility(View.VISIBLE);
                        emptyPreviewText.setText(R.string.snippet_status_connection_refused);
                        footerText.setText(R.string.snippet_status_connection_refused);
                    }
                }
            }
            // Runs after every branch. Without a session the card is greyed and the close button
            // hidden; with one, the button shows only if closeButtonWhenActive is set.
            if (activeInnerSession == null) {
                closeButton.setVisibility(View.GONE);
                itemBackground.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.palette_light_grey_5));
            } else {
                if (closeButtonWhenActive) {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            ErrorLogger.Companion.logError(e);
        }
    }

    @Override
    protected void bind(Object item, boolean selected) {
        // Callers must pass a TerminalsAdapter.ConnectionItem; anything else fails this cast.
        TerminalsAdapter.ConnectionItem data = (TerminalsAdapter.ConnectionItem)item;
        bindItem(data, selected);
    }

    /**
     * A null or empty alias puts the URI's display name in the header and clears the footer.
     * Otherwise the alias heads the card and the display name goes below it; for example, alias
     * "web" shows "web" over the URI's display name. A null URI gives an empty display name.
     */
    void bindHeader(URI uri, String alias) {
        String displayName = "";
        if (uri != null) {
            displayName = CustomerSurveyHelper.getDisplayName(uri);
        }
        if (TextUtils.isEmpty(alias)) {
            headerText.setText(displayName);
            footerText.setText("");
            return;
        }
        headerText.setText(alias);
        footerText.setText(displayName);
    }

    void bindPreview(Connection activeConnection) {
        // Reset to white on each bind, because updateSnippetStatus greys sessionless cards and
        // holders are reused for other rows.
        itemBackground.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.palette_white));
        if (previewMode) {
            bottomPart.setBackgroundResource(R.drawable.terminal_layout_under_preview);
        } else {
            bottomPart.setBackgroundResource(R.drawable.clickable_layout_bg);
        }
        if (previewMode) {
            try {
                // In preview mode the text placeholder stays visible only when no session exists
                // for this connection's id.
                if (SessionManager.getInstance().getTerminalSession((int) activeConnection.getId()) == null) {
                    emptyPreviewText.setVisibility(View.VISIBLE);
                } else {
                    emptyPreviewText.setVisibility(View.GONE);
                }
                previewView.setTerminalSessionId((int) activeConnection.getId());
                previewView.setAttachedView(true);
                previewView.setVisibility(View.VISIBLE);
                String colorTheme = activeConnection.getColorScheme();
                if (TextUtils.isEmpty(colorTheme)) {
                    // An empty per-connection scheme falls back to the adapter-wide
                    // TerminalsAdapter.colorScheme.
                    colorTheme = TerminalsAdapter.colorScheme;
                }
                app.terminal.ColorScheme colorScheme = colorSchemes.findScheme(colorTheme);
                // -1 is handed to the scheme's getColor as the default. The colour it returns
                // paints the preview and both rounded strips, so they read as one surface.
                int defColor = -1;
                int backgroundColor = colorScheme.getColor(defColor);
                previewView.setBackgroundColor(backgroundColor);
                topPreview.setBackgroundResource(R.drawable.terminal_layout_top_preview);
                bottomPreview.setBackgroundResource(R.drawable.terminal_layout_bottom_preview);
                // The background resources are set first, so these casts act on those drawables;
                // they must be GradientDrawable for setColor to apply.
                GradientDrawable topBackground = (GradientDrawable) topPreview.getBackground();
                GradientDrawable bottomBackground = (GradientDrawable) bottomPreview.getBackground();
                topBackground.setColor(backgroundColor);
                bottomBackground.setColor(backgroundColor);
                previewView.requestLayout();
            } catch (Exception e) {
                ErrorLogger.Companion.logError(e);
            }
        }
        if (previewMode) {
            // In preview mode the preview is left INVISIBLE only if the try block threw before
            // making it visible, and its frame is then hidden.
            if (previewView.getVisibility() == View.INVISIBLE) {
                ((View) previewView.getParent()).setVisibility(View.GONE);
            } else {
                ((View) previewView.getParent()).setVisibility(View.VISIBLE);
            }
            headerText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.palette_white));
            closeButton.setImageResource(R.drawable.ic_circled_close_transparent);
        } else {
            ((View) previewView.getParent()).setVisibility(View.GONE);
            headerText.setTextColor(ThemeColors.resolveColor(this.itemView.getContext(), android.R.attr.textColor));
            closeButton.setImageResource(R.drawable.ic_circled_close);
        }
        // Checked again on each bind, because a reused holder may still show the button for an
        // earlier connection.
        if (SessionManager.getInstance().getTerminalSession((int) activeConnection.getId()) == null) {
            closeButton.setVisibility(View.GONE);
        } else {
            if (closeButtonWhenActive) {
                closeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    void bindFooter(Connection activeConnection, TitleFormatter titleFormatter, List identityItems, List hostItems) {
        // When snippet status is shown, the footer is left to updateSnippetStatus, which runs
        // later in bindItem. Otherwise this overwrites the display name that bindHeader put there.
        if (!showSnippetStatus) {
            footerText.setText(titleFormatter.format(activeConnection, identityItems, hostItems));
        }
    }

    void bindIcon(Connection activeConnection) {
        HostDBModel host = null;
        // A connection with a host id uses the saved host's OS icon. If that lookup returns null,
        // it falls back to the hostless branch below.
        if (activeConnection.getHostId() != null) {
            host = AppComponents.getComponent().getHostItemRepository().getItemByLocalId(activeConnection.getHostId());
        }
        final SessionManager sessionManager = SessionManager.getInstance();
        final BaseTerminalSession activeInnerSession = sessionManager.getTerminalSession((int) activeConnection.getId());
        if (host == null) {
            // Local connections get the local icon. Other hostless connections are cast to
            // ActiveConnection to read their OS model type.
            if (activeConnection.getType() == ConnectionType.local) {
                osIcon.setImageDrawable(OsIcons.LOCAL.getIcon(itemView.getContext()));
            } else {
                BaseConnection baseConnection = (ActiveConnection)activeConnection;
                osIcon.setImageDrawable(OsIcons.forModelType(baseConnection.getOsModelType()).getIcon(itemView.getContext()));
            }
            return;
        }
        osIcon.setImageDrawable(OsIcons.forModelType(host.getOsModelType()).getIcon(itemView.getContext()));
    }

    /**
     * Order matters. bindHeader writes the footer before bindFooter may replace it, and
     * bindPreview resets the background and close button before updateSnippetStatus applies its
     * own state.
     */
    protected void bindItem(TerminalsAdapter.ConnectionItem data, boolean selected) {
        BaseConnection connection = data.connection;
        bindHeader(connection.getUri(), connection.getAlias());
        hasHost = connection.getHostId() != null;
        TitleFormatter titleFormatter = new TitleFormatter();
        bindIcon(connection);
        bindFooter(connection, titleFormatter, identityItems, hostItems);
        bindPreview(connection);
        if (showSnippetStatus) {
            updateSnippetStatus(connection);
        }
    }
}
